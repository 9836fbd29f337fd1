/*
 * Checks the visitor distribution screen opened from the visitor tab. open registers every reply
 * the visitors-and-fans screen and the distribution screen need, with each organisation's rviscnt
 * set by the caller. It also clears the shared organisation repository before the screen is built.
 * The tests check that a time tab and an organisation picked in MainCountsActivity change the
 * orgid and time parameters. They also check the view limit: at 30 views the screen is not opened,
 * and opening it anyway sends no request. The requests are cleared before each step, so request()
 * lookups see only what that step sent.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor_distributed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.OrgVistorAndFansActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor.MyOrgVisitorFragment;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.utils.ACache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Visitor distribution of my organisations, opened from the visitor tab of
 * OrgVistorAndFansActivity: time tabs, another organisation picked in MainCountsActivity, and the
 * 30-views limit of users below five stars.
 */
public class VisitorDistributedActivityTest extends AppTest {

    /**
     * The same reply is registered for both the new and the old visitor list endpoints, so either
     * screen's request gets two visitors.
     */
    private static final String VISITORS = "{\"status\":\"0\",\"readnum\":5,\"userzone\":{\"visgpscnt\":0},"
            + "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2,\"pageSize\":15},\"list\":["
            + "{\"uid\":\"v1\",\"uname\":\"张三\",\"gps\":\"104.06,30.67\",\"gexplain\":\"成都市武侯区\",\"visitorstatus\":\"01\"},"
            + "{\"uid\":\"v2\",\"uname\":\"李四\",\"gps\":\"104.1,30.7\",\"gexplain\":\"成都市锦江区\",\"visitorstatus\":\"00\"}]}";

    /**
     * Logs out after each test, since open logs a user in.
     */
    @After
    public void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    /** Both lists of my organisations, with each organisation's level and distribution views. */
    private static OrgVistorAndFansActivity open(int firstViews, int secondViews) {
        // The two organisations differ only in ids, names, gps and the caller's rviscnt, so the
        // view limit is the only thing that decides which one the screen opens.
        TestUsers.logIn(TestUsers.userJson("01", ""));
        String org1 = "\"orgid\":\"o1\",\"identificationtype\":\"02\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"remarklev\":1,\"rviscnt\":" + firstViews + ",\"rbigps\":\"104.06,30.67\"";
        String org2 = "\"orgid\":\"o2\",\"identificationtype\":\"02\",\"rbiid\":12,\"rbioname\":\"星星画室\",\"remarklev\":1,\"rviscnt\":" + secondViews + ",\"rbigps\":\"104.1,30.7\"";
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{" + org1 + "},{" + org2 + "}]}");
        // The orgviscnt values of 6 and 3 sum to the map total of 9.
        answer("appMapListMyOrgs", "{\"status\":\"0\",\"map\":{\"orgviscnt\":9},\"list\":[{" + org1 + ",\"orgviscnt\":6},{" + org2 + ",\"orgviscnt\":3}]}");
        answer("appMapNewListVisitorByOrgid", VISITORS);
        answer("appMapListVisitorByOrgid", VISITORS);
        answer("appMapUpdateRviscnt", "{\"status\":\"0\"}");
        answer("appMapUpdateVisgpscnt", "{\"status\":\"0\"}");
        // a fresh repository, so no organisation list of an earlier test is handed on
        OrgListFilterCountRepository.getInstance().clear();
        // The activity is built after the repository is cleared, so its organisation list comes
        // from the replies above.
        return Robolectric.buildActivity(OrgVistorAndFansActivity.class).setup().get();
    }

    /**
     * Waits until the visitor list holds the two visitors, then returns the tab's root view; a
     * missing tab fails with an AssertionError.
     */
    private static View visitorTab(OrgVistorAndFansActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrgVisitorFragment) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
                idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
                return f.getView();
            }
        }
        throw new AssertionError("visitor tab not shown");
    }

    private static String orgName(Activity page) {
        return ((TextView) page.findViewById(R.id.tv_org_name)).getText().toString();
    }

    @Test
    public void distributionByTimeAndByAnotherOrganisation() {
        // With rviscnt 0 for both organisations, neither is limited, and the screen opens at the
        // first one.
        OrgVistorAndFansActivity page = open(0, 0);
        visitorTab(page).findViewById(R.id.btn_visitior_distribute).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(VisitorDistributedActivity.class.getName(), open.getComponent().getClassName());
        // Clearing here leaves only the distribution screen's own requests for the lookups that
        // follow.
        requests.clear();
        VisitorDistributedActivity map = Robolectric.buildActivity(VisitorDistributedActivity.class, open).setup().get();
        // The screen is expected to send both the visitor list request and the rviscnt update on
        // opening.
        idleUntil(() -> request("appMapListVisitorByOrgid") != null && request("appMapUpdateRviscnt") != null);
        assertEquals("阳光琴行", orgName(map));
        // The trailing & keeps the check from passing on an orgid that merely starts with o1;
        // time=00 is the default before any time tab is tapped.
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("orgid=o1&"));
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("time=00"));

        requests.clear();
        // The one-year tab is expected to request time=03.
        map.findViewById(R.id.tv_one_year).performClick();
        idleUntil(() -> request("appMapListVisitorByOrgid") != null);
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("time=03"));

        // the picker lists the organisations with counts that the visitors-and-fans screen asked for
        idleUntil(() -> ACache.get(app()).getAsString(OrgListFilterCountRepository.ORG_LIST_FILTER_COUNT) != null);
        // Tapping tv_change starts MainCountsActivity, which Robolectric only records, so it is
        // built from that intent.
        map.findViewById(R.id.tv_change).performClick();
        Intent pick = shadowOf(map).getNextStartedActivity();
        assertEquals(MainCountsActivity.class.getName(), pick.getComponent().getClassName());
        MainCountsActivity counts = Robolectric.buildActivity(MainCountsActivity.class, pick).setup().get();
        RecyclerView rv = counts.findViewById(R.id.rv_shaixuan);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        // Position 2 holds the second organisation; the rows are laid out first so that this view
        // holder exists.
        assertEquals("星星画室", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_orgname)).getText().toString());
        // Tapping the row's title is expected to finish the picker with RESULT_OK and arg_orgid
        // o2.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rel_info_title).performClick();
        assertTrue(counts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(counts).getResultCode());
        Intent chosen = shadowOf(counts).getResultIntent();
        assertEquals("o2", chosen.getStringExtra("arg_orgid"));

        requests.clear();
        // Robolectric does not deliver results between activities on its own, so the picker's
        // result is passed back by hand.
        shadowOf(map).receiveResult(pick, Activity.RESULT_OK, chosen);
        idleUntil(() -> request("appMapListVisitorByOrgid") != null);
        assertEquals("星星画室", orgName(map));
        // The new request is for o2 and still carries time=03, so the one-year choice survives the
        // change of organisation.
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("orgid=o2&"));
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("time=03"));
    }

    /** Opened from Mine with nothing cached: the page reads the organisations its caller passes. */
    @Test
    public void distributionOpensAtTheFirstOrganisationWithViewsLeft() {
        // The first organisation has rviscnt 30 and the second 29, and ARG_ORG_POSITION 1 is the
        // second, the first with views left.
        OrgVistorAndFansActivity page = open(30, 29);
        visitorTab(page).findViewById(R.id.btn_visitior_distribute).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(1, open.getIntExtra(MyOrgVisitorFragment.ARG_ORG_POSITION, -1));

        requests.clear();
        VisitorDistributedActivity map = Robolectric.buildActivity(VisitorDistributedActivity.class, open).setup().get();
        idleUntil(() -> request("appMapListVisitorByOrgid") != null);
        // Opening at position 1 shows 星星画室, and at 29 views the dialog reads that one view is
        // left.
        assertEquals("星星画室", orgName(map));
        // the 30th view is the last one
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals("您的用户等级还能访问一次该界面，快快努力提升等级吧！",
                ((TextView) last.findViewById(R.id.tv_hint1)).getText().toString());
    }

    @Test
    public void noViewsLeftOpensNoDistribution() {
        // With both organisations at 30, tapping the button starts nothing and shows the 30-times
        // dialog.
        OrgVistorAndFansActivity page = open(30, 30);
        visitorTab(page).findViewById(R.id.btn_visitior_distribute).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("您的用户等级只能访问该界面30次，快快努力提升等级吧！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint1)).getText().toString());

        // a screen opened at an organisation without views left asks for nothing
        requests.clear();
        // This intent skips the button and points straight at a list whose only organisation has
        // rviscnt 30.
        Intent open = new Intent(page, VisitorDistributedActivity.class).putExtra(MyOrgVisitorFragment.ARG_ORG_POSITION, 0)
                .putExtra(MyOrgVisitorFragment.ARG_MY_ORG_LIST, "{\"list\":[{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"rviscnt\":30}]}");
        // Only setup is run; the toast and the lack of any visitor request show that the screen
        // stopped before loading.
        Robolectric.buildActivity(VisitorDistributedActivity.class, open).setup();
        assertEquals("您的用户等级只能查看30次访客分布界面！", ShadowToast.getTextOfLatestToast());
        assertNull(request("appMapListVisitorByOrgid"));
    }
}
