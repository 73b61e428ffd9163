// Stand-in for the cropper's options (Parcelable): guidelines mode d and colour I; a() validates.
package R4;

import android.os.Parcel;
import android.os.Parcelable;

public final class i implements Parcelable {
    public k_2 d = k_2.ON;
    public int I;

    public void a() {
        if (d == null) {
            throw new IllegalArgumentException("guidelines mode missing");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(d.name());
        out.writeInt(I);
    }

    public static final Creator<i> CREATOR = new Creator<i>() {
        @Override
        public i createFromParcel(Parcel in) {
            i options = new i();
            options.d = k_2.valueOf(in.readString());
            options.I = in.readInt();
            return options;
        }

        @Override
        public i[] newArray(int size) {
            return new i[size];
        }
    };
}
