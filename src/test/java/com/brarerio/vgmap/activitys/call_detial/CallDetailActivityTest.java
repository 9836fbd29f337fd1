/*
 * Tests of an organisation's call list opened as the organisation page opens it. open registers
 * the list and delete answers, then builds the screen with the page's extras; KEY_MRORG marks
 * whether the viewer manages the organisation. A manager's long press offers a confirm dialog that
 * deletes a call and reloads the list. A delete answered with no body leaves the screen and rows
 * as they were, and a non-manager's long press shows no dialog.
 */
package com.brarerio.vgmap.activitys.call_detial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.utils.RequestUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * An organisation's calls as its page opens them ("学员打Call"): the manager of the organisation
 * deletes one by a long press; anyone else's long press does nothing.
 */
public class CallDetailActivityTest extends AppTest {

    /**
     * Two calls, c1 by 小明 and c2 by 小红, in that order; totalRows is 2.
     */
    private static final String CALLS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
            + "{\"cid\":\"c1\",\"uid\":\"u9\",\"studentname\":\"小明\",\"descrip\":\"老师超棒\",\"creatime\":\"2026-01-02 10:00:00\"},"
            + "{\"cid\":\"c2\",\"uid\":\"u8\",\"studentname\":\"小红\",\"descrip\":\"很开心\",\"creatime\":\"2026-01-03 10:00:00\"}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /** The intent the organisation page builds for its call list. */
    private static CallDetailActivity open(boolean myOrg) {
        // Registered before building, because the screen asks for its list as it starts.
        answer("appMapOrgCallByRbiidList", CALLS);
        answer("appMapRemoveCallByCid", "{\"status\":\"0\"}");
        Intent intent = new Intent(app(), CallDetailActivity.class)
                .putExtra(CallDetailActivity.TYPE, CallDetailActivity.ORG_DETIAL)
                .putExtra(CallDetailActivity.ORGNAME, "阳光琴行")
                .putExtra(CallDetailActivity.CALL_NUM, "2")
                .putExtra(CallDetailActivity.RBIID, "7")
                .putExtra(CallDetailActivity.JSON, "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\"}")
                .putExtra(CallDetailActivity.ORGID, "o7")
                .putExtra(CallDetailActivity.KEY_MRORG, myOrg);
        CallDetailActivity activity = Robolectric.buildActivity(CallDetailActivity.class, intent).setup().get();
        // Runs the work the screen posted while starting.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void managerDeletesACall() {
        OrgAdmin.logIn(false);
        CallDetailActivity calls = open(true);
        assertEquals("阳光琴行", ((TextView) calls.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = calls.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The count reads 2, matching both the CALL_NUM extra and the list's totalRows.
        assertEquals("累计打Call学员:2", ((TextView) calls.findViewById(R.id.tv_org_num)).getText().toString());
        assertEquals("小明", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_name)).getText().toString());

        // The second row is c2, the cid expected in the delete request.
        MineTab.row(rows, 1).performLongClick();
        // The log is cleared so the list request awaited below is the reload after the delete, not
        // the first load.
        requests.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // deleted, the list is asked for again
        idleUntil(() -> request("appMapOrgCallByRbiidList") != null);
        String path = request("appMapRemoveCallByCid").getPath();
        // The delete's query carries the row's cid plus rbiid 7 and orgid o7 from the intent.
        assertTrue(path, path.contains("cid=c2") && path.contains("rbiid=7") && path.contains("orgid=o7"));
    }

    @Test
    public void deleteAnsweredWithNoBodyKeepsTheCalls() {
        OrgAdmin.logIn(false);
        CallDetailActivity calls = open(true);
        RecyclerView rows = calls.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // the server answers the delete without a body
        answer("appMapRemoveCallByCid", "null");
        MineTab.row(rows, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits until the delete was sent and its call finished.
        idleUntil(() -> request("appMapRemoveCallByCid") != null
                && RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
        // Runs the callback the delete answer posted.
        ShadowLooper.idleMainLooper();
        assertFalse(calls.isFinishing());
        // The screen stays open and both rows remain.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void othersCannotDelete() {
        // A logged-in user who does not manage the organisation; open is passed false.
        TestUsers.logIn(TestUsers.userJson("02", ""));
        CallDetailActivity calls = open(false);
        RecyclerView rows = calls.findViewById(R.id.recyclerview);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        MineTab.row(rows, 1).performLongClick();
        ShadowLooper.idleMainLooper();
        // Null means no dialog was shown in this test at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
