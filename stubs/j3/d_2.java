// Stand-in for the Material text field's clear-text end icon: q() shows the icon only while there is text.
package j3;

import android.view.View;
import android.widget.EditText;

public class d_2 {
    public EditText i;
    public View endIcon;

    public void q() {
        if (endIcon != null) endIcon.setVisibility(i != null && i.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
