// Stand-in for the billing library's subscription offer: its token and pricing phases.
package billing;

public final class OfferInfo {
    public String offerToken;
    public final PricingPhases pricing = new PricingPhases();
}
