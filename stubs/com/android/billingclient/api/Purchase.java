// Stand-in for the billing library's Purchase: its JSON in c.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }
}
