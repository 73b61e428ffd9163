/*
 * Shows one scrollable block of text at a given size. onCreate reads the text and size from the
 * arguments, onCreateView inflates the page and builds the binding, and onViewCreated applies
 * both. setTextSize2 therefore works only once the view exists.
 */
package app.translator.support;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import bindings.TextPageBinding;
import com.cyletia.android.translator.R;
import views.ViewFinder;

public class TextFragment extends Fragment {
    public TextPageBinding binding;
    public String text;
    public int fontSize;

    /**
     * The value is in sp, the unit TextView.setTextSize(float) uses.
     */
    public final void setTextSize2(int i) {
        ((TextView) this.binding.textView).setTextSize(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, the text stays null and the size stays 0.
        if (getArguments() != null) {
            this.text = getArguments().getString("extra_text");
            this.fontSize = getArguments().getInt("extra_font_size");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflaterFrom, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with requireContext and no parent, ignoring the given inflater and container;
        // the pager attaches the root later.
        View viewInflate = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_text, (ViewGroup) null, false);
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.page_text, viewInflate);
        // The page text view is required, and if it is missing the call fails at once, naming the
        // resource.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.page_text)));
        }
        ConstraintLayout layout = (ConstraintLayout) viewInflate;
        this.binding = new TextPageBinding(layout, textView);
        return layout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        // A ScrollingMovementMethod lets long text scroll inside the view before the stored size
        // and text are applied.
        super.onViewCreated(view, bundle);
        ((TextView) this.binding.textView).setMovementMethod(new ScrollingMovementMethod());
        ((TextView) this.binding.textView).setTextSize(this.fontSize);
        ((TextView) this.binding.textView).setText(this.text);
    }
}
