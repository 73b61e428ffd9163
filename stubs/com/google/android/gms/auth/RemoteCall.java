// Stand-in for the auth library's remote call: call(binder) runs it against the bound service.
package com.google.android.gms.auth;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

public interface RemoteCall {
    Object call(IBinder binder) throws RemoteException, IOException;
}
