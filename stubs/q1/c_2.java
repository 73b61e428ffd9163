// Stand-in for the billing library's BillingFlowParams.
package q1;

import java.util.List;

public final class c_2 {
    public final List productDetailsParams;
    public final A2.g_2 subscriptionUpdate;

    public c_2(List productDetailsParams, A2.g_2 subscriptionUpdate) {
        this.productDetailsParams = productDetailsParams;
        this.subscriptionUpdate = subscriptionUpdate;
    }
}
