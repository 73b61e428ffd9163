package com.cyletia.android.translator;

import android.content.res.TypedArray;
import android.os.Bundle;

import java.util.ArrayList;

import app.translator.support.BaseActivity;
import app.translator.support.ClickHandler;
import app.translator.support.LanguageAdapter2;
import app.translator.support.LanguageItem;
import databinding.SettingBinding;

/**
 * Lists every language with a checkbox, the current ones (extra_checked_info) checked; save
 * (ClickHandler 0) stores the checked ones in their order.
 */
public class SettingActivity extends BaseActivity {
    public SettingBinding binding;
    public ArrayList allLanguages;
    // The checked LanguageItems, in the order they will be saved, and their codes.
    public ArrayList checkedItems;
    public ArrayList checkedTags;
    public LanguageAdapter2 adapter;

    public SettingActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The three arrays list the same languages at the same index.
        TypedArray flags = getResources().obtainTypedArray(R.array.flags);
        String[] names = getResources().getStringArray(R.array.translation_languages);
        String[] codes = getResources().getStringArray(R.array.hint_translation_languages);
        allLanguages = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            allLanguages.add(new LanguageItem(names[i], codes[i], flags.getResourceId(i, 0)));
        }
        flags.recycle();
        // The current languages keep their order at the front of the selection.
        checkedItems = new ArrayList();
        checkedTags = new ArrayList();
        ArrayList current = (ArrayList) getIntent().getSerializableExtra("extra_checked_info");
        if (current != null) {
            for (Object c : current) {
                for (Object o : allLanguages) {
                    LanguageItem item = (LanguageItem) o;
                    if (item.code.equals(((LanguageItem) c).code) && !checkedTags.contains(item.code)) {
                        item.isChecked = true;
                        checkedItems.add(item);
                        checkedTags.add(item.code);
                    }
                }
            }
        }
        binding.selectedCountText.setText(String.format(getString(R.string.selected_count), checkedItems.size()));
        adapter = new LanguageAdapter2();
        adapter.items = allLanguages;
        adapter.context = this;
        binding.languageList.setAdapter(adapter);
        binding.save.setOnClickListener(new ClickHandler(0, this));
        loadBannerAd(binding.adContainer, getString(R.string.admob_banner), 3);
    }
}
