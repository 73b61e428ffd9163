/*
 * Serves TranslateActivity as its activity-result callback, native-ad listener, consent listener
 * and OnItemDismissedListener. onActivityResult writes returned image text or speech results into
 * the input or output field, sets the activity's direction flags, counts image returns in
 * image_time_prefs and calls translate() when there is text; after the settings screen it rebuilds
 * both language spinners instead. The consent callbacks form a cycle with ConsentGatherListener:
 * an info update requests the form, a loaded form is shown while the status is 2, and its
 * dismissal requests it again. showErrorDialog offers language customization for error 16.
 */
package app.translator.support;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.cyletia.android.translator.MyApplication;
import com.cyletia.android.translator.R;
import com.cyletia.android.translator.TranslateActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import guide.OnItemDismissedListener;

/**
 * One class serves several callback interfaces. callbackType picks the branch of onActivityResult() and is
 * ignored by the other callbacks.
 */
public final class TranslateCallbacks
    implements ActivityResultCallback,
        NativeAd.OnNativeAdLoadedListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        OnItemDismissedListener {
  public final TranslateActivity activity;
  /**
   * Read only by onActivityResult: 0, 1, 2, 7 and 8 have their own branches, and every other
   * value, including 5 from the consent path, takes the default.
   */
  public final int callbackType;

  public TranslateCallbacks(TranslateActivity activity, int callbackType) {
    this.callbackType = callbackType;
    this.activity = activity;
  }

  @Override
  public void showErrorDialog(int error) {
    // Only code 16 shows a dialog; any other code returns without effect.
    if (error == 16) {
      dialog.AlertDialogBuilder dialogBuilder = new dialog.AlertDialogBuilder(activity);
      alert.DialogParams dialogParams = (alert.DialogParams) dialogBuilder.params;
      dialogParams.title = activity.getString(R.string.languages_title);
      dialogParams.message = activity.getString(R.string.languages_message);
      // Customize runs DialogChoiceListener action 9, which opens settings with the current
      // language list; cancel only dismisses.
      dialogBuilder.setPositiveButton(
          activity.getString(R.string.customize),
          new DialogChoiceListener(activity, 9));
      dialogParams.negativeButtonText = activity.getString(R.string.dialog_cancel);
      dialogParams.negativeButtonListener = new SimpleDialogClickListener(1);
      // Stored on the activity so that other listeners, such as ButtonClickListener action 1, can
      // dismiss it later.
      activity.dialog = dialogBuilder.create();
      activity.dialog.show();

      // The views are looked up after show(), once the dialog has built them; any that are missing
      // are skipped.
      TextView titleTextView = activity.dialog.findViewById(R.id.alertTitle);
      TextView descriptionTextView = activity.dialog.findViewById(android.R.id.message);

      if (titleTextView != null) {
        titleTextView.setTypeface(activity.typeface);
        titleTextView.setTextColor(activity.getResources().getColor(R.color.yellow));
      }
      if (descriptionTextView != null) {
        descriptionTextView.setTypeface(activity.typeface);
      }

      TextView posButtonView = activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      TextView negButtonView = activity.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

      if (posButtonView != null) {
        posButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        posButtonView.setTypeface(activity.typeface);
      }
      if (negButtonView != null) {
        negButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        negButtonView.setTypeface(activity.typeface);
      }
    }
  }

  @Override
  public void onActivityResult(Object result) {
    // The cast fails with ClassCastException if the launcher delivers anything other than an
    // ActivityResult.
    ActivityResult activityResult = (ActivityResult) result;
    switch (callbackType) {
      case 0:
        {
          // Handle the returned text for the source editText
          if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            // Assigning the input text to source editText
            activity.binding.outputText.setText(activityResult.getData().getStringExtra(
                "extra_input_info"));
            // Case 0 is the image path into outputText with translatingFromInput true; case 8
            // writes the same field and flag but leaves reverseAutoDetect and the counter alone.
            activity.reverseAutoDetect = true;
            activity.translatingFromInput = true;
            // Counts image results: a stored 4 becomes 5, and a missing value reads as 0 and
            // becomes 1.
            int count = MyApplication.preferences.getInt("image_time_prefs", 0) + 1;
            MyApplication.preferences.edit().putInt("image_time_prefs", count).apply();
            // translate() runs only when the field ends up non-empty, so a blank result changes
            // the text but starts nothing.
            if (!activity.binding.outputText.getText().toString().equals("")) {
              activity.translate();
            }
          }
          return;
        }
      case 1:
        {
          // Handle the speech recognition result
          if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            ArrayList<String> results = activityResult.getData().getStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS);
            // A missing results list throws NullPointerException here, and an empty one makes
            // get(0) throw; only the first entry is used.
            Objects.requireNonNull(results);
            String dataText = results.get(0);
            if (activity.binding.inputExpandable.isShown()) {
              activity.binding.inputExpandable.setVisibility(View.GONE);
            }
            if (activity.binding.outputExpandable.isShown()) {
              activity.binding.outputExpandable.setVisibility(View.GONE);
            }
            // translatingFromInput picks the field: true writes outputText and false writes
            // inputText, matching how the image branches set that flag.
            if (activity.translatingFromInput) {
              activity.binding.outputText.setText(dataText);
              if (!activity.binding.outputText.getText().toString().equals("")) {
                activity.translate();
              }
            } else {
              activity.binding.inputText.setText(dataText);
              if (!activity.binding.inputText.getText().toString().equals("")) {
                activity.translate();
              }
            }
          }
          return;
        }
      case 2:
        {
          // Handle the return from the settings activity
          if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // Read saved languages
            String savedLanguages = MyApplication.preferences.getString("setting_language_prefs", "");
            // Clearing first means the list holds only what parses from the stored JSON.
            activity.languages.clear();
            try {
              activity.savedLanguagesArray = new JSONArray(savedLanguages);
              for (int i = 0; i < activity.savedLanguagesArray.length(); i++) {
                activity.currentLanguageJson = activity.savedLanguagesArray.getJSONObject(i);
                // A malformed entry skips only itself; the loop continues with the next index.
                try {
                  activity.selectedLanguage = new LanguageItem(activity.currentLanguageJson.getString(
                      "language"),
                      activity.currentLanguageJson.getString("code"),
                      activity.currentLanguageJson.getInt("flag"));

                  // Entries equal under LanguageItem's equality are added once, in first-seen
                  // order.
                  if (!activity.languages.contains(activity.selectedLanguage)) {
                    activity.languages.add(activity.selectedLanguage);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            } catch (JSONException e) {
              // If the stored text is not a JSON array, nothing is added here and
              // saveLanguagePrefs() is called instead.
              e.printStackTrace();
              activity.saveLanguagePrefs();
            }
            // Reset the spinner positions
            MyApplication.preferences.edit().putInt("input_position_prefs", 0).putInt(
                "output_position_prefs", 1).apply();

            // Set the languages to spinners
            LanguageAdapter sourceLanguageAdapter = new LanguageAdapter(activity, activity.languages, 0);
            activity.binding.inputSpinner.getBackground().setColorFilter(
                activity.getResources().getColor(R.color.limbo),
                PorterDuff.Mode.SRC_ATOP);

            // Both adapters share the same list; only the last argument, 0 or 1, differs between
            // them.
            LanguageAdapter targetLanguageAdapter = new LanguageAdapter(activity, activity.languages, 1);
            activity.binding.outputSpinner.getBackground().setColorFilter(
                activity.getResources().getColor(android.R.color.white),
                PorterDuff.Mode.SRC_ATOP);

            // Set languages to spinner
            activity.binding.inputSpinner.setOnItemSelectedListener(null);
            // Listeners stay detached while the adapters are replaced and both fields are cleared,
            // and are reattached before positions 0 and 1 are selected, matching the positions
            // just stored in preferences.
            activity.binding.outputSpinner.setOnItemSelectedListener(null);
            activity.binding.inputSpinner.setAdapter(sourceLanguageAdapter);
            activity.binding.outputSpinner.setAdapter(targetLanguageAdapter);
            activity.binding.inputText.setText("");
            activity.binding.outputText.setText("");

            // Listening to user selection
            activity.binding.inputSpinner.setOnItemSelectedListener(activity);
            activity.binding.outputSpinner.setOnItemSelectedListener(activity);
            activity.binding.inputSpinner.setSelection(0, false);
            // Selecting position 1 on the output spinner needs at least two languages to have
            // survived parsing.
            activity.binding.outputSpinner.setSelection(1, false);
          }
          return;
        }
      case 7:
        {
          // Handle the returned text for the target editText
          if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            // Assigning the result to target editText
            activity.binding.inputText.setText(activityResult.getData().getStringExtra("extra_input_info"));
            // Unlike the default branch, this leaves reverseAutoDetect and the image_time_prefs
            // counter untouched.
            activity.translatingFromInput = false;
            if (!activity.binding.inputText.getText().toString().equals("")) {
              activity.translate();
            }
          }
          return;
        }
      case 8:
        {
          // Handle the returned text for the source editText
          if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            // Assigning the result to source editText
            activity.binding.outputText.setText(activityResult.getData().getStringExtra("extra_input_info"));
            activity.translatingFromInput = true;
            if (!activity.binding.outputText.getText().toString().equals("")) {
              activity.translate();
            }
          }
          return;
        }
      default:
        {
          // Handle the returned text for the target editText
          if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData() != null) {
            activity.binding.inputText.setText(activityResult.getData().getStringExtra("extra_input_info"));
            // Mirrors case 0 for inputText: sets reverseAutoDetect, sets translatingFromInput
            // false and increments the same counter.
            activity.reverseAutoDetect = true;
            activity.translatingFromInput = false;
            int count = MyApplication.preferences.getInt("image_time_prefs", 0) + 1;
            MyApplication.preferences.edit().putInt("image_time_prefs", count).apply();
            if (!activity.binding.inputText.getText().toString().equals("")) {
              activity.translate();
            }
          }
        }
    }
  }

  @Override
  public void onConsentFormLoadSuccess(ConsentForm consentForm) {
    // The form is kept on the activity whether or not it is shown now.
    activity.adRequestConfig = consentForm;
    // Consent status 2: consent is required
    if (activity.consentForm.getConsentStatus() == 2) {
      // Dismissal goes to ConsentGatherListener, which loads ads if the status has become 3 and
      // then hands a new type-5 instance back to the consent SDK.
      activity.adRequestConfig.show(activity, new ConsentGatherListener(activity));
    }
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    // No form is requested when the SDK reports none available.
    if (activity.consentForm.isConsentFormAvailable()) {
      // A new instance with type 5 is passed, so that instance's onActivityResult() takes the default branch.
      TranslateCallbacks callbacks = new TranslateCallbacks(activity, 5);
      common.SimpleCallback errorCallbacks = new common.SimpleCallback(27);
      zza.zza(activity).zzc().zzb(callbacks, errorCallbacks);
    }
  }

  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    // Keeps only the latest ad; any previously stored reference is overwritten.
    activity.nativeAd = nativeAd;
  }
}
