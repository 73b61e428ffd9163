// Stand-in for the guide library's item: its target view, title, dismiss text and colours.
package showcase;

import android.view.View;

public final class TutorialOptions {
    public View target;
    public String title;
    public String dismissText;
    public int maskColor = 0xDD000000;
    public int textColor = 0xFFFFFFFF;
    public boolean styled;

    public static void setTitle(TutorialOptions o, String title) {
        o.title = title;
    }

    public static void setDismissText(TutorialOptions o, String text) {
        o.dismissText = text;
    }

    public static void setMaskColor(TutorialOptions o, int color) {
        o.maskColor = color;
    }

    public static void setTextColor(TutorialOptions o, int color) {
        o.textColor = color;
    }

    public static void applyStyle(TutorialOptions o) {
        o.styled = true;
    }
}
