// Stand-in for the Play billing service: the catalogue of stubs/billing/catalogue.json and no purchases.
// Only a test's own call to addTestPurchase gives it one.
package billing;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingService {
    static final List<Purchase> purchases = new ArrayList<>();

    public static void addTestPurchase(String json) throws JSONException {
        purchases.add(new Purchase(json));
    }

    public static void clearPurchases() {
        purchases.clear();
    }

    public ArrayList<ProductInfo> queryProducts(List<String> ids) throws Exception {
        ArrayList<ProductInfo> result = new ArrayList<>();
        try (InputStream in = BillingService.class.getResourceAsStream("/billing/catalogue.json")) {
            JSONArray catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject product = catalogue.getJSONObject(i);
                if (ids.contains(product.getString("productId"))) result.add(new ProductInfo(product));
            }
        }
        return result;
    }

    public List<Purchase> queryPurchases() {
        return new ArrayList<>(purchases);
    }

    /** Marks the purchase with this token acknowledged: 0, or 8 when no purchase has it. */
    public int acknowledge(String token) throws JSONException {
        for (Purchase purchase : purchases) {
            if (token.equals(purchase.c.optString("purchaseToken", purchase.c.optString("token")))) {
                purchase.c.put("acknowledged", true);
                return 0;
            }
        }
        return 8;
    }

    /** Buy request for the app's package: 0 for a catalogue product, 4 (unavailable) otherwise. */
    public Bundle zzg(int apiVersion, String packageName, String productId, String productType, String payload, Bundle extras) throws android.os.RemoteException {
        Bundle bundle = new Bundle();
        int code = 4;
        try {
            if (!queryProducts(List.of(productId)).isEmpty()) code = 0;
        } catch (Exception e) {
            code = 6;
        }
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("packageName", packageName);
        return bundle;
    }
}
