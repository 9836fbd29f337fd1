/*
 * Tests the credit guarantee screen of an organisation manager. It has a received tab and a
 * launched tab, switched by a TwoSelectedBar over a ViewPager. Both list endpoints are answered
 * with the two-row page built by guarantees, differing only in partner names. Refusing a received
 * guarantee and withdrawing a launched one both go through appMapDeleteCredit, with the row's
 * orgid in the path. The first test covers both deletions; the second checks that a withdrawal
 * lowers the launched count of one organisation, seen by switching organisations in the top bar.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * "信用担保" of an organisation manager: the guarantees my organisations received (one refused)
 * and launched (one withdrawn).
 */
public class OrgGuaranteeActivityTest extends AppTest {

    /**
     * Builds one page of two guarantees: a names the first row's partner (orgid g1, own
     * organisation o7) and b the second (g2, o8); the confirm dialogs quote these names.
     */
    private static String guarantees(String a, String b) {
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"orgid\":\"g1\",\"myorgid\":\"o7\",\"rbiid\":11,\"rbioname\":\"" + a + "\",\"myrbioname\":\"阳光琴行\",\"msg\":\"诚信经营\"},"
                + "{\"orgid\":\"g2\",\"myorgid\":\"o8\",\"rbiid\":12,\"rbioname\":\"" + b + "\",\"myrbioname\":\"星星美术\",\"msg\":\"值得信赖\"}]}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void refusesAReceivedAndWithdrawsALaunchedGuarantee() {
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        answer("appMapListReceiveCredit", guarantees("月亮舞蹈", "小树书法"));
        answer("appMapListSponsorCredit", guarantees("海洋游泳", "大山围棋"));
        answer("appMapDeleteCredit", "{\"status\":\"0\"}");
        OrgGuaranteeActivity guarantee = OrgAdmin.openFromMine(R.id.osv_credit_ensure);
        RecyclerView received = guarantee.findViewById(R.id.rv_receive);
        // The received list is read first because the pager starts on page 0.
        idleUntil(() -> received.getAdapter().getItemCount() == 2);
        assertEquals("月亮舞蹈", ((TextView) MineTab.row(received, 0).findViewById(R.id.tv_others_orgname)).getText().toString());

        MineTab.row(received, 0).findViewById(R.id.tv_refuse).performClick();
        // The refuse dialog quotes the partner name of the clicked row.
        assertEquals("您确认要拒绝“月亮舞蹈”的信用担保？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> request("appMapDeleteCredit") != null);
        // Row 0 carries orgid g1, and that id appears in the delete path.
        assertTrue(request("appMapDeleteCredit").getPath().contains("g1"));
        // After the answered delete, the refused row is dropped, leaving one.
        idleUntil(() -> received.getAdapter().getItemCount() == 1);

        // Clearing the recorded requests means the next appMapDeleteCredit lookup can only match
        // the withdrawal, not the earlier refusal.
        requests.clear();
        ((TwoSelectedBar) guarantee.findViewById(R.id.twoSelect)).getRlRight().performClick();
        ShadowLooper.idleMainLooper();
        // Clicking the right half moves the pager to page 1, the launched list.
        assertEquals(1, ((ViewPager) guarantee.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView launched = guarantee.findViewById(R.id.rv_launch);
        idleUntil(() -> launched.getAdapter().getItemCount() == 2);
        MineTab.row(launched, 1).findViewById(R.id.img_delete).performClick();
        // The withdraw dialog uses its own wording and quotes row 1's partner, the b argument.
        assertEquals("您确认要撤回对“大山围棋”的信用担保？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> request("appMapDeleteCredit") != null);
        assertTrue(request("appMapDeleteCredit").getPath().contains("g2"));
    }

    @Test
    public void withdrawingAGuaranteeOfTheLastOrganisationLowersItsOwnCount() {
        OrgAdmin.logIn(false);
        // two launched guarantees in all, one by each organisation
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON.replace("\"worcnt\":2}", "\"worcnt\":2,\"mycrecnt\":2}")
                .replace("\"worcnt\":1}", "\"worcnt\":1,\"tocreditnum\":1}"));
        answer("appMapListReceiveCredit", guarantees("月亮舞蹈", "小树书法"));
        answer("appMapListSponsorCredit", guarantees("海洋游泳", "大山围棋"));
        answer("appMapDeleteCredit", "{\"status\":\"0\"}");
        OrgGuaranteeActivity guarantee = OrgAdmin.openFromMine(R.id.osv_credit_ensure);
        TwoSelectedBar tabs = guarantee.findViewById(R.id.twoSelect);
        // The right tab count starts at the injected total of 2.
        idleUntil(() -> "2".equals(tabs.getTvRightCount().getText().toString()));
        tabs.getRlRight().performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView launched = guarantee.findViewById(R.id.rv_launch);
        idleUntil(() -> launched.getAdapter().getItemCount() == 2);
        // the guarantee of 星星美术, the last of my organisations
        MineTab.row(launched, 1).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> launched.getAdapter().getItemCount() == 1);

        TextView title = ((SelectedOrgTopBar) guarantee.findViewById(R.id.topOrgBar)).getTvTitle();
        // Index 2 selects the last organisation, whose count drops from 1 to 0 after the
        // withdrawal; index 0 shows the remaining total, 2 − 1 = 1.
        OrgAdmin.pickOrg(title, 2);
        assertEquals("0", tabs.getTvRightCount().getText().toString());
        OrgAdmin.pickOrg(title, 0);
        assertEquals("1", tabs.getTvRightCount().getText().toString());
    }
}
