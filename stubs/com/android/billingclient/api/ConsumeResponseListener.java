/* Stand-in for the billing client's listener of the same name (see BillingClient). */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
