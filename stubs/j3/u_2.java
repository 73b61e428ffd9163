// Stand-in for the Material text field's password toggle: q() marks the icon checked while text is shown.
package j3;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public class u_2 {
    public EditText f;
    public CompoundButton endIcon;

    public void q() {
        if (endIcon != null && f != null) endIcon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
