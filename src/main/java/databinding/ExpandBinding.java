/*
 * Inflates activity_expand with no parent and fetches the ad container, tab bar and pager through
 * InputBinding.find, so a missing view throws while the binding is being built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.cyletia.android.translator.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of ExpandActivity's layout (activity_expand).
 */
public final class ExpandBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ExpandBinding(View root) {
        this.root = root;
        this.adContainer = InputBinding.find(root, R.id.ad_container);
        this.tabLayout = InputBinding.find(root, R.id.tab_layout);
        this.viewPager = InputBinding.find(root, R.id.view_pager);
    }

    public static ExpandBinding inflate(LayoutInflater inflater) {
        // The view is not attached to any parent; the activity passes root to setContentView.
        return new ExpandBinding(inflater.inflate(R.layout.activity_expand, null, false));
    }
}
