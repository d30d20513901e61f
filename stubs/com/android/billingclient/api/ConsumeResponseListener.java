package com.android.billingclient.api;

/** Stand-in for the billing client's listener of the same name (see BillingClient). */
public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
