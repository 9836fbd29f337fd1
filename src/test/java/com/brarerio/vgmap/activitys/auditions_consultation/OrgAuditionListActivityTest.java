/*
 * Checks that the organisation admin's consultation list fills from the appMapAdminGetConsultation
 * reply and that tapping a row opens ConsultDetailActivity. The test logs in through OrgAdmin,
 * sets a two-item reply, builds the activity with a plain Intent, waits for the adapter to report
 * both items, then reads and clicks the second row. The @After hook logs out, so the next test
 * starts without a user.
 */
package com.brarerio.vgmap.activitys.auditions_consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.auditions_consultation.org_audidetail_list.OrgAuditionListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail.ConsultDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The older appointment list of an organisation (no launcher in the app): consultations, one
 * opened.
 */
public class OrgAuditionListActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsAppointmentsAndOpensOne() {
        // Login and the canned reply are put in place before the activity is built, so anything
        // the screen requests while starting finds them.
        OrgAdmin.logIn(false);
        // The pager reports one page of two rows, matching the two list entries the test counts
        // below.
        answer("appMapAdminGetConsultation", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"reid\":\"r1\",\"toorgid\":\"o7\",\"uname\":\"小明妈妈\",\"content\":\"钢琴课怎么收费？\",\"source\":\"00\",\"createtime\":\"2026-01-02 10:00:00\",\"oname\":\"阳光琴行\"},"
                + "{\"reid\":\"r2\",\"toorgid\":\"o8\",\"uname\":\"小红爸爸\",\"content\":\"周末有课吗？\",\"source\":\"00\",\"createtime\":\"2026-01-03 10:00:00\",\"oname\":\"星星美术\"}]}");
        OrgAuditionListActivity list = Robolectric.buildActivity(OrgAuditionListActivity.class,
                new Intent(app(), OrgAuditionListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so the count is polled until it reaches 2, one item per
        // entry in the reply.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Position 1 is the second entry of the reply, so its content must be "周末有课吗？"; rows keep
        // the reply's order.
        assertEquals("周末有课吗？", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_content)).getText().toString());
        MineTab.row(rows, 1).performClick();
        // getNextStartedActivity takes the Intent the click started; only its target class is
        // checked here, not its extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
