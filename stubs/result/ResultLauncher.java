// Stand-in for AndroidX ActivityResultLauncher: starts the contract's intent for a result.
package result;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncher {
    public final Activity activity;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ResultLauncher(Activity activity, ActivityResultContract contract, ActivityResultCallback callback, int requestCode) {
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
