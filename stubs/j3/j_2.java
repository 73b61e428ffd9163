// Stand-in for the Material text field's drop-down end icon: u() opens or closes the list.
package j3;

import android.widget.AutoCompleteTextView;

public class j_2 {
    public AutoCompleteTextView a;

    public void u() {
        if (a == null) return;
        if (a.isPopupShowing()) a.dismissDropDown();
        else a.showDropDown();
    }
}
