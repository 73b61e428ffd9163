// Stand-in for the billing library's purchase-flow extras, passed to PurchaseCallable and not read.
package app.task;

public final class FlowParams {
}
