// Stand-in for the billing library's BillingFlowParams builder.
package l1;

import java.util.ArrayList;

public final class d_2 {
    public ArrayList b;
    public A2.g_2 c;

    public d_2(int type, byte unused) {
    }

    public q1.c_2 b() {
        if (b == null || b.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
        return new q1.c_2(b, c);
    }
}
