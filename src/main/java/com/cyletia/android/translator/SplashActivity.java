/*
 * Shows a looping loading animation while it checks Google Play services, fetches and activates
 * Firebase Remote Config, and, for users without the stored purchase flag, starts loading an
 * interstitial ad. A main-thread timer then calls navigateToTranslate. The fetch chain reads the
 * fetched-config cache, fetches with the stored interval, drops the response and activates, then
 * hands the result to a completion listener that gets this activity. navigateToTranslate runs its
 * body once: it either shows a non-cancelable error dialog with close and retry buttons when
 * showErrorDialog is set, or opens TranslateActivity and finishes. Public fields such as
 * showErrorDialog and interstitialAd are not written in this class.
 */
package com.cyletia.android.translator;

import com.google.firebase.remoteconfig.internal.ConfigCallable;
import com.google.firebase.remoteconfig.internal.ConfigCompleteListener;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.google.firebase.remoteconfig.internal.FetchContinuation;

import common.SimpleCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.concurrent.DirectExecutor;

import dialog.AlertDialogBuilder;

import app.translator.support.SplashDismissListener;
import app.translator.support.AdLoadCallback;
import app.translator.support.RatingDialogListener;

import res.FontLoader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import alert.DialogParams;
import alert.AppAlertDialog;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.DropResponseContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public class SplashActivity extends Activity {

	public InterstitialAd interstitialAd;
	/**
	 * Stays false for the activity's life. Nothing in this class sets it.
	 */
	public boolean adShown = false;
	/**
	 * Set on the first navigateToTranslate call, so any later call, from the timer or from a
	 * dialog listener, returns at once.
	 */
	public boolean navigated = false;
	public static final int DEFAULT_FLAG = 0;
	public LottieAnimationView loading_animation;
	public SharedPreferences prefs;
	/**
	 * Checked only when navigation happens: if true, the error dialog is shown instead of moving
	 * on, and TranslateActivity is not started.
	 */
	public boolean showErrorDialog = false;
	public int retryCount = 0;
	public Long startTime = 0L, lastTime = 0L;

	/**
	 * Requires prefs to be set first; onCreate assigns it before its call. The ad arrives
	 * asynchronously through AdLoadCallback, which is built with this activity and code 2, so
	 * nothing is returned here.
	 */
	public final void loadInterstitialAd(String id) {
		// Stop if premium user
		if (prefs.getBoolean("purchase_item_prefs", false)) {
			return;
		}

		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, id, adRequest, new AdLoadCallback(this, 2));
	}

	public final void navigateToTranslate() {
		if (navigated) return;
		navigated = true;

		// The dialog cannot be cancelled, so the user must pick close or retry. Both listeners are
		// RatingDialogListener bound to this activity, with codes 0 and 1.
		if (showErrorDialog) {
			Typeface typeface = FontLoader.getFont(this, R.font.montserrat_light);

			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			DialogParams params = (DialogParams) builder.params;
			params.cancelable = false;
			params.title = getString(R.string.error);
			params.message = getString(R.string.error_loading_ad_text);
			builder.setPositiveButton(getString(R.string.close), new RatingDialogListener(this, 0));
			params.negativeButtonText = getString(R.string.retry);
			params.negativeButtonListener = new RatingDialogListener(this, 1);
			AppAlertDialog alertDialog = builder.create();
			// Fonts and colors are applied after show() because the title, message and button
			// views are looked up on the shown dialog. The null checks skip any view the layout
			// lacks.
			alertDialog.show();

			// Get title and message views
			TextView titleView = (TextView) alertDialog.findViewById(android.R.id.title);
			TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
			// Change the title and message fonts
			if (titleView != null) {
				titleView.setTypeface(typeface);
				titleView.setTextColor(getResources().getColor(R.color.color_red));
			}

			if (messageView != null) {
				messageView.setTypeface(typeface);
			}
			// Get the buttons
			TextView positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			TextView negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

			if (positiveButton != null) {
				positiveButton.setTextColor(getResources().getColor(R.color.colorAccent));
				positiveButton.setTypeface(typeface);
			}

			if (negativeButton != null) {
				negativeButton.setTextColor(getResources().getColor(R.color.colorAccent));
				negativeButton.setTypeface(typeface);
			}

		} else if (!isFinishing() && !isDestroyed()) {
			Intent intent = new Intent(this, TranslateActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);
		getWindow().setNavigationBarColor(getResources().getColor(R.color.footer));
		loading_animation = (LottieAnimationView) findViewById(R.id.loading_animation);
		loading_animation.setAnimation("loader.json");
		loading_animation.setVisibility(View.VISIBLE);
		loading_animation.playAnimation();
		// The animation loops until the activity goes away; nothing here stops it.
		loading_animation.setRepeatCount(LottieDrawable.INFINITE);

		// A main-looper handler makes the delayed navigation run on the UI thread.
		Handler handler = new Handler(getMainLooper());
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

		// When Play services is unavailable, the error dialog (if any) and a notification are
		// shown, but startup still continues with Remote Config and the timer below.
		if (resultCode != ConnectionResult.SUCCESS) {
			Dialog dialog = apiAvailability.getErrorDialog(this, resultCode, -1);
			if (dialog != null) {
				dialog.setOnDismissListener(new SplashDismissListener(this));
				dialog.show();
			}
			apiAvailability.showErrorNotification(this, resultCode);
		}

		// Remote config: one-hour minimum fetch interval, then fetch
		FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings();
		long minimumFetchIntervalInSeconds= ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
		remoteConfigSettings.minimumFetchIntervalInSeconds = 3600L;


		final FirebaseRemoteConfigSettings settings=new FirebaseRemoteConfigSettings();
		settings.minimumFetchIntervalInSeconds= remoteConfigSettings.minimumFetchIntervalInSeconds;
		final FirebaseRemoteConfig remoteConfig= ((RemoteConfigComponent)FirebaseApp.getInstance().get(RemoteConfigComponent.class)).getDefault();
		remoteConfig.getClass();

		// ConfigCallable with code 3 applies settings on the Remote Config executor. The returned
		// task is not awaited, so the code below runs straight away.
		ConfigCallable settingsTask = new ConfigCallable(3, remoteConfig, settings);
		Executor executor = remoteConfig.executor;
		Tasks.call(executor, settingsTask);
		ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
		ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
		// A stored interval overrides the default read from ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS.
		long fetchInterval = metadataClient.frcMetadata.getLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds);
		// The headers are copied into a new map, so adding the fetch-type header leaves
		// fetchHandler's own header map unchanged.
		HashMap map = new HashMap<>(fetchHandler.customHttpHeaders);
		map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
		Task fetchTask = fetchHandler.fetchedConfigsCache.get();
		FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, fetchInterval, map);
		// Because these are onSuccessTask steps, a failure in fetch, drop or activate skips the
		// later steps and reaches SimpleCallback. ConfigCompleteListener runs on completion either
		// way.
		fetchTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new DropResponseContinuation(19)).onSuccessTask(executor, new ActivateContinuation(remoteConfig))
				.addOnCompleteListener(new ConfigCompleteListener(5, this, remoteConfig)).addOnFailureListener(new SimpleCallback(23));


		// Launch next activity after short delay
		int delay = prefs.getBoolean("purchase_item_prefs", false) ? 3000 : 7000;
		// With the purchase flag true, no ad is requested and navigation comes after 3000 ms; with
		// it false, the ad load starts now and navigation comes after 7000 ms.
		if (!prefs.getBoolean("purchase_item_prefs", false)) loadInterstitialAd(getString(R.string.INTERSTITIAL_AD_UNIT_ID));
		// The timer fires whether or not the ad has loaded; the navigated flag keeps it from
		// acting twice.
		handler.postDelayed(() -> {
			navigateToTranslate();
		}, delay);
	}
}
