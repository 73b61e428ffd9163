/*
 * Keeps the settings screen's selection in step with a language row's checkbox. Each change
 * updates the item's isChecked, then adds to or removes from SettingActivity's checkedItems list
 * and checkedTags codes, and rewrites the selected-count label. It looks up the language in
 * allLanguages by the adapter position, so that list must share the adapter's order.
 */
package app.translator.support;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyletia.android.translator.R;
import com.cyletia.android.translator.SettingActivity;

import java.util.ArrayList;

public final class LanguageCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final LanguageAdapter2 adapter;
    public final int position;

    public LanguageCheckListener(LanguageAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LanguageItem item = (LanguageItem) this.adapter.items.get(this.position);
        item.isChecked = isChecked;
        if (!isChecked) {
            Context context = this.adapter.context;
            SettingActivity activity = (SettingActivity) context;
            // Removal matches on code and breaks right after removing. Continuing the for-each
            // over a changed ArrayList would throw ConcurrentModificationException.
            for (LanguageItem checkedItem : (ArrayList<LanguageItem>) activity.checkedItems) {
                if (checkedItem.code.equals(((LanguageItem) activity.allLanguages.get(this.position)).code)) {
                    activity.checkedItems.remove(checkedItem);
                    activity.checkedTags.remove(checkedItem.code);
                    break;
                }
            }

            TextView countText = (TextView) activity.binding.selectedCountText;
            // The label is refreshed on both paths; for example, three selections format
            // selected_count with 3.
            countText.setText(String.format(activity.getString(R.string.selected_count), activity.checkedItems.size()));
        } else {
            SettingActivity activity2 = (SettingActivity) this.adapter.context;
            // checkedTags guards against duplicates, so re-checking a language already selected
            // leaves both collections unchanged.
            if (!activity2.checkedTags.contains(((LanguageItem) activity2.allLanguages.get(this.position)).code)) {
                activity2.checkedItems.add((LanguageItem) activity2.allLanguages.get(this.position));
                activity2.checkedTags.add(((LanguageItem) activity2.allLanguages.get(this.position)).code);
            }

            TextView endIcon1 = (TextView) activity2.binding.selectedCountText;
            endIcon1.setText(String.format(activity2.getString(R.string.selected_count), activity2.checkedItems.size()));
        }

    }
}
