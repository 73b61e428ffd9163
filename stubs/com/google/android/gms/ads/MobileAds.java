// Stand-in for the Mobile Ads SDK entry point; also holds the plain load and show behaviour the ad classes share.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public final class MobileAds {
    // A test may set this: the next ad load fails with it.
    public static LoadAdError nextLoadError;

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    // Reports a load on the main looper: failed with nextLoadError when one is set (and consumes it), else loaded.
    public static void deliverLoad(Consumer<LoadAdError> failed, Runnable loaded) {
        LoadAdError error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) failed.accept(error);
            else loaded.run();
        });
    }

    // Shows a full-screen ad as a closable dialog on the activity.
    public static void showFullScreen(Activity activity, FullScreenContentCallback callback) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "The activity is not showing.", "com.google.android.gms.ads"));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView text = new TextView(activity);
        text.setText("Ad");
        box.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(close);
        dialog.setContentView(box);
        dialog.setOnDismissListener(d -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
        dialog.show();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
