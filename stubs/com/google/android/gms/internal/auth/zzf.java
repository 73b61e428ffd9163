// Stand-in for the auth service interface: zza(binder) gives the binder's local service, or one that
// answers every request with no events.
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

import java.util.ArrayList;

public interface zzf {
    String DESCRIPTOR = "com.google.android.auth.IAuthManagerService";

    AccountChangeEventsResponse zza(AccountChangeEventsRequest request) throws RemoteException;

    static zzf zza(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof zzf) return (zzf) local;
        return request -> new AccountChangeEventsResponse(new ArrayList());
    }
}
