/*
 * Drives the mini-program manager screen under Robolectric. The first test gets a list of two
 * managers and checks the count and a row label. It then confirms deleting the first row, which is
 * refused with a toast, and confirms deleting the second row, which sends a remove call and
 * reloads the list. The second test checks that the invite button starts the colleague-invite
 * screen. Each test logs in as an organisation and registers its replies before opening the
 * screen, because the screen fetches the list when it starts.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.invite_colleague.InviteColleagueActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The mini-program's managers, as the console's "管理员" opens them: delete one, invite one. */
public class SmallAppManagerActivityTest extends SmallAppTest {

    /**
     * Presses the confirm button of the most recent dialog, then runs the main looper so the work
     * posted by that click is done before the next assertion.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aManagerIsDeletedButNotMyself() {
        logInOrg();
        // The two managers are uid u1 and uid u2; the row for u2, with ridchildren "05", is the
        // one whose label is checked below.
        answer("appMapListAppletOrgAdm", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"uid\":\"u1\",\"uname\":\"我\",\"phone\":\"13800000000\",\"ridchildren\":\"07\"},"
                + "{\"uid\":\"u2\",\"uname\":\"张三\",\"phone\":\"13900000000\",\"ridchildren\":\"05\",\"lastlogintime\":\"2024-05-01 10:00:00\"}]}");
        answer("appMapRemoveWorkmateByUid", "{\"status\":\"0\"}");
        SmallAppManagerActivity page = open(SmallAppManagerActivity.class);
        RecyclerView rows = page.findViewById(R.id.rv_manager);
        // The list loads asynchronously, so the test waits until the adapter holds both rows
        // before it reads any view.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("共2名管理员", text(page, R.id.tv_manager_sum));
        assertEquals("机构一般管理人员", text(row(rows, 1), R.id.tv_org_type));

        // A long press on the first row's content also asks for deletion; after the dialog is
        // confirmed, the expected outcome is a refusal toast.
        row(rows, 0).findViewById(R.id.rl_content).performLongClick();
        confirm();
        assertEquals("无法删除自己", ShadowToast.getTextOfLatestToast());

        row(rows, 1).findViewById(R.id.rel_delete).performClick();
        confirm();
        // The remove request is sent after the confirm, so the test waits for it before checking
        // that it names the second row as removeuid=u2.
        idleUntil(() -> request("appMapRemoveWorkmateByUid") != null);
        assertTrue(request("appMapRemoveWorkmateByUid").getPath().contains("removeuid=u2"));
        // A second list request shows that the screen reloads after a successful removal.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("appMapListAppletOrgAdm")).count() == 2);
    }

    @Test
    public void aColleagueIsInvited() {
        logInOrg();
        // An empty list is enough here because only the invite button is used.
        answer("appMapListAppletOrgAdm", "{\"status\":\"0\"," + PAGER + ",\"list\":[]}");
        SmallAppManagerActivity page = open(SmallAppManagerActivity.class);
        click(page, R.id.tv_invite_mate);
        // The started intent must target the invite screen and carry the organisation id o1 under
        // orgId.
        Intent invite = next(page);
        assertEquals(InviteColleagueActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("o1", invite.getStringExtra("orgId"));
    }
}
