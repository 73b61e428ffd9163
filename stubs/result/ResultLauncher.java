// Stand-in for AndroidX ActivityResultLauncher: starts the contract's intent for a result.
package result;

import android.app.Activity;

import androidx.fragment.app.H_2;

public final class ResultLauncher {
    public final Activity activity;
    public final H_2 contract;
    public final e.b_2 callback;
    public final int requestCode;

    public ResultLauncher(Activity activity, H_2 contract, e.b_2 callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /** input: an Intent, or a mime type String for the content contract. */
    public void launch(Object input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
