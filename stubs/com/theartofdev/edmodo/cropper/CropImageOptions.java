// Stand-in for the cropper's options (Parcelable): guidelines mode and a colour; validate() checks them.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
    // One of the cropper's colour options; which one the decompiled name stood for is not known.
    public int color;

    public void validate() {
        if (guidelines == null) {
            throw new IllegalArgumentException("guidelines mode missing");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(guidelines.name());
        out.writeInt(color);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.valueOf(in.readString());
            options.color = in.readInt();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
