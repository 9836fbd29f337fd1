/*
 * Checks the organisation praise list. An organisation admin is logged in, and the server replies
 * give their organisations and two praises. The screen opened at position 0 must show the
 * praisers' rows. Picking another organisation from the top bar must request the praise list
 * again, filtered by rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The praises of my organisations (from "报名与咨询"), all of them and of one organisation.
 */
public class OrgPraiseListActivityTest extends AppTest {

    /**
     * Runs after each test so that the logged-in admin does not carry over into the next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void listsPraisesByOrganisation() {
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        // The reply holds a one-page pager and exactly two praises, so the list is expected to
        // settle at two rows.
        answer("appMapListOrglike", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"uname\":\"小明\",\"rbioname\":\"阳光琴行\",\"rbiid\":7,\"createtime\":\"2026-01-02 10:00:00\"},"
                + "{\"uname\":\"小红\",\"rbioname\":\"星星美术\",\"rbiid\":8,\"createtime\":\"2026-01-03 10:00:00\"}]}");
        // arg_position 0 is the screen's opening selection. setup drives the activity through
        // create, start and resume before it is returned.
        OrgPraiseListActivity praises = Robolectric.buildActivity(OrgPraiseListActivity.class,
                new Intent(app(), OrgPraiseListActivity.class).putExtra("arg_position", 0)).setup().get();
        // Runs the work posted to the main thread so that the first list request goes out before
        // the list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = praises.findViewById(R.id.rv_parise);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("小明", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_pariser)).getText().toString());
        // In each row, the view with id tv_nothing carries the fixed praise phrase, not an
        // empty-list message.
        assertEquals("赞了你的机构", ((TextView) MineTab.row(rows, 0).findViewById(R.id.tv_nothing)).getText().toString());

        TextView title = ((SelectedOrgTopBar) praises.findViewById(R.id.topOrgBar)).getTvTitle();
        // The organisation is picked through the top bar's title, so the test waits until the
        // title is enabled.
        idleUntil(() -> title.isEnabled());
        // Earlier calls are cleared so that the request lookup below can only find the call made
        // after the pick.
        requests.clear();
        OrgAdmin.pickOrg(title, 1);
        idleUntil(() -> request("appMapListOrglike") != null);
        // The new list request must carry the picked organisation's id, here 7.
        assertTrue(request("appMapListOrglike").getPath().contains("rbiid=7"));
    }
}
