package com.cyletia.android.translator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;


import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the local translation server once and builds screens the way the app starts them. */
final class TestSupport {
    private static int port;

    static synchronized void startServer() throws Exception {
        if (port == 0) port = server.TranslateServer.start(0).getAddress().getPort();
        System.setProperty("translate.host", "http://127.0.0.1:" + port);
    }

    /** Gives the app the signing certificate that an installed app has (TranslateActivity hashes it). */
    static void sign() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        Signature signature = new Signature("30820122300d06092a");
        info.signatures = new Signature[]{signature};
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(info.signatures);
    }

    static TranslateActivity translateActivity(Intent intent) throws Exception {
        startServer();
        sign();
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Idles the main looper until the condition holds, for at most 20 s (work runs on other threads too). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached");
    }
}
