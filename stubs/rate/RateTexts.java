// Stand-in for the rate library's dialog texts: string resource ids.
package rate;

public final class RateTexts {
    public int titleRes;
    public int messageRes;
    public int positiveRes;
    public int neutralRes;
}
