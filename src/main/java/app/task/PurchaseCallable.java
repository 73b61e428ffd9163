/*
 * Wraps one purchase request so it can run as a Callable. Each call() reads the billing manager's
 * service and context at that moment and passes the stored API version, package name, product ID,
 * product type and extras to service.zzg, returning its result unchanged.
 */
package app.task;

import android.os.Bundle;
import android.os.RemoteException;

import billing.BillingManager;

import java.util.concurrent.Callable;

public final class PurchaseCallable implements Callable {

    public final BillingManager client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extras;

    public PurchaseCallable(BillingManager client, int apiVersion, String productId, String productType, FlowParams params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingManager connection = this.client;
        return connection.service.zzg(this.apiVersion, connection.context.getPackageName(), this.productId, this.productType, null, this.extras);
    }
}
