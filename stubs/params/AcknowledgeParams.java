// Stand-in for the billing library's AcknowledgePurchaseParams.
package params;

public final class AcknowledgeParams {
    public String purchaseToken;
}
