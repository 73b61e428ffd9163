/*
 * Base class for activities that share a loading dialog, a single toast and banner setup. The
 * subclass constructor fixes mode. Only mode 1 sets the navigation bar color and creates the
 * LoadingDialogHelper in onCreate, and showLoading and dismissLoading cast helper to that type.
 * showToast stores its latest toast in the same helper field.
 */
package app.translator.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import compat.CompatActivity;
import loading.LoadingDialogHelper;

public abstract class BaseActivity extends CompatActivity {
    // Loading dialog helper in mode 1, otherwise the last shown toast.
    public Object helper;
    public final int mode;

    /**
     * The subclass passes its mode here; 1 turns on the loading-dialog setup in onCreate.
     */
    public BaseActivity(int i) {
        this.mode = i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.mode) {
            default:
                super.onCreate(bundle);
                return;
            case 1:
                super.onCreate(bundle);
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
                // The helper is created after super.onCreate, so it wraps a fully created
                // activity.
                this.helper = new LoadingDialogHelper(this);
                return;
        }
    }

    /**
     * Acts only while a dialog is showing. An IllegalArgumentException from dismiss, such as when
     * the window is no longer attached, is printed and swallowed.
     */
    public void dismissLoading() {
        Dialog current = (Dialog) ((LoadingDialogHelper) this.helper).dialog;
        if (current != null && current.isShowing()) {
            LoadingDialogHelper loadingHelper = (LoadingDialogHelper) this.helper;
            try {
                Dialog dialog = (Dialog) loadingHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The previous toast is cancelled before the new one is shown, so messages replace each other
     * instead of queueing.
     */
    public void showToast(String str) {
        Object obj = this.helper;
        if (((Toast) obj) != null) {
            ((Toast) obj).cancel();
            this.helper = null;
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(this, str, 0);
        this.helper = makeText;
        makeText.show();
    }

    /**
     * Builds a new dialog only when none is showing, so repeated calls keep a single dialog on
     * screen.
     */
    public void showLoading() {
        Dialog current = (Dialog) ((LoadingDialogHelper) this.helper).dialog;
        if (current == null || !current.isShowing()) {
            LoadingDialogHelper loadingHelper = (LoadingDialogHelper) this.helper;
            Activity activity = (Activity) ((Context) loadingHelper.context);
            // A finishing or destroyed activity can no longer show a window, so nothing is
            // created.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // The dialog is built on the helper's context. requestWindowFeature(1) is
            // FEATURE_NO_TITLE and has to be called before setContentView.
            loadingHelper.dialog = new Dialog((Context) loadingHelper.context);
            ((Dialog) loadingHelper.dialog).requestWindowFeature(1);
            ((Dialog) loadingHelper.dialog).setContentView(R.layout.dialog_loading);
            ((Dialog) loadingHelper.dialog).show();
        }
    }

    /**
     * Adds an adaptive banner to the container and loads it; purchasers get none and the
     * container is hidden. listenerMode picks the AdVisibilityListener host.
     */
    public final void loadBannerAd(FrameLayout container, String adUnitId, int listenerMode) {
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) {
            container.setVisibility(View.GONE);
            return;
        }
        // The AdView is added to the container before it loads; AdVisibilityListener then shows or
        // hides the container.
        AdView adView = new AdView(this);
        container.addView(adView);
        adView.setAdUnitId(adUnitId);
        // listenerMode must match this activity's class, or the listener's cast throws on the
        // first callback.
        adView.setAdListener(new AdVisibilityListener(this, listenerMode));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The adaptive width is given in dp, worked out as pixel width divided by density. For
        // example, 1080 px at density 2.75 gives 392 dp after truncation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
