/*
 * Lets a tap anywhere on a language row flip its checkbox. It sets the box to the opposite of the
 * bound item's isChecked, which in turn fires the row's check listener.
 */
package app.translator.support;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final LanguageAdapter2 adapter;
    public final LanguageViewHolder holder;
    public final int position;

    public ItemClickListener2(LanguageAdapter2 adapter, LanguageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        this.adapter.getClass();
        LanguageItem s = (LanguageItem)this.adapter.items.get(this.position);
        this.holder.checkBox.setChecked(!s.isChecked);
    }
}
