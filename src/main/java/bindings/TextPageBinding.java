package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of TextFragment's page (a ConstraintLayout holding one TextView).
 */
public final class TextPageBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public TextPageBinding(ConstraintLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }
}
