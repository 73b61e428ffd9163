/*
 * Robolectric tests of TranslateActivity against the local translation server: translation in both
 * directions with history rows, language spinners, a process-text intent, text-to-speech, copy,
 * swap, text-size keys, speech input and the rate prompt. Each test builds the activity through
 * TestSupport, which starts the server and signs the app first. Results arrive off the main
 * thread, so tests poll with waitFor. tearDown clears text-to-speech state between tests, and
 * historyCount reads the search_code table directly.
 */
package com.cyletia.android.translator;

import static com.cyletia.android.translator.TestSupport.translateActivity;
import static com.cyletia.android.translator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.translator.support.SearchHistoryDb;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    @After
    public void tearDown() {
        // ShadowTextToSpeech keeps static state, such as the language availability added by one
        // test, which would otherwise carry over into the next.
        ShadowTextToSpeech.reset();
    }

    private static TextView view(TranslateActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static int historyCount(Context context, String text) {
        SearchHistoryDb db = new SearchHistoryDb(context);
        // The text is bound as a query argument; the count is the number of rows whose search
        // column equals it exactly.
        try (Cursor cursor = db.getReadableDatabase().rawQuery("SELECT * FROM search_code WHERE search =? ", new String[]{text})) {
            return cursor.getCount();
        }
    }

    @Test
    public void translatesBothWaysKeepsHistoryOnceAndShowsRepeatedResult() throws Exception {
        TranslateActivity activity = translateActivity(null);
        TextView left = view(activity, R.id.input_text);
        TextView right = view(activity, R.id.output_text);
        left.setText("The house is big.");
        // input_clear starts translation of the left pane into the right one.
        activity.findViewById(R.id.input_clear).performClick();
        waitFor(() -> right.getText().toString().equals("La casa es grande."));
        // A second tap on the same text first makes the right pane INVISIBLE and then shows the
        // same result again, while history keeps a single row for it.
        activity.findViewById(R.id.input_clear).performClick();
        assertEquals(View.INVISIBLE, right.getVisibility());
        waitFor(() -> right.getVisibility() == View.VISIBLE);
        assertEquals("La casa es grande.", right.getText().toString());
        assertEquals(1, historyCount(activity, "The house is big."));

        left.setText("");
        // With the left pane empty, output_clear translates the right pane into the left one, and
        // that text gets its own history row.
        activity.findViewById(R.id.output_clear).performClick();
        waitFor(() -> left.getText().toString().equals("The house is big."));
        assertEquals(1, historyCount(activity, "La casa es grande."));
    }

    @Test
    public void emptyPaneTranslatesNothing() throws Exception {
        TranslateActivity activity = translateActivity(null);
        activity.findViewById(R.id.input_clear).performClick();
        // An empty left pane leaves the right pane visible and writes no empty history row.
        assertEquals(View.VISIBLE, view(activity, R.id.output_text).getVisibility());
        assertEquals(0, historyCount(activity, ""));
    }

    @Test
    public void choosingEitherLanguageTranslates() throws Exception {
        TranslateActivity activity = translateActivity(null);
        Spinner leftSpinner = activity.findViewById(R.id.left_lang_spinner);
        Spinner rightSpinner = activity.findViewById(R.id.right_lang_spinner);
        TextView left = view(activity, R.id.input_text);
        TextView right = view(activity, R.id.output_text);
        left.setText("La casa es grande.");
        // Position 1 sets the left language to es; choosing English on the right then translates
        // the left text into the right pane.
        leftSpinner.setSelection(1);
        waitFor(() -> "es".equals(activity.inputLanguageCode));
        rightSpinner.setSelection(0);
        waitFor(() -> right.getText().toString().equals("The house is big."));

        right.setText("The cat");
        leftSpinner.setSelection(0);
        waitFor(() -> "en".equals(activity.inputLanguageCode));
        leftSpinner.setSelection(1);
        // With text only in the right pane, choosing the left language again translates the right
        // text into the left pane.
        waitFor(() -> left.getText().toString().equals("El gato"));
    }

    @Test
    public void processTextIsTranslatedWithDetectedSource() throws Exception {
        // Both spinner positions are stored as 1 before start, so the asserts below show that the
        // detected source language overrides the saved left position.
        MyApplication.preferences.edit().putInt("input_position_prefs", 1).putInt("output_position_prefs", 1).apply();
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "The house is big.");
        TranslateActivity activity = translateActivity(intent);
        assertEquals("The house is big.", view(activity, R.id.input_text).getText().toString());
        // The text-to-speech init callback is fired by hand with SUCCESS before the translation is
        // awaited.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> view(activity, R.id.output_text).getText().toString().equals("La casa es grande."));
        assertEquals(0, ((Spinner) activity.findViewById(R.id.left_lang_spinner)).getSelectedItemPosition());
        // The source language is detected as English, moving the left spinner to position 0.
        assertEquals("en", activity.inputLanguageCode);
    }

    @Test
    public void pronounceSpeaksOrOffersSpeechSettingsOnce() throws Exception {
        // Only US English is made available, so the left pane can be spoken and the right pane's
        // language cannot.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        TranslateActivity activity = translateActivity(null);
        assertNotNull(activity.textToSpeech);
        view(activity, R.id.input_text).setText("The house");
        activity.findViewById(R.id.pronounce_left).performClick();
        assertEquals("The house", shadowOf(activity.textToSpeech).getLastSpokenText());

        activity.findViewById(R.id.pronounce_right).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button records tts_dialog_prefs; after that, the next tap on the right pane
        // shows the incorrect_language toast instead of the dialog again.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(MyApplication.preferences.getBoolean("tts_dialog_prefs", false));
        activity.findViewById(R.id.pronounce_right).performClick();
        assertEquals(activity.getString(R.string.incorrect_language), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoPronunciationIsOfferedAndSpeaksTranslations() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        TranslateActivity activity = translateActivity(null);
        activity.findViewById(R.id.volume_toggle).performClick();
        // Item 0 of the volume dialog turns automatic pronunciation on; item 1, further down,
        // turns it off.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(MyApplication.preferences.getBoolean("auto_pronunciation_prefs", false));
        assertEquals(activity.getString(R.string.auto_pronunciation_on), ShadowToast.getTextOfLatestToast());

        view(activity, R.id.input_text).setText("The house is big.");
        activity.findViewById(R.id.input_clear).performClick();
        // With Spanish available, each new translation is spoken, so the last spoken text becomes
        // the result.
        waitFor(() -> "La casa es grande.".equals(shadowOf(activity.textToSpeech).getLastSpokenText()));

        activity.findViewById(R.id.volume_toggle).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertFalse(MyApplication.preferences.getBoolean("auto_pronunciation_prefs", true));
    }

    @Test
    public void copySwapAndTextSizeKeys() throws Exception {
        TranslateActivity activity = translateActivity(null);
        view(activity, R.id.output_text).setText("Hola");
        activity.findViewById(R.id.copy_right).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.swap).performClick();
        // Swap turns the swap container by 180 degrees.
        assertEquals(180f, activity.findViewById(R.id.swap_container).getRotation(), 0f);

        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
        // One volume-up key stores 27 as the text size, applied to output_expandable in sp, that
        // is 27 times scaledDensity in pixels.
        assertEquals(27, MyApplication.preferences.getInt("text_size_prefs", 0));
        assertEquals(27f * activity.getResources().getDisplayMetrics().scaledDensity, view(activity, R.id.output_expandable).getTextSize(), 0.01f);
        // Twenty volume-down presses stop at a text size of 10, the lowest value the activity
        // keeps.
        for (int i = 0; i < 20; i++) activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(10, activity.textSize);
    }

    @Test
    public void speechInputIsRecognisedInThePaneLanguageAndTranslated() throws Exception {
        TranslateActivity activity = translateActivity(null);
        activity.findViewById(R.id.input_mic).performClick();
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The recognizer is asked for the left pane's language, en.
        assertEquals("en", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> results = new ArrayList<>();
        results.add("The cat");
        // -1 is Activity.RESULT_OK; the first recognised result, The cat, is translated into the
        // right pane.
        shadowOf(activity).receiveResult(speech, -1, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        waitFor(() -> view(activity, R.id.output_text).getText().toString().equals("El gato"));
    }

    /**
     * Repeats translations, up to 30 rounds, until the latest dialog is a showing AlertDialog
     * titled rate_title. Any other showing dialog is dismissed first, and the right pane is
     * cleared before each tap, so that waitFor waits for the new result and not the old one.
     */
    private static AlertDialog translateUntilRatePrompt(TranslateActivity activity) throws Exception {
        String title = activity.getString(R.string.rate_title);
        TextView right = view(activity, R.id.output_text);
        for (int i = 0; i < 30; i++) {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest.isShowing() && title.contentEquals(shadowOf((AlertDialog) latest).getTitle())) {
                return (AlertDialog) latest;
            }
            if (latest != null && latest.isShowing()) latest.dismiss();
            right.setText("");
            activity.findViewById(R.id.input_clear).performClick();
            waitFor(() -> right.getText().length() > 0);
        }
        // Reached only when 30 rounds bring no prompt.
        throw new AssertionError("no rate prompt");
    }

    @Test
    public void ratePromptAfterFiveTranslationsOnceFiveDaysPassedAndItsButtonsAct() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // A fresh RatePrompt bound to this activity replaces the shared instance, so counts left
        // by earlier tests do not count here.
        rate.RatePrompt.instance = new rate.RatePrompt(activity);
        // Mode 0 is Context.MODE_PRIVATE; the rate prompt keeps its counters in this file.
        SharedPreferences rate = activity.getSharedPreferences("android_rate_pref_file", 0);
        // The install date is set six days back, 6 times 86,400,000 milliseconds, which passes the
        // five-day wait.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 6 * 86400000L).apply();
        view(activity, R.id.input_text).setText("The cat");
        AlertDialog prompt = translateUntilRatePrompt(activity);
        assertTrue(rate.getInt("android_rate_launch_times", 0) >= 5);
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The neutral button stores a remind interval; setting it back to 0 lets the prompt come
        // back in the next round.
        assertTrue(rate.getLong("android_rate_remind_interval", 0) > 0);

        rate.edit().putLong("android_rate_remind_interval", 0).apply();
        translateUntilRatePrompt(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button turns the agree-to-show flag off; the test sets it back to true so
        // that a third prompt can appear.
        assertFalse(rate.getBoolean("android_rate_is_agree_show_dialog", true));

        rate.edit().putBoolean("android_rate_is_agree_show_dialog", true).apply();
        translateUntilRatePrompt(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts an activity whose data uri uses the market scheme.
        assertEquals("market", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
    }
}
