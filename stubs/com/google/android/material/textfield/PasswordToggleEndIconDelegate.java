// Stand-in for the Material text field's password toggle: refreshIconState() marks the icon checked while
// text is shown. f is the text field (editText in the library).
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText f;
    public CompoundButton endIcon;

    public void refreshIconState() {
        if (endIcon != null && f != null) endIcon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
