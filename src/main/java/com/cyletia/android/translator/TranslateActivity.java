/*
 * Runs the main two-pane translation screen. It binds the layout, restores the saved language list
 * and text size, and sends one pane's text to the translate v2 REST endpoint, storing each queried
 * text in a local search table. The flag translatingFromInput is set by button handlers and
 * spinner changes just before translate() or startSpeechRecognition() runs, and it decides which
 * pane supplies the text and which codes become source and target. A process-text launch turns on
 * several one-shot flags: they skip the first spinner events and the position save, and the first
 * translation starts from the text-to-speech onInit callback. Billing callbacks fill in
 * subscription pricing and acknowledge purchases, and handlePurchaseState writes
 * purchase_item_prefs, which gates the banner, interstitial and native ad loads.
 */
package com.cyletia.android.translator;

import alert.AppAlertDialog;
import alert.DialogParams;

import billing.BillingConnection;
import billing.BillingLog;
import billing.BillingManager;
import billing.BillingResults;
import app.task.TaskRunnable;
import app.task.EventRequest;
import billing.OfferInfo;
import billing.PricingPhase;
import billing.ProductInfo;
import billing.ProductQueryListener;
import billing.PurchaseEventsListener;
import billing.PurchaseQueryListener;

import common.SimpleCallback;

import compat.ContextHelper;

import config.BillingConfig;

import consent.ConsentDialog;
import consent.ConsentRequest;

import databinding.TranslateBinding;

import dialog.AlertDialogBuilder;

import encoding.HexEncoder;

import guide.GuideSequence;

import helper.BillingStateCallback;
import helper.TutorialItemBuilder;

import listener.AcknowledgeListener;

import navigation.NavigationItemListener;

import network.GetRequestBuilder;
import network.TranslateResponseHandler;

import params.AcknowledgeParams;

import permission.PermissionRequester;

import receiver.ConnectionHolder;

import res.DrawableLoader;
import res.FontLoader;

import result.ResultLauncher;

import showcase.SequenceConfig;
import showcase.TutorialOptions;

import text.StringBuilders;

import app.translator.support.AdLoadCallback;
import app.translator.support.BackPressHandler;
import app.translator.support.BannerAdListener;
import app.translator.support.BaseActivity;
import app.translator.support.ButtonClickListener;
import app.translator.support.DebouncedClickListener;
import app.translator.support.DialogChoiceListener;
import app.translator.support.LanguageAdapter;
import app.translator.support.LanguageItem;
import app.translator.support.OverflowMenuListener;
import app.translator.support.SearchHistoryDb;
import app.translator.support.SimpleDialogClickListener;
import app.translator.support.ThemeToggleListener;
import app.translator.support.TranslateCallbacks;

import utils.AppUtils;

import views.ViewFinder;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.contract.ActivityResultContract;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.firebase_ml.V0_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for view clicks, drawer navigation items, both language spinners,
 * text-to-speech start-up, rewarded ads and the three billing callbacks, so most behaviour is
 * picked by view or spinner id inside the overridden methods.
 */
public class TranslateActivity extends BaseActivity implements View.OnClickListener, NavigationItemListener, OnUserEarnedRewardListener, AdapterView.OnItemSelectedListener, TextToSpeech.OnInitListener, PurchaseQueryListener, PurchaseEventsListener, ProductQueryListener {

    /**
     * Holds the most recently shown dialog; openExpandActivity dismisses it if it is still
     * showing.
     */
    public AppAlertDialog dialog;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public TextToSpeech textToSpeech;
    /**
     * Codes of the left and right languages, taken from LanguageItem.code. They are set from the
     * spinners in onItemSelected or, for a process-text launch, in onCreate, and translate()
     * builds its source and target parameters from them.
     */
    public String inputLanguageCode;
    public String outputLanguageCode;
    /**
     * Set for a process-text launch; when the left language has no speech tag,
     * startSpeechRecognition returns quietly instead of showing the unsupported-language dialog.
     */
    public boolean speechFromProcessText;
    /**
     * When true, onPause leaves the stored spinner positions alone, so a process-text launch never
     * overwrites the saved language pair.
     */
    public boolean skipSavePositions;
    /**
     * One-shot flag: the first left-spinner selection event after a process-text launch clears it
     * and is otherwise ignored.
     */
    public boolean fromProcessText;
    /**
     * Direction flag read by translate() and startSpeechRecognition(). True means the right pane's
     * text and language are the source and the left language is the target; false means left to
     * right. Handlers set it just before calling either method.
     */
    public boolean translatingFromInput;
    public boolean swapRotated;
    /**
     * When true, the next translate() leaves out the source parameter so the service detects the
     * language, and then clears the flag; onInit also calls translate() while it is set.
     */
    public boolean autoDetectMode;
    public boolean reverseAutoDetect;
    /**
     * True when the last setTtsLanguage result was LANG_MISSING_DATA (-1) or LANG_NOT_SUPPORTED
     * (-2).
     */
    public boolean ttsUnavailable;
    /**
     * One-shot counterpart of fromProcessText for the right spinner.
     */
    public boolean skipOutputSpinnerEvent;
    /**
     * Language list shared by both spinner adapters; spinner positions index straight into it, so
     * its order must match what the adapters show.
     */
    public ArrayList languages;
    public SearchHistoryDb historyDatabase;
    /**
     * Extra HTTP headers sent with each translation request: the package name and the lowercase
     * hex SHA-1 of the signing certificate, or null when that couldn't be read.
     */
    public HashMap requestHeaders;
    public String lastTranslation;
    public LanguageItem selectedLanguage;
    public JSONArray savedLanguagesArray;
    public JSONObject currentLanguageJson;
    public ResultLauncher expandLauncher;
    public ResultLauncher rightInputLauncher;
    public ResultLauncher photoLauncher;
    public ResultLauncher cameraLauncher;
    public ResultLauncher speechLauncher;
    public ResultLauncher historyLauncher;
    public ResultLauncher settingsLauncher;
    public ResultLauncher permissionLauncher;
    public TranslateBinding binding;
    public Typeface typeface;
    /**
     * Shared size for all four text views, restored from text_size_prefs (default 26) and kept
     * between 10 and 40 by the volume keys.
     */
    public int textSize;
    public BillingManager billingManager;
    public ProductInfo monthlyProduct;
    public ProductInfo yearlyProduct;
    public PricingPhase monthlyPricing;
    public PricingPhase yearlyPricing;
    /**
     * Which plan the pricing dialog has selected; it is reset to true each time the dialog opens.
     */
    public boolean firstPlanSelected = true;
    /**
     * Codes passed unchanged to speech recognition by toLocaleTag; any code not listed, apart from
     * zh-CN and zh-TW, is treated as having no speech support.
     */
    public final String[] speechLanguageCodes = {
            "af", "am", "hy", "az", "id", "ms", "bn", "ca", "cz", "da", "de",
            "en", "es", "eu", "fr", "gl", "ka", "gu", "hr", "zu", "is", "it",
            "jv", "kn", "km", "lo", "lv", "lt", "hu", "ml", "mr", "nl", "ne",
            "nb", "pl", "pt", "ro", "si", "sk", "sl", "su", "sw", "fi", "sv",
            "ta", "te", "vi", "tr", "ur", "el", "bg", "ru", "sr", "uk", "he",
            "ar", "fa", "hi", "th", "ko", "ja"
    };
    public String monthlyOfferToken;
    public String yearlyOfferToken;
    public JSONObject currentPurchaseJson;
    public String sharedText;
    public String pendingText;
    /**
     * Set once applyProductDetails has run; until then the premium button only shows a try-again
     * toast.
     */
    public boolean pricingLoaded;
    public int clickCount;
    public int adShowCount;
    public int translateCount;
    public int unusedSizeA;
    public int unusedSizeB;
    public int unusedSizeC;
    public JSONObject currentOptionJson;
    public zzj consentForm;
    public ConsentDialog adRequestConfig;

    public TranslateActivity() {
        super(0);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 25 is KeyEvent.KEYCODE_VOLUME_DOWN and 24 is KEYCODE_VOLUME_UP, so the volume
        // keys resize text instead of changing volume. At the lower limit of 10 the size stays the
        // same but is still saved, and true is returned so the key is consumed either way.
        if (keyCode == 25) {
            if (this.textSize != 10) {
                this.textSize--;
                this.binding.inputExpandable.setTextSize(this.textSize);
                this.binding.outputExpandable.setTextSize(this.textSize);
                this.binding.inputText.setTextSize(this.textSize);
                this.binding.outputText.setTextSize(this.textSize);
            }
            MyApplication.preferences.edit().putInt("text_size_prefs", this.textSize).apply();
            return true;
        }
        // Volume up grows the text by one unit up to 40; from the default 26, fourteen presses
        // reach the cap, and further presses only save 40 again.
        if (keyCode == 24) {
            if (this.textSize != 40) {
                this.textSize++;
                this.binding.inputExpandable.setTextSize(this.textSize);
                this.binding.outputExpandable.setTextSize(this.textSize);
                this.binding.inputText.setTextSize(this.textSize);
                this.binding.outputText.setTextSize(this.textSize);
            }
            MyApplication.preferences.edit().putInt("text_size_prefs", this.textSize).apply();
            return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each branch stands alone, and most of them read a
        // spinner position to find the current LanguageItem.
        if (v.getId() == R.id.menu) {
            DrawerLayout drawerLayout = binding.drawerLayout;
            View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
            // findDrawerWithGravity returns null when no drawer sits at the start edge, and that
            // case becomes an exception that echoes DrawerLayout's own message.
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
            }
            drawerLayout.openDrawer(drawerView);
        } else if (v.getId() == R.id.premium) {
            // A stored purchase ends here with a toast; pricing must also have arrived from the
            // billing callbacks before the dialog is built.
            if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) {
                showToast(getString(R.string.already_purchased));
                return;
            }
            if (!pricingLoaded) {
                showToast(getString(R.string.try_again_later));
            } else {
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_pricing, null, false);
                // Both plans need a pricing phase. applyProductDetails sets pricingLoaded even
                // when a product or its offers were missing, so this check is still needed.
                if (yearlyPricing != null && monthlyPricing != null) {
                    TextView tv_pricing_value_01 = dialogView.findViewById(R.id.tv_pricing_01);
                    TextView tv_pricing_value_02 = dialogView.findViewById(R.id.tv_pricing_02);
                    TextView tv_pricing_value_03 = dialogView.findViewById(R.id.tv_pricing_03);
                    AppCompatImageButton imv_chkbx_01 = dialogView.findViewById(R.id.imv_chkbx_01);
                    AppCompatImageButton imv_chkbx_02 = dialogView.findViewById(R.id.imv_chkbx_02);
                    Button btnClose = dialogView.findViewById(R.id.btn_close);
                    Button btnSubscription = dialogView.findViewById(R.id.btn_subscription);
                    // The close and subscribe buttons share one listener class told apart by its
                    // mode argument, and the two plan rows each receive both rows and checkboxes
                    // so they can toggle each other.
                    btnClose.setOnClickListener(new ButtonClickListener(this, 1));
                    btnSubscription.setOnClickListener(new ButtonClickListener(this, 0));
                    ConstraintLayout subscription1 = dialogView.findViewById(R.id.subscription_1);
                    ConstraintLayout subscription2 = dialogView.findViewById(R.id.subscription_2);
                    subscription1.setOnClickListener(new ThemeToggleListener(this, subscription1, imv_chkbx_01, subscription2, imv_chkbx_02, 0));
                    subscription2.setOnClickListener(new ThemeToggleListener(this, subscription1, imv_chkbx_01, subscription2, imv_chkbx_02, 1));
                    DecimalFormat noDecimalFormat = new DecimalFormat("#,###");
                    DecimalFormat formatter = new DecimalFormat("#,###.##");
                    // Prices arrive in micros, millionths of the currency unit. A whole amount
                    // drops the fraction: 12,000,000 micros shows as 12USD, with the code appended
                    // with no space, while 9,990,000 goes through the two-decimal pattern and
                    // shows 9.99USD.
                    if (yearlyPricing.priceMicros % 1000000 == 0) {
                        tv_pricing_value_01.setText(noDecimalFormat.format(yearlyPricing.priceMicros / 1000000.0f) + yearlyPricing.currencyCode);
                    } else {
                        tv_pricing_value_01.setText(formatter.format(yearlyPricing.priceMicros / 1000000.0f) + yearlyPricing.currencyCode);
                    }
                    if (monthlyPricing.priceMicros % 1000000 == 0) {
                        tv_pricing_value_02.setText(noDecimalFormat.format(monthlyPricing.priceMicros / 1000000.0f) + monthlyPricing.currencyCode);
                    } else {
                        tv_pricing_value_02.setText(formatter.format(monthlyPricing.priceMicros / 1000000.0f) + monthlyPricing.currencyCode);
                    }
                    // Monthly equivalent of the yearly plan: 59,990,000 micros gives 59.99 / 12 ≈
                    // 4.9992, which the pattern of up to two decimals rounds to 5.
                    tv_pricing_value_03.setText(String.format(getString(R.string.per_month), formatter.format((yearlyPricing.priceMicros / 1000000.0f) / 12) + yearlyPricing.currencyCode));
                    // The dialog always opens with the first plan selected.
                    firstPlanSelected = true;
                    AlertDialogBuilder bd = new AlertDialogBuilder(this);
                    ((DialogParams) bd.params).view = dialogView;
                    dialog = bd.create();
                    dialog.show();
                } else {
                    showToast(getString(R.string.subscription_unavailable));
                }
            }
        } else if (v.getId() == R.id.volume_toggle) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            ((DialogParams) builder.params).title = getString(R.string.auto_pronunciation);
            ((DialogParams) builder.params).items = new String[]{getString(R.string.on), getString(R.string.off)};
            ((DialogParams) builder.params).itemsListener = (d, which) -> new DialogChoiceListener(this, which + 1).onClick(d, which);
            dialog = builder.create();
            dialog.show();
        } else if (v.getId() == R.id.kebab) {
            PopupMenu popupMenu = new PopupMenu(this, v);
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_overflow, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new OverflowMenuListener(this));
            popupMenu.show();
        } else if (v.getId() == R.id.input_expandable || v.getId() == R.id.input_mic_up) {
            // Both expandable views are hidden before the full-screen editor opens with the left
            // text; the edited result comes back through expandLauncher.
            if (binding.inputExpandable.isShown()) {
                binding.inputExpandable.setVisibility(View.GONE);
            }

            if (binding.outputExpandable.isShown()) {
                binding.outputExpandable.setVisibility(View.GONE);
            }

            Intent intent = new Intent(this, InputActivity.class);
            intent.putExtra("extra_input_info", binding.inputText.getText().toString());
            // The language extra carries the display name, not the code.
            intent.putExtra("extra_lang_info", ((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).language);
            expandLauncher.launch(intent);
        } else if (v.getId() == R.id.output_expandable || v.getId() == R.id.output_mic_up) {
            if (binding.inputExpandable.isShown()) {
                binding.inputExpandable.setVisibility(View.GONE);
            }

            if (binding.outputExpandable.isShown()) {
                binding.outputExpandable.setVisibility(View.GONE);
            }

            Intent intent = new Intent(this, InputActivity.class);
            intent.putExtra("extra_input_info", binding.outputText.getText().toString());
            intent.putExtra("extra_lang_info", ((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).language);
            // Right-side edits return through rightInputLauncher, which is registered with a
            // different callback mode than expandLauncher.
            rightInputLauncher.launch(intent);
        } else if (v.getId() == R.id.input_mic) {
            // The mic buttons only set the direction: false listens in the left language, true in
            // the right.
            translatingFromInput = false;
            startSpeechRecognition();
        } else if (v.getId() == R.id.output_mic) {
            translatingFromInput = true;
            startSpeechRecognition();
        } else if (v.getId() == R.id.input_clear) {
            // Translates the left text into the right language when the left pane has text; an
            // empty pane does nothing.
            translatingFromInput = false;

            if (!binding.inputText.getText().toString().isEmpty()) {
                translate();
            }
        } else if (v.getId() == R.id.output_clear) {
            // Mirror of the branch above: translates the right pane's text back into the left
            // language when it isn't empty.
            translatingFromInput = true;

            if (!binding.outputText.getText().toString().isEmpty()) {
                translate();
            }
        } else if (v.getId() == R.id.pronounce_left) {
            // A second tap during playback stops it instead of starting again.
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
                return;
            }

            // A result of -1 or -2 (LANG_MISSING_DATA or LANG_NOT_SUPPORTED) is recorded in
            // ttsUnavailable and leads to the settings dialog instead of speech.
            int result = setTtsLanguage(((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).code);
            ttsUnavailable = result == -1 || result == -2;

            if (ttsUnavailable) {
                showTtsDialog();
            } else {
                speak(binding.inputText.getText().toString());
            }
        } else if (v.getId() == R.id.pronounce_right) {
            if (textToSpeech != null && textToSpeech.isSpeaking()) {
                textToSpeech.stop();
                return;
            }

            int result = setTtsLanguage(((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).code);
            ttsUnavailable = result == -1 || result == -2;

            if (ttsUnavailable) {
                showTtsDialog();
            } else {
                speak(binding.outputText.getText().toString());
            }
        } else if (v.getId() == R.id.swap) {
            // The swap control only flips its container between 0 and 180 degrees in this branch;
            // the texts and language codes are not exchanged here.
            if (swapRotated) {
                binding.swapContainer.setRotation(0);
                swapRotated = false;
            } else {
                binding.swapContainer.setRotation(180);
                swapRotated = true;
            }
        } else if (v.getId() == R.id.copy_left) {
            // getSystemService may return null, and then requireNonNull throws before the clip is
            // set.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied Text", binding.inputText.getText().toString());
            Objects.requireNonNull(clipboardManager);
            clipboardManager.setPrimaryClip(clipData);
            showToast(getString(R.string.copied));
        } else if (v.getId() == R.id.copy_right) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied Text", binding.outputText.getText().toString());
            Objects.requireNonNull(clipboardManager);
            clipboardManager.setPrimaryClip(clipData);
            showToast(getString(R.string.copied));
        } else if (v.getId() == R.id.add_image) {
            // Storage access needs a runtime grant from API 23, and from API 33 the media-images
            // permission takes the place of external-storage read. A check result of 0 equals
            // PackageManager.PERMISSION_GRANTED; any other result starts the grant flow, which
            // ends in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (AppUtils.checkReadMediaImages(this) == 0) {
                        showImageSourceDialog();
                    } else PermissionRequester.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_READ_MEDIA_IMAGES);
                } else {
                    if (AppUtils.checkReadExternalStorage(this) == 0) {
                        showImageSourceDialog();
                    } else PermissionRequester.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_EXTERNAL_STORAGE);
                }
            } else {
                // Below API 23 permissions are granted at install time, so the chooser opens at
                // once.
                showImageSourceDialog();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both storage request codes are 9002, so this one branch serves either request.
        if (requestCode == REQUEST_READ_EXTERNAL_STORAGE || requestCode == REQUEST_READ_MEDIA_IMAGES) {
            // Any denied entry shows a toast and returns before super is called. An empty result
            // array skips the loop and falls through to a fresh permission check.
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        showToast(getString(R.string.permission_denied));
                        return;
                    }
                }
            }

            // Checks the permission again for the running API level, so the chooser opens only
            // when access is really held.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextHelper.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    showImageSourceDialog();
                }
            } else {
                if (ContextHelper.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showImageSourceDialog();
                }
            }
        }

        // For the notification request the guide sequence starts whatever the answer, and only the
        // toast differs; an empty result array starts nothing.
        if (requestCode == REQUEST_POST_NOTIFICATIONS) {
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        showToast(getString(R.string.skip_notification_permission));
                        showGuideSequence("sequence9");
                        return;
                    }
                }

                showToast(getString(R.string.enable_notification_permission));
                showGuideSequence("sequence9");
            }
        }

        // Reached only when none of the early returns above fired.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent so every required child can be checked before
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_translate, null, false);
        TranslateBinding inflatedBinding = null;
        int missingId;

        // Required child views are looked up in turn; the first missing one is reported below.
        findViews:
        {
            // missingId is updated before each lookup so that, after a break, it names the view
            // that wasn't found.
            missingId = R.id.ad_container;
            FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(missingId, root);
            if (adContainer == null) break findViews;
            missingId = R.id.add_image;
            ImageButton addImageButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (addImageButton == null) break findViews;
            missingId = R.id.input_mic_up;
            ImageButton inputMicUpButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (inputMicUpButton == null) break findViews;
            missingId = R.id.output_mic_up;
            ImageButton outputMicUpButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (outputMicUpButton == null) break findViews;
            missingId = R.id.swap;
            ImageButton swapButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (swapButton == null) break findViews;
            missingId = R.id.copy_left;
            ImageButton copyLeftButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (copyLeftButton == null) break findViews;
            missingId = R.id.copy_right;
            ImageButton copyRightButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (copyRightButton == null) break findViews;
            missingId = R.id.input_mic;
            ImageButton inputMicButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (inputMicButton == null) break findViews;
            missingId = R.id.output_mic;
            ImageButton outputMicButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (outputMicButton == null) break findViews;
            missingId = R.id.input_clear;
            ImageButton inputClearButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (inputClearButton == null) break findViews;
            missingId = R.id.output_clear;
            ImageButton outputClearButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (outputClearButton == null) break findViews;
            missingId = R.id.pronounce_left;
            ImageButton pronounceLeftButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (pronounceLeftButton == null) break findViews;
            missingId = R.id.pronounce_right;
            ImageButton pronounceRightButton = (ImageButton) ViewFinder.findChildViewById(missingId, root);
            if (pronounceRightButton == null) break findViews;
            missingId = R.id.coordinator;
            // Some containers are only checked for presence and are not kept in the binding.
            if ((CoordinatorLayout) ViewFinder.findChildViewById(missingId, root) == null) break findViews;
            // The root itself is the drawer, and it is passed to the binding twice, as root and as
            // drawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) root;
            missingId = R.id.divider_top;
            View dividerTop = ViewFinder.findChildViewById(missingId, root);
            if (dividerTop == null) break findViews;
            missingId = R.id.divider_bottom;
            View dividerBottom = ViewFinder.findChildViewById(missingId, root);
            if (dividerBottom == null) break findViews;
            missingId = R.id.header_icon;
            ImageView headerIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (headerIcon == null) break findViews;
            missingId = R.id.menu;
            ImageView menuButton = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (menuButton == null) break findViews;
            missingId = R.id.kebab;
            ImageView kebabButton = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (kebabButton == null) break findViews;
            missingId = R.id.title_icon;
            ImageView titleIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (titleIcon == null) break findViews;
            missingId = R.id.volume_toggle;
            ImageView pronunciationToggle = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (pronunciationToggle == null) break findViews;
            missingId = R.id.action_icon;
            ImageView actionIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (actionIcon == null) break findViews;
            missingId = R.id.extra_icon;
            ImageView extraIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (extraIcon == null) break findViews;
            missingId = R.id.premium;
            ImageView premiumButton = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (premiumButton == null) break findViews;
            missingId = R.id.layout_top;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, root) == null) break findViews;
            missingId = R.id.layout_bottom;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, root) == null) break findViews;
            missingId = R.id.swap_container;
            ConstraintLayout swapContainer = (ConstraintLayout) ViewFinder.findChildViewById(missingId, root);
            if (swapContainer == null) break findViews;
            missingId = R.id.input_container;
            ConstraintLayout inputContainer = (ConstraintLayout) ViewFinder.findChildViewById(missingId, root);
            if (inputContainer == null) break findViews;
            missingId = R.id.input_loading;
            LottieAnimationView inputLoading = (LottieAnimationView) ViewFinder.findChildViewById(missingId, root);
            if (inputLoading == null) break findViews;
            missingId = R.id.output_loading;
            LottieAnimationView outputLoading = (LottieAnimationView) ViewFinder.findChildViewById(missingId, root);
            if (outputLoading == null) break findViews;
            missingId = R.id.navigation;
            NavigationView navigationView = (NavigationView) ViewFinder.findChildViewById(missingId, root);
            if (navigationView == null) break findViews;
            missingId = R.id.left_lang_spinner;
            Spinner inputSpinner = (Spinner) ViewFinder.findChildViewById(missingId, root);
            if (inputSpinner == null) break findViews;
            missingId = R.id.right_lang_spinner;
            Spinner outputSpinner = (Spinner) ViewFinder.findChildViewById(missingId, root);
            if (outputSpinner == null) break findViews;
            missingId = R.id.layout_content;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, root) == null) break findViews;
            missingId = R.id.input_text;
            TextView inputText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (inputText == null) break findViews;
            missingId = R.id.input_expandable;
            TextView inputExpandable = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (inputExpandable == null) break findViews;
            missingId = R.id.output_expandable;
            TextView outputExpandable = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (outputExpandable == null) break findViews;
            missingId = R.id.output_text;
            TextView outputText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (outputText == null) break findViews;
            inflatedBinding = new TranslateBinding(drawerLayout, adContainer, addImageButton, inputMicUpButton,
                    outputMicUpButton, swapButton, copyLeftButton, copyRightButton, inputMicButton, outputMicButton,
                    inputClearButton, outputClearButton, pronounceLeftButton, pronounceRightButton, drawerLayout,
                    dividerTop, dividerBottom, headerIcon, menuButton, kebabButton, titleIcon, pronunciationToggle,
                    actionIcon, extraIcon, premiumButton, swapContainer, inputContainer, inputLoading, outputLoading,
                    navigationView, inputSpinner, outputSpinner, inputText, inputExpandable, outputExpandable,
                    outputText);
        }

        // inflatedBinding stays null only when a break left the block early; getResourceName turns
        // the id into a readable resource name for the message.
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        binding = inflatedBinding;
        // The binding is stored before setContentView, and every later view access goes through
        // it.
        setContentView(root);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        // Process-text launches on API 23+ carry the selected text in EXTRA_PROCESS_TEXT. Finding
        // it turns on the one-shot flags, so the first spinner events, the position save and
        // source detection all follow the process-text path.
        if (getIntent() != null) {
            CharSequence charSequence = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                charSequence = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
            }

            if (charSequence != null) {
                fromProcessText = true;
                skipOutputSpinnerEvent = true;
                autoDetectMode = true;
                speechFromProcessText = true;
                skipSavePositions = true;
                sharedText = charSequence.toString();
            }
        }

        typeface = FontLoader.getFont(this, R.font.font_regular);
        languages = new ArrayList<>();
        requestHeaders = new HashMap<>();
        // These two headers go with every translation request built in translate().
        requestHeaders.put("X-Android-Package", getPackageName());
        String cert = null;

        try {
            Signature[] signatures;

            // From API 28 the certificate comes from the signing-certificate history, and earlier
            // releases use the deprecated signatures array. Either way the first certificate is
            // hashed with SHA-1 and written as lowercase hex, two digits per byte, 40 characters
            // in all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Signature signature = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory()[0];
                byte[] cb = signature.toByteArray();
                byte[] sb = MessageDigest.getInstance("SHA1").digest(cb);
                StringBuilder sc = new StringBuilder();

                for (byte b : sb) {
                    sc.append(String.format("%02x", b));
                }

                cert = sc.toString();
            } else {
                // A null package info, a null array or an empty array leaves cert null.
                PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);

                if (pi != null && (signatures = pi.signatures) != null && signatures.length != 0) {
                    Signature signature = signatures[0];

                    if (signature != null) {
                        byte[] cb = signature.toByteArray();
                        byte[] sb = MessageDigest.getInstance("SHA1").digest(cb);
                        cert = HexEncoder.DEFAULT.lowerCase().encode(sb);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        requestHeaders.put("X-Android-Cert", cert);

        // The saved list is a JSON array of objects. Only language, code and flag are read, and an
        // entry missing any of them is skipped on its own without stopping the loop.
        if (MyApplication.preferences.contains("setting_language_prefs")) {
            String savedLanguagePrefs = MyApplication.preferences.getString("setting_language_prefs", "");

            try {
                savedLanguagesArray = new JSONArray(savedLanguagePrefs);

                for (int i = 0; i < savedLanguagesArray.length(); i++) {
                    currentLanguageJson = savedLanguagesArray.getJSONObject(i);

                    try {
                        selectedLanguage = new LanguageItem(currentLanguageJson.getString("language"), currentLanguageJson.getString("code"), currentLanguageJson.getInt("flag"));

                        // Duplicates, as judged by LanguageItem.equals, are kept out so each
                        // language appears once in the spinners.
                        if (!languages.contains(selectedLanguage)) {
                            languages.add(selectedLanguage);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                saveLanguagePrefs();
            }
        } else {
            saveLanguagePrefs();
        }

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
        historyDatabase = new SearchHistoryDb(this);
        // The text size defaults to 26 when nothing was saved.
        textSize = MyApplication.preferences.getInt("text_size_prefs", 26);
        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.voice_languages)));
        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.voice_language_codes)));
        BillingConfig config = new BillingConfig(24);
        this.billingManager = new BillingManager(config, this, this);
        binding.navigationView.setNavigationItemSelectedListener(this);
        binding.menuButton.setOnClickListener(this);
        binding.premiumButton.setOnClickListener(this);
        binding.headerIcon.setOnClickListener(this);
        binding.pronunciationToggle.setOnClickListener(this);
        binding.extraIcon.setOnClickListener(this);
        binding.actionIcon.setOnClickListener(this);
        binding.kebabButton.setOnClickListener(this);
        binding.inputClearButton.setOnClickListener(this);
        binding.outputClearButton.setOnClickListener(this);
        binding.inputMicButton.setOnClickListener(this);
        binding.outputMicButton.setOnClickListener(this);
        binding.inputMicUpButton.setOnClickListener(this);
        binding.outputMicUpButton.setOnClickListener(this);
        binding.pronounceLeftButton.setOnClickListener(this);
        binding.pronounceRightButton.setOnClickListener(this);
        binding.copyLeftButton.setOnClickListener(this);
        binding.copyRightButton.setOnClickListener(this);
        binding.addImageButton.setOnClickListener(this);
        binding.swapButton.setOnClickListener(this);
        binding.inputExpandable.setOnClickListener(this);
        binding.outputExpandable.setOnClickListener(this);
        // Both spinners report to onItemSelected, which tells them apart by id.
        binding.inputSpinner.setOnItemSelectedListener(this);
        binding.outputSpinner.setOnItemSelectedListener(this);
        binding.inputText.setTextSize(textSize);
        binding.outputText.setTextSize(textSize);
        binding.inputExpandable.setTextSize(textSize);
        binding.outputExpandable.setTextSize(textSize);
        // ScrollingMovementMethod lets long texts scroll inside their views.
        binding.inputText.setMovementMethod(new ScrollingMovementMethod());
        binding.outputText.setMovementMethod(new ScrollingMovementMethod());
        // Taps on the text views go to DebouncedClickListener, mode 0 for the left pane and 1 for
        // the right.
        binding.inputText.setOnClickListener(new DebouncedClickListener(this, 0));
        binding.outputText.setOnClickListener(new DebouncedClickListener(this, 1));

        // The speaker icon shows the auto-pronunciation preference at start-up.
        if (MyApplication.preferences.getBoolean("auto_pronunciation_prefs", false)) {
            binding.pronunciationToggle.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.volume_up_on, null));
        } else {
            binding.pronunciationToggle.setImageDrawable(DrawableLoader.getDrawable(getResources(), R.drawable.volume_up_off, null));
        }

        // Both adapters get the same languages list, so a position means the same language in
        // either spinner.
        LanguageAdapter inputLangAdapter = new LanguageAdapter(this, languages, 0);
        LanguageAdapter outputLangAdapter = new LanguageAdapter(this, languages, 1);
        // From API 23 the tint colours come from AppUtils; older versions use fixed colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.inputSpinner.getBackground().setColorFilter(AppUtils.getInputSpinnerColor(getResources()), PorterDuff.Mode.SRC_ATOP);
            binding.outputSpinner.getBackground().setColorFilter(AppUtils.getOutputSpinnerColor(getResources()), PorterDuff.Mode.SRC_ATOP);
        } else {
            binding.inputSpinner.getBackground().setColorFilter(getResources().getColor(R.color.limbo), PorterDuff.Mode.SRC_ATOP);
            binding.outputSpinner.getBackground().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        binding.inputSpinner.setAdapter(inputLangAdapter);
        binding.outputSpinner.setAdapter(outputLangAdapter);
        // Saved positions default to 0 for the left and 1 for the right, so the two spinners start
        // on different languages.
        binding.inputSpinner.setSelection(MyApplication.preferences.getInt("input_position_prefs", 0), false);
        // For a process-text launch the shared text goes straight into the left pane and both
        // codes are read from the restored positions. Creating the speech engine leads to onInit,
        // which starts the auto-detect translation.
        if (autoDetectMode) {
            binding.outputSpinner.setSelection(MyApplication.preferences.getInt("output_position_prefs", 1), false);
            binding.inputText.setText(sharedText);
            inputLanguageCode = ((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).code;
            outputLanguageCode = ((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).code;
            if (textToSpeech == null) textToSpeech = new TextToSpeech(this, this);
        } else {
            // A normal launch restores the right position and makes sure both expandable views are
            // visible.
            binding.outputSpinner.setSelection(MyApplication.preferences.getInt("output_position_prefs", 1), false);
            if (!binding.inputExpandable.isShown()) binding.inputExpandable.setVisibility(View.VISIBLE);
            if (!binding.outputExpandable.isShown()) binding.outputExpandable.setVisibility(View.VISIBLE);
        }
        // Launchers are registered here in onCreate, since the activity-result API requires
        // registration before the activity is started.
        expandLauncher = registerForActivityResult(new ActivityResultContract(3), new TranslateCallbacks(this, 7));
        rightInputLauncher = registerForActivityResult(new ActivityResultContract(3), new TranslateCallbacks(this, 8));
        photoLauncher = registerForActivityResult(new ActivityResultContract(3), new TranslateCallbacks(this, 9));
        cameraLauncher = registerForActivityResult(new ActivityResultContract(3), new TranslateCallbacks(this, 0));
        speechLauncher = registerForActivityResult(new ActivityResultContract(3), new TranslateCallbacks(this, 1));
        historyLauncher = registerForActivityResult(new ActivityResultContract(3), new SimpleCallback(24));
        settingsLauncher = registerForActivityResult(new ActivityResultContract(3), new TranslateCallbacks(this, 2));
        permissionLauncher = registerForActivityResult(new ActivityResultContract(3), new SimpleCallback(25));

        // The notification prompt appears at most once on API 33+, because
        // requestNotificationPermission sets permission_checked_prefs; otherwise the guide
        // sequence starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !MyApplication.preferences.getBoolean("permission_checked_prefs", false)) {
            requestNotificationPermission();
        } else {
            showGuideSequence("sequence9");
        }

        // Each of these three loaders returns early when purchase_item_prefs is set; the app-open
        // ad load isn't gated here.
        loadInterstitialAd(getString(R.string.admob_interstitial));
        loadBannerAd(getString(R.string.admob_banner));
        loadNativeAd(getString(R.string.admob_native));
        MyApplication.appOpenManager.loadAd();
        ConsentRequest params = new ConsentRequest();

        consentForm = zza.zza(this).zzb();
        consentForm.requestConsentInfoUpdate(this, params, new TranslateCallbacks(this, 4), new SimpleCallback(26));

        try {
            // An IllegalStateException from startConnection is printed and start-up carries on.
            billingManager.startConnection(new BillingStateCallback(11, this));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the default language list from three resource arrays read side by side at the same
     * index: flags, display names and codes. The names and codes arrays must be at least as long
     * as the flags array, or get(i) throws.
     */
    public final void saveLanguagePrefs() {
        StringBuilder sb = new StringBuilder();
        TypedArray flagArray = getResources().obtainTypedArray(R.array.flags);
        ArrayList<Integer> flags = new ArrayList<>();
        // intArray is used only for its length, which equals the typed array's length.
        int[] intArray = new int[flagArray.length()];

        for (int i = 0; i < intArray.length; i++) {
            flags.add(flagArray.getResourceId(i, 0));
        }
        // The TypedArray must be recycled once its resource ids have been copied out.
        flagArray.recycle();

        ArrayList<String> languageNames = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.translation_languages)));
        ArrayList<String> hintLanguages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hint_translation_languages)));

        // Items are appended to languages, so the caller has the defaults in memory without
        // parsing the JSON back.
        for (int i = 0; i < flags.size(); i++) {
            languages.add(new LanguageItem(languageNames.get(i), hintLanguages.get(i), flags.get(i)));
        }

        String firstEntry;

        // The JSON is put together by hand: the first item opens the array, the last closes it and
        // the others end with a comma. For three items the result is [{...},{...},{...}], each
        // object holding code, flag, isChecked set to true, and language, in that order.
        for (int i = 0; i < languages.size(); i++) {
            selectedLanguage = (LanguageItem) languages.get(i);
            if (i == 0) {
                firstEntry = "[{\"code\":\"";
                sb = new StringBuilder(StringBuilders.concat(new StringBuilder(firstEntry).append(selectedLanguage.code).append("\",\"flag\":").append(selectedLanguage.flag).append(",\"isChecked\":true,\"language\":\""), selectedLanguage.language, "\"},"));
            } else if (i == languages.size() - 1) {
                sb.append("{\"code\":\"");
                sb.append(selectedLanguage.code);
                sb.append("\",\"flag\":");
                sb.append(selectedLanguage.flag);
                sb.append(",\"isChecked\":true,\"language\":");
                sb.append("\"");
                sb.append(selectedLanguage.language);
                sb.append("\"}]");
            } else {
                sb.append("{\"code\":\"");
                sb.append(selectedLanguage.code);
                sb.append("\",\"flag\":");
                sb.append(selectedLanguage.flag);
                sb.append(",\"isChecked\":true,\"language\":");
                sb.append("\"");
                sb.append(selectedLanguage.language);
                sb.append("\"},");
            }
        }

        // The old key is removed and the new string put in the same editor, so a single apply()
        // writes both changes.
        SharedPreferences.Editor editor = MyApplication.preferences.edit();

        if (MyApplication.preferences.contains("setting_language_prefs")) {
            editor.remove("setting_language_prefs");
        }

        editor.putString("setting_language_prefs", sb.toString());
        editor.apply();
    }

    public final void onPurchasesResult(EventRequest eventRequest, List purchases) {
        // Only a zero response code is acted on. No purchases means no active subscription, so ads
        // come back through handlePurchaseState(false); otherwise each purchase goes to
        // acknowledgePurchase.
        if (eventRequest.responseCode == 0) {
            if (purchases == null || purchases.isEmpty()) {
                handlePurchaseState(false);
            } else {
                for (Purchase subscription : (List<Purchase>) purchases) {
                    acknowledgePurchase(subscription);
                }
            }
        }
    }

    public final void onPurchasesUpdated(EventRequest eventRequest, List purchases) {
        // Same as onPurchasesResult without the empty-list branch, so a purchase update never
        // clears the purchase flag.
        if (eventRequest.responseCode == 0 && !purchases.isEmpty()) {
            for (Purchase subscription : (List<Purchase>) purchases) {
                acknowledgePurchase(subscription);
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Left spinner: the new code becomes inputLanguageCode and translatingFromInput is set, so
        // translate() reads the right pane and translates it into the new left language. The call
        // is made only when the left pane has text.
        if (parent.getId() == R.id.left_lang_spinner) {
            if (fromProcessText) {
                fromProcessText = false;
                return;
            }

            translatingFromInput = true;
            inputLanguageCode = ((LanguageItem) languages.get(position)).code;
            if (!binding.inputText.getText().toString().isEmpty()) translate();
        } else if (parent.getId() == R.id.right_lang_spinner) {
            // Right spinner: after the one-shot skip, the left text is translated into the newly
            // chosen right language, and the speech engine is created on first use.
            if (skipOutputSpinnerEvent) {
                skipOutputSpinnerEvent = false;
                return;
            }

            translatingFromInput = false;
            outputLanguageCode = ((LanguageItem) languages.get(position)).code;
            if (!binding.inputText.getText().toString().isEmpty()) translate();
            // Creating the engine is asynchronous; onInit later applies outputLanguageCode to it.
            if (textToSpeech == null) textToSpeech = new TextToSpeech(this, this);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onStop() {
        // Playback stops when the screen leaves the foreground, but the engine itself lives on
        // until onDestroy.
        if (textToSpeech != null && textToSpeech.isSpeaking()) textToSpeech.stop();
        super.onStop();
    }

    @Override
    public final void onPause() {
        // Positions are saved on every pause so the next launch restores them, except in a
        // process-text session.
        if (!skipSavePositions)
            MyApplication.preferences.edit()
                    .putInt("input_position_prefs", binding.inputSpinner.getSelectedItemPosition())
                    .putInt("output_position_prefs", binding.outputSpinner.getSelectedItemPosition())
                    .apply();

        super.onPause();
    }

    @Override
    public final void onInit(int status) {
        // Only a successful start-up gets a language and the fixed pitch of 1.0 and rate of 0.8; a
        // failed one still reaches the auto-detect check below.
        if (status == TextToSpeech.SUCCESS) {
            int result;
            // Both places that create the engine set outputLanguageCode first, so setTtsLanguage
            // receives a code.
            result = setTtsLanguage(outputLanguageCode);
            ttsUnavailable = result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED;
            if (!ttsUnavailable) {
                textToSpeech.setPitch(1.0f);
                textToSpeech.setSpeechRate(0.8f);
            }
        }

        // For process-text launches this starts the first translation once the engine is ready;
        // translate() then clears autoDetectMode, so later start-ups don't repeat it.
        if (autoDetectMode) translate();
    }

    /**
     * Ends the billing connection and shuts down the speech engine before super.onDestroy. Any
     * billing exception is only logged, so super always runs and the finally block always sets the
     * state.
     */
    @Override
    public final void onDestroy() {
        BillingManager billingManager = this.billingManager;
        billingManager.logEvent(BillingLog.success(12));

        try {
            // Both receivers are unregistered with the context the holder stored.
            if (billingManager.connectionHolder != null) {
                ConnectionHolder connectionHolder = billingManager.connectionHolder;
                ((com.google.android.gms.measurement.internal.BillingBroadcastReceiver) connectionHolder.firstReceiver).unRegister((Context) connectionHolder.context);
                ((com.google.android.gms.measurement.internal.BillingBroadcastReceiver) connectionHolder.secondReceiver).unRegister((Context) connectionHolder.context);
            }
            if (billingManager.serviceConnection != null) {
                BillingConnection connection = billingManager.serviceConnection;
                // Holding the connection's lock makes clearing the listener and setting
                // disconnected one step for any code that synchronizes on the same lock.
                synchronized (connection.lock) {
                    connection.listener = null;
                    connection.disconnected = true;
                }
            }
            // Unbinding happens only when both a connection and a bound service exist; the service
            // reference is cleared afterwards in every case.
            if (billingManager.serviceConnection != null && billingManager.service != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                billingManager.context.unbindService(billingManager.serviceConnection);
                billingManager.serviceConnection = null;
            }
            billingManager.service = null;
            // shutdownNow drops queued billing work and interrupts running tasks before the
            // executor reference is released.
            if (billingManager.executor != null) {
                billingManager.executor.shutdownNow();
                billingManager.executor = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            billingManager.state = 3;
        }
        // The speech engine is released last, if it was ever created.
        if (textToSpeech != null) textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Offers both directions as list items built from one format string, left-to-right first and
     * then right-to-left. With English on the left and French on the right, item 0 fills the
     * string with English then French, and item 1 with French then English.
     */
    public final void showImageSourceDialog() {
        String[] items = new String[2];
        items[0] = String.format(getString(R.string.expand_input_language), ((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).language, ((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).language);
        items[1] = String.format(getString(R.string.expand_input_language), ((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).language, ((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).language);
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String title = getString(R.string.input_language);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        // Choice mode 0 marks this dialog for DialogChoiceListener.
        DialogChoiceListener choiceListener = new DialogChoiceListener(this, 0);
        params.items = items;
        params.itemsListener = choiceListener;
        dialog = builder.create();
        dialog.show();
        // Styling is applied after show(), and each view is styled only if it was found.
        TextView titleTextView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView messageTextView = dialog.findViewById(android.R.id.message);

        if (titleTextView != null) {
            titleTextView.setTypeface(typeface);
            titleTextView.setTextColor(getResources().getColor(R.color.yellow));
        }

        if (messageTextView != null) {
            messageTextView.setTypeface(typeface);
        }
    }

    public final void showTtsDialog() {
        // Once tts_dialog_prefs is true, the dialog gives way to a short toast.
        if (!MyApplication.preferences.getBoolean("tts_dialog_prefs", false)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            String title = getString(R.string.no_tts_support);
            DialogParams params = (DialogParams) builder.params;
            params.title = title;
            params.message = getString(R.string.go_to_settings);
            // The positive button leads to settings through DialogChoiceListener mode 10, and the
            // neutral slot holds the cancel action.
            builder.setPositiveButton(getString(R.string.setting), new DialogChoiceListener(this, 10));
            String cancelText = getString(R.string.cancel);
            SimpleDialogClickListener cancelListener = new SimpleDialogClickListener(2);
            params.neutralButtonText = cancelText;
            params.neutralButtonListener = cancelListener;
            dialog = builder.create();
            dialog.show();
            TextView titleTextView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView messageTextView = dialog.findViewById(android.R.id.message);

            if (titleTextView != null) {
                titleTextView.setTypeface(typeface);
                titleTextView.setTextColor(getResources().getColor(R.color.yellow));
            }

            if (messageTextView != null) {
                messageTextView.setTypeface(typeface);
            }

            // Buttons are fetched after show(), and each one found is recoloured and given the app
            // font.
            TextView positiveButtonTextView = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            TextView neutralButtonTextView = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

            if (positiveButtonTextView != null) {
                positiveButtonTextView.setTextColor(getResources().getColor(R.color.white));
                positiveButtonTextView.setTypeface(typeface);
            }

            if (neutralButtonTextView != null) {
                neutralButtonTextView.setTextColor(getResources().getColor(R.color.white));
                neutralButtonTextView.setTypeface(typeface);
            }
        } else {
            showToast(getString(R.string.incorrect_language));
        }
    }

    /**
     * Records the source text in the search table and sends an asynchronous translation request;
     * translatingFromInput and autoDetectMode decide the direction and the query parameters.
     */
    public final void translate() {
        // The source is the right pane when translatingFromInput is true and the left pane
        // otherwise. The loader covers the opposite pane, and INVISIBLE keeps that text view's
        // space in the layout.
        String location = translatingFromInput ? binding.outputText.getText().toString() : binding.inputText.getText().toString();

        if (translatingFromInput) {
            if (!binding.inputLoading.isShown()) {
                binding.inputText.setVisibility(View.INVISIBLE);
                binding.inputLoading.setVisibility(View.VISIBLE);
            }
        } else {
            if (!binding.outputLoading.isShown()) {
                binding.outputText.setVisibility(View.INVISIBLE);
                binding.outputLoading.setVisibility(View.VISIBLE);
            }
        }

        boolean exists;

        // The search table keeps each text once: a row with the same search value is deleted below
        // and a fresh row inserted, so a repeated text becomes a new row rather than a duplicate.
        try {
            historyDatabase.database = historyDatabase.getReadableDatabase();
            historyDatabase.cursor = historyDatabase.database.rawQuery("SELECT * FROM search_code WHERE search =? ", new String[]{location});
            exists = historyDatabase.cursor.getCount() != 0;
        } catch (SQLiteException e) {
            e.printStackTrace();
            exists = false;
        } finally {
            // The read handle is closed before the write handle is opened.
            if (!historyDatabase.cursor.isClosed()) {
                historyDatabase.cursor.close();
            }
            SQLiteDatabase database = historyDatabase.database;
            if (database != null && database.isOpen()) {
                historyDatabase.database.close();
            }
        }

        if (exists) historyDatabase.deleteSearch(location);

        // A failed insert is only printed; the translation request still goes out.
        try {
            historyDatabase.database = historyDatabase.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("search", location);
            historyDatabase.database.insert("search_code", null, values);
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            SQLiteDatabase database = historyDatabase.database;
            if (database != null && database.isOpen()) {
                historyDatabase.database.close();
            }
        }

        try {
            URL url;
            // URLEncoder uses form encoding, so hello world becomes hello+world in the q
            // parameter.
            String query = URLEncoder.encode(location, "UTF-8");

            // Four query shapes. Right-to-left swaps source and target; auto-detect, used once and
            // cleared here, and reverseAutoDetect send only the target; the default sends the left
            // code as source and the right as target, so en to fr with text hi gives source=en,
            // target=fr, q=hi.
            if (translatingFromInput) {
                url = new URL("https://www.googleapis.com/language/translate/v2?key=YOUR_API_KEY&source=" + outputLanguageCode + "&target=" + inputLanguageCode + "&q=" + query);
            } else if (autoDetectMode) {
                url = new URL("https://www.googleapis.com/language/translate/v2?key=YOUR_API_KEY&target=" + outputLanguageCode + "&q=" + query);
                autoDetectMode = false;
            } else if (reverseAutoDetect) {
                url = new URL("https://www.googleapis.com/language/translate/v2?key=YOUR_API_KEY&target=" + outputLanguageCode + "&q=" + query);
            } else {
                url = new URL("https://www.googleapis.com/language/translate/v2?key=YOUR_API_KEY&source=" + inputLanguageCode + "&target=" + outputLanguageCode + "&q=" + query);
            }

            String http = url.toString();
            // The request is set up with the URL string and the header map from onCreate before
            // build().
            GetRequestBuilder request = new GetRequestBuilder();

            request.b = 2;
            request.d = new HashMap<>();
            request.e = new HashMap<>();
            request.f = new HashMap<>();
            request.c = http;
            request.a(requestHeaders);
            request.b = 3;

            // The call returns at once; TranslateResponseHandler gets the JSON result later,
            // together with the original text.
            request.build().getAsJSONObject(new TranslateResponseHandler(this, location, 4, false));
        } catch (IOException e) {
            if (translatingFromInput) {
                if (binding.inputLoading.isShown()) {
                    binding.inputLoading.setVisibility(View.GONE);
                    binding.inputText.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.outputLoading.isShown()) {
                    binding.outputLoading.setVisibility(View.GONE);
                    binding.outputText.setVisibility(View.VISIBLE);
                }
            }

            e.printStackTrace();
        }
    }

    /**
     * Eight codes map to country-specific locales, such as en to en_US and zh-TW to zh_TW; any
     * other code becomes a language-only Locale, so es becomes new Locale("es"). The engine's
     * setLanguage result is returned unchanged, and a null code makes the switch throw
     * NullPointerException.
     */
    public final int setTtsLanguage(String outputLanguageCode) {
        switch (outputLanguageCode) {
            case "en":
                return textToSpeech.setLanguage(Locale.US);
            case "de":
                return textToSpeech.setLanguage(Locale.GERMANY);
            case "fr":
                return textToSpeech.setLanguage(Locale.FRANCE);
            case "it":
                return textToSpeech.setLanguage(Locale.ITALY);
            case "ko":
                return textToSpeech.setLanguage(Locale.KOREA);
            case "ja":
                return textToSpeech.setLanguage(Locale.JAPAN);
            case "zh-CN":
                return textToSpeech.setLanguage(Locale.CHINA);
            case "zh-TW":
                return textToSpeech.setLanguage(Locale.TAIWAN);
            default:
                return textToSpeech.setLanguage(new Locale(outputLanguageCode));
        }
    }

    /**
     * Builds a recognition intent for the current direction and starts it through speechLauncher,
     * or stops early when the language has no speech tag.
     */
    public final void startSpeechRecognition() {
        // The extras are the RecognizerIntent keys for language, language model and prompt, and
        // free_form is the free-form model.
        Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");

        // When translatingFromInput is true, recognition uses the right language, and its display
        // name appears in the prompt below the speak-now text.
        if (translatingFromInput) {
            if (toLocaleTag(outputLanguageCode).isEmpty()) {
                showTtsDialog();
                return;
            }

            speechIntent.putExtra("android.speech.extra.LANGUAGE", toLocaleTag(outputLanguageCode));
            speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            speechIntent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak_now) + "\n(" + ((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).language + ")");
        } else {
            if (toLocaleTag(inputLanguageCode).isEmpty()) {
                // A process-text session returns quietly instead of showing the dialog.
                if (!speechFromProcessText) {
                    showTtsDialog();
                }
                return;
            }

            speechIntent.putExtra("android.speech.extra.LANGUAGE", toLocaleTag(inputLanguageCode));
            speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            speechIntent.putExtra("android.speech.extra.PROMPT", getString(R.string.speak_now) + "\n(" + ((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).language + ")");
        }

        // With no recognizer installed, ActivityNotFoundException is raised and shown as a toast;
        // recognized text comes back through speechLauncher.
        try {
            speechLauncher.launch(speechIntent);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.error_speech));
        }
    }

    public final void speak(String speechText) {
        // QUEUE_FLUSH drops anything still queued so the newest text plays at once; textToSpeech
        // must already exist.
        textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public final String toLocaleTag(String language) {
        // Listed codes pass through unchanged, and a null code misses the list and returns empty.
        // zh-CN and zh-TW become zh_CN and zh_TW, and any other code yields the empty string that
        // callers treat as unsupported.
        if (Arrays.asList(speechLanguageCodes).contains(language)) return language;

        if (language == null) {
            return "";
        }
        if (language.equals("zh-CN")) {
            return Locale.CHINA.toString();
        } else if (language.equals("zh-TW")) {
            return Locale.TAIWAN.toString();
        }

        return "";
    }

    public final void openExpandActivity() {
        // Both panes must hold text; otherwise a long toast explains why and nothing opens.
        boolean leftEmpty = binding.inputText.getText().toString().equals("");
        boolean rightEmpty = binding.outputText.getText().toString().equals("");

        if (leftEmpty || rightEmpty) {
            Toast.makeText(this, getString(R.string.expand_activity_warn), Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, ExpandActivity.class);
            intent.putExtra("extra_input_language", ((LanguageItem) languages.get(binding.inputSpinner.getSelectedItemPosition())).language);
            intent.putExtra("extra_output_language", ((LanguageItem) languages.get(binding.outputSpinner.getSelectedItemPosition())).language);
            intent.putExtra("extra_input_text", binding.inputText.getText().toString());
            intent.putExtra("extra_output_text", binding.outputText.getText().toString());
            // Any open dialog is dismissed before ExpandActivity starts, and the launch goes
            // through historyLauncher.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            historyLauncher.launch(intent);
        }
    }

    public final void loadBannerAd(String adUnitId) {
        // A new AdView is created and added to the container on each call that gets past the
        // purchase check.
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) return;
        BaseAdView adView = new AdView(this);
        binding.adContainer.addView(adView);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerAdListener(this, 0));
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner size needs the width in dp, which is pixels divided by density: 1080
        // px at density 2.625 gives 411 dp after truncation.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    public final void loadInterstitialAd(String adUnitId) {
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) return;
        // The loaded ad is handed to AdLoadCallback; nothing is returned here.
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
    }

    public final void loadNativeAd(String adUnitId) {
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) return;
        // Native ads arrive through TranslateCallbacks mode 3, and ad events go to
        // BannerAdListener mode 1.
        AdLoader adLoader = new AdLoader.Builder(this, adUnitId)
                .forNativeAd(new TranslateCallbacks(this, 3))
                .withAdListener(new BannerAdListener(this, 1))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
    }

    public final void requestNotificationPermission() {
        // Below API 33 the permission array stays empty, while the grant check always asks about
        // POST_NOTIFICATIONS.
        String[] permissions = new String[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
        }

        // If not yet granted, the permission is requested and handling continues in
        // onRequestPermissionsResult; if already granted, the app's settings page opens instead.
        if (ContextHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(this, permissions, REQUEST_POST_NOTIFICATIONS);
        } else {
            openNotificationSettings();
        }

        // The preference is marked on both paths, so onCreate never asks again.
        MyApplication.preferences.edit().putBoolean("permission_checked_prefs", true).apply();
    }

    public final void openNotificationSettings() {
        // setAction replaces the action given to the constructor, so the intent opens the app
        // details settings page for the package: URI built from this app's package name.
        Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        String uriString = "package:" + getPackageName();
        Uri uri = Uri.parse(uriString);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        permissionLauncher.launch(intent);
    }

    public final void showGuideSequence(String sequence) {
        // The sequence is keyed by the given id and runs with no delay between steps.
        SequenceConfig config = new SequenceConfig();
        config.enabled = Boolean.TRUE;
        config.delay = 0L;

        GuideSequence guide = new GuideSequence(this, sequence);
        guide.config = config;

        // Seventeen targets are added in order: the title, the left spinner, the input box and the
        // left-side controls, then the right spinner, the swap control and the right-side
        // controls, and last the premium and overflow buttons. Each step repeats the same styling
        // calls with its own target and title.
        TutorialItemBuilder tutorial1 = new TutorialItemBuilder(this);
        tutorial1.setTarget(binding.titleIcon);
        String title1 = getString(R.string.tutorial_1_title);
        TutorialOptions t1 = (TutorialOptions) tutorial1.options;
        TutorialOptions.setTitle(t1, title1);
        TutorialOptions.setDismissText(t1, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t1, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t1, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t1);
        guide.addTarget(tutorial1.build());

        TutorialItemBuilder tutorial2 = new TutorialItemBuilder(this);
        tutorial2.setTarget(binding.inputSpinner);
        String title2 = getString(R.string.tutorial_2_title);
        TutorialOptions t2 = (TutorialOptions) tutorial2.options;
        TutorialOptions.setTitle(t2, title2);
        TutorialOptions.setDismissText(t2, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t2, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t2, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t2);
        guide.addTarget(tutorial2.build());

        TutorialItemBuilder tutorial3 = new TutorialItemBuilder(this);
        tutorial3.setTarget(binding.inputContainer);
        String title3 = getString(R.string.tutorial_3_title);
        TutorialOptions t3 = (TutorialOptions) tutorial3.options;
        TutorialOptions.setTitle(t3, title3);
        TutorialOptions.setDismissText(t3, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t3, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t3, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t3);
        guide.addTarget(tutorial3.build());

        TutorialItemBuilder tutorial4 = new TutorialItemBuilder(this);
        tutorial4.setTarget(binding.inputMicUpButton);
        String title4 = getString(R.string.tutorial_4_title);
        TutorialOptions t4 = (TutorialOptions) tutorial4.options;
        TutorialOptions.setTitle(t4, title4);
        TutorialOptions.setDismissText(t4, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t4, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t4, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t4);
        guide.addTarget(tutorial4.build());

        TutorialItemBuilder tutorial5 = new TutorialItemBuilder(this);
        tutorial5.setTarget(binding.inputMicButton);
        String title5 = getString(R.string.tutorial_5_title);
        TutorialOptions t5 = (TutorialOptions) tutorial5.options;
        TutorialOptions.setTitle(t5, title5);
        TutorialOptions.setDismissText(t5, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t5, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t5, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t5);
        guide.addTarget(tutorial5.build());

        TutorialItemBuilder tutorial7 = new TutorialItemBuilder(this);
        tutorial7.setTarget(binding.addImageButton);
        String title7 = getString(R.string.tutorial_7_title);
        TutorialOptions t7 = (TutorialOptions) tutorial7.options;
        TutorialOptions.setTitle(t7, title7);
        TutorialOptions.setDismissText(t7, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t7, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t7, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t7);
        guide.addTarget(tutorial7.build());

        TutorialItemBuilder tutorial8 = new TutorialItemBuilder(this);
        tutorial8.setTarget(binding.pronounceLeftButton);
        String title8 = getString(R.string.tutorial_8_title);
        TutorialOptions t8 = (TutorialOptions) tutorial8.options;
        TutorialOptions.setTitle(t8, title8);
        TutorialOptions.setDismissText(t8, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t8, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t8, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t8);
        guide.addTarget(tutorial8.build());

        TutorialItemBuilder tutorial9 = new TutorialItemBuilder(this);
        tutorial9.setTarget(binding.copyLeftButton);
        String title9 = getString(R.string.tutorial_9_title);
        TutorialOptions t9 = (TutorialOptions) tutorial9.options;
        TutorialOptions.setTitle(t9, title9);
        TutorialOptions.setDismissText(t9, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t9, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t9, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t9);
        guide.addTarget(tutorial9.build());

        TutorialItemBuilder tutorial10 = new TutorialItemBuilder(this);
        tutorial10.setTarget(binding.outputSpinner);
        String title10 = getString(R.string.tutorial_10_title);
        TutorialOptions t10 = (TutorialOptions) tutorial10.options;
        TutorialOptions.setTitle(t10, title10);
        TutorialOptions.setDismissText(t10, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t10, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t10, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t10);
        guide.addTarget(tutorial10.build());

        TutorialItemBuilder tutorial11 = new TutorialItemBuilder(this);
        tutorial11.setTarget(binding.swapContainer);
        String title11 = getString(R.string.tutorial_11_title);
        TutorialOptions t11 = (TutorialOptions) tutorial11.options;
        TutorialOptions.setTitle(t11, title11);
        TutorialOptions.setDismissText(t11, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t11, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t11, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t11);
        guide.addTarget(tutorial11.build());

        // The right-side steps reuse the titles of their left-side counterparts, 4, 5, 7, 8 and 9.
        TutorialItemBuilder tutorial12 = new TutorialItemBuilder(this);
        tutorial12.setTarget(binding.outputMicUpButton);
        String title12 = getString(R.string.tutorial_4_title);
        TutorialOptions t12 = (TutorialOptions) tutorial12.options;
        TutorialOptions.setTitle(t12, title12);
        TutorialOptions.setDismissText(t12, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t12, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t12, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t12);
        guide.addTarget(tutorial12.build());

        TutorialItemBuilder tutorial13 = new TutorialItemBuilder(this);
        tutorial13.setTarget(binding.outputMicButton);
        String title13 = getString(R.string.tutorial_5_title);
        TutorialOptions t13 = (TutorialOptions) tutorial13.options;
        TutorialOptions.setTitle(t13, title13);
        TutorialOptions.setDismissText(t13, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t13, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t13, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t13);
        guide.addTarget(tutorial13.build());

        TutorialItemBuilder tutorial14 = new TutorialItemBuilder(this);
        // The add-image button is targeted a second time here, in the right-side run.
        tutorial14.setTarget(binding.addImageButton);
        String title14 = getString(R.string.tutorial_7_title);
        TutorialOptions t14 = (TutorialOptions) tutorial14.options;
        TutorialOptions.setTitle(t14, title14);
        TutorialOptions.setDismissText(t14, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t14, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t14, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t14);
        guide.addTarget(tutorial14.build());

        TutorialItemBuilder tutorial15 = new TutorialItemBuilder(this);
        tutorial15.setTarget(binding.pronounceRightButton);
        String title15 = getString(R.string.tutorial_8_title);
        TutorialOptions t15 = (TutorialOptions) tutorial15.options;
        TutorialOptions.setTitle(t15, title15);
        TutorialOptions.setDismissText(t15, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t15, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t15, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t15);
        guide.addTarget(tutorial15.build());

        TutorialItemBuilder tutorial16 = new TutorialItemBuilder(this);
        tutorial16.setTarget(binding.copyRightButton);
        String title16 = getString(R.string.tutorial_9_title);
        TutorialOptions t16 = (TutorialOptions) tutorial16.options;
        TutorialOptions.setTitle(t16, title16);
        TutorialOptions.setDismissText(t16, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t16, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t16, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t16);
        guide.addTarget(tutorial16.build());

        TutorialItemBuilder tutorial17 = new TutorialItemBuilder(this);
        tutorial17.setTarget(binding.premiumButton);
        String title17 = getString(R.string.tutorial_12_title);
        TutorialOptions t17 = (TutorialOptions) tutorial17.options;
        TutorialOptions.setTitle(t17, title17);
        TutorialOptions.setDismissText(t17, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t17, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t17, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t17);
        guide.addTarget(tutorial17.build());

        TutorialItemBuilder tutorial18 = new TutorialItemBuilder(this);
        tutorial18.setTarget(binding.kebabButton);
        String title18 = getString(R.string.tutorial_13_title);
        TutorialOptions t18 = (TutorialOptions) tutorial18.options;
        TutorialOptions.setTitle(t18, title18);
        TutorialOptions.setDismissText(t18, getString(R.string.tutorial_dismiss));
        TutorialOptions.setMaskColor(t18, getResources().getColor(R.color.tutorial_background));
        TutorialOptions.setTextColor(t18, getResources().getColor(R.color.tutorial_text_color));
        TutorialOptions.applyStyle(t18);
        guide.addTarget(tutorial18.build());

        // Sequence events go to TranslateCallbacks mode 6, and start() shows the first step.
        guide.listener = new TranslateCallbacks(this, 6);
        guide.start();
    }

    /**
     * True stores the purchase, hides the banner container and drops any loaded interstitial.
     * False clears the flag and reloads the interstitial, banner and app-open ads; the native ad
     * isn't reloaded here.
     */
    public final void handlePurchaseState(boolean isAdRemoved) {
        SharedPreferences.Editor preferencesEditor = MyApplication.preferences.edit();

        if (isAdRemoved) {
            preferencesEditor.putBoolean("purchase_item_prefs", true);
            preferencesEditor.apply();
            binding.adContainer.setVisibility(View.GONE);
            interstitialAd = null;
        } else {
            preferencesEditor.putBoolean("purchase_item_prefs", false);
            preferencesEditor.apply();
            loadInterstitialAd(getString(R.string.admob_interstitial));
            loadBannerAd(getString(R.string.admob_banner));
            MyApplication.appOpenManager.loadAd();
        }
    }

    public final void acknowledgePurchase(Purchase purchase) {
        // A missing acknowledged field counts as true, so only purchases explicitly marked
        // unacknowledged are processed. The token is read from token, falling back to
        // purchaseToken.
        if (!purchase.c.optBoolean("acknowledged", true)) {
            JSONObject purchaseObject = purchase.c;
            String token = purchaseObject.optString("token", purchaseObject.optString("purchaseToken"));

            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            AcknowledgeParams params = new AcknowledgeParams();
            params.purchaseToken = token;

            BillingManager billingManager = this.billingManager;
            AcknowledgeListener listener = new AcknowledgeListener(6, this, purchase);

            // Each failure path logs a failure entry and hands its result straight to the
            // listener. The failure cases are billing not ready, an empty token, an unsupported
            // feature, and an async call that couldn't be scheduled.
            if (!billingManager.isReady()) {
                EventRequest eventRequest = BillingResults.notReady;
                billingManager.logFailure(BillingLog.failure(2, 3, eventRequest));
                listener.onResult(eventRequest);
            } else if (TextUtils.isEmpty(params.purchaseToken)) {
                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                EventRequest eventRequest = BillingResults.emptyToken;
                billingManager.logFailure(BillingLog.failure(26, 3, eventRequest));
                listener.onResult(eventRequest);
            } else if (!billingManager.featureSupported) {
                EventRequest eventRequest = BillingResults.unsupported;
                billingManager.logFailure(BillingLog.failure(27, 3, eventRequest));
                listener.onResult(eventRequest);
            } else if (billingManager.executeAsync(new V0_2(billingManager, params, listener, 4), 30000L, new TaskRunnable(3, billingManager, listener), billingManager.getHandler()) == null) {
                EventRequest result = billingManager.currentResult();
                billingManager.logFailure(BillingLog.failure(25, 3, result));
                listener.onResult(result);
            }
        }
    }

    /**
     * Looks for the two subscription ids. For each one, the last offer in its list supplies the
     * offer token, and that offer's first pricing phase supplies the price. A product with no
     * offers is stored without pricing, which makes the premium dialog report the subscription as
     * unavailable.
     */
    public final void applyProductDetails(ArrayList productDetailsList) {
        for (int i = 0; i < productDetailsList.size(); i++) {
            if (((ProductInfo) productDetailsList.get(i)).productId.equals("ads_free_for_monthly")) {
                List offerDetails = ((ProductInfo) productDetailsList.get(i)).offers;
                monthlyProduct = (ProductInfo) productDetailsList.get(i);

                if (offerDetails != null && !offerDetails.isEmpty()) {
                    monthlyPricing = (PricingPhase) ((OfferInfo) offerDetails.get(offerDetails.size() - 1)).pricing.phases.get(0);
                    monthlyOfferToken = ((OfferInfo) offerDetails.get(offerDetails.size() - 1)).offerToken;
                }
            } else if (((ProductInfo) productDetailsList.get(i)).productId.equals("ads_free_for_year")) {
                List offerDetails = ((ProductInfo) productDetailsList.get(i)).offers;
                yearlyProduct = (ProductInfo) productDetailsList.get(i);

                if (offerDetails != null && !offerDetails.isEmpty()) {
                    yearlyPricing = (PricingPhase) ((OfferInfo) offerDetails.get(offerDetails.size() - 1)).pricing.phases.get(0);
                    yearlyOfferToken = ((OfferInfo) offerDetails.get(offerDetails.size() - 1)).offerToken;
                }
            }
        }

        // Set even when neither id was found, so pricingLoaded only means the product query has
        // answered.
        pricingLoaded = true;
    }

    /**
     * Both storage request codes are 9002, so onRequestPermissionsResult handles either one in a
     * single branch; notifications use 9003.
     */
    private static final int REQUEST_READ_EXTERNAL_STORAGE = 9002, REQUEST_READ_MEDIA_IMAGES = 9002, REQUEST_POST_NOTIFICATIONS = 9003;
    public static final int DEFAULT_VALUE_UNUSED = 0;
}
