package app.translator.support;

import android.os.SystemClock;
import android.view.View;

import com.cyletia.android.translator.TranslateActivity;

/**
 * Debounced tap: a tap runs the action unless it comes within 200 ms of the previous tap, and every
 * mode opens the expand screen.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final int mode;
    public final TranslateActivity activity;

    public DebouncedClickListener(TranslateActivity activity, int i2) {
        this.mode = i2;
        this.activity = activity;
        // Starting at 0 compares the first tap against boot time, so the first tap fires.
        this.lastClickTime = 0L;
    }

    public final void triggerClick() {
        switch (this.mode) {
            default:
                TranslateActivity translateActivity = this.activity;
                int i = TranslateActivity.DEFAULT_VALUE_UNUSED;
                translateActivity.openExpandActivity();
                return;
            case 1:
                TranslateActivity translateActivity2 = this.activity;
                int i2 = TranslateActivity.DEFAULT_VALUE_UNUSED;
                translateActivity2.openExpandActivity();
                return;
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A tap within 200 ms of the previous one is ignored.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 200) {
            triggerClick();
        }
        // Stamped after every tap, so a run of quick taps runs the action once.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
