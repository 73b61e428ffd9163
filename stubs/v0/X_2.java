// Stand-in for RecyclerView.ViewHolder: the row's view.
package v0;

import android.view.View;

public class X_2 {
    public final View a;

    public X_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }
}
