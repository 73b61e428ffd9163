// Stand-in for RecyclerView.ViewHolder with its owning RecyclerView.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView ownerRecyclerView;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
