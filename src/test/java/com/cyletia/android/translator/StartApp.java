/*
 * Runs as a single test: it builds the splash screen, lets seven seconds of looper time pass, then
 * builds the activity the splash started from that intent. screenshot draws each screen's decor
 * view into a bitmap and saves it as a PNG.
 */
package com.cyletia.android.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: runs the app from its launcher, SplashActivity, through the splash
 * delay to TranslateActivity with the local translation server, translates a sentence there and
 * back, and writes a screenshot of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server address and the signing certificate must be in place before any activity is
        // built.
        TestSupport.startServer();
        TestSupport.sign();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "1-splash");
        // Seven seconds of looper time let the splash's delayed start of the next screen run; the
        // intent is then read from the application's shadow.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the splash's own intent carries over any extras it set.
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, next).setup().get();
        screenshot(activity, "2-translate");
        TextView left = activity.findViewById(R.id.input_text);
        TextView right = activity.findViewById(R.id.output_text);
        left.setText("The house is big.");
        // Tapping input_clear starts the translation of the left pane's text.
        activity.findViewById(R.id.input_clear).performClick();
        TestSupport.waitFor(() -> right.getText().length() > 0 && right.getVisibility() == View.VISIBLE);
        screenshot(activity, "3-translated");
        left.setText("");
        activity.findViewById(R.id.output_clear).performClick();
        // With the left pane emptied, tapping output_clear translates the right pane back into the
        // left one.
        TestSupport.waitFor(() -> left.getText().length() > 0 && left.getVisibility() == View.VISIBLE);
        screenshot(activity, "4-translated-back");
        System.out.println("Left: " + left.getText() + " | Right: " + right.getText());
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height when the view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory of the test run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
