/*
 * Turns a tab selection into a page change: the selected tab's position becomes the current item
 * of ExpandActivity's ViewPager2.
 */
package app.translator.support;

import androidx.viewpager2.widget.ViewPager2;

import com.cyletia.android.translator.ExpandActivity;

import tabs.TabItem;
import tabs.TabSelectedCallback;

public final class TabSelectListener implements TabSelectedCallback {
    public final ExpandActivity activity;

    public TabSelectListener(ExpandActivity expandActivity) {
        this.activity = expandActivity;
    }

    /**
     * Tab positions have to match ExpandPagerAdapter's pages, where 0 is input and 1 is output.
     */
    @Override // tabs.TabSelectedCallback
    public final void onTabSelected(TabItem tab) {
        ((ViewPager2) this.activity.binding.viewPager).setCurrentItem(tab.position);
    }
}
