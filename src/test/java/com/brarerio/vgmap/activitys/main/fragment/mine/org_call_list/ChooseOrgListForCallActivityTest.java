/*
 * Covers the chooser that picks which organisation's call records to share, reached from the share
 * icon of the call list screen. Each test logs in a manager who is not a super manager, answers
 * the call list with an empty page, opens the list from the mine tab and clicks img_weixin. It
 * then builds the started chooser from the captured Intent with Robolectric. The chooser's rows
 * come from what the list screen stored in ACache, so the cache must be written before the share
 * icon is clicked. The second test leaves the organisation request unanswered, and the chooser
 * still opens, empty, and still refuses to share.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment.choosesharelist.ChooseOrgListForCallActivity;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing the call list of one organisation: the share bar of "学员打call" asks which
 * organisation, one must be picked, then the share goes to the (stand-in) WeChat.
 */
public class ChooseOrgListForCallActivityTest extends AppTest {

    /**
     * Logs the test user out after each test so a logged-in state cannot carry into the next one.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void picksTheOrganisationToShare() {
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        // An empty page with totalRows 0 keeps the call rows out of the way; only the organisation
        // data matters here.
        answer("appMapOrgCallList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":0},\"list\":[]}");
        OrgCallListActivity calls = OrgAdmin.openFromMine(R.id.osv_student_call);
        TextView title = ((SelectedOrgTopBar) calls.findViewById(R.id.topOrgBar)).getTvTitle();
        // The title reads 全部2家机构 only once the two organisations of MY_ORGS_JSON have been loaded.
        idleUntil(() -> "全部2家机构".equals(title.getText().toString()));
        // the chooser reads the organisations the list screen stored
        idleUntil(() -> ACache.get(app()).getAsString("org_list_filter_count") != null);

        calls.findViewById(R.id.img_weixin).performClick();
        // Idling the main looper lets the click's activity start run before the started Intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(calls).getNextStartedActivity();
        assertEquals(ChooseOrgListForCallActivity.class.getName(), intent.getComponent().getClassName());
        ChooseOrgListForCallActivity choose = Robolectric.buildActivity(ChooseOrgListForCallActivity.class, intent).setup().get();
        assertEquals("请选择分享哪个机构的学员打call记录", ((TextView) choose.findViewById(R.id.tv_0)).getText().toString());
        RecyclerView orgs = choose.findViewById(R.id.rcl);
        // Two rows, one for each stored organisation.
        assertEquals(2, orgs.getAdapter().getItemCount());

        TextView share = ((TopBar) choose.findViewById(R.id.top_bar)).getRightTextView();
        // With no row selected, sharing is refused by a toast.
        share.performClick();
        assertEquals("请选择一个机构进行分享~", ShadowToast.getTextOfLatestToast());

        // Clicking the row body ticks that row's checkbox; index 1 is the second organisation.
        MineTab.row(orgs, 1).findViewById(R.id.body).performClick();
        assertTrue(((CheckBox) MineTab.row(orgs, 1).findViewById(R.id.ck_select)).isChecked());
        share.performClick();
        // WeChat is a vendor app: its stand-in reports it as not installed
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChooserOpensWhenMyOrganisationsCouldNotBeLoaded() {
        OrgAdmin.logIn(false);
        // the organisation list is not answered, so none is stored for the chooser
        answer("appMapOrgCallList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":0},\"list\":[]}");
        OrgCallListActivity calls = OrgAdmin.openFromMine(R.id.osv_student_call);
        // Waiting until both requests were sent ensures the list screen has finished its start-up
        // loads before the share icon is pressed.
        idleUntil(() -> request(OrgAdmin.MY_ORGS) != null && request("appMapOrgCallList") != null);

        calls.findViewById(R.id.img_weixin).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(calls).getNextStartedActivity();
        ChooseOrgListForCallActivity choose = Robolectric.buildActivity(ChooseOrgListForCallActivity.class, intent).setup().get();
        // With nothing stored, the chooser shows zero rows instead of failing to open.
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.rcl)).getAdapter().getItemCount());
        ((TopBar) choose.findViewById(R.id.top_bar)).getRightTextView().performClick();
        assertEquals("请选择一个机构进行分享~", ShadowToast.getTextOfLatestToast());
    }
}
