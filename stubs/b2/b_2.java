// Stand-in for the auth library's remote call: d(binder) runs it against the bound service.
package b2;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

public interface b_2 {
    Object d(IBinder binder) throws RemoteException, IOException;
}
