// Stand-in for RecyclerView.Adapter: a() count, e() bind, f() create; a_3 tells the attached RecyclerView of changes.
package v0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z_2 {
    public final Observable a_3 = new Observable();

    public abstract int a();

    public abstract void e(X_2 holder, int position);

    public abstract X_2 f(ViewGroup parent, int viewType);

    public final void notifyDataSetChanged() {
        a_3.b();
    }

    public static final class Observable {
        public RecyclerView view;

        /** Rebuilds every row. */
        public void b() {
            if (view != null) {
                view.rebuild();
            }
        }

        /** notifyItemRemoved: drops that row; later rows move up without rebinding. */
        public void c(int position) {
            if (view != null) {
                view.removeRow(position);
            }
        }
    }
}
