package com.cyletia.android.translator;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.translator.support.AdVisibilityListener;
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
        inputText = intent.getStringExtra("extra_input_text");
        outputText = intent.getStringExtra("extra_output_text");
        textSize = MyApplication.preferences.getInt("text_size_prefs", 26);
        binding.tabLayout.addTab(intent.getStringExtra("extra_input_language"));
        binding.tabLayout.addTab(intent.getStringExtra("extra_output_language"));
        binding.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        binding.viewPager.setAdapter(new ExpandPagerAdapter(this, getSupportFragmentManager(), getLifecycle()));
        i().a(this, new BackPressHandler(this, 0));
        loadBannerAd(getString(R.string.admob_banner));
    }

    public final void loadBannerAd(String adUnitId) {
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) {
            binding.adContainer.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(this);
        binding.adContainer.addView(adView);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdVisibilityListener(this, 0));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
