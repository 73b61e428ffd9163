// Stand-in for AndroidX ActivityResult: result code and data.
package e;

import android.content.Intent;

public final class a {
    public final int a;
    public final Intent b;

    public a(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
