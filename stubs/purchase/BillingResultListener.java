// Stand-in for the billing library's result listener.
package purchase;

import app.task.EventRequest;

public interface BillingResultListener {
    void onBillingResult(EventRequest result);
}
