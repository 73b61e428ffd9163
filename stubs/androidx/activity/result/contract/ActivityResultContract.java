// Stand-in for the AndroidX activity-result contracts, one class by kind: 1 GetContent (mime type in, Uri out),
// 3 StartActivityForResult (Intent in, ActivityResult out).
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContract {
    public static final int GET_CONTENT = 1;
    public static final int START_ACTIVITY_FOR_RESULT = 3;
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        if (kind == GET_CONTENT) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType((String) input);
        }
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        if (kind == GET_CONTENT) {
            return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        }
        return new ActivityResult(resultCode, data);
    }
}
