// Stand-in for the billing library's BillingClient: connects to the in-process BillingService,
// answers queries from its catalogue on a worker thread and ends every purchase flow unpaid.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.task.EventRequest;
import app.task.TaskRunnable;

import com.google.android.gms.internal.play_billing.zzb;

import config.BillingConfig;
import helper.BillingStateCallback;
import receiver.ConnectionHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingManager {
    public final Context context;
    public final BroadcastManager broadcastManager = new BroadcastManager();
    public final List<BillingLog> events = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ConnectionHolder connectionHolder;
    public BillingConnection serviceConnection;
    public BillingService service;
    public ExecutorService executor;
    public boolean featureSupported = true;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;

    public BillingManager(BillingConfig config, Context context, PurchaseEventsListener listener) {
        this.context = context;
        this.broadcastManager.listener = listener;
    }

    public static final class BroadcastManager {
        public Object listener;
    }

    public void startConnection(BillingStateCallback callback) {
        if (state == 3) throw new IllegalStateException("Client was closed");
        // No service is bound: the state turns connected at once and setup reports OK on the main
        // thread, while the real client binds to the Play Store service and reports only once it
        // connects.
        service = new BillingService();
        state = 2;
        handler.post(() -> callback.onBillingSetupFinished(BillingResults.ok));
    }

    public boolean isReady() {
        return state == 2 && service != null;
    }

    public Handler getHandler() {
        return handler;
    }

    public EventRequest currentResult() {
        return isReady() ? BillingResults.ok : BillingResults.notReady;
    }

    public void logEvent(BillingLog log) {
        events.add(log);
    }

    public void logFailure(BillingLog log) {
        events.add(log);
        zzb.zzk("BillingClient", "failure " + log.reason + " in operation " + log.operation);
    }

    /** Runs the call on the worker; TaskRunnable type 4 cancels it and runs onTimeout when late. */
    public Future executeAsync(Callable call, long timeoutMillis, Runnable onTimeout, Handler timeoutHandler) {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        try {
            Future future = executor.submit(call);
            timeoutHandler.postDelayed(new TaskRunnable(4, future, onTimeout), timeoutMillis);
            return future;
        } catch (Exception e) {
            zzb.zzl("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }

    public void queryProducts(List<String> ids, ProductQueryListener listener) {
        if (!isReady()) {
            listener.applyProductDetails(new ArrayList<>());
            return;
        }
        executeAsync(() -> {
            ArrayList products = service.queryProducts(ids);
            handler.post(() -> listener.applyProductDetails(products));
            return null;
        }, 30000L, new TaskRunnable(1, this, listener), handler);
    }

    public void queryPurchases(PurchaseQueryListener listener) {
        if (!isReady()) {
            listener.onPurchasesUpdated(BillingResults.notReady, new ArrayList<>());
            return;
        }
        executeAsync(() -> {
            List purchases = service.queryPurchases();
            handler.post(() -> listener.onPurchasesUpdated(BillingResults.ok, purchases));
            return null;
        }, 30000L, new TaskRunnable(0, this, listener), handler);
    }

    /** Launches the purchase flow; the stand-in ends it unpaid, as a cancelled purchase. */
    public EventRequest b(Activity activity, q1.c_2 params) {
        if (!isReady()) return BillingResults.notReady;
        // No purchase screen opens and the flow always ends as a user cancel, while the real
        // client starts the Play purchase activity.
        handler.post(new TaskRunnable(2, this, BillingResults.userCanceled));
        return BillingResults.ok;
    }
}
