// Stand-in for the Material text field's clear-text end icon: refreshIconState() shows the icon only while there is text.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;
    public View endIcon;

    public void refreshIconState() {
        if (endIcon != null) endIcon.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
