/*
 * Connects the app's subscription screens to Google Play Billing and reports results back through
 * a DataReady callback. The constructor first builds a client in initBilling, then setUpBilling
 * rebuilds mBillingClient with this object as the purchase listener and creates a BillingManager.
 * Later queries and callBilling go through that rebuilt client. handleManagerAndUiReady loads plan
 * details through the BillingManager, and checkGooglePurchase and getPurchasePlanType read the
 * owned subscriptions. callBilling starts a purchase whose outcome arrives in onPurchasesUpdated.
 */
package app.selrador.Billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.selrador.utils.AppConstant;
import app.selrador.utils.DataReady;
import app.selrador.utils.Utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.io.IOException;
import java.util.List;

public class BillinClient implements BillingProvider, PurchasesUpdatedListener {
    Context context;
    private BillingClient mBillingClient;
    private final DataReady dataReady;
    /**
     * Filled only by a successful SKU details query in handleManagerAndUiReady and null until
     * then.
     */
    private List<SkuDetails> plans;

    /**
     * Set to this object in setUpBilling, so calls through it to getBillingManager return
     * mBillingManager.
     */
    private BillingProvider mBillingProvider;
    private BillingManager mBillingManager;

    public BillinClient(Context context, DataReady dataReady){
        this.context = context;
        this.dataReady = dataReady;
        // initBilling runs before setUpBilling, and the second call replaces mBillingClient, so
        // the client built in initBilling is not used by this class afterwards.
        initBilling();

        setUpBilling();

    }


    private void initBilling() {

        mBillingClient = BillingClient.newBuilder(context).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {

            }
        }).build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {

            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
    private boolean hasPlan = false;
    /**
     * Reads the subscriptions the client reports and passes the first one to dataReady.hasPlan. An
     * empty list reports false with empty strings, while a null list reports nothing.
     */
    public void checkGooglePurchase(){
        try {
            Purchase.PurchasesResult mPurResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (mPurResult.getPurchasesList() != null) {


                if (mPurResult.getPurchasesList().size() == 0) {
                    dataReady.hasPlan(false,"","","");
                } else {
                    String pname = "";
                    String price = "";
                    String expirydate = "";
                    try {
                        // The plan name is the SKU text before the first underscore, so
                        // "monthly_plan_30" gives "monthly". With no underscore, indexOf returns
                        // -1 and substring throws. The inner catch then leaves all three strings
                        // empty, but hasPlan is still called with true.
                        pname = mPurResult.getPurchasesList().get(0).getSku().substring(
                                0,
                                mPurResult.getPurchasesList().get(0).getSku().indexOf("_")
                        );
                        // The purchase time, formatted by Utils.getDate with this pattern, is what
                        // gets passed on as the expiry string.
                        expirydate = Utils.getDate(mPurResult.getPurchasesList().get(0).getPurchaseTime(),"dd/MM/yyyy hh:mm a");

                        // Matching ignores case and is tried in this order. Only the three-month
                        // SKU gets a word appended, so "three_month_plan_90" yields "three month".
                        // An SKU matching none of the three keeps an empty price.
                        if (mPurResult.getPurchasesList().get(0).getSku().toLowerCase().contains("yearly_plan_365")) {
                            pname = pname + " ";
                            price = "Best Value";
                        }
                        else if (mPurResult.getPurchasesList().get(0).getSku().toLowerCase().contains("monthly_plan_30")) {
                            pname = pname + " ";
                            price = "Popular";
                        }
                        else if (mPurResult.getPurchasesList().get(0).getSku().toLowerCase().contains("three_month_plan_90")) {
                            pname = pname + " month";
                            price = "Popular";
                        }

                    }catch (Exception e){
                        e.getLocalizedMessage();
                    }

                    // Reports true for any non-empty list, even when the parsing above failed.
                    dataReady.hasPlan(true,pname,price,expirydate);
                }


            }
        }catch (Exception e){
            // A failing query shows its message as a toast, and no hasPlan call is made.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private String sku;

    /**
     * Returns the SKU of the first owned subscription. The value is kept in the sku field, so when
     * the query finds nothing or throws, the previous result (null on first use) is returned.
     */
    public String getPurchasePlanType() {

        try {
            Purchase.PurchasesResult mPurResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (mPurResult.getPurchasesList() != null) {


                if (mPurResult.getPurchasesList().size() != 0) {
                    sku = mPurResult.getPurchasesList().get(0).getSku();

                }

            }
        }catch (Exception e){
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        return sku;
    }


    /**
     * Receives results of purchases started by callBilling, because setUpBilling registered this
     * object as the client's listener.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        // Each purchase with a valid signature calls planPurchased(true), so several purchases
        // give several calls.
        for (Purchase purchase : purchases) {
            boolean valid = verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature());
            if (!valid) {
                Log.e("onPurchasesUpdated", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                // The first bad signature ends the whole loop, so any later purchases in the list
                // are not reported.
                return;
            }

            dataReady.planPurchased(true);
            Log.e("onPurchasesUpdated", "Got a purchase:EEE " );
        }


    }

    /**
     * Checks the purchase JSON against its signature using AppConstant.base64Key. An IOException
     * from Security.verifyPurchase counts as invalid.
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

    private void setUpBilling() {
        mBillingManager= new BillingManager(context);

        mBillingProvider = this;
        mBillingClient = BillingClient.newBuilder(context).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        // The returned result is discarded here; checkGooglePurchase and getPurchasePlanType run
        // their own queries.
        mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);

    }
    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * Fetches details for the subscription SKUs listed in BillingManager, using that manager's own
     * client, and hands them to dataReady.ready.
     */
    public void handleManagerAndUiReady() {
        List<String> keys = mBillingProvider.getBillingManager().getSkus(BillingClient.SkuType.SUBS);
        mBillingProvider.getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, keys,
                (responseCode, skuDetailsList) -> {

                    if (skuDetailsList != null) {
                        Log.d("onSkuDetailsResponse: ", "" + skuDetailsList.size());
                    }

                    // Process the result.
                    if (responseCode == 0 && skuDetailsList != null) {
                        plans = skuDetailsList;
                        for (int i = 0; i < plans.size(); i++) {
                            Log.e("onSkuDetailsResponse: ", plans.get(i).getPrice());
                            Log.e("onSkuDetailsResponse2: ", plans.get(i).getSku());
                        }
                        dataReady.ready(plans);


                    } else {
                        Toast.makeText(context, "Plan not found", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * Launches the subscription purchase on this class's client, so the result comes back to this
     * class's onPurchasesUpdated, not to BillingManager's.
     */
    public void callBilling(final String productId, Activity activity) {
        BillingFlowParams.Builder builder =
                BillingFlowParams.newBuilder().setSku(productId).setType(BillingClient.SkuType.SUBS);

        mBillingClient.launchBillingFlow(activity, builder.build());
    }



}
