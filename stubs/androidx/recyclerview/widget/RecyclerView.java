// Stand-in for the AndroidX RecyclerView: a scrolling vertical list with one bound row per item (no recycling),
// with its Adapter (getItemCount, onBindViewHolder, onCreateViewHolder; mObservable tells the attached list of
// changes) and ViewHolder (the row's itemView).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import recycler.BaseViewHolder;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.view = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The holder's adapter position, or -1 when it is not a row of this list. */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    public void rebuild() {
        rows.removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).ownerRecyclerView = this;
            }
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            rows.addView(holder.itemView);
        }
    }

    public void removeRow(int position) {
        if (position >= 0 && position < holders.size()) {
            ViewHolder holder = holders.remove(position);
            rows.removeView(holder.itemView);
            if (holder instanceof BaseViewHolder) {
                ((BaseViewHolder) holder).ownerRecyclerView = null;
            }
        }
    }

    /** RecyclerView.Adapter: the row count, binding and creation. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    /** Tells the attached RecyclerView of its adapter's changes. */
    public static final class AdapterDataObservable {
        public RecyclerView view;

        /** Rebuilds every row. */
        public void notifyChanged() {
            if (view != null) {
                view.rebuild();
            }
        }

        /** notifyItemRemoved: drops that row; later rows move up without rebinding. */
        public void notifyItemRemoved(int position) {
            if (view != null) {
                view.removeRow(position);
            }
        }
    }

    /** RecyclerView.ViewHolder: the row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
