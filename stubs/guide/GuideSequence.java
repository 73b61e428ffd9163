// Stand-in for the guide library's sequence: shows each item's title and dismiss button in turn as an
// overlay on the activity, once per sequence id, telling the listener each dismissed index.
package guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import showcase.SequenceConfig;
import showcase.TutorialOptions;

public final class GuideSequence {
    public static final String PREFS = "guide_sequences";
    public final Activity activity;
    public final String sequenceId;
    public final List<TutorialOptions> items = new ArrayList<>();
    public SequenceConfig config;
    public OnItemDismissedListener listener;
    public View overlay;

    public GuideSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    public void addTarget(TutorialOptions item) {
        items.add(item);
    }

    public void start() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, 0);
        if (items.isEmpty() || prefs.getBoolean(sequenceId, false)
                || (config != null && Boolean.FALSE.equals(config.enabled))) {
            return;
        }
        prefs.edit().putBoolean(sequenceId, true).apply();
        showLater(0);
    }

    private void showLater(int index) {
        long delay = config == null ? 0 : config.delay;
        if (delay <= 0) {
            show(index);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(() -> show(index), delay);
        }
    }

    private void show(int index) {
        if (activity.isFinishing()) {
            return;
        }
        TutorialOptions item = items.get(index);
        // Each item becomes a full-screen box over the content, and item.target is never read,
        // unlike a showcase, which highlights its target view.
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(item.maskColor);
        box.setClickable(true);
        TextView title = new TextView(activity);
        title.setText(item.title);
        title.setTextColor(item.textColor);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        Button dismiss = new Button(activity);
        dismiss.setText(item.dismissText);
        dismiss.setOnClickListener(v -> {
            ((ViewGroup) box.getParent()).removeView(box);
            overlay = null;
            if (listener != null) {
                listener.onItemDismissed(index);
            }
            if (index + 1 < items.size()) {
                showLater(index + 1);
            }
        });
        box.addView(title);
        box.addView(dismiss);
        overlay = box;
        activity.addContentView(box, new ViewGroup.LayoutParams(-1, -1));
    }
}
