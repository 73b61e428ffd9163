// Stand-in for the AndroidX Fragment: arguments, host context and the create/view callbacks.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    Context host;
    View view;
    private Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public View getView() {
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Always null here, whereas AndroidX inflates the layout passed to its constructor, if
        // any.
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
