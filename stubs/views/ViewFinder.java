// Stand-in for AndroidX ViewBindings: finds a view by id below the given view's children.
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    public static View findChildViewById(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
