// Stand-in for AndroidX OnBackPressedDispatcher: addCallback(owner, handler) registers, onBackPressed() dispatches a back press.
package compat;

import app.translator.support.BackPressHandler;

import java.util.ArrayList;

public final class BackDispatcher {
    private final ArrayList<BackPressHandler> handlers = new ArrayList<>();
    private final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(Object owner, BackPressHandler handler) {
        handlers.add(handler);
    }

    /** The latest enabled handler takes the press; with none, the fallback (the activity's default) runs. */
    public void onBackPressed() {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            BackPressHandler handler = handlers.get(i);
            if (handler.enabled) {
                handler.onBackAction();
                return;
            }
        }
        fallback.run();
    }
}
