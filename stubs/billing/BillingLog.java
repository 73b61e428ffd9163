// Stand-in for the billing library's event log entry: failure(reason, operation, result) and success(operation).
package billing;

import app.task.EventRequest;

public final class BillingLog {
    public final int reason;
    public final int operation;
    public final EventRequest result;

    BillingLog(int reason, int operation, EventRequest result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingLog failure(int reason, int operation, EventRequest result) {
        return new BillingLog(reason, operation, result);
    }

    public static BillingLog success(int operation) {
        return new BillingLog(0, operation, BillingResults.ok);
    }
}
