/*
 * Stand-in for the Play billing client, which no registry here serves. It holds no store: it sells
 * from the catalogue in stubs/billing-catalogue.tsv, holds no purchase and ends every billing flow
 * unpaid. Only a test's own call puts a purchase in heldPurchases.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    /** The purchases the store holds for this device. */
    public static final List<Purchase> heldPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(heldPurchases));
    }

    /** Answers the asked ids that the catalogue holds, in the asked order. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BillingClient.class.getResourceAsStream("/billing-catalogue.tsv"), "UTF-8"))) {
            List<String[]> catalogue = new ArrayList<>();
            for (String line; (line = in.readLine()) != null; )
                catalogue.add(line.split("\t"));
            for (String sku : params.getSkusList())
                for (String[] item : catalogue)
                    if (item[0].equals(sku))
                        found.add(new SkuDetails(new JSONObject().put("productId", item[0]).put("title", item[1])
                                .put("price", item[2]).toString()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("billing catalogue unreadable", e);
        }
        responseListener.onSkuDetailsResponse(OK, found);
    }

    /** The flow ends with no purchase, as when the buyer backs out. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(USER_CANCELED, null);
        return OK;
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int response = ITEM_NOT_OWNED;
        for (Purchase purchase : heldPurchases)
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                heldPurchases.remove(purchase);
                response = OK;
                break;
            }
        consumeListener.onConsumeResponse(response, purchaseToken);
    }
}
