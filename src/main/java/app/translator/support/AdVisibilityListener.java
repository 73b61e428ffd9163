/*
 * Shows or hides an activity's banner container when its ad loads or fails. The mode value chooses
 * which of four activity types host is cast to: 0 is ExpandActivity, 1 ImageActivity, 2
 * InputActivity, and any other value SettingActivity. If the host's type does not match, the first
 * callback throws ClassCastException. BaseActivity.loadBannerAd builds this listener and passes in
 * the mode.
 */
package app.translator.support;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.cyletia.android.translator.ExpandActivity;
import com.cyletia.android.translator.ImageActivity;
import com.cyletia.android.translator.InputActivity;
import com.cyletia.android.translator.SettingActivity;

import compat.CompatActivity;

public final class AdVisibilityListener extends AdListener {
    /**
     * Chooses the host cast in both callbacks and must agree with the host's real class.
     */
    public final int mode;
    public final CompatActivity host;

    public AdVisibilityListener(CompatActivity host, int i) {
        this.mode = i;
        this.host = host;
    }

    /**
     * On failure the container is set to GONE, so an empty ad slot takes no layout space.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                // The superclass callback runs first and then the container is hidden, in the same
                // order in every branch.
                super.onAdFailedToLoad(loadAdError);
                ((FrameLayout) ((ExpandActivity) this.host).binding.adContainer).setVisibility(View.GONE);
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                ((FrameLayout) ((ImageActivity) this.host).binding.adContainer).setVisibility(View.GONE);
                return;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                ((FrameLayout) ((InputActivity) this.host).binding.adContainer).setVisibility(View.GONE);
                return;
            // Every value outside 0 to 2, negatives included, ends up here and is treated as
            // SettingActivity.
            default:
                super.onAdFailedToLoad(loadAdError);
                ((FrameLayout) ((SettingActivity) this.host).binding.adContainer).setVisibility(View.GONE);
                return;
        }
    }

    /**
     * On success the container becomes VISIBLE, which undoes an earlier GONE from a failed load.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                super.onAdLoaded();
                ((FrameLayout) ((ExpandActivity) this.host).binding.adContainer).setVisibility(View.VISIBLE);
                return;
            case 1:
                super.onAdLoaded();
                ((FrameLayout) ((ImageActivity) this.host).binding.adContainer).setVisibility(View.VISIBLE);
                return;
            case 2:
                super.onAdLoaded();
                ((FrameLayout) ((InputActivity) this.host).binding.adContainer).setVisibility(View.VISIBLE);
                return;
            default:
                super.onAdLoaded();
                ((FrameLayout) ((SettingActivity) this.host).binding.adContainer).setVisibility(View.VISIBLE);
                return;
        }
    }
}
