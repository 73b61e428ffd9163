/*
 * Billing setup listener for TranslateActivity. After a successful setup it asks the activity's
 * billing manager for the monthly and yearly ad-free products, then for current purchases, and the
 * activity receives both replies.
 */
package helper;

import app.task.EventRequest;

import com.cyletia.android.translator.TranslateActivity;

import java.util.Arrays;

/**
 * Billing setup listener: once connected, asks for the two subscriptions and the purchases.
 */
public final class BillingStateCallback {
    public final int type;
    public final TranslateActivity activity;

    public BillingStateCallback(int type, TranslateActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    public void onBillingSetupFinished(EventRequest result) {
        // Any nonzero code leaves both queries unsent, and nothing here retries.
        if (result.responseCode != 0) return;
        activity.billingManager.queryProducts(Arrays.asList("ads_free_for_monthly", "ads_free_for_year"), activity);
        activity.billingManager.queryPurchases(activity);
    }
}
