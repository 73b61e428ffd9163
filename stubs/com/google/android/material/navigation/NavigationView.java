// Stand-in for the Material NavigationView: the drawer's panel, keeping its item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import navigation.NavigationItemListener;

public class NavigationView extends FrameLayout {
    public NavigationItemListener listener;

    public NavigationView(Context context) {
        super(context);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the listener; with no menu here, nothing calls it.
     */
    public void setNavigationItemSelectedListener(NavigationItemListener listener) {
        this.listener = listener;
    }
}
