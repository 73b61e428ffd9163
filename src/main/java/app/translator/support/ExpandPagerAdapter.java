/*
 * Fills ExpandActivity's two-page ViewPager2 with TextFragments. Each page's arguments come from
 * the activity's input text, output text and text size at the moment the page is created.
 */
package app.translator.support;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyletia.android.translator.ExpandActivity;

public final class ExpandPagerAdapter extends FragmentStateAdapter {
    public final ExpandActivity activity;

    public ExpandPagerAdapter(ExpandActivity expandActivity, FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
        this.activity = expandActivity;
    }

    @Override
    public final int getItemCount() {
        // The count is fixed at two; TabSelectListener maps tab positions to these pages.
        return 2;
    }

    /**
     * Page 0 shows the input text and page 1 the output text, both at the activity's text size.
     */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        android.os.Bundle args = new android.os.Bundle();
        // Any position other than 0 gets the output text. The key names must match the ones
        // TextFragment.onCreate reads.
        args.putString("extra_text", position == 0 ? activity.inputText : activity.outputText);
        args.putInt("extra_font_size", activity.textSize);
        TextFragment fragment = new TextFragment();
        // Values are copied into arguments, so later changes on the activity do not reach a page
        // that has already been built.
        fragment.setArguments(args);
        return fragment;
    }
}
