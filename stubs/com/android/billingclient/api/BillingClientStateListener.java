package com.android.billingclient.api;

/** Stand-in for the billing client's listener of the same name (see BillingClient). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int billingResponseCode);

    void onBillingServiceDisconnected();
}
