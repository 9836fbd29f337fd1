/*
 * Walks the colleague pages opened directly, with no screen leading to them. The organisation list
 * shows a red count only for organisations with colleagues. Tapping one opens its colleague list,
 * queried by orgid. In that list, long-pressing my own row (mystatus "01") asks nothing, while
 * long-pressing another colleague asks for confirmation and removes the row once the server
 * agrees. The page's next button starts the invite screen for the same organisation.
 */
package com.brarerio.vgmap.activitys.invite_colleague;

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
import com.brarerio.vgmap.activitys.invite_colleague.detail.InviteColleagueListDetailActivity;
import com.brarerio.vgmap.activitys.invite_colleague.list.InviteColleagueListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The older colleague pages (no launcher in the app): my organisations, the colleagues of one,
 * one of them removed, and the invite screen for that organisation.
 */
public class InviteColleagueListActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void organisationColleaguesAreListedRemovedAndInvited() {
        OrgAdmin.logIn(true);
        // o7 has workmatecount 2 and o8 has 0, so only the first row shows a red count.
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"workmatecount\":2},"
                + "{\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"workmatecount\":0}]}");
        // Row 0 is the logged-in user (uid u1, mystatus "01") and row 1 a colleague with
        // ridchildren "07", which the list labels "店长".
        answer("appMapListWorkmateByOrgid", "{\"status\":\"0\",\"list\":[{\"uid\":\"u1\",\"uname\":\"我\",\"mystatus\":\"01\",\"ridchildren\":\"08\"},"
                + "{\"uid\":\"x2\",\"uname\":\"李老师\",\"phone\":\"13900000000\",\"ridchildren\":\"07\"}]}");
        answer("appMapRemoveWorkmateByUid", "{\"status\":\"0\"}");
        InviteColleagueListActivity orgs = Robolectric.buildActivity(InviteColleagueListActivity.class,
                new Intent(app(), InviteColleagueListActivity.class)).setup().get();
        RecyclerView orgRows = orgs.findViewById(R.id.recyclerview);
        idleUntil(() -> orgRows.getAdapter().getItemCount() == 2);
        View first = MineTab.row(orgRows, 0);
        assertEquals("阳光琴行", ((TextView) first.findViewById(R.id.tv_oname)).getText().toString());
        assertEquals("2", ((TextView) first.findViewById(R.id.tv_red_count)).getText().toString());
        assertEquals(View.GONE, MineTab.row(orgRows, 1).findViewById(R.id.tv_red_count).getVisibility());

        // The detail page is built from the intent the tap started, so it receives whatever the
        // org row passed, and its request must name o7.
        first.performClick();
        Intent detailIntent = shadowOf(orgs).getNextStartedActivity();
        assertEquals(InviteColleagueListDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        InviteColleagueListDetailActivity detail = Robolectric.buildActivity(InviteColleagueListDetailActivity.class, detailIntent).setup().get();
        RecyclerView colleagues = detail.findViewById(R.id.recyclerview);
        idleUntil(() -> colleagues.getAdapter().getItemCount() == 2);
        assertTrue(request("appMapListWorkmateByOrgid").getPath().contains("orgid=o7"));
        assertEquals("店长", ((TextView) MineTab.row(colleagues, 1).findViewById(R.id.tv_org_type)).getText().toString());

        // myself cannot be removed: the long press asks nothing
        MineTab.row(colleagues, 0).performLongClick();
        // No dialog has appeared earlier in this test, so null here proves the long press on my
        // own row opened none.
        assertEquals(null, ShadowDialog.getLatestDialog());
        MineTab.row(colleagues, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Removal waits for the server's reply: the toast comes first and the row count drops from
        // 2 to 1.
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, colleagues.getAdapter().getItemCount());

        detail.findViewById(R.id.rl_next).performClick();
        ShadowLooper.idleMainLooper();
        Intent invite = shadowOf(detail).getNextStartedActivity();
        assertEquals(InviteColleagueActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen gets the same organisation id under "orgId", the extra the invite
        // screen itself reads.
        assertEquals("o7", invite.getStringExtra("orgId"));
    }
}
