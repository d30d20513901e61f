/*
 * Robolectric tests of the tracking report. One follows the main screen's report button into
 * TrackReportActivity, built from the captured intent, and checks the listed sessions row by row;
 * the other calls ReportAdapter.printDifference directly on two parsed times.
 */
package app.selrador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.selrador.activities.AddNumberActivity;
import app.selrador.activities.TrackReportActivity;
import app.selrador.adapters.ReportAdapter;

import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReportTest extends AppTestBase {

    @Test
    public void reportListsTheTrackedNumbersSessions() {
        track("Alice", "44", "7700900123");
        AddNumberActivity main = launch();
        // Waits until the tracked number has been restored and the report button shown before
        // clicking it.
        waitFor(() -> main.findViewById(R.id.btViewReport).getVisibility() == View.VISIBLE);
        click(main, R.id.btViewReport);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackReportActivity.class.getName(), intent.getComponent().getClassName());

        TrackReportActivity report = Robolectric.buildActivity(TrackReportActivity.class, intent).setup().get();
        RecyclerView rows = report.findViewById(R.id.rvReport);
        // The adapter is only set once the report data has arrived, so waiting for it avoids
        // reading an empty list.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Lets the list lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("08:02:10", text(rows.getChildAt(0), R.id.tvTimeStart));
        // The first session shows "Online" where a duration would be.
        assertEquals("Online", text(rows.getChildAt(0), R.id.tvDate));
        assertEquals("12:30:00", text(rows.getChildAt(1), R.id.tvTimeStart));
        assertEquals("13:05:25", text(rows.getChildAt(1), R.id.tvTimeR));
        // 13:05:25 minus 12:30:00 gives 35 min 25 s, shown as 00:35:25.
        assertEquals("00:35:25", text(rows.getChildAt(1), R.id.tvDate));
    }

    @Test
    public void durationLeavesOutWholeDays() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The two times are one day, 2 h 5 min 9 s apart; the whole day is dropped, leaving
        // 02:05:09. This call needs none of the adapter's constructor arguments, so nulls suffice.
        assertEquals("02:05:09", new ReportAdapter(null, null, null)
                .printDifference(format.parse("2026-12-14 10:00:00"), format.parse("2026-12-15 12:05:09")));
    }
}
