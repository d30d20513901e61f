package app.selrador;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.selrador.activities.AddNumberActivity;
import app.selrador.apis.ApiClient;
import app.selrador.apis.ApiInterface;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Runs each test against a fresh server stand-in on a free port, with the billing stand-in unpaid. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final long PURCHASE_TIME = 1765000000000L;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        Path sessions = Files.createTempFile("sessions", ".json");
        Files.writeString(sessions, "{\"447700900123\": [{\"online_created\": \"2026-12-16 08:02:10\", \"offline_created\": \"2026-12-16 08:15:40\"},"
                + " {\"online_created\": \"2026-12-16 12:30:00\", \"offline_created\": \"2026-12-16 13:05:25\"}]}");
        server = new ApiServer(sessions).start(0);
        ApiClient.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        BillingClient.heldPurchases.clear();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop(0);
    }

    /** The test's own purchase on the billing stand-in. */
    public static void buy(String sku) throws Exception {
        BillingClient.heldPurchases.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseTime\":" + PURCHASE_TIME
                + ",\"purchaseToken\":\"token-" + sku + "\"}", "signature"));
    }

    public static ApiInterface api() {
        return ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    /** Tracks a number on the server, as the app's start of tracking does. */
    public static void track(String name, String code, String number) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "");
        map.put("code", code);
        map.put("mobile_number", number);
        map.put("name", name);
        api().addNumber(map).blockingGet();
    }

    /** The launcher, after its delayed billing calls and its server answers. */
    public static AddNumberActivity launch() {
        AddNumberActivity activity = Robolectric.buildActivity(AddNumberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView plans = activity.findViewById(R.id.rvPlans);
        waitFor(() -> plans.getAdapter() != null);
        return activity;
    }

    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void waitForSnackbar(Activity activity, String expected) {
        waitFor(() -> {
            TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
            return snackbar != null && expected.contentEquals(snackbar.getText());
        });
    }
}
