package app.translator.support;

import androidx.fragment.app.M_2;
import androidx.lifecycle.o_2;
import androidx.viewpager2.adapter.b_2;

import com.cyletia.android.translator.ExpandActivity;

/**
 * Page adapter for ExpandActivity's ViewPager2.
 */
public final class ExpandPagerAdapter extends b_2 {
    public final ExpandActivity activity;

    public ExpandPagerAdapter(ExpandActivity expandActivity, M_2 manager, o_2 lifecycle) {
        super(manager, lifecycle);
        this.activity = expandActivity;
    }

    @Override
    public final int a() {
        return 2;
    }
}
