// Stand-in for a broadcast receiver that the billing client registers; c(context) unregisters it once.
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class u_2 extends BroadcastReceiver {
    public boolean registered;

    public void b(Context context, IntentFilter filter) {
        if (registered) return;
        context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

    public void c(Context context) {
        if (!registered) return;
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
