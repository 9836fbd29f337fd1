/*
 * Walks an organisation manager through the students' calls list. The test logs in, queues replies
 * for the organisation list, the calls, liking and removal, then opens the screen from the Mine
 * tab. It checks the header and counts, likes the first call once and is refused a second like,
 * and deletes the second call. Finally it filters by organisation, first clearing the recorded
 * requests so only requests sent by the filter are searched.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * "学员打call" of an organisation manager: students' calls for my organisations, liked once,
 * deleted, and filtered by organisation.
 */
public class OrgCallListActivityTest extends AppTest {

    /**
     * Two calls, one per organisation of OrgAdmin.MY_ORGS_JSON: c1 with 3 likes and c2 with none,
     * both with likeflg 01.
     */
    private static final String CALLS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
            + "{\"cid\":\"c1\",\"orgid\":\"o7\",\"rbiid\":\"7\",\"rbioname\":\"阳光琴行\",\"studentname\":\"小明\",\"descrip\":\"老师超棒\",\"likecnt\":3,\"likeflg\":\"01\",\"comcnt\":1},"
            + "{\"cid\":\"c2\",\"orgid\":\"o8\",\"rbiid\":\"8\",\"rbioname\":\"星星美术\",\"studentname\":\"小红\",\"descrip\":\"很开心\",\"likecnt\":0,\"likeflg\":\"01\",\"comcnt\":0}]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Runs the looper after the click so handlers and dialogs posted by it exist before the next
     * lookup.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void likesDeletesAndFiltersCalls() {
        // false logs in an ordinary manager, not a super manager.
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        answer("appMapOrgCallList", CALLS);
        answer("appMapSaOrReCalllike", "{\"status\":\"0\"}");
        answer("appMapRemoveCallByCid", "{\"status\":\"0\"}");
        // Opening through the Mine row hands the screen the intent the app builds.
        OrgCallListActivity calls = OrgAdmin.openFromMine(R.id.osv_student_call);
        RecyclerView rows = calls.findViewById(R.id.rv_launch);
        // The adapter can still be null before the first reply, so it is checked before counting.
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        TextView title = ((SelectedOrgTopBar) calls.findViewById(R.id.topOrgBar)).getTvTitle();
        // The title waits for the organisation list and counts its two organisations.
        idleUntil(() -> "全部2家机构".equals(title.getText().toString()));
        // The total comes from totalRows 2 in the calls reply.
        assertEquals("共2条打call记录", ((TextView) calls.findViewById(R.id.tv_top)).getText().toString());
        assertEquals("为\"阳光琴行\"打call", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_call_orgnames)).getText().toString());

        click(MineTab.row(rows, 0).findViewById(R.id.rl_praise));
        // A like raises the shown count by one, from 3 to 4, once the like reply is handled.
        idleUntil(() -> "4".equals(((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_praise)).getText().toString()));
        assertTrue(request("appMapSaOrReCalllike").getPath().contains("c1"));
        // The second like on the same call is refused with a toast, checked straight after the
        // click with no wait.
        click(MineTab.row(rows, 0).findViewById(R.id.rl_praise));
        assertEquals("无法重复点赞", ShadowToast.getTextOfLatestToast());

        click(MineTab.row(rows, 1).findViewById(R.id.tv_delete_call));
        // Delete asks for confirmation first. Only the confirm button sends the request, so the
        // wait comes after it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> request("appMapRemoveCallByCid") != null);
        assertTrue(request("appMapRemoveCallByCid").getPath().contains("cid=c2"));

        // Clearing here means the final match can only hit a request sent after the filter pick.
        requests.clear();
        // Position 2 in the filter dialog picks the second organisation, o8, as the title and the
        // filtered request both show.
        OrgAdmin.pickOrg(title, 2);
        assertEquals("星星美术", title.getText().toString());
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("appMapOrgCallList") && r.getPath().contains("orgid=o8")));
    }
}
