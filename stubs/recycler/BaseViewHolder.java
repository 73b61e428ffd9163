// Stand-in for RecyclerView.ViewHolder with its owning RecyclerView.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v0.X_2;

public class BaseViewHolder extends X_2 {
    public RecyclerView ownerRecyclerView;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
