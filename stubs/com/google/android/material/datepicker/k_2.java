// Stand-in for the Material date picker's confirm action: m() tells each positive-button listener.
package com.google.android.material.datepicker;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public final List<Runnable> positiveListeners = new ArrayList<>();

    public void m() {
        for (Runnable listener : positiveListeners) listener.run();
    }
}
