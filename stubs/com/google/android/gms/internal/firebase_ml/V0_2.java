// Stand-in for the billing library's acknowledge call: asks the service, answers on the client's handler.
package com.google.android.gms.internal.firebase_ml;

import app.task.EventRequest;

import billing.BillingManager;
import billing.BillingResults;

import java.util.concurrent.Callable;

import listener.AcknowledgeListener;
import params.AcknowledgeParams;

public final class V0_2 implements Callable {
    public final BillingManager client;
    public final AcknowledgeParams params;
    public final AcknowledgeListener listener;

    public V0_2(BillingManager client, AcknowledgeParams params, AcknowledgeListener listener, int type) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        int code = client.service.acknowledge(params.purchaseToken);
        EventRequest result = code == 0 ? BillingResults.ok : BillingResults.notOwned;
        client.getHandler().post(() -> listener.onResult(result));
        return null;
    }
}
