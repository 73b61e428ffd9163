// Stand-in for the Material TabLayout: a row of text tabs; tapping one selects it and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tabs.TabItem;
import tabs.TabSelectedCallback;

public class TabLayout extends LinearLayout {
    private final ArrayList<TabItem> tabs = new ArrayList<>();
    private final ArrayList<TabSelectedCallback> listeners = new ArrayList<>();
    private int selected = -1;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab at the end; the first tab added is selected (without telling listeners). */
    public TabItem addTab(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 24, 16, 24);
        TabItem tab = new TabItem(tabs.size(), text, view);
        view.setOnClickListener(v -> selectTab(tab.position));
        tabs.add(tab);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selected < 0) {
            selected = 0;
            view.setSelected(true);
        }
        return tab;
    }

    public void addOnTabSelectedListener(TabSelectedCallback listener) {
        listeners.add(listener);
    }

    public TabItem getTabAt(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void selectTab(int position) {
        // Reselecting the current tab does nothing here, while the Material TabLayout tells
        // listeners it was reselected.
        if (position == selected || getTabAt(position) == null) {
            return;
        }
        if (selected >= 0) {
            tabs.get(selected).view.setSelected(false);
        }
        selected = position;
        tabs.get(position).view.setSelected(true);
        // Only the newly selected tab is reported; the Material TabLayout also reports the tab
        // that was unselected.
        for (TabSelectedCallback listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tabs.get(position));
        }
    }
}
