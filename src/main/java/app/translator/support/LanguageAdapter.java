/*
 * Binds a list of LanguageItem entries to a spinner, showing each language's flag and name. Both
 * getView and getDropDownView reuse convertView through its tag and read the same items list,
 * which is kept exactly as it was passed in. Mode 0 stores views in FlagViewHolder and every other
 * mode in AltFlagViewHolder.
 */
package app.translator.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyletia.android.translator.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

/**
 * Spinner adapter over LanguageItem rows. Both modes bind flag and name, but each mode uses its own
 * layouts for the closed and drop-down views.
 */
public final class LanguageAdapter extends ArrayAdapter {
    /**
     * 0 selects the left-hand layouts; any other value selects the right-hand ones.
     */
    public final int mode;
    public final Context context;
    public final ArrayList items;

    public LanguageAdapter(Context context, ArrayList arrayList, int mode) {
        // ArrayAdapter's own list stays empty because the items are kept in this class, which is
        // why getCount reads items.
        super(context, R.layout.spinner_item_left);
        this.mode = mode;
        this.context = context;
        this.items = arrayList;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        // Both branches return the size of the list, so an empty list gives an empty spinner.
        switch (this.mode) {
            default:
                return this.items.size();
            case 1:
                return this.items.size();
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                // A new holder is built on every call but is replaced by the tagged one when a
                // view is reused.
                FlagViewHolder holder = new FlagViewHolder();
                // convertView is null on first use. The layout is then inflated with the parent
                // for layout params but not attached to it.
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.spinner_dropdown_left, viewGroup, false);
                    holder.flagImage = (CircularImageView) view.findViewById(R.id.flag);
                    holder.nameText = (TextView) view.findViewById(R.id.spinner_name);
                    // The tag lets later calls for this view skip findViewById.
                    view.setTag(holder);
                } else {
                    // A reused view carries the holder that was set when it was inflated.
                    holder = (FlagViewHolder) view.getTag();
                }
                try {
                    // A Resources.NotFoundException from the flag id is printed, and the name
                    // below is still set.
                    holder.flagImage.setImageResource(((LanguageItem) arrayList.get(i)).flag);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                // The row's language text becomes its label.
                holder.nameText.setText(((LanguageItem) arrayList.get(i)).language);
                return view;
            // Same steps as mode 0, using the right-hand drop-down layout and AltFlagViewHolder.
            default:
                ArrayList arrayList2 = this.items;
                AltFlagViewHolder holder2 = new AltFlagViewHolder();
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.spinner_dropdown_right, viewGroup, false);
                    holder2.flagImage = (CircularImageView) view.findViewById(R.id.flag);
                    holder2.nameText = (TextView) view.findViewById(R.id.spinner_name);
                    view.setTag(holder2);
                } else {
                    holder2 = (AltFlagViewHolder) view.getTag();
                }
                try {
                    holder2.flagImage.setImageResource(((LanguageItem) arrayList2.get(i)).flag);
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                }
                holder2.nameText.setText(((LanguageItem) arrayList2.get(i)).language);
                return view;
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.items;
                FlagViewHolder holder = new FlagViewHolder();
                if (view == null) {
                    // Mode 0 uses the left-hand closed layout, which is the same one passed to the
                    // superclass.
                    view = LayoutInflater.from(this.context).inflate(R.layout.spinner_item_left, viewGroup, false);
                    holder.flagImage = (CircularImageView) view.findViewById(R.id.flag);
                    holder.nameText = (TextView) view.findViewById(R.id.spinner_name);
                    view.setTag(holder);
                } else {
                    holder = (FlagViewHolder) view.getTag();
                }
                try {
                    holder.flagImage.setImageResource(((LanguageItem) arrayList.get(i)).flag);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                holder.nameText.setText(((LanguageItem) arrayList.get(i)).language);
                return view;
            default:
                ArrayList arrayList2 = this.items;
                AltFlagViewHolder holder2 = new AltFlagViewHolder();
                if (view == null) {
                    // Modes other than 0 use the right-hand closed layout.
                    view = LayoutInflater.from(this.context).inflate(R.layout.spinner_item_right, viewGroup, false);
                    holder2.flagImage = (CircularImageView) view.findViewById(R.id.flag);
                    holder2.nameText = (TextView) view.findViewById(R.id.spinner_name);
                    view.setTag(holder2);
                } else {
                    holder2 = (AltFlagViewHolder) view.getTag();
                }
                try {
                    holder2.flagImage.setImageResource(((LanguageItem) arrayList2.get(i)).flag);
                } catch (Resources.NotFoundException e2) {
                    e2.printStackTrace();
                }
                holder2.nameText.setText(((LanguageItem) arrayList2.get(i)).language);
                return view;
        }
    }
}
