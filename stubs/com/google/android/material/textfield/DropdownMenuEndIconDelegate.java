// Stand-in for the Material text field's drop-down end icon: showHideDropdown() opens or closes the list.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;

    public void showHideDropdown() {
        if (autoCompleteTextView == null) return;
        if (autoCompleteTextView.isPopupShowing()) autoCompleteTextView.dismissDropDown();
        else autoCompleteTextView.showDropDown();
    }
}
