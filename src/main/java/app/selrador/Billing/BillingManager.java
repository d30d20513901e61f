/*
 * Owns a second Play Billing client used for SKU lookups, purchase launches and consumption, along
 * with the static table of SKU ids per product type. The constructor builds the client with itself
 * as purchase listener and starts the connection, only logging the setup result. BillinClient
 * reaches it through BillingProvider.getBillingManager to read the subscription SKU list and query
 * their details. Purchases started by startPurchase are checked and confirmed to the user with a
 * toast here.
 */
package app.selrador.Billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.selrador.utils.AppConstant;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.vending.billing.IInAppBillingService;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    IInAppBillingService iInAppBillingService;
    /**
     * Maps a billing product type to the SKU ids requested for it; filled once in the static block
     * and shared by every instance.
     */
    private static final HashMap<String, List<String>> SKUS = new HashMap<>();
    private final BillingClient mBillingClient;
    private final Context mActivity;

    static {
        SKUS.put(BillingClient.SkuType.INAPP, Arrays.asList("gas", "premium"));
        SKUS.put(
                BillingClient.SkuType.SUBS, Arrays.asList(AppConstant.PlanMonthly,AppConstant.PlanThreeMonthly,AppConstant.Yearly_plan_365)
        );
    }

    public BillingManager(Context activity) {
        mActivity = activity;

        // The client is built and connected in the constructor, so each BillingManager opens its
        // own connection.
        mBillingClient = BillingClient.newBuilder(mActivity).setListener(this).build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                if (billingResponseCode == 0) {
                    Log.i("dataofthebill", "onBillingSetupFinished() response: " + billingResponseCode);
                } else {
                    Log.w("dataofthebill", "onBillingSetupFinished() error code: " + billingResponseCode);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.w("dataofthebill", "onBillingServiceDisconnected()");
            }
        });
    }


    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        // Same signature check as BillinClient.onPurchasesUpdated, but a valid purchase only logs
        // and shows a toast. The first bad signature ends the loop.
        for (Purchase purchase : purchases) {
            boolean valid = verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());
            if (!valid) {
                Log.e("onPurchasesUpdated", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                return;
            }

            Log.e("onPurchasesUpdated", "Got a purchase: " + purchase);
            Toast.makeText(mActivity, "Successfully purchased!", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Return a list of SKUS
     * @param skuType: inapp or subs
     */
    public List<String> getSkus(String skuType) {
        // Returns null for any type other than the two keys put in the static block.
        return SKUS.get(skuType);
    }

    public void querySkuDetailsAsync(String skuType, List<String> keys, SkuDetailsResponseListener listener) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(keys).setType(skuType).build();

        // Passes the raw response code and list unchanged to the caller's listener.
        mBillingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> listener.onSkuDetailsResponse(responseCode, skuDetailsList));
    }

    /**
     * Starts a subscription purchase on this manager's client, so the result arrives in this
     * class's onPurchasesUpdated.
     */
    public void startPurchase( Activity activity,String skuId) {
        BillingFlowParams.Builder builder =
                BillingFlowParams.newBuilder().setSku(skuId).setType(BillingClient.SkuType.SUBS);

        mBillingClient.launchBillingFlow(activity, builder.build());
    }

    /**
     * Consumes the purchase with the given token. The result code is always shown as a toast, and
     * the returned string is logged only when the code is 0.
     */
    public void purchaseItem( String purchaseToken){
        try {
            iInAppBillingService.getPurchases(3, "com.example.app", "subs", null);
        }catch (Exception e){
            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

       ConsumeResponseListener listener= (responseCode, outData) -> {
           Log.d("onConsumeResponse: ", ""+responseCode);
           Toast.makeText(mActivity, responseCode+"", Toast.LENGTH_SHORT).show();
           if (responseCode == 0){
               Log.d("onConsumeResponse: ", outData);
            }
        };
        mBillingClient.consumeAsync(purchaseToken,listener);
    }

    /**
     * Uses the same key as BillinClient and returns false when verification throws an IOException.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            boolean verifyPurchase = Security.verifyPurchase(AppConstant.base64Key, signedData, signature);
            return verifyPurchase;
        } catch (IOException e) {
            Log.e("verifyValidSignature", "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }
}
