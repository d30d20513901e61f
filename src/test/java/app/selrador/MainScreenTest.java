/*
 * Robolectric tests of AddNumberActivity, covering its plan cards, the purchase notice, restoring,
 * starting and stopping tracking, the country picker and the options menu. Tests that need state
 * first set up purchases or tracked numbers through AppTestBase helpers such as buy and track, and
 * only then launch, because the screen shows what exists when it starts. Results are read from the
 * views, from Robolectric's toast, dialog and activity shadows, and from the server through the
 * api() client. Asynchronous answers are awaited with waitFor or waitForSnackbar before any
 * assertion that depends on them.
 */
package app.selrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import app.selrador.activities.AddNumberActivity;
import app.selrador.activities.PrivacyPolicyActivity;
import app.selrador.activities.SettingActivity;
import app.selrador.utils.Utils;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    @Test
    public void launcherShowsOneCardPerPlanAndTheExtraCard() {
        AddNumberActivity activity = launch();
        RecyclerView plans = activity.findViewById(R.id.rvPlans);
        assertEquals(4, plans.getAdapter().getItemCount());
        // Runs main-looper tasks due within 100 ms so the list has laid out its rows; without this
        // getChildAt can find no child to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = plans.getChildAt(0);
        // The expected name keeps its trailing space, so trimming names in the card would break
        // this assertion.
        assertEquals("Monthly ", text(first, R.id.tvName));
        assertEquals("$2.99", text(first, R.id.tvPrice));
        // Index 3 is the fourth and last card, the one the test name calls the extra card; it must
        // be VISIBLE, not merely present.
        assertEquals(View.VISIBLE, plans.getChildAt(3).findViewById(R.id.llPlanCard).getVisibility());
    }

    @Test
    public void purchaseNoticeShowsOnlyWithAPurchase() throws Exception {
        // Checked on a launch made before buy, so with no purchase held the notice must start
        // GONE.
        assertEquals(View.GONE, launch().findViewById(R.id.ccPurchaseNoti).getVisibility());

        // The assertions below use a screen launched after the purchase, since the notice reflects
        // the purchases present when the screen starts.
        buy("yearly_plan_365");
        AddNumberActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ccPurchaseNoti).getVisibility());
        // The double space between "yearly" and "premium" is part of the expected text.
        assertEquals("Your yearly  premium membership is activated", text(activity, R.id.tvCurrentPlanName));
        assertEquals("Best Value", text(activity, R.id.tvTag));
        // The expectation is built with the app's own Utils.getDate and the same pattern, so it
        // follows the same time zone and locale as the text under test.
        assertEquals("Plan purchased on " + Utils.getDate(PURCHASE_TIME, "dd/MM/yyyy hh:mm a"), text(activity, R.id.tvCurrentPlanMsg));
    }

    @Test
    public void trackedNumberIsRestoredFromTheServer() {
        // Tracked before launch, so the form can only be filled from the server's answer when the
        // screen starts, not from typing.
        track("Alice", "44", "7700900123");
        AddNumberActivity activity = launch();
        // tvStop turning VISIBLE marks that the server's answer has been applied; asserting the
        // fields earlier would race the request.
        waitFor(() -> activity.findViewById(R.id.tvStop).getVisibility() == View.VISIBLE);
        assertEquals("Alice", text(activity, R.id.etName));
        assertEquals("7700900123", text(activity, R.id.etNumber));
        // The code was given as "44" but the country field shows it with a leading "+".
        assertEquals("+44", text(activity, R.id.ccp));
        assertEquals("Stop Tracking", text(activity, R.id.btnTitle));
    }

    @Test
    public void startTrackingNeedsAPlan() {
        AddNumberActivity activity = launch();
        // No buy in this test, so submitting must be refused before any confirmation appears.
        click(activity, R.id.btSubmit);
        assertEquals("Please purchase plan", ShadowToast.getTextOfLatestToast());
        // The confirmation dialog carries tvNumber (see startTrackingAfterConfirmation), so null
        // here means it is not the latest dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvNumber));
    }

    @Test
    public void startTrackingChecksTheForm() throws Exception {
        buy("monthly_plan_30");
        AddNumberActivity activity = launch();
        EditText name = activity.findViewById(R.id.etName);
        EditText number = activity.findViewById(R.id.etNumber);
        // Validation runs in order: an empty name is reported first, and the number is checked
        // only once a name is set.
        click(activity, R.id.btSubmit);
        assertEquals("Can't empty", name.getError());
        name.setText("Bob");
        click(activity, R.id.btSubmit);
        assertEquals("Can't empty", number.getError());
        // A non-empty number that is rejected as invalid, unlike the ten digits used in
        // startTrackingAfterConfirmation.
        number.setText("123");
        click(activity, R.id.btSubmit);
        assertEquals("Invalid number", number.getError());
    }

    @Test
    public void startTrackingAfterConfirmation() throws Exception {
        buy("monthly_plan_30");
        AddNumberActivity activity = launch();
        ((EditText) activity.findViewById(R.id.etName)).setText("Bob");
        ((EditText) activity.findViewById(R.id.etNumber)).setText("9876543210");
        click(activity, R.id.btSubmit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No country was picked, so the dialog shows the default code 91, a "+" and one space
        // before the number.
        assertEquals("+91 9876543210", text(confirm.getWindow().getDecorView(), R.id.tvNumber));
        // Tracking is sent only after btDone in the confirmation dialog is clicked.
        confirm.findViewById(R.id.btDone).performClick();
        // The request completes asynchronously; waiting for the toast orders the view checks below
        // after it.
        waitFor(() -> "Tracking started".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Stop Tracking", text(activity, R.id.btnTitle));
        // The name field is locked while a number is tracked.
        assertFalse(activity.findViewById(R.id.etName).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btViewReport).getVisibility());
        // Reads back under user_id "", the key ApiServer also uses when a request carries no
        // user_id; the stored number proves the request reached the server.
        assertEquals("9876543210", api().getSubscriber(Collections.singletonMap("user_id", "")).blockingGet().getResult().get(0).getMobile_number());
    }

    @Test
    public void startTrackingShowsServerErrorsAndLostNetwork() {
        AddNumberActivity activity = launch();
        // Calls the request method directly with an empty number, skipping the form validation
        // that would stop it at the button; the message matches what ApiServer returns for an
        // empty mobile_number.
        activity.callSubscribeUser("91", "", "Bob", true);
        waitForSnackbar(activity, "Mobile number is required");

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next call report a lost connection even though the
        // number is valid.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.callSubscribeUser("91", "9876543210", "Bob", true);
        waitForSnackbar(activity, "No internet connection");
    }

    @Test
    public void stopTrackingRestartsTheScreen() {
        track("Alice", "44", "7700900123");
        AddNumberActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.tvStop).getVisibility() == View.VISIBLE);
        click(activity, R.id.tvStop);
        // Stopping finishes this activity; waitFor polls until the asynchronous stop request has
        // been handled.
        waitFor(activity::isFinishing);
        // The screen restarts itself: the next started activity is a fresh AddNumberActivity.
        assertEquals(AddNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The subscriber list for user_id "" must now be empty, showing the stop reached the
        // server.
        assertTrue(api().getSubscriber(Collections.singletonMap("user_id", "")).blockingGet().getResult().isEmpty());
    }

    @Test
    public void stopTrackingOfAnUntrackedNumberShowsTheServerMessage() {
        track("Alice", "44", "7700900123");
        AddNumberActivity activity = launch();
        waitFor(() -> activity.findViewById(R.id.tvStop).getVisibility() == View.VISIBLE);
        // Tracks another number after the screen has loaded Alice's; ApiServer answers "This
        // number is not tracked" when the sent code and number differ from the one it holds for
        // the user.
        track("Carol", "44", "7700900999");
        click(activity, R.id.tvStop);
        waitForSnackbar(activity, "This number is not tracked");
        // On a failed stop the screen stays open instead of restarting.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chosenCountryCodeIsShownAndSent() throws Exception {
        buy("monthly_plan_30");
        AddNumberActivity activity = launch();
        // Opens the country picker; the stub picker's rows read "Name  +code", with two spaces,
        // sorted by name.
        click(activity, R.id.ccp);
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int uk = 0;
        // The loop has no bound, so it relies on the United Kingdom row being present.
        while (!countries.getAdapter().getItem(uk).equals("United Kingdom  +44"))
            uk++;
        shadowOf(countries).performItemClick(uk);
        // The field shows the picked code with "+", while the picker's dial code has no "+", which
        // is why the server below holds the bare "44".
        assertEquals("+44", text(activity, R.id.ccp));

        ((EditText) activity.findViewById(R.id.etName)).setText("Bob");
        ((EditText) activity.findViewById(R.id.etNumber)).setText("7700900123");
        click(activity, R.id.btSubmit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        waitFor(() -> "Tracking started".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("44", api().getSubscriber(Collections.singletonMap("user_id", "")).blockingGet().getResult().get(0).getCode());
    }

    @Test
    public void menuOpensSettings() {
        AddNumberActivity activity = launch();
        // item1 is the menu entry that must start SettingActivity.
        shadowOf(activity).clickMenuItem(R.id.item1);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen is built from the captured intent, so this checks that the intent
        // alone is enough to start it.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertEquals("Settings", setting.getSupportActionBar().getTitle());
    }

    @Test
    public void menuOpensPrivacyPolicy() {
        AddNumberActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.item2);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        // The policy must come from the app's bundled assets, not from a remote page.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
