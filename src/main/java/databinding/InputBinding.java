/*
 * Inflates activity_input unattached and fetches its six views. find, the lookup that the other
 * screen bindings also call, turns an absent view into an immediate exception instead of a null
 * found later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.android.translator.R;

/**
 * Views of InputActivity's layout (activity_input).
 */
public final class InputBinding {
    public final View root;
    public final FrameLayout adContainer;
    public final EditText inputText;
    public final TextView counterText;
    public final TextView languageText;
    public final Button done;
    public final RecyclerView historyList;

    public InputBinding(View root) {
        this.root = root;
        this.adContainer = find(root, R.id.ad_container);
        this.inputText = find(root, R.id.input_text);
        this.counterText = find(root, R.id.counter_text);
        this.languageText = find(root, R.id.language_text);
        this.done = find(root, R.id.done);
        this.historyList = find(root, R.id.history_list);
    }

    public static InputBinding inflate(LayoutInflater inflater) {
        return new InputBinding(inflater.inflate(R.layout.activity_input, null, false));
    }

    /**
     * Fails at once, naming the resource, when a view is absent (shared by the other screen bindings).
     */
    public static <T extends View> T find(View root, int id) {
        // T is inferred from the caller's field, so a view of the wrong class passes this method
        // and fails with a ClassCastException at the caller's assignment.
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the id in package:type/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
