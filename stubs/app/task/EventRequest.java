// Stand-in for the billing library's BillingResult: a response code and a debug message.
package app.task;

public final class EventRequest {
    public final int responseCode;
    public final String debugMessage;

    public EventRequest(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
