// Stand-in for the billing library's service connection: its lock, listener and disconnected flag.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BillingConnection implements ServiceConnection {
    public final Object lock = new Object();
    public Object listener;
    public boolean disconnected;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
