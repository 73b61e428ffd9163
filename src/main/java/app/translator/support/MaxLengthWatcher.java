/*
 * Warns when an edit field reaches its activity's maxLength. Mode 0 serves ImageActivity and other
 * modes serve InputActivity, which also gets a live character counter. Only onTextChanged does any
 * work; the before and after hooks do nothing in either mode.
 */
package app.translator.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import com.cyletia.android.translator.ImageActivity;
import com.cyletia.android.translator.InputActivity;
import com.cyletia.android.translator.R;

public final class MaxLengthWatcher implements TextWatcher {
    /**
     * Cast to ImageActivity in mode 0 and to InputActivity otherwise, so it must be of that type.
     */
    public final compat.CompatActivity target;
    public final int mode;

    public MaxLengthWatcher(compat.CompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void onAfterEditableUnused(Editable s) {
    }

    private final void onBeforeEditableUnused(Editable s) {
    }

    private final void onChangeEventUnused(int start, int before, int count, CharSequence s) {
    }

    private final void onBeforeChangeUnused(int start, int count, int after, CharSequence s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // The check uses >= on the new length, so the toast repeats on every change while
                // the text stays at or over the limit. With maxLength 500, typing the 500th
                // character warns, but deleting back to 499 does not.
                if (s.length() >= ((ImageActivity) this.target).maxLength) {
                    Toast.makeText((ImageActivity) this.target, ((ImageActivity) this.target).getString(R.string.max_length_reached), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                if (s.length() >= ((InputActivity) this.target).maxLength) {
                    Toast.makeText((InputActivity) this.target, ((InputActivity) this.target).getString(R.string.max_length_reached), Toast.LENGTH_LONG).show();
                }
                ((TextView) ((InputActivity) this.target).binding.counterText).setText(s.length() + " / " + ((InputActivity) this.target).maxLength);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
            default:
        }
    }
}
