// Stand-in for the billing library's subscription update params builder.
package A2;

public final class g_2 {
    public boolean a;
}
