// Stand-in for Play Billing's Purchase (com.android.billingclient.api): the purchase's JSON, parsed.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Built from the JSON alone, where Play Billing's Purchase also takes a signature; product and
 * token reads follow the library.
 */
public class Purchase {
    /** The parsed purchase JSON (keys productIds / productId, purchaseToken, purchaseState, acknowledged). */
    public final JSONObject neQyjwNGWPv0vgvWycTqwTyT2YIh;

    public Purchase(String json) throws JSONException {
        this.neQyjwNGWPv0vgvWycTqwTyT2YIh = new JSONObject(json);
    }

    /** getProducts */
    public ArrayList<String> ye1Z78nW5ajqCUqWFx8fBQK7PhA() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = neQyjwNGWPv0vgvWycTqwTyT2YIh.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (neQyjwNGWPv0vgvWycTqwTyT2YIh.has("productId")) {
            products.add(neQyjwNGWPv0vgvWycTqwTyT2YIh.optString("productId"));
        }
        return products;
    }

    public String getPurchaseToken() {
        return neQyjwNGWPv0vgvWycTqwTyT2YIh.optString("token", neQyjwNGWPv0vgvWycTqwTyT2YIh.optString("purchaseToken"));
    }
}
