/*
 * Reads both texts and their language names from the launching intent and adds the input-language
 * tab, then the output-language tab. It gives the pager an ExpandPagerAdapter built from this
 * activity; the tab listener and the back handler also receive the activity, and a banner loads
 * into adContainer.
 */
package com.cyletia.android.translator;

import android.content.Intent;
import android.os.Bundle;

import app.translator.support.BackPressHandler;
import app.translator.support.BaseActivity;
import app.translator.support.ExpandPagerAdapter;
import app.translator.support.TabSelectListener;
import databinding.ExpandBinding;

/**
 * Shows both texts full screen, one tab each, named by their languages; back returns RESULT_OK.
 */
public class ExpandActivity extends BaseActivity {
    public ExpandBinding binding;
    public String inputText;
    public String outputText;
    // Font size of both pages, the translate screen's text_size_prefs.
    public int textSize;

    public ExpandActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ExpandBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Intent intent = getIntent();
        // An absent extra leaves the matching text null.
        inputText = intent.getStringExtra("extra_input_text");
        outputText = intent.getStringExtra("extra_output_text");
        // 26 applies when no size has been saved yet.
        textSize = MyApplication.preferences.getInt("text_size_prefs", 26);
        binding.tabLayout.addTab(intent.getStringExtra("extra_input_language"));
        binding.tabLayout.addTab(intent.getStringExtra("extra_output_language"));
        binding.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        binding.viewPager.setAdapter(new ExpandPagerAdapter(this, getSupportFragmentManager(), getLifecycle()));
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));
        loadBannerAd(binding.adContainer, getString(R.string.admob_banner), 0);
    }
}
