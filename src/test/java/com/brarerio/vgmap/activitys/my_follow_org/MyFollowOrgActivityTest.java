/*
 * Checks a salesperson's customer screen, whose three tabs request the same listing endpoint with
 * flag 00, 01 and 02. The asked helper scans the recorded requests, so each tab's load can be
 * awaited by its flag. The first tab's total and row count are checked, and the other two tabs are
 * then opened in turn.
 */
package com.brarerio.vgmap.activitys.my_follow_org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.my_follow_org.follow.MyFollowOrgActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * "我的客户" of a salesperson: the organisations I developed, introduced and the ROP ones.
 */
public class MyFollowOrgActivityTest extends AppTest {

    /**
     * Logs out the salesperson after the test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Returns true as soon as any recorded request to the listing endpoint has flag=<flag> in its
     * path. Earlier requests are never cleared here, so a flag asked once stays true.
     */
    private static boolean asked(String flag) {
        for (RecordedRequest r : requests) {
            if (r.getPath().contains("appMapListEnterOrganizationBySaleuid") && r.getPath().contains("flag=" + flag)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listsMyCustomersByKind() {
        // The login comes before the reply and the screen, so the first request goes out as this
        // user.
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // One reply is registered for the endpoint, and the test relies on it for every flag.
        answer("appMapListEnterOrganizationBySaleuid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\"},"
                + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"rbiaddress\":\"解放路2号\"}]}");
        MyFollowOrgActivity customers = OrgAdmin.openFromMine(R.id.tv_my_org);
        // The first tab asks with flag 00, so the test waits for that request before reading the
        // totals.
        idleUntil(() -> asked("00"));
        TextView sum = customers.findViewById(R.id.tv_org_sum);
        // totalRows 2 in the pager is expected to appear as "共2家机构".
        idleUntil(() -> "共2家机构".equals(sum.getText().toString()));
        RecyclerView rows = customers.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Tapping the introduce tab is expected to move the pager to page 1 and to trigger a
        // request with flag 01.
        customers.findViewById(R.id.tv_introduce).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager) customers.findViewById(R.id.view_pager)).getCurrentItem());
        idleUntil(() -> asked("01"));
        // Tapping the ROP tab is expected to request flag 02 and to show the line_rop underline.
        customers.findViewById(R.id.tv_rop).performClick();
        ShadowLooper.idleMainLooper();
        idleUntil(() -> asked("02"));
        assertEquals(View.VISIBLE, customers.findViewById(R.id.line_rop).getVisibility());
    }
}
