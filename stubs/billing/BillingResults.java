// Stand-in for the billing library's fixed results.
package billing;

import app.task.EventRequest;

public final class BillingResults {
    public static final EventRequest ok = new EventRequest(0, "");
    public static final EventRequest userCanceled = new EventRequest(1, "The purchase was not completed.");
    public static final EventRequest notReady = new EventRequest(-1, "Service connection is disconnected.");
    public static final EventRequest serviceTimeout = new EventRequest(-3, "Timeout communicating with service.");
    public static final EventRequest unsupported = new EventRequest(-2, "Client does not support the feature.");
    public static final EventRequest emptyToken = new EventRequest(5, "Invalid purchase token.");
    public static final EventRequest notOwned = new EventRequest(8, "Item not owned.");
}
