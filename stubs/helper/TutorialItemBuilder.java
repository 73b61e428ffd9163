// Stand-in for the guide library's item builder: collects a target and its options into one guide item.
package helper;

import android.app.Activity;
import android.view.View;

import showcase.TutorialOptions;

public final class TutorialItemBuilder {
    public final Activity activity;
    public final TutorialOptions options = new TutorialOptions();

    public TutorialItemBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setTarget(View target) {
        options.target = target;
    }

    public TutorialOptions build() {
        return options;
    }
}
