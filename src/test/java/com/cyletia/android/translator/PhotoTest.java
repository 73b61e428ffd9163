/*
 * Robolectric tests of the photo path on the translate screen: tapping Photo, choosing one of two
 * translation directions, getting through ImageActivity's guide, answering its content picker with
 * a rendered PNG of the words, passing the crop screen, and waiting for recognition before Done
 * hands the text back. photoDirections returns the directions dialog, and recognizeAndDone takes
 * that dialog and clicks one of its items. The first two tests check which pane the text lands in
 * and that the local server then translates it. The last test covers denied and granted
 * image-permission results.
 */
package com.cyletia.android.translator;

import static com.cyletia.android.translator.TestSupport.translateActivity;
import static com.cyletia.android.translator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cyletia.android.translator.ScreensTest.*;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import loading.LoadingDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes Canvas drawing produce real pixels, so the PNG written by photoOf
 * contains readable letters.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    // A PNG of the words in large black letters on white: a photo of a printed line.
    private static Uri photoOf(Activity activity, String words) throws Exception {
        // A 1400 by 260 canvas leaves room for one line of 96-pixel text; the baseline at y = 170
        // keeps white margin above and below the glyphs.
        Bitmap bitmap = Bitmap.createBitmap(1400, 260, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(96);
        canvas.drawText(words, 40, 170, paint);
        // The same cache file name is used on every call, so each photo overwrites the previous
        // one.
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and compress ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void photoOfEnglishSentenceBecomesLeftTextAndIsTranslated() throws Exception {
        TranslateActivity activity = translateActivity(null);
        AlertDialog directions = photoDirections(activity);
        // Item 0 reads as the left-to-right direction, English into Spanish.
        assertEquals(activity.getString(R.string.expand_input_language, "English", "Spanish"), shadowOf(directions).getItems()[0]);
        ImageActivity screen = recognizeAndDone(activity, directions, 0, "The house is big.");
        // The recognition language handed to ImageActivity is the left pane's language when
        // direction 0 is chosen.
        assertEquals("English", screen.getIntent().getStringExtra("extra_lang_info"));
        assertEquals("The house is big.", ((TextView) activity.findViewById(R.id.input_text)).getText().toString());
        // The translation comes back from the server off the main thread, so the test polls
        // instead of asserting at once.
        waitFor(() -> ((TextView) activity.findViewById(R.id.output_text)).getText().toString().equals("La casa es grande."));
    }

    @Test
    public void photoInRightLanguageIsTranslatedIntoLeftPane() throws Exception {
        TranslateActivity activity = translateActivity(null);
        recognizeAndDone(activity, photoDirections(activity), 1, "La casa es grande.");
        // With direction 1 the recognised text goes straight into the right pane and is then
        // translated back into the left pane.
        assertEquals("La casa es grande.", ((TextView) activity.findViewById(R.id.output_text)).getText().toString());
        waitFor(() -> ((TextView) activity.findViewById(R.id.input_text)).getText().toString().equals("The house is big."));
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.error)));
    }

    // Taps Photo with the image permission granted: the dialog of the two directions.
    private static AlertDialog photoDirections(TranslateActivity activity) {
        // This must run before the click, because open() later reads the next started intent and
        // would otherwise find this request instead of ImageActivity.
        shadowOf(activity).getNextStartedActivityForResult(); // the notification permission request
        // With the permission already granted, the click shows the directions dialog instead of
        // asking for permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.add_image).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Chooses a direction, goes through the guide, picks and crops a photo of the words, waits for
    // their recognition and taps Done, which hands the text back to the translate screen.
    private static ImageActivity recognizeAndDone(TranslateActivity activity, AlertDialog directions, int direction, String words) throws Exception {
        shadowOf(directions).clickOnItem(direction);
        // open() asserts that the chosen direction started ImageActivity for a result.
        ImageActivity screen = open(activity, ImageActivity.class);
        finishGuide(screen);
        // Dismissing the guide is expected to record that it was shown, so it does not appear
        // again.
        assertTrue(screen.preferences.getBoolean("showcase_inited_prefs", false));
        // After the guide, ImageActivity launches a GET_CONTENT picker; the photo is delivered as
        // that picker's result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photoOf(screen, words)));
        // handBack requires the crop screen to be finishing already after setup; its result goes
        // back to ImageActivity, which then starts recognition.
        handBack(screen, open(screen, CropImageActivity.class));
        Dialog loading = (Dialog) ((LoadingDialogHelper) screen.helper).dialog;
        // The loading dialog stays up while recognition runs; the test checks that it is closed
        // again once text has appeared.
        assertTrue(loading.isShowing());
        waitFor(() -> screen.binding.resultText.length() > 0);
        assertEquals(words, screen.binding.resultText.getText().toString());
        assertFalse(loading.isShowing());

        screen.binding.done.performClick();
        // Done finishes ImageActivity, and its result is delivered to the translate screen, which
        // places the text in a pane.
        handBack(activity, screen);
        return screen;
    }

    @Test
    public void deniedImagePermissionShowsToastAndGrantedOneTheChoice() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // Without the permission granted, the click requests READ_MEDIA_IMAGES instead of showing
        // the dialog.
        activity.findViewById(R.id.add_image).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, which leads to the permission_denied toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // 0 is PERMISSION_GRANTED; the same request code now opens the two-item directions dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        AlertDialog directions = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(directions.isShowing());
        assertEquals(2, shadowOf(directions).getItems().length);
    }
}
