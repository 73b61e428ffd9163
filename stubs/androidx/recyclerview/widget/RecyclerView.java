// Stand-in for the AndroidX RecyclerView: a scrolling vertical list with one bound row per item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import recycler.BaseViewHolder;
import v0.X_2;
import v0.z_2;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<X_2> holders = new ArrayList<>();
    private z_2 adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(z_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a_3.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a_3.view = this;
        }
        rebuild();
    }

    public z_2 getAdapter() {
        return adapter;
    }

    /** The holder's adapter position, or -1 when it is not a row of this list. */
    public int I(X_2 holder) {
        return holders.indexOf(holder);
    }

    public void rebuild() {
        rows.removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.a();
        for (int i = 0; i < count; i++) {
            X_2 holder = adapter.f(rows, 0);
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).ownerRecyclerView = this;
            }
            holders.add(holder);
            adapter.e(holder, i);
            rows.addView(holder.a);
        }
    }

    public void removeRow(int position) {
        if (position >= 0 && position < holders.size()) {
            X_2 holder = holders.remove(position);
            rows.removeView(holder.a);
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).ownerRecyclerView = null;
            }
        }
    }
}
