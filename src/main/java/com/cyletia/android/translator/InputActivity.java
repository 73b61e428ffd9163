package com.cyletia.android.translator;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.translator.support.AdLoadCallback;
import app.translator.support.BaseActivity;
import app.translator.support.LanguageAdapter2;
import app.translator.support.MaxLengthWatcher;
import app.translator.support.SearchHistoryDb;
import databinding.InputBinding;

/**
 * Edits the text of one pane (extra_input_info, in the language named by extra_lang_info), with a
 * counter, the search history to pick from, and done returning the text as extra_input_info.
 */
public class InputActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE_UNUSED = 0;
    public InputBinding binding;
    public int maxLength = 5000;
    public ArrayList history;
    public SearchHistoryDb historyDatabase;
    public LanguageAdapter2 adapter;
    public InterstitialAd interstitialAd;
    // Failed interstitial loads since the last success.
    public int pendingCount;

    public InputActivity() {
        super(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = InputBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.languageText.setText(getIntent().getStringExtra("extra_lang_info"));
        binding.inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Added before the text is set, so the counter starts with the given text's length.
        binding.inputText.addTextChangedListener(new MaxLengthWatcher(this, 1));
        binding.inputText.setText(getIntent().getStringExtra("extra_input_info"));
        binding.inputText.setSelection(binding.inputText.length());
        binding.done.setOnClickListener(this);
        historyDatabase = new SearchHistoryDb(this);
        history = new ArrayList();
        // Newest first: TranslateActivity re-inserts a repeated search, so rowid order is recency.
        try (SQLiteDatabase db = historyDatabase.getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT search FROM search_code ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                history.add(cursor.getString(0));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        adapter = new LanguageAdapter2(this, history);
        binding.historyList.setAdapter(adapter);
        loadInterstitialAd(getString(R.string.admob_interstitial));
        loadBannerAd(binding.adContainer, getString(R.string.admob_banner), 2);
    }

    /**
     * Done shows a loaded interstitial first; its dismissal then calls finishWithResult.
     */
    @Override
    public void onClick(View v) {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finishWithResult();
        }
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("extra_input_info", binding.inputText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void loadInterstitialAd(String adUnitId) {
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) return;
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
    }
}
