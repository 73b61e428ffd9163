// Stand-in for the Material date picker's confirm action: confirm() tells each positive-button listener.
package com.google.android.material.datepicker;

import java.util.ArrayList;
import java.util.List;

public class MaterialDatePicker {
    public final List<Runnable> onPositiveButtonClickListeners = new ArrayList<>();

    public void confirm() {
        for (Runnable listener : onPositiveButtonClickListeners) listener.run();
    }
}
