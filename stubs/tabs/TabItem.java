// Stand-in for the Material TabLayout.Tab: a tab's position, text and view.
package tabs;

import android.widget.TextView;

public final class TabItem {
    public final int position;
    public final CharSequence text;
    public final TextView view;

    public TabItem(int position, CharSequence text, TextView view) {
        this.position = position;
        this.text = text;
        this.view = view;
    }
}
