/*
 * Robolectric tests of the premium flow in TranslateActivity against the BillingService test
 * double. They cover the toasts shown before pricing loads and after a purchase, the prices and
 * plan switches in the pricing dialog, and how a stored test purchase removes ads. They also check
 * how destroy shuts the billing connection. Tests that need a live connection use TestSupport and
 * poll with waitFor, and tearDown empties the service's static purchase list.
 */
package com.cyletia.android.translator;

import static com.cyletia.android.translator.TestSupport.translateActivity;
import static com.cyletia.android.translator.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import billing.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Purchases added with addTestPurchase are static, so they are cleared here before the next
     * test runs.
     */
    @After
    public void tearDown() {
        BillingService.clearPurchases();
    }

    @Test
    public void premiumAsksToRetryUntilProductsArriveAndPurchaserIsToldSo() throws Exception {
        TestSupport.sign();
        // Only create() runs here, and premium then answers try_again_later. Once the purchase
        // flag is set, the same button reports already_purchased.
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).create().get();
        activity.findViewById(R.id.premium).performClick();
        assertEquals(activity.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());

        MyApplication.preferences.edit().putBoolean("purchase_item_prefs", true).apply();
        activity.findViewById(R.id.premium).performClick();
        assertEquals(activity.getString(R.string.already_purchased), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pricingDialogPricesBothPlansAndSubscribeEndsUnpaid() throws Exception {
        TranslateActivity activity = translateActivity(null);
        // Pricing arrives asynchronously, so the test polls pricingLoaded before opening the
        // dialog; the expected figures come from the test service's products.
        waitFor(() -> activity.pricingLoaded);
        assertTrue(activity.billingManager.isReady());
        activity.findViewById(R.id.premium).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("12USD", ((TextView) dialog.findViewById(R.id.tv_pricing_01)).getText().toString());
        assertEquals("1.99USD", ((TextView) dialog.findViewById(R.id.tv_pricing_02)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.per_month), "1USD"), ((TextView) dialog.findViewById(R.id.tv_pricing_03)).getText().toString());

        dialog.findViewById(R.id.subscription_2).performClick();
        assertFalse(activity.firstPlanSelected);
        dialog.findViewById(R.id.subscription_1).performClick();
        assertTrue(activity.firstPlanSelected);
        // Subscribing completes no purchase here: the stored flag stays false and the ad container
        // stays visible.
        dialog.findViewById(R.id.btn_subscription).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(MyApplication.preferences.getBoolean("purchase_item_prefs", false));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTestPurchaseIsAcknowledgedAndRemovesAdsAndDestroyEndsTheConnection() throws Exception {
        // The purchase is queued as unacknowledged JSON before the server starts and the activity
        // is built, so it is found during startup and the stored flag turns true.
        BillingService.addTestPurchase("{\"purchaseToken\":\"token-1\",\"acknowledged\":false}");
        TestSupport.startServer();
        TestSupport.sign();
        ActivityController<TranslateActivity> controller = Robolectric.buildActivity(TranslateActivity.class).setup();
        TranslateActivity activity = controller.get();
        waitFor(() -> MyApplication.preferences.getBoolean("purchase_item_prefs", false));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
        assertNull(activity.interstitialAd);

        // Destroy leaves the billing manager in state 3 with its executor released.
        controller.pause().stop().destroy();
        assertEquals(3, activity.billingManager.state);
        assertNull(activity.billingManager.executor);
    }
}
