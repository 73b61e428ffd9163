// Stand-in for the rate library's positive button: opens the store page and stops the prompt.
package rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import storage.PreferenceStore;

public final class RateClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RateTexts texts;
    public final Context context;

    public RateClickListener(int kind, RateTexts texts, Context context) {
        this.kind = kind;
        this.texts = texts;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        PreferenceStore.get(context).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
    }
}
