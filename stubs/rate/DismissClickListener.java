// Stand-in for the rate library's other buttons: 0 (later) stores the remind date, 1 (no thanks) stops the prompt.
package rate;

import android.content.Context;
import android.content.DialogInterface;

import storage.PreferenceStore;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;

    public DismissClickListener(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            PreferenceStore.get(context).edit().putLong("android_rate_remind_interval", System.currentTimeMillis()).apply();
        } else {
            PreferenceStore.get(context).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        }
    }
}
