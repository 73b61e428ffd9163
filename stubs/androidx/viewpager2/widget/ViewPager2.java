// Stand-in for the AndroidX ViewPager2: shows the current page's fragment view (no swiping).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    private FragmentStateAdapter adapter;
    private Fragment[] pages;
    private int current = -1;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        current = -1;
        pages = adapter == null ? null : new Fragment[adapter.getItemCount()];
        setCurrentItem(0);
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return Math.max(current, 0);
    }

    /** Each page's fragment is made once, on first display, and kept. */
    public void setCurrentItem(int item) {
        if (adapter == null || pages.length == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, pages.length - 1));
        if (item == current) {
            return;
        }
        if (pages[item] == null) {
            // Fragments are made once and kept, while AndroidX's FragmentStateAdapter removes
            // off-screen pages and restores their saved state.
            pages[item] = adapter.createFragment(item);
            adapter.manager.add(pages[item], this);
        }
        // Swaps views with no scroll animation, whereas the real setCurrentItem smooth-scrolls by
        // default.
        removeAllViews();
        View view = pages[item].getView();
        if (view != null) {
            addView(view);
        }
        current = item;
    }
}
