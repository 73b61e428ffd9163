/*
 * Robolectric tests of the screens that TranslateActivity opens for a result: the input screen
 * with its history, the expanded text screen, and the language settings, plus banner visibility on
 * four screens. The static helpers open, handBack and finishGuide are shared with PhotoTest. open
 * takes the next intent the opener started for a result, so screens must be opened in the order
 * they were started, and every unrelated started intent has to be read off first. handBack
 * delivers a finished screen's result back to its opener, much as the system would.
 */
package com.cyletia.android.translator;

import static com.cyletia.android.translator.TestSupport.translateActivity;
import static com.cyletia.android.translator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.translator.support.DialogChoiceListener;
import app.translator.support.SearchHistoryDb;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // Builds the screen `from` started for a result; handBack returns its result to `from`.
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // This consumes the opener's next started-for-result intent; if some other intent is still
        // queued first, the assertion below fails.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built with the very intent it was started with, so its extras reach it;
        // setup runs create, start and resume.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work that the screen posted to the main looper during setup.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    static void handBack(Activity from, Activity screen) {
        // A screen that has not called finish has no final result to hand back.
        assertTrue(screen.isFinishing());
        // receiveResult looks up the request code under which the screen's launch intent was
        // started, so that intent is passed back together with the screen's result code and data.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Clicks every view showing the tutorial_dismiss text, idles, and searches again until none is
     * found, so guides whose steps appear one after another are all dismissed; the first pass
     * clicks nothing. If a dismiss view never goes away, the loop never ends.
     */
    static void finishGuide(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        do {
            for (View v : found) v.performClick();
            ShadowLooper.idleMainLooper();
            found.clear();
            activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.tutorial_dismiss), View.FIND_VIEWS_WITH_TEXT);
        } while (!found.isEmpty());
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static View row(ViewGroup list, int i) {
        // Rows are the children of the list's first child, not of the list itself.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(i);
    }

    /**
     * Clicks the checkbox of each row from index from down to to, inclusive; for example,
     * toggle(screen, 7, 3) clicks rows 7, 6, 5, 4 and 3, taking 8 selected down to 3.
     */
    private static void toggle(SettingActivity screen, int from, int to) {
        for (int i = from; i >= to; i--) row(screen.binding.languageList, i).findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void inputScreenEditsLeftPaneThenItIsTranslated() throws Exception {
        TranslateActivity activity = translateActivity(null);
        text(activity, R.id.input_text).setText("The");
        // Tapping the left pane's expander opens InputActivity for that pane, with its language
        // and current text.
        activity.findViewById(R.id.input_expandable).performClick();
        InputActivity screen = open(activity, InputActivity.class);
        assertEquals("English", screen.binding.languageText.getText().toString());
        assertEquals("The", screen.binding.inputText.getText().toString());
        // The counter shows the length of the text against a limit of 5000; "The" gives 3.
        assertEquals("3 / 5000", screen.binding.counterText.getText().toString());
        // Text of 6000 characters is over the limit, so a max_length_reached toast is expected.
        screen.binding.inputText.setText("x".repeat(6000));
        assertEquals(screen.getString(R.string.max_length_reached), ShadowToast.getTextOfLatestToast());

        screen.binding.inputText.setText("The house is big.");
        screen.binding.done.performClick();
        // Done shows an interstitial first; dismissing that dialog is what lets the screen finish.
        assertFalse(screen.isFinishing()); // the interstitial shows first
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        handBack(activity, screen);
        assertEquals("The house is big.", text(activity, R.id.input_text).getText().toString());
        waitFor(() -> text(activity, R.id.output_text).getText().toString().equals("La casa es grande."));
    }

    @Test
    public void historyRowIsDeletedOrTakenIntoRightPane() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // Two history rows are inserted straight into the search_code table, the table the input
        // screen lists.
        SQLiteDatabase db = new SearchHistoryDb(activity).getWritableDatabase();
        for (String s : new String[]{"El gato", "La casa"}) {
            ContentValues values = new ContentValues();
            values.put("search", s);
            db.insert("search_code", null, values);
        }
        // The right pane's microphone-up button opens the input screen in the right language.
        activity.findViewById(R.id.output_mic_up).performClick();
        InputActivity screen = open(activity, InputActivity.class);
        assertEquals("Spanish", screen.binding.languageText.getText().toString());
        // Row 0 holds the later insert, La casa: deleting it removes the row from the list and
        // from the table.
        row(screen.binding.historyList, 0).findViewById(R.id.delete_icon).performClick();
        assertEquals(1, ((ViewGroup) screen.binding.historyList.getChildAt(0)).getChildCount());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "search_code", "search = 'La casa'"));

        // Tapping the remaining row copies its text into the input field.
        row(screen.binding.historyList, 0).performClick();
        assertEquals("El gato", screen.binding.inputText.getText().toString());
        screen.binding.done.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        handBack(activity, screen);
        // The text comes back into the right pane and is translated into the left one.
        waitFor(() -> text(activity, R.id.input_text).getText().toString().equals("The cat"));
    }

    @Test
    public void tapExpandsBothTextsInTabs() throws Exception {
        TranslateActivity activity = translateActivity(null);
        text(activity, R.id.input_text).setText("The cat");
        text(activity, R.id.output_text).setText("El gato");
        // The pending notification-permission request is read off so that the next started intent
        // checked below is the expand screen.
        shadowOf(activity).getNextStartedActivityForResult(); // the notification permission request
        // The clock is moved on one second before the taps.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.input_text).performClick();
        // The second tap comes at the same clock time and must not start a second screen, which
        // the null check below confirms.
        activity.findViewById(R.id.input_text).performClick(); // a quick second tap is ignored
        ExpandActivity screen = open(activity, ExpandActivity.class);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Spanish", screen.binding.tabLayout.getTabAt(1).text);
        assertEquals("The cat", text(screen, R.id.page_text).getText().toString());
        // The page text is 26 sp, which is 26 times scaledDensity in pixels.
        assertEquals(26 * screen.getResources().getDisplayMetrics().scaledDensity, text(screen, R.id.page_text).getTextSize(), 0.01f);
        screen.binding.tabLayout.getTabAt(1).view.performClick();
        assertEquals("El gato", text(screen, R.id.page_text).getText().toString());
        screen.onBackPressed();
        // Leaving with back is expected to set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        handBack(activity, screen);

        text(activity, R.id.output_text).setText("");
        // With the right pane empty, a tap shows the expand_activity_warn toast and opens nothing.
        activity.findViewById(R.id.output_text).performClick();
        assertEquals(activity.getString(R.string.expand_activity_warn), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void languagesChosenAfterTheGuideRebuildBothSpinners() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // A granted notification-permission result lets the guide start; finishGuide clicks
        // through it, and the dialog that follows is confirmed below to reach the settings screen.
        activity.onRequestPermissionsResult(9003, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        finishGuide(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        SettingActivity screen = open(activity, SettingActivity.class);
        // All eight languages start selected.
        assertEquals("8 selected", screen.binding.selectedCountText.getText().toString());
        toggle(screen, 7, 7);
        // Toggling row 7 off and on again must leave the count where it was, even after every row
        // is bound again.
        toggle(screen, 7, 7);
        screen.adapter.notifyDataSetChanged(); // rows bound again, as when they are recycled
        assertEquals("8 selected", screen.binding.selectedCountText.getText().toString());
        // Rows 7 to 3 are unchecked, five rows in all, which leaves 3 selected.
        toggle(screen, 7, 3);
        assertEquals("3 selected", screen.binding.selectedCountText.getText().toString());
        screen.binding.save.performClick();
        handBack(activity, screen);
        // The saved preference string holds the chosen language codes, quoted.
        assertTrue(MyApplication.preferences.getString("setting_language_prefs", "").contains("\"fr\""));
        assertEquals(3, activity.languages.size());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.left_lang_spinner)).getAdapter().getCount());
        // The left spinner lists only the three saved languages, and the right spinner selects
        // position 1.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.right_lang_spinner)).getSelectedItemPosition());
    }

    @Test
    public void settingsKeepAtLeastTwoLanguages() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // The saved value is kept so the test can check that a rejected save leaves it untouched.
        String saved = MyApplication.preferences.getString("setting_language_prefs", null);
        // Item 0 of this choice listener opens SettingActivity, which open() asserts.
        new DialogChoiceListener(activity, 9).onClick(null, 0);
        SettingActivity screen = open(activity, SettingActivity.class);
        // Unchecking rows 7 to 1 leaves only row 0, one language, so save is refused with a toast
        // and the screen stays open.
        toggle(screen, 7, 1);
        screen.binding.save.performClick();
        assertEquals(screen.getString(R.string.select_two_languages), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(saved, MyApplication.preferences.getString("setting_language_prefs", null));

        // Checking row 6 again makes two languages, enough for save to finish and store them.
        toggle(screen, 6, 6);
        screen.binding.save.performClick();
        assertTrue(screen.isFinishing());
        String now = MyApplication.preferences.getString("setting_language_prefs", "");
        assertTrue(now.contains("\"ja\"") && !now.contains("\"es\""));
    }

    @Test
    public void bannersHideOnFailedLoadAndShowOnLoad() {
        for (Class<? extends Activity> type : List.of(InputActivity.class, ExpandActivity.class, SettingActivity.class, ImageActivity.class)) {
            // Each screen is built with an empty intent; its ad container's first child is the
            // banner.
            Activity screen = Robolectric.buildActivity(type, new Intent()).setup().get();
            ShadowLooper.idleMainLooper();
            ViewGroup ads = screen.findViewById(R.id.ad_container);
            AdView ad = (AdView) ads.getChildAt(0);
            // With nextLoadError set, the load is expected to fail and hide the container; the
            // second load, for which the test sets no error, is expected to show it again.
            MobileAds.nextLoadError = new LoadAdError(3, "No fill.", "test");
            ad.loadAd(new AdRequest.Builder().build());
            ShadowLooper.idleMainLooper();
            // The screen's name is the assertion message, so a failure shows which screen's banner
            // is wrong.
            assertEquals(type.getSimpleName(), View.GONE, ads.getVisibility());
            ad.loadAd(new AdRequest.Builder().build());
            ShadowLooper.idleMainLooper();
            assertEquals(type.getSimpleName(), View.VISIBLE, ads.getVisibility());
        }
    }
}
