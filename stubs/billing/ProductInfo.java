// Stand-in for the billing library's ProductDetails, read from the stand-in's catalogue.
package billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfo {
    public final String productId;
    /** Subscription offers; h is the same list, non-null for a subscription. */
    public final List offers = new ArrayList<OfferInfo>();
    public final List h = offers;

    public ProductInfo(JSONObject json) throws JSONException {
        productId = json.getString("productId");
        JSONArray offerArray = json.getJSONArray("offers");
        for (int i = 0; i < offerArray.length(); i++) {
            JSONObject offerJson = offerArray.getJSONObject(i);
            OfferInfo offer = new OfferInfo();
            offer.offerToken = offerJson.getString("offerToken");
            JSONArray phases = offerJson.getJSONArray("phases");
            for (int p = 0; p < phases.length(); p++) {
                PricingPhase phase = new PricingPhase();
                phase.priceMicros = phases.getJSONObject(p).getLong("priceMicros");
                phase.currencyCode = phases.getJSONObject(p).getString("currencyCode");
                offer.pricing.phases.add(phase);
            }
            offers.add(offer);
        }
    }

    /** One-time purchase offer details; subscriptions have none. */
    public OneTimeOffer a() {
        return null;
    }

    public static final class OneTimeOffer {
        public String a;
    }
}
