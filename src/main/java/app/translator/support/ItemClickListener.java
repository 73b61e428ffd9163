/*
 * Handles taps on a row of InputActivity's history list. Mode 0 copies the row's text into the
 * input field. Any other mode deletes the entry from the history database, then from the in-memory
 * list, then from the adapter. The row index is read at tap time from the holder's RecyclerView
 * and is -1 when the holder has none.
 */
package app.translator.support;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletia.android.translator.InputActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final LanguageAdapter2 owner;
    public final ItemRowHolder holder;

    public ItemClickListener(LanguageAdapter2 languageAdapter2, ItemRowHolder itemRowHolder, int i) {
        this.mode = i;
        this.owner = languageAdapter2;
        this.holder = itemRowHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                InputActivity activity = (InputActivity) this.owner.context;
                RecyclerView recyclerView = this.holder.ownerRecyclerView;
                // The position is looked up on every tap rather than stored at bind time, so it
                // reflects rows removed since binding.
                int position = recyclerView == null ? -1 : recyclerView.getAdapterPositionInRecyclerView(this.holder);
                // A position of -1 means there is no valid row, and the tap is ignored.
                if (position == -1) {
                    activity.getClass();
                    return;
                } else {
                    ((EditText) activity.binding.inputText).setText((CharSequence) activity.history.get(position));
                    return;
                }
            default:
                InputActivity activity2 = (InputActivity) this.owner.context;
                RecyclerView recyclerView2 = this.holder.ownerRecyclerView;
                int position2 = recyclerView2 == null ? -1 : recyclerView2.getAdapterPositionInRecyclerView(this.holder);
                activity2.getClass();
                try {
                    // The database entry is deleted first, then the list entry, then the adapter
                    // is notified. If the lookup throws, the database and list are left unchanged.
                    activity2.historyDatabase.deleteSearch((String) activity2.history.get(position2));
                    activity2.history.remove(position2);
                    // notifyItemRemoved animates only this row, and the following rows move up one
                    // index.
                    activity2.adapter.mObservable.notifyItemRemoved(position2);
                    return;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
