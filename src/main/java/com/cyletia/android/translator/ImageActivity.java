/*
 * Turns a picked image into editable text. The content picker hands its Uri to
 * ImageActivityCallbacks, and the crop comes back as request 203 and goes to TextRecognizer, whose
 * success and failure listeners are that same callbacks object. The callbacks object also listens
 * to the first-use guide, so one instance receives the picker, recognition and guide replies. The
 * result field is capped at maxLength characters and watched by a MaxLengthWatcher, and purchasers
 * load no interstitial.
 */
package com.cyletia.android.translator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.translator.support.AdLoadCallback;
import app.translator.support.BaseActivity;
import app.translator.support.ImageActivityCallbacks;
import app.translator.support.MaxLengthWatcher;
import databinding.ImageBinding;
import guide.GuideSequence;
import helper.TutorialItemBuilder;
import result.ResultLauncher;
import showcase.SequenceConfig;
import showcase.TutorialOptions;
import textrecognition.TextRecognizer;

/**
 * Picks an image, crops it (request 203) and recognises its text into resultText; done returns
 * that text as extra_input_info. A guide explains the screen on first use.
 */
public class ImageActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE_UNUSED = 0;
    public ImageBinding binding;
    public SharedPreferences preferences;
    public ImageActivityCallbacks callbacks;
    public ResultLauncher pickLauncher;
    /**
     * Character cap for resultText; the LengthFilter is built from it once in onCreate, so
     * changing it later does not change the filter.
     */
    public int maxLength = 5000;
    // Failed interstitial loads since the last success.
    public int adRetryCount;

    public ImageActivity() {
        super(1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ImageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        callbacks = new ImageActivityCallbacks(this);
        // The content contract hands the picked Uri (or null) to callbacks.c, which opens the cropper.
        pickLauncher = registerForActivityResult(new ActivityResultContract(1), callbacks);
        // Text longer than maxLength, whether typed or set, is cut to its first maxLength
        // characters.
        binding.resultText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.resultText.addTextChangedListener(new MaxLengthWatcher(this, 0));
        binding.pickImage.setOnClickListener(this);
        binding.done.setOnClickListener(this);
        loadInterstitialAd(getString(R.string.admob_interstitial));
        loadBannerAd(binding.adContainer, getString(R.string.admob_banner), 1);
        // showcase_inited_prefs defaults to false, so on a fresh install the guide runs before the
        // picker opens.
        if (preferences.getBoolean("showcase_inited_prefs", false)) {
            onShowcaseFinished();
        } else {
            showGuide();
        }
    }

    @Override
    public void onClick(View v) {
        // Only pickImage and done have this listener, so every other click is done, which returns
        // the current text without showing an ad.
        if (v == binding.pickImage) {
            pickLauncher.launch("image/*");
        } else {
            onAdClosed();
        }
    }

    /**
     * The cropped image's Uri comes back as the data of request 203.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass untouched.
        if (requestCode != 203) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled crop, or a result without a Uri, does nothing: no loading view and no
        // recognition.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Loading is shown before the asynchronous recognition starts; callbacks then receive
            // either its text or its failure.
            showLoading();
            TextRecognizer.process(this, data.getData()).addOnSuccessListener(callbacks).addOnFailureListener(callbacks);
        }
    }

    /**
     * After the guide, or at once once it has been seen, the image picker opens.
     */
    public final void onShowcaseFinished() {
        pickLauncher.launch("image/*");
    }

    public final void onAdClosed() {
        Intent intent = new Intent();
        // The text is sent even when it is empty because nothing was recognised or typed.
        intent.putExtra("extra_input_info", binding.resultText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Three steps; ImageActivityCallbacks.onItemDismissed(2), the last dismissal, marks the guide as seen.
     */
    public final void showGuide() {
        SequenceConfig config = new SequenceConfig();
        config.enabled = Boolean.TRUE;
        config.delay = 0L;
        GuideSequence guide = new GuideSequence(this, "sequence_image");
        guide.config = config;
        // targets and titles are read at the same index, so the two arrays must keep the same
        // length and order; step i highlights targets[i] with titles[i].
        View[] targets = {binding.pickImage, binding.resultText, binding.done};
        int[] titles = {R.string.tutorial_6_title, R.string.tutorial_14_title, R.string.tutorial_15_title};
        for (int i = 0; i < targets.length; i++) {
            TutorialItemBuilder tutorial = new TutorialItemBuilder(this);
            tutorial.setTarget(targets[i]);
            TutorialOptions options = (TutorialOptions) tutorial.options;
            TutorialOptions.setTitle(options, getString(titles[i]));
            TutorialOptions.setDismissText(options, getString(R.string.tutorial_dismiss));
            TutorialOptions.setMaskColor(options, getResources().getColor(R.color.tutorial_background));
            TutorialOptions.setTextColor(options, getResources().getColor(R.color.tutorial_text_color));
            TutorialOptions.applyStyle(options);
            guide.addTarget(tutorial.build());
        }
        // The listener is set before start so that the dismissal of every step reaches callbacks.
        guide.listener = callbacks;
        guide.start();
    }

    public final void loadInterstitialAd(String adUnitId) {
        // Purchasers skip the request, so for them no interstitial callback ever runs.
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) return;
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new AdLoadCallback(this, 0));
    }
}
