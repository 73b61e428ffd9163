// Stand-in for the AndroidX FragmentManager: attaches fragments to the host activity; no back stack.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.translator.support.BackPressHandler;
import compat.BackDispatcher;
import compat.CompatActivity;

import java.util.ArrayList;

public final class FragmentManager {
    public final CompatActivity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    // Pops the back stack; enabled only while it has entries, which this stand-in never adds.
    public final BackPressHandler mOnBackPressedCallback = new BackPressHandler(this);
    public final BackDispatcher mOnBackPressedDispatcher;

    public FragmentManager(CompatActivity host) {
        this.host = host;
        this.mOnBackPressedDispatcher = host.getOnBackPressedDispatcher();
    }

    /** Executes pending transactions: they run at once here, so there are none. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return false;
    }

    /** Pops the back stack, which is always empty here. */
    public boolean popBackStackImmediate() {
        return false;
    }

    /** Attaches f to the host, creates it and its view (container is the view's future parent). */
    public void add(Fragment f, ViewGroup container) {
        f.host = host;
        fragments.add(f);
        f.onCreate(null);
        f.view = f.onCreateView(LayoutInflater.from(host), container, null);
        if (f.view != null) {
            f.onViewCreated(f.view, null);
        }
    }
}
