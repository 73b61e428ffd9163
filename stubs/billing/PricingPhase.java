// Stand-in for the billing library's pricing phase: price in micros and currency code.
package billing;

public final class PricingPhase {
    public long priceMicros;
    public String currencyCode;
}
