package app.selrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;

import app.selrador.Billing.BillinClient;
import app.selrador.Billing.BillingManager;
import app.selrador.Billing.Security;
import app.selrador.activities.AddNumberActivity;
import app.selrador.activities.PlanActivity;
import app.selrador.utils.DataReady;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends AppTestBase {

    /** Taps the first plan card, which launches the billing flow, then reports the purchase as the store would. */
    private static void buyFirstPlan(Activity activity, int list) {
        RecyclerView plans = activity.findViewById(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        plans.getChildAt(0).findViewById(R.id.llRect).performClick();
        ((DataReady) activity).planPurchased(true);
        waitFor(() -> "Monthly plan activated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(AddNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void planTappedOnMainScreenIsPaidOnTheServer() {
        AddNumberActivity activity = launch();
        buyFirstPlan(activity, R.id.rvPlans);
    }

    @Test
    public void premiumPlansScreenListsAndSellsThePlans() {
        AddNumberActivity main = launch();
        main.getPlan();
        ShadowDialog.getLatestDialog().findViewById(R.id.btOk).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), intent.getComponent().getClassName());

        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Premium Plans", activity.getSupportActionBar().getTitle());
        RecyclerView plans = activity.findViewById(R.id.rvPlan);
        waitFor(() -> plans.getAdapter() != null);
        assertEquals(4, plans.getAdapter().getItemCount());
        plans.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Yearly ", text(plans.findViewHolderForAdapterPosition(2).itemView, R.id.tvName));
        plans.scrollToPosition(0);
        buyFirstPlan(activity, R.id.rvPlan);
    }

    @Test
    public void purchaseUpdateThatFailsVerificationIsSkipped() throws Exception {
        List<Boolean> purchased = new ArrayList<>();
        BillinClient billing = new BillinClient(Robolectric.setupActivity(Activity.class), new DataReady() {
            public void ready(List<SkuDetails> skuDetails) {
            }

            public void planPurchased(boolean isPurchased) {
                purchased.add(isPurchased);
            }

            public void hasPlan(boolean hasPlan, String tag, String type, String purchaseDate) {
            }
        });
        billing.onPurchasesUpdated(BillingClient.OK, Collections.singletonList(new Purchase("{\"productId\":\"monthly_plan_30\"}", "c2lnbmF0dXJl")));
        assertTrue(purchased.isEmpty());
    }

    @Test
    public void billingCallsAnswerFromTheStandIn() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BillinClient billing = new BillinClient(activity, null);
        assertNull(billing.getPurchasePlanType());
        buy("three_month_plan_90");
        assertEquals("three_month_plan_90", billing.getPurchasePlanType());

        BillingManager manager = billing.getBillingManager();
        List<String> skus = manager.getSkus(BillingClient.SkuType.SUBS);
        assertEquals(Arrays.asList("monthly_plan_30", "three_month_plan_90", "yearly_plan_365"), skus);
        List<SkuDetails> found = new ArrayList<>();
        manager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, skus, (code, details) -> found.addAll(details));
        assertEquals("Yearly (Online Tracker)", found.get(2).getTitle());
        manager.startPurchase(activity, "yearly_plan_365");
        manager.purchaseItem("token-three_month_plan_90");
        assertEquals("0", ShadowToast.getTextOfLatestToast());
        assertTrue(BillingClient.heldPurchases.isEmpty());
    }

    @Test
    public void signatureCheckAcceptsOnlyTheKeysSignature() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"productId\":\"monthly_plan_30\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(publicKey, data, signature));
        assertFalse(Security.verifyPurchase(publicKey, data.replace("monthly", "yearly"), signature));
        assertFalse(Security.verifyPurchase(publicKey, "", signature));
        assertFalse(Security.verifyPurchase("", data, signature));
        try {
            Security.verifyPurchase("bm90IGEga2V5", data, signature);
            throw new AssertionError("an unreadable key must fail");
        } catch (IOException expected) {
        }
    }
}
