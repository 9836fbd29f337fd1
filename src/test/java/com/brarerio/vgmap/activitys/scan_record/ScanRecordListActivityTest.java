/*
 * Opens the browse history from the Mine tab without a login and builds the started activity from
 * the captured intent. It waits for two stubbed organisations, then swipes the first row to the
 * left. The swipe must send a remove request naming that organisation and drop it from the
 * adapter, leaving one item. swipeLeft produces the gesture from raw touch events dispatched to
 * the list.
 */
package com.brarerio.vgmap.activitys.scan_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * "浏览记录" from the Mine tab (logged out): the organisations I looked at, one swiped away.
 */
public class ScanRecordListActivityTest extends AppTest {

    /**
     * Sends the gesture as a sequence of raw events. First a down at x 1000, then 19 moves
     * stepping left by 50 px from 950 to 50, 10 ms apart, then an up at 50. This gives the list a
     * long leftward drag. Afterwards it idles the main looper for two seconds, so the swipe's
     * animation and callbacks have run before the caller checks anything.
     */
    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // y is the row's vertical middle in list coordinates, so every event hits that row.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 950; x >= 50; x -= 50) {
            t += 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 50, y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void listsBrowsedOrganisationsAndSwipesOneAway() {
        answer("appMapListRbiHistory", "{\"status\":\"0\",\"list\":["
                + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"},{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\"}]}");
        // Both stubs are set before opening: the list loads as soon as it starts, and the remove
        // follows the swipe without another chance to register it.
        answer("appMapRemoveRbiHistory", "{\"status\":\"0\"}");
        MineFragment mine = MineTab.open();
        mine.getView().findViewById(R.id.osv_look_record).performClick();
        // The click posts the start, and idling lets it reach the shadow before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        ScanRecordListActivity records = Robolectric.buildActivity(ScanRecordListActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView rows = records.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("阳光琴行", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_name)).getText().toString());

        swipeLeft(rows, MineTab.row(rows, 0));
        idleUntil(() -> request("appMapRemoveRbiHistory") != null);
        // Removing row 0 must send its orgid, o7.
        assertTrue(request("appMapRemoveRbiHistory").getPath().contains("orgid=o7"));
        // The item count drops from 2 to 1 once the remove has gone out.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
