// Stand-in for the billing client's broadcast receiver (BillingBroadcastReceiver in the billing library; the
// decompiled code has it in this package): register(context, filter) registers it once, unRegister(context)
// unregisters it once.
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BillingBroadcastReceiver extends BroadcastReceiver {
    public boolean registered;

    public void register(Context context, IntentFilter filter) {
        if (registered) return;
        context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    public void unRegister(Context context) {
        if (!registered) return;
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
