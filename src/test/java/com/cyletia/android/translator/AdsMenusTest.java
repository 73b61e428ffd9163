/*
 * Robolectric tests that drive SplashActivity, TranslateActivity and AppOpenManager through ad
 * loading, consent, menus, the back button and the first-start permission flow. Outcomes are
 * steered by setting static fields on the Play services, consent, ads and Firebase test doubles.
 * Each test builds activities through TestSupport and idles the main looper so posted work runs.
 * It then checks activity fields or the dialogs and intents recorded by shadows, and tearDown
 * restores the statics so one test's settings do not leak into the next.
 */
package com.cyletia.android.translator;

import static com.cyletia.android.translator.TestSupport.translateActivity;
import static com.cyletia.android.translator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsMenusTest {
    /**
     * These reset values are the defaults the other tests assume: availability code 0, consent
     * status 1, no forced load error and no app-open ad marked as showing.
     */
    @After
    public void tearDown() {
        GoogleApiAvailability.availabilityCode = 0;
        zzj.consentStatus = 1;
        MobileAds.nextLoadError = null;
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Each call removes and returns the oldest recorded start, so two calls in a row see two
     * different launches.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * sign() runs before the activity is built, and idling afterwards lets the splash's posted
     * startup work finish before the test inspects it.
     */
    private static SplashActivity splash() {
        TestSupport.sign();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return splash;
    }

    @Test
    public void splashShowsItsInterstitialAfterAFailedUnitAndDismissingMovesOn() {
        // Error code 3 makes the next ad load fail, yet the splash still shows an interstitial
        // with retryCount at 0, and the remote config default keeps a 3600 second minimum fetch
        // interval.
        MobileAds.nextLoadError = new LoadAdError(3, "No fill", "test");
        SplashActivity splash = splash();
        assertTrue(splash.adShown);
        assertEquals(0, splash.retryCount);
        assertEquals(3600L, ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).getDefault().fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", 0));
        // Dismissing the shown ad dialog is what moves the splash on to TranslateActivity and
        // finishes it.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(TranslateActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutPlayServicesClosesWithTheErrorDialogAndItsErrorDialogButtonsAct() {
        // Code 1 makes the availability check fail, so the first shown dialog is the error dialog,
        // and dismissing it ends the splash.
        GoogleApiAvailability.availabilityCode = 1;
        SplashActivity splash = splash();
        Dialog error = ShadowDialog.getShownDialogs().get(0);
        error.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());

        GoogleApiAvailability.availabilityCode = 0;
        SplashActivity other = splash();
        // Forcing navigated to false and showErrorDialog to true makes navigateToTranslate show
        // its AlertDialog. The positive button starts a samsungapps intent and the negative one
        // finishes the activity.
        other.navigated = false;
        other.showErrorDialog = true;
        other.navigateToTranslate();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("samsungapps", nextStarted().getData().getScheme());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(other.isFinishing());
    }

    @Test
    public void translateLoadsItsAdsRetriesAFailedNativeAdAndPurchasersLoadNone() throws Exception {
        TranslateActivity activity = translateActivity(null);
        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.nativeAd);
        assertEquals(View.VISIBLE, activity.binding.adContainer.getVisibility());
        // The forced error hits the next native load: nativeAd is null right after it, and
        // advancing the clock five seconds lets a later retry succeed.
        MobileAds.nextLoadError = new LoadAdError(3, "No fill", "test");
        activity.loadNativeAd(activity.getString(R.string.admob_native));
        ShadowLooper.idleMainLooper();
        assertNull(activity.nativeAd);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull(activity.nativeAd);

        // With the purchase flag stored, a new TranslateActivity loads no interstitial or native
        // ad and leaves the ad container empty.
        MyApplication.preferences.edit().putBoolean("purchase_item_prefs", true).apply();
        TranslateActivity purchaser = translateActivity(null);
        assertNull(purchaser.interstitialAd);
        assertNull(purchaser.nativeAd);
        assertEquals(0, purchaser.binding.adContainer.getChildCount());
    }

    @Test
    public void appOpenAdLoadsShowsAndReloads() {
        AppOpenManager manager = MyApplication.appOpenManager;
        Robolectric.buildActivity(InputActivity.class).setup();
        manager.loadAd();
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.appOpenAd);
        // Showing sets the static isShowingAd flag, and dismissing the ad dialog clears it and
        // leaves a newly loaded appOpenAd.
        manager.show();
        assertTrue(AppOpenManager.isShowingAd);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void requiredConsentFormIsShownAndObtainedConsentLoadsAds() throws Exception {
        // Status 2 makes the consent form appear. interstitialAd is cleared before accepting, so
        // the non-null check proves that accepting starts a new ad load, and the status reads 3
        // afterwards.
        zzj.consentStatus = 2;
        TranslateActivity activity = translateActivity(null);
        waitFor(() -> activity.adRequestConfig != null);
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        activity.interstitialAd = null;
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.consentForm.getConsentStatus());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void menuOpensTheDrawerAndBackClosesIt() throws Exception {
        TranslateActivity activity = translateActivity(null);
        activity.findViewById(R.id.menu).performClick();
        // 8388611 is the value of Gravity.START, so this finds the start-side drawer.
        View drawer = activity.binding.drawerLayout.findDrawerWithGravity(8388611);
        assertTrue(DrawerLayout.isDrawerOpen(drawer));
        // With the drawer open, back only closes it and the activity stays alive.
        activity.onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void overflowMenuOffersRemoveAdsAndRunsTheTutorialAgain() throws Exception {
        TranslateActivity activity = translateActivity(null);
        ((TextView) activity.findViewById(R.id.input_text)).setText("a");
        ((TextView) activity.findViewById(R.id.output_text)).setText("b");
        activity.findViewById(R.id.kebab).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item's listener is called directly through the shadow popup instead of tapping the
        // menu, and confirming remove-ads starts ExpandActivity for a result.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_remove_ads));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ExpandActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The same popup is reused for the tutorial item, and after idling the first tutorial
        // title must be visible in the window.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_tutorial));
        ShadowLooper.idleMainLooper();
        View overlay = activity.findViewById(android.R.id.content).getRootView();
        assertTrue(findText(overlay, activity.getString(R.string.tutorial_1_title)));
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text equals the string
     * exactly; hidden matches do not count.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (findText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsLeaveOrOpenStorePages() throws Exception {
        TranslateActivity activity = translateActivity(null);
        activity.onBackPressed();
        // With a native ad loaded, back opens the exit dialog holding a TemplateView.
        assertNotNull(activity.dialog.dialog.findViewById(R.id.native_template));
        assertTrue(activity.dialog.dialog.findViewById(R.id.native_template) instanceof TemplateView);

        activity.dialog.dismiss();
        // Without a native ad the dialog offers an image banner. The banner click opens a market
        // link, the neutral button opens the developer's store page and the positive button
        // finishes the activity.
        activity.nativeAd = null;
        activity.onBackPressed();
        activity.dialog.dialog.findViewById(R.id.image_banner).performClick();
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        activity.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/dev"));
        activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // An activity opened with EXTRA_PROCESS_TEXT finishes on the first back press.
        TranslateActivity processText = translateActivity(new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, "Hello"));
        processText.onBackPressed();
        assertTrue(processText.isFinishing());
    }

    @Test
    public void firstStartAsksForNotificationsThenRunsTheGuide() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // On first start the activity asks for POST_NOTIFICATIONS and stores
        // permission_checked_prefs at once.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(MyApplication.preferences.getBoolean("permission_checked_prefs", false));
        // The result is fed in by hand with request code 9003. A grant shows a toast, and idling
        // then brings up the tutorial.
        activity.onRequestPermissionsResult(9003, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.enable_notification_permission), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(findText(activity.getWindow().getDecorView(), activity.getString(R.string.tutorial_1_title)));
    }
}
