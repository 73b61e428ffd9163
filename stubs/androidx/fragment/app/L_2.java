// Stand-in for the AndroidX FragmentManager: attaches fragments to the host activity; no back stack.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.translator.support.BackPressHandler;
import compat.BackDispatcher;
import compat.CompatActivity;

import java.util.ArrayList;

public final class L_2 {
    public final CompatActivity host;
    public final ArrayList<v_2> fragments = new ArrayList<>();
    // Pops the back stack; enabled only while it has entries, which this stand-in never adds.
    public final BackPressHandler h = new BackPressHandler(this);
    public final BackDispatcher g;

    public L_2(CompatActivity host) {
        this.host = host;
        this.g = host.i();
    }

    /** Executes pending transactions: they run at once here, so there are none. */
    public boolean y(boolean force) {
        return false;
    }

    /** Pops the back stack, which is always empty here. */
    public boolean N() {
        return false;
    }

    /** Attaches f to the host, creates it and its view (container is the view's future parent). */
    public void add(v_2 f, ViewGroup container) {
        f.host = host;
        fragments.add(f);
        f.onCreate(null);
        f.view = f.onCreateView(LayoutInflater.from(host), container, null);
        if (f.view != null) {
            f.onViewCreated(f.view, null);
        }
    }
}
