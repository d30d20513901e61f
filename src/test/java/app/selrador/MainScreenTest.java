package app.selrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.selrador.activities.AddNumberActivity;

import java.time.Duration;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

    @Test
    public void launcherShowsOneCardPerPlanAndTheExtraCard() {
        AddNumberActivity activity = launch();
        RecyclerView plans = activity.findViewById(R.id.rvPlans);
        assertEquals(4, plans.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = plans.getChildAt(0);
        assertEquals("Monthly ", text(first, R.id.tvName));
        assertEquals("$2.99", text(first, R.id.tvPrice));
        assertEquals(View.VISIBLE, plans.getChildAt(3).findViewById(R.id.llPlanCard).getVisibility());
    }
}
