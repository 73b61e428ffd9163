// Stand-in for a billing library listener.
package billing;

import app.task.EventRequest;

import java.util.List;

public interface PurchaseQueryListener {
    void onPurchasesUpdated(EventRequest result, List purchases);
}
