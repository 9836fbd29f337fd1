/*
 * Opens the waiting-reservations list with replies for three calls: the stores of the
 * mini-program, the paged reservation list and one reservation looked up by reid. The test checks
 * how rows render, including the fallback name for a reservation without a nickname. It also
 * checks that clicking a row hides its new marker and that the detail screen shows the reservation
 * fetched for that row.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail.WaitForAskDetailActivity;

import org.junit.Test;

/** Reservations waiting for a reply (the console's "待咨询访客") and one reservation. */
public class WaitForAskActivityTest extends SmallAppTest {

    @Test
    public void reservationsAreListedAndOneIsRead() {
        logInOrg();
        // The store list has a single entry, and the assertion on rl_all_stores expects the store
        // switcher to be hidden in that case.
        answer("appMapAppletAllorgByAppid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"renum\":2}]}");
        answer("appMapAppletReservationByReid", "{\"status\":\"0\",\"list\":[{\"reid\":\"e1\",\"nickname\":\"小明\",\"sex\":\"01\",\"age\":\"8\",\"rphone\":\"13700000000\",\"rbioname\":\"阳光琴行\",\"leavemessage\":\"想试听\"}]}");
        // The trailing ? keeps this key apart from appMapAppletReservationByReid, so a path that
        // starts with that longer name does not match it.
        answer("appMapAppletReservation?", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"reid\":\"e1\",\"nickname\":\"小明\",\"sex\":\"01\",\"age\":\"8\",\"rbioname\":\"阳光琴行\",\"leavemessage\":\"想试听\",\"readstatus\":\"00\"},"
                + "{\"reid\":\"e2\",\"rbioname\":\"阳光琴行\",\"readstatus\":\"01\"}]}");
        WaitForAskActivity page = open(WaitForAskActivity.class);
        RecyclerView rows = page.findViewById(R.id.recycler_wait_for_ask);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("用户留言：想试听", text(row(rows, 0), R.id.tv_leavemessage));
        // Reservation e2 has no nickname, so its row is expected to show the fallback "游客".
        assertEquals("游客", text(row(rows, 1), R.id.tv_uname));
        assertEquals(View.GONE, page.findViewById(R.id.rl_all_stores).getVisibility());

        clickRow(rows, 0);
        // Clicking row e1 hides its v_visitor_new marker on the same row.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.v_visitor_new).getVisibility());
        // The detail screen fills its fields from the appMapAppletReservationByReid reply, so the
        // test waits for the message text before it checks the name and phone.
        WaitForAskDetailActivity detail = follow(page, WaitForAskDetailActivity.class);
        idleUntil(() -> "想试听".equals(text(detail, R.id.tv_leavemessage)));
        assertEquals("小明", text(detail, R.id.tv_nickname));
        assertEquals("13700000000", text(detail, R.id.tv_rphone));
    }
}
