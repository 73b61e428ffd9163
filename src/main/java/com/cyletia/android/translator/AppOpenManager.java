/*
 * Tracks the resumed activity through lifecycle callbacks it registers on construction, and loads
 * and shows an app-open ad over that activity. loadAd does nothing once purchase_item_prefs is
 * true, and fetchAd does nothing while an ad is already held. show needs a current activity and no
 * ad already on screen, and starts a load instead when no ad is held.
 */
package com.cyletia.android.translator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.translator.support.AppOpenAdLoader;
import app.translator.support.FullScreenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad and shows it over the activity in front. Purchasers load none.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares it; show returns at once while it is true.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public long loadTime;
    public int retryCount;

    public AppOpenManager(Application application) {
        this.application = application;
        // This registration is what keeps currentActivity up to date; until some activity resumes,
        // show returns without doing anything.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd() {
        if (MyApplication.preferences.getBoolean("purchase_item_prefs", false)) return;
        fetchAd();
    }

    public void fetchAd() {
        if (appOpenAd != null) return;
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), new AdRequest.Builder().build(), new AppOpenAdLoader(this));
    }

    /**
     * Shows a loaded ad once on the current activity; without one it starts a load instead.
     */
    public void show() {
        if (isShowingAd || currentActivity == null) return;
        if (appOpenAd == null) {
            loadAd();
            return;
        }
        // The callback is attached before show so it receives the ad's full-screen events from the
        // start.
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(0, this));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the field, so destroying an older activity after a
        // newer one has resumed keeps the newer one.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
