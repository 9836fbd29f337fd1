/*
 * Tests the list of organisations the logged-in user registered. The page requests them with the
 * user's auth id, shows the total count and the rows, opens an organisation's detail on a tap, and
 * reloads when a RefreshMyRegisterEvent is posted on RxBus. Each test logs a test user in, and the
 * @After method logs out so later tests start without a session.
 */
package com.brarerio.vgmap.activitys.my_add_org;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.event.RefreshMyRegisterEvent;
import com.brarerio.vgmap.event.RxBus;

import org.junit.After;
import org.junit.Test;

/**
 * The organisations I registered (from the mine tab), and one opened from the list.
 */
public class MyAddOrgListActivityTest extends AppTest {

    @After
    public void logOut() throws Exception {
        TestUsers.logOut();
    }

    @Test
    public void registeredOrgsAreListedAndOpened() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // Two organisations with rbiid 7 and 8; totalRows 2 is what drives the total text, not the
        // list length.
        answer("appMapListRegisterOrganizationBySaleuid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbigps\":\"116.48,39.92\",\"rbiaddress\":\"朝阳路1号\",\"rbiotype\":\"C0101\"},"
                + "{\"rbiid\":8,\"rbioname\":\"星星美术\",\"rbigps\":\"116.49,39.93\",\"rbiaddress\":\"朝阳路2号\",\"rbiotype\":\"C0102\"}]}");
        // Stubs the category lookup by rbiid that the step from a row to its detail can call.
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S01\"}");
        MyAddOrgListActivity mine = launch(MyAddOrgListActivity.class, new Intent(app(), MyAddOrgListActivity.class));
        TextView sum = mine.findViewById(R.id.tv_org_sum);
        // The total text is built from totalRows, so seeing it means the load has finished and the
        // rows are bound.
        idleUntil(() -> "共2家机构".equals(sum.getText().toString()));
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        assertEquals("星星美术", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        // The auth id of the logged-in test user may be sent in the query or in a form body, so
        // both are checked.
        assertTrue(request("appMapListRegisterOrganizationBySaleuid").getPath().contains("authId=auth1")
                || request("appMapListRegisterOrganizationBySaleuid").getBody().readUtf8().contains("authId=auth1"));

        click(row(list, 0));
        // The detail opens only after the tap's work on the looper finishes, so the test waits
        // until an intent is queued before taking it.
        idleUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent org = next(mine);
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        // The first row's rbiid, 7, travels as an int extra; 0 is only the default if it is
        // missing.
        assertEquals(7, org.getIntExtra("rbiid", 0));
    }

    @Test
    public void anOrgRegisteredAfterAnEmptyListIsShown() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // totalRows 0 and an empty list leave the no-data view shown.
        answer("appMapListRegisterOrganizationBySaleuid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":0},\"list\":[]}");
        MyAddOrgListActivity mine = launch(MyAddOrgListActivity.class, new Intent(app(), MyAddOrgListActivity.class));
        TextView sum = mine.findViewById(R.id.tv_org_sum);
        idleUntil(() -> "共0家机构".equals(sum.getText().toString()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_no_data).getVisibility());

        // The reply is swapped before the event, so the reload the event starts gets one
        // organisation.
        answer("appMapListRegisterOrganizationBySaleuid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"rbiid\":7,\"rbioname\":\"阳光琴行\",\"rbigps\":\"116.48,39.92\",\"rbiaddress\":\"朝阳路1号\",\"rbiotype\":\"C0101\"}]}");
        RxBus.getInstance().post(new RefreshMyRegisterEvent());
        idleUntil(() -> "共1家机构".equals(sum.getText().toString()));
        // After a reload with data, the list must be visible again and the no-data view hidden,
        // not left as the empty load set them.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.srl).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_no_data).getVisibility());
    }
}
