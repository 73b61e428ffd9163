/*
 * Handles the two buttons of a rating prompt on the splash screen. Mode 0 opens the app's store
 * rating page, and any other mode just closes the splash activity.
 */
package app.translator.support;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cyletia.android.translator.SplashActivity;

public final class RatingDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int mode;

    public RatingDialogListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                int defaultFlag = SplashActivity.DEFAULT_FLAG;
                activity.getClass();
                try {
                    // A custom store scheme is tried first. If no app handles it, startActivity
                    // throws ActivityNotFoundException and the store's web page opens instead.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("samsungapps://AppRating/com.cyletia.android.translator")));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://apps.samsung.com/appquery/appDetail.as?appId=com.cyletia.android.translator")));
                    e.printStackTrace();
                    // Only the fallback path finishes the activity; after a successful deep link
                    // the splash screen stays.
                    activity.finish();
                }
                break;
            default:
                defaultFlag = SplashActivity.DEFAULT_FLAG;
                activity.finish();
                break;
        }

    }
}
