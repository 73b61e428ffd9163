// Stand-in for a billing library listener.
package billing;

import app.task.EventRequest;

import java.util.List;

public interface PurchaseEventsListener {
    void onPurchasesResult(EventRequest result, List purchases);
}
