/*
 * Tests a manager's colleague list. Rows come from appMapListWorkmateByUid, and a removal goes
 * through a confirm dialog and appMapRemoveWorkmateByUid, with the uid in the path. The tests also
 * cover the invite and permission-help buttons. logIn(true) gives a super manager, who sees
 * rel_invite; logIn(false) hides it. The local click helper idles the main looper after each
 * click, so dialogs, toasts and started activities exist before they are read. The last test shows
 * a removal still works, and the list is asked for again, even when the organisation list is never
 * answered.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage;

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
import com.brarerio.vgmap.activitys.invite_colleague.InviteColleagueActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * "邀请同事" of a super manager: my organisations' colleagues, one removed (but not myself), the
 * invite screen and the permission help.
 */
public class OrgInviteCollageActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Performs the click and then runs pending main-looper work, so the click's effects can be
     * asserted straight away.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void removesAColleagueAndOpensTheInvite() {
        OrgAdmin.logIn(true);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        // Row 0 is the entry the screen treats as the user themselves, and deleting it is refused;
        // row 1 has ridchildren 04 and is labelled 普通管理员.
        answer("appMapListWorkmateByUid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"uid\":\"u1\",\"uname\":\"我\",\"mystatus\":\"01\",\"myrid\":\"08\",\"ridchildren\":\"08\",\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"},"
                + "{\"uid\":\"x2\",\"uname\":\"李老师\",\"phone\":\"13900000000\",\"myrid\":\"08\",\"ridchildren\":\"04\",\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"}]}");
        answer("appMapRemoveWorkmateByUid", "{\"status\":\"0\"}");
        OrgInviteCollageActivity invite = OrgAdmin.openFromMine(R.id.osv_invite_colleague);
        RecyclerView rows = invite.findViewById(R.id.rv_launch);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The heading counts the two loaded colleagues.
        assertEquals("共2同事（所有同事可共同管理地图APP）", ((TextView) invite.findViewById(R.id.tv_invite_count)).getText().toString());
        assertEquals("普通管理员", ((TextView) MineTab.row(rows, 1).findViewById(R.id.tv_org_type)).getText().toString());

        click(MineTab.row(rows, 0).findViewById(R.id.rel_delete));
        // Deleting one's own row is refused with a toast.
        assertEquals("不能删除自己", ShadowToast.getTextOfLatestToast());

        click(MineTab.row(rows, 1).findViewById(R.id.rel_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> request("appMapRemoveWorkmateByUid") != null);
        // The removed colleague is named by uid x2 in the request path.
        assertTrue(request("appMapRemoveWorkmateByUid").getPath().contains("x2"));

        assertEquals(View.VISIBLE, invite.findViewById(R.id.rel_invite).getVisibility());
        click(invite.findViewById(R.id.rel_invite));
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(InviteColleagueActivity.class.getName(), next.getComponent().getClassName());
        // In this state the invite screen is started with an empty orgId extra.
        assertEquals("", next.getStringExtra("orgId"));

        TextView help = ((SelectedOrgTopBar) invite.findViewById(R.id.topOrgBar)).getTvRight();
        assertEquals("权限说明", help.getText().toString());
        // The top bar's right text is the permission help, which opens a web page activity.
        click(help);
        assertEquals(WebPageActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlySuperManagersInvite() {
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        OrgInviteCollageActivity invite = OrgAdmin.openFromMine(R.id.osv_invite_colleague);
        // A non-super manager never gets the invite button; no colleague list answer is needed to
        // check this.
        assertEquals(View.GONE, invite.findViewById(R.id.rel_invite).getVisibility());
    }

    @Test
    public void aColleagueIsRemovedWhileMyOrganisationsAreNotLoaded() {
        OrgAdmin.logIn(true);
        // the organisation list is not answered
        answer("appMapListWorkmateByUid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"uid\":\"x2\",\"uname\":\"李老师\",\"myrid\":\"08\",\"ridchildren\":\"04\",\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\"}]}");
        answer("appMapRemoveWorkmateByUid", "{\"status\":\"0\"}");
        OrgInviteCollageActivity invite = OrgAdmin.openFromMine(R.id.osv_invite_colleague);
        RecyclerView rows = invite.findViewById(R.id.rv_launch);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);

        click(MineTab.row(rows, 0).findViewById(R.id.rel_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // the list is asked for again once the colleague is removed
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("appMapListWorkmateByUid")).count() == 2);
    }
}
