/*
 * Backs a RecyclerView in one of two layouts fixed at construction: history rows showing plain
 * strings, or language rows with a flag, a name and a checkbox. The mode picks the holder type in
 * onCreateViewHolder and the binding in onBindViewHolder, so both must agree. Click and check
 * listeners are created on each bind and carry the adapter and position.
 */
package app.translator.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyletia.android.translator.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageAdapter2 extends RecyclerView.Adapter {
    /**
     * Raw list: Strings in mode 0, LanguageItem objects in mode 1.
     */
    public ArrayList items;
    /**
     * In mode 1, LanguageCheckListener casts this to SettingActivity.
     */
    public Context context;
    // 0: plain text rows, 1: language rows with a checkbox and a flag
    public final int mode;

    public LanguageAdapter2(Context context, ArrayList items) {
        this.mode = 0;
        this.context = context;
        this.items = items;
    }

    /**
     * This constructor leaves items and context unset, so both must be assigned before the adapter
     * is counted or bound, since getItemCount() and onBindViewHolder() read items directly.
     */
    public LanguageAdapter2() {
        this.mode = 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                ItemRowHolder itemRowHolder = (ItemRowHolder) holder;
                String singleItem = (String) this.items.get(position);
                itemRowHolder.textView.setText(singleItem);
                // ItemClickListener tag 0 handles taps on the whole row, and tag 1 handles taps on
                // the image.
                itemRowHolder.itemView.setOnClickListener(new ItemClickListener(this, itemRowHolder, 0));
                itemRowHolder.imageView.setOnClickListener(new ItemClickListener(this, itemRowHolder, 1));
                return;
            default:
                LanguageItem s = (LanguageItem) this.items.get(position);
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
                languageViewHolder.nameText.setText(s.language);
                languageViewHolder.flagImage.setImageResource(s.flag);
                // The new listener is set before setChecked, so on a recycled holder any state
                // change fires for this position rather than the previous row's. setChecked only
                // calls the listener when the box actually changes.
                languageViewHolder.checkBox.setOnCheckedChangeListener(new LanguageCheckListener(this, position));
                languageViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, languageViewHolder, position));
                languageViewHolder.checkBox.setChecked(s.isChecked);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history, parent, false);
                return new ItemRowHolder(view);
            default:
                View languageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_language, parent, false);
                LanguageViewHolder languageViewHolder = new LanguageViewHolder(languageView);
                // The holder's fields are filled here, right after construction.
                languageViewHolder.checkBox = (CheckBox) languageView.findViewById(R.id.checkbox);
                languageViewHolder.flagImage = (CircularImageView) languageView.findViewById(R.id.flag);
                languageViewHolder.nameText = (TextView) languageView.findViewById(R.id.language_name);
                return languageViewHolder;
        }

    }

    @Override
    public int getItemCount() {
        // Both modes return the list size, so items must be non-null before the RecyclerView asks
        // for a count.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
