// Stand-in for the AndroidX FragmentStateAdapter: page count and the fragment of each page.
package androidx.viewpager2.adapter;

import androidx.fragment.app.L_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.o_2;

public abstract class b_2 {
    public final L_2 manager;
    public final o_2 lifecycle;

    public b_2(L_2 manager, o_2 lifecycle) {
        this.manager = manager;
        this.lifecycle = lifecycle;
    }

    public abstract int a();

    public abstract v_2 createFragment(int position);
}
