// Stand-in for the AndroidX DrawerLayout: children with a left/right layout_gravity are drawers, hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int s = side(((LayoutParams) child.getLayoutParams()).gravity);
        return s == Gravity.LEFT || s == Gravity.RIGHT;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /** The drawer child at this gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int s = side(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && side(((LayoutParams) child.getLayoutParams()).gravity) == s) {
                return child;
            }
        }
        return null;
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        // Shows the drawer at once with no slide animation and no drawer-listener calls, unlike
        // AndroidX.
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(View drawer, boolean animate) {
        // The animate flag is ignored; the drawer is hidden at once.
        drawer.setVisibility(GONE);
    }
}
