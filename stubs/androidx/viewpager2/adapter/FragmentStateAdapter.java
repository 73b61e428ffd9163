// Stand-in for the AndroidX FragmentStateAdapter: page count and the fragment of each page.
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {
    public final FragmentManager manager;
    public final Lifecycle lifecycle;

    public FragmentStateAdapter(FragmentManager manager, Lifecycle lifecycle) {
        this.manager = manager;
        this.lifecycle = lifecycle;
    }

    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
