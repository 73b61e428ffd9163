/*
 * Receives the result of acknowledging one purchase. onBillingResult forwards it to onResult,
 * which on a zero response code calls handlePurchaseState(true) on TranslateActivity.
 */
package listener;

import app.task.EventRequest;

import com.android.billingclient.api.Purchase;
import com.cyletia.android.translator.TranslateActivity;

import purchase.BillingResultListener;

/**
 * Acknowledge result: an acknowledged purchase removes the ads.
 */
public final class AcknowledgeListener implements BillingResultListener {
    public final int type;
    public final TranslateActivity activity;
    public final Purchase purchase;

    public AcknowledgeListener(int type, TranslateActivity activity, Purchase purchase) {
        this.type = type;
        this.activity = activity;
        this.purchase = purchase;
    }

    public void onResult(EventRequest result) {
        // Any nonzero code changes nothing, so the activity's purchase state stays as it was.
        if (result.responseCode == 0) activity.handlePurchaseState(true);
    }

    @Override
    public void onBillingResult(EventRequest result) {
        onResult(result);
    }
}
