package com.cyletia.android.translator;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.translator.support.AdInitListener;

import com.google.android.gms.ads.MobileAds;

/**
 * Holds the default preferences and the app-open ad manager for every screen, initialises ads and
 * starts the clipboard monitor.
 */
public class MyApplication extends Application {
    public static SharedPreferences preferences;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        MobileAds.initialize(this, new AdInitListener());
        appOpenManager = new AppOpenManager(this);
        startService(new Intent(this, ClipboardMonitorService.class));
    }
}
