/*
 * Robolectric tests of the visitor records of a logged-in user's organisations: the homepage
 * visitor tab, the info visitor tab, their filters and the two visitor distribution maps. open
 * queues every reply and starts the page through its own start method. It then waits until the
 * organisation list has reached both the repository and the title bar. rows lays out a list so
 * that its rows can be tapped. Organisation choices put an all row at position 0, so the first
 * organisation is at 1 and the second at 2. The distribution tests pin the access rule: a
 * five-star organisation opens, one star needs fewer than 30 used views, and 29 warns.
 */
package com.brarerio.vgmap.activitys.visitor_records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.activitys.visitor_records.info_visitor.VisitorInfoRecordFragment;
import com.brarerio.vgmap.activitys.visitor_records.info_visitor.info_visitor_diatribute.VisitorInfoDistributeActivity;
import com.brarerio.vgmap.activitys.visitor_records.main_visitor.VisitorMainRecordFragment;
import com.brarerio.vgmap.activitys.visitor_records.main_visitor.main_visitor_distribute.VisitorMainDistributeActivity;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Visitor records of my organisations, as the Mine tab opens them (VisitorsRecordActivity.start):
 * homepage visitors, info visitors, the organisation filter and the news picker, and the two
 * distribution maps reached from the tabs.
 */
public class VisitorsRecordActivityTest extends AppTest {

    /** The user's organisations with their visitor counts; the app puts the "all" row in front. */
    static String orgs(int firstLev, int firstViews, int secondViews) {
        // map's orgviscnt 9 is the count shown while all organisations are picked. Each
        // organisation carries its own counts, its star level remarklev and its used views
        // rviscnt, which the distribution tests vary.
        return "{\"status\":\"0\",\"map\":{\"orgviscnt\":9,\"newviscnt\":4},\"list\":["
                + "{\"orgid\":\"o1\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"orgviscnt\":6,\"newviscnt\":3,\"remarklev\":" + firstLev + ",\"rviscnt\":" + firstViews + ",\"rbigps\":\"104.06,30.67\"},"
                + "{\"orgid\":\"o2\",\"rbiid\":12,\"rbioname\":\"星星画室\",\"orgviscnt\":3,\"newviscnt\":1,\"remarklev\":1,\"rviscnt\":" + secondViews + ",\"rbigps\":\"104.1,30.7\"}]}";
    }

    /**
     * readnum 5 and two rows give the 2人/5次 summary, and 李四 is row 1. The same reply serves both
     * the homepage list and the distribution map.
     */
    static final String VISITORS = "{\"status\":\"0\",\"readnum\":5,\"userzone\":{\"visgpscnt\":0},"
            + "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2,\"pageSize\":15},\"list\":["
            + "{\"uid\":\"v1\",\"uname\":\"张三\",\"gps\":\"104.06,30.67\",\"gexplain\":\"成都市武侯区\",\"visitorstatus\":\"01\",\"rbioname\":\"阳光琴行\"},"
            + "{\"uid\":\"v2\",\"uname\":\"李四\",\"gps\":\"104.1,30.7\",\"gexplain\":\"成都市锦江区\",\"visitorstatus\":\"00\",\"rbioname\":\"星星画室\"}]}";

    /**
     * news fills the news picker after its all row. The second visitor has empty gps and gexplain,
     * which the tap test relies on.
     */
    private static final String INFO_VISITORS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2,\"pageSize\":15},"
            + "\"news\":[{\"nid\":\"n1\",\"title\":\"暑期班招生\",\"viscnt\":2},{\"nid\":\"n2\",\"title\":\"钢琴考级\",\"viscnt\":1}],\"list\":["
            + "{\"randnick\":\"访客甲\",\"gps\":\"104.06,30.67\",\"gexplain\":\"成都市武侯区\",\"vissta\":\"01\",\"title\":\"暑期班招生\"},"
            + "{\"randnick\":\"访客乙\",\"gps\":\"\",\"gexplain\":\"\",\"vissta\":\"00\",\"title\":\"钢琴考级\"}]}";

    /**
     * Logs out after every test, since open and several tests log in and that login would
     * otherwise carry over.
     */
    @After
    public void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Logs in and queues the replies. It then calls start on a bare activity and builds the page
     * from the Intent that start produced, so the extras match what real callers send.
     */
    static VisitorsRecordActivity open(String orgList) {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapListMyOrgs", orgList);
        answer("appMapNewListVisitorByOrgid", VISITORS);
        answer("appMapListNvisitor", INFO_VISITORS);
        answer("appMapListVisitorByOrgid", VISITORS);
        answer("appMapUpdateRviscnt", "{\"status\":\"0\"}");
        // a fresh repository, so no organisation list of an earlier test is handed on
        OrgListFilterCountRepository.getInstance().clear();
        VisitorsRecordActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        Intent start = shadowOf(app()).getNextStartedActivity();
        VisitorsRecordActivity page = Robolectric.buildActivity(VisitorsRecordActivity.class, start).setup().get();
        // The homepage tab hears of the organisation list when the page gets it; the tab is made
        // when the pager is first laid out, which may come after the list, so the list is asked
        // for once more, as the other organisation screens of Mine do.
        idleUntil(() -> request("appMapNewListVisitorByOrgid") != null);
        // A one-slot array, because the observer lambda may only capture an effectively final
        // local.
        final Object[] list = {null};
        Observer<NewConcrenMarketListBeans> seen = b -> list[0] = b;
        OrgListFilterCountRepository.getInstance().getLiveData().observeForever(seen);
        // observeForever hands over any current value at once, so that value is dropped here and
        // only the list from the new request counts.
        list[0] = null;
        OrgListFilterCountRepository.getInstance().requestOrgList();
        // Also waits for the title bar to be enabled, since the filter tests tap it.
        idleUntil(() -> list[0] != null && title(page).isEnabled());
        // Removed so the observer does not outlive this page into later tests.
        OrgListFilterCountRepository.getInstance().getLiveData().removeObserver(seen);
        return page;
    }

    /**
     * The organisation bar's title shows the picked organisation and opens the filter dialog when
     * tapped.
     */
    static TextView title(VisitorsRecordActivity page) {
        return ((SelectedOrgTopBar) page.findViewById(R.id.topOrgBar)).getTvTitle();
    }

    /**
     * The same lookup as in the topic tests; it fails the test when no fragment of that class is
     * attached.
     */
    static <T extends Fragment> T fragment(VisitorsRecordActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Waits for {@code count} rows and lays the list out, so its rows can be tapped. */
    static RecyclerView rows(RecyclerView rv, int count) {
        // Waits on the adapter's item count, which can be reached before any row is laid out.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Without a measure and layout no row views are bound, and
        // findViewHolderForAdapterPosition returns null. A fixed 480 by 1600 px size is used.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    /**
     * Text of a TextView under root; the cast fails the test if id names another kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mainVisitorsAreFilteredByOrganisation() {
        // Both organisations are at one star with no views used.
        VisitorsRecordActivity page = open(orgs(1, 0, 0));
        // The all row for 2 organisations is picked first, and the left tab shows map's orgviscnt
        // 9.
        assertEquals("全部2家机构", title(page).getText().toString());
        TwoSelectedBar tabs = page.findViewById(R.id.twoSelect);
        assertEquals("9", tabs.getTvLeftCount().getText().toString());

        View main = fragment(page, VisitorMainRecordFragment.class).getView();
        RecyclerView rv = rows(main.findViewById(R.id.recyclerview), 2);
        // 2 people from the two rows, 5 times from readnum.
        assertEquals("2人/5次", text(main, R.id.tv_all_record));
        assertEquals("李四", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_visitor_name));

        title(page).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Three choices: the all row plus the two organisations.
        RecyclerView choices = rows(filter.findViewById(R.id.recyclerview), 3);
        requests.clear();
        // Position 2 is 星星画室 (o2). The title follows it, and the left count becomes its orgviscnt
        // 3.
        choices.findViewHolderForAdapterPosition(2).itemView.performClick();
        idleUntil(() -> request("appMapNewListVisitorByOrgid") != null);
        assertEquals("星星画室", title(page).getText().toString());
        assertEquals("3", tabs.getTvLeftCount().getText().toString());
        // The reload asks for that organisation's visitors.
        assertTrue(request("appMapNewListVisitorByOrgid").getPath().contains("orgid=o2"));
    }

    @Test
    public void infoVisitorsArePickedByNews() {
        VisitorsRecordActivity page = open(orgs(1, 0, 0));
        ((TwoSelectedBar) page.findViewById(R.id.twoSelect)).getRlRight().performClick();
        // Tapping the right tab switches to the info visitors.
        View info = fragment(page, VisitorInfoRecordFragment.class).getView();
        RecyclerView rv = rows(info.findViewById(R.id.recyclerview), 2);
        // 2 matches the two visitors in INFO_VISITORS.
        assertEquals("2", text(info, R.id.tv_visitor_sum));
        assertEquals("访客乙", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_visitor_name));

        // the second visitor left no location
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping it gives the no-location toast.
        assertEquals("未获取到访客位置", ShadowToast.getTextOfLatestToast());

        info.findViewById(R.id.ll_info_visitor).performClick();
        Dialog news = ShadowDialog.getLatestDialog();
        // The news picker lists 全部访客 first, then the two news items of INFO_VISITORS.
        RecyclerView items = rows(news.findViewById(R.id.rv_shaixuan), 3);
        assertEquals("全部访客", text(items.findViewHolderForAdapterPosition(0).itemView, R.id.tv_orgname));
        requests.clear();
        // The tap goes to rel_info_title inside the row, and position 2 is n2, 钢琴考级.
        items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rel_info_title).performClick();
        idleUntil(() -> request("appMapListNvisitor") != null);
        assertEquals("钢琴考级", text(info, R.id.tv_org_name));
        // The reload is filtered by that news id.
        assertTrue(request("appMapListNvisitor").getPath().contains("nid=n2"));
    }

    @Test
    public void infoTabShowsWhereVisitorsCameFrom() {
        VisitorsRecordActivity page = open(orgs(1, 0, 0));
        ((TwoSelectedBar) page.findViewById(R.id.twoSelect)).getRlRight().performClick();
        View info = fragment(page, VisitorInfoRecordFragment.class).getView();
        rows(info.findViewById(R.id.recyclerview), 2);

        info.findViewById(R.id.btn_visitior_distribute).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(VisitorInfoDistributeActivity.class.getName(), map.getComponent().getClassName());
        requests.clear();
        // Built from the captured Intent so that its extras are used.
        VisitorInfoDistributeActivity distribute = Robolectric.buildActivity(VisitorInfoDistributeActivity.class, map).setup().get();
        idleUntil(() -> request("appMapListNvisitor") != null);
        // The map opens on recent visitors and asks with time=00.
        assertEquals("近期访客", text(distribute.getWindow().getDecorView(), R.id.tv_org_name));
        assertTrue(request("appMapListNvisitor").getPath().contains("time=00"));

        requests.clear();
        // The three-month choice asks again with time=02.
        distribute.findViewById(R.id.rl_three_month).performClick();
        idleUntil(() -> request("appMapListNvisitor") != null);
        assertTrue(request("appMapListNvisitor").getPath().contains("time=02"));
    }

    @Test
    public void infoDistributionStopsLoadingWhenTheServerFails() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // the server answers the info visitors with an HTTP error
        Intent map = new Intent(app(), VisitorInfoDistributeActivity.class)
                .putExtra(VisitorInfoDistributeActivity.ARG_ORGID, "o1");
        // Only ARG_ORGID is set, and no reply is queued for appMapListNvisitor.
        Robolectric.buildActivity(VisitorInfoDistributeActivity.class, map).setup();
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed once the failure has been shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mainTabShowsTheFirstFiveStarOrganisationsVisitors() {
        // Only the second organisation is raised to five stars, and both are at 0 views.
        VisitorsRecordActivity page = open(orgs(1, 0, 0).replace("\"星星画室\",\"orgviscnt\":3,\"newviscnt\":1,\"remarklev\":1",
                "\"星星画室\",\"orgviscnt\":3,\"newviscnt\":1,\"remarklev\":5"));
        View main = fragment(page, VisitorMainRecordFragment.class).getView();
        rows(main.findViewById(R.id.recyclerview), 2);

        main.findViewById(R.id.btn_visitior_distribute).performClick();
        Intent map = shadowOf(app()).getNextStartedActivity();
        assertEquals(VisitorMainDistributeActivity.class.getName(), map.getComponent().getClassName());
        // Position 2 counts the all row, so it points at 星星画室.
        assertEquals(2, map.getIntExtra(VisitorMainDistributeActivity.ARG_POSITION, 0));
        requests.clear();
        VisitorMainDistributeActivity distribute = Robolectric.buildActivity(VisitorMainDistributeActivity.class, map).setup().get();
        // Opening a map also reports the view through appMapUpdateRviscnt.
        idleUntil(() -> request("appMapListVisitorByOrgid") != null && request("appMapUpdateRviscnt") != null);
        assertEquals("星星画室", text(distribute.getWindow().getDecorView(), R.id.tv_org_name));
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("orgid=o2"));

        // another organisation from the picker
        requests.clear();
        distribute.findViewById(R.id.tv_change).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView choices = rows(picker.findViewById(R.id.rv_shaixuan), 3);
        // Position 1 is 阳光琴行, at one star with 0 views used, so it may be shown.
        choices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_info_title).performClick();
        idleUntil(() -> request("appMapListVisitorByOrgid") != null);
        assertEquals("阳光琴行", text(distribute.getWindow().getDecorView(), R.id.tv_org_name));
        assertTrue(request("appMapListVisitorByOrgid").getPath().contains("orgid=o1"));
    }

    @Test
    public void mainDistributionNeedsFiveStarsOrViewsLeft() {
        // Both organisations are at one star with 30 used views, so neither may open the map.
        VisitorsRecordActivity page = open(orgs(1, 30, 30));
        View main = fragment(page, VisitorMainRecordFragment.class).getView();
        rows(main.findViewById(R.id.recyclerview), 2);

        main.findViewById(R.id.btn_visitior_distribute).performClick();
        // Nothing is started; a dialog explains the refusal instead.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        Dialog white = ShadowDialog.getLatestDialog();
        assertTrue(white.isShowing());
        assertEquals("非五星机构无法查看访客分布", text(white.getWindow().getDecorView(), R.id.tv_hint1));
    }

    @Test
    public void lastAllowedDistributionViewWarnsAndOneMoreIsRefused() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapListVisitorByOrgid", VISITORS);
        answer("appMapUpdateRviscnt", "{\"status\":\"0\"}");
        // The list is handed straight to the map as an extra, already holding the all row with an
        // empty orgid.
        String list = "{\"list\":[{\"rbioname\":\"全部2家机构\",\"orgid\":\"\"},"
                + "{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"remarklev\":1,\"rviscnt\":29},"
                + "{\"orgid\":\"o2\",\"rbioname\":\"星星画室\",\"remarklev\":1,\"rviscnt\":30}]}";
        Intent map = new Intent(app(), VisitorMainDistributeActivity.class)
                .putExtra(VisitorMainDistributeActivity.ARG_POSITION, 1)
                .putExtra(VisitorMainDistributeActivity.ARG_MARKET_LIST, list);
        // Position 1 is 阳光琴行 with rviscnt 29, one below 30, so the map opens with a warning that
        // one visit is left.
        VisitorMainDistributeActivity distribute = Robolectric.buildActivity(VisitorMainDistributeActivity.class, map).setup().get();
        idleUntil(() -> request("appMapUpdateRviscnt") != null);
        assertEquals("您的用户等级还能访问一次该界面，快快努力提升等级吧！",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_hint1));
        assertEquals("阳光琴行", text(distribute.getWindow().getDecorView(), R.id.tv_org_name));

        distribute.findViewById(R.id.tv_change).performClick();
        RecyclerView choices = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_shaixuan), 3);
        requests.clear();
        // 星星画室 has used 30 views, so the pick is refused. The toast names the limit, the shown
        // name stays, and no visitor request is made.
        choices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rel_info_title).performClick();
        assertEquals("您的用户等级只能查看30次访客分布界面！", ShadowToast.getTextOfLatestToast());
        assertEquals("阳光琴行", text(distribute.getWindow().getDecorView(), R.id.tv_org_name));
        assertEquals(null, request("appMapListVisitorByOrgid"));
    }

    @Test
    public void aFailedReloadSaysWhy() {
        VisitorsRecordActivity page = open(orgs(1, 0, 0));
        View main = fragment(page, VisitorMainRecordFragment.class).getView();
        rows(main.findViewById(R.id.recyclerview), 2);
        // A status 1 reply with an errmsg replaces the visitor reply for the reload.
        answer("appMapNewListVisitorByOrgid", "{\"status\":\"1\",\"errmsg\":\"登录已过期，请重新登录\"}");

        title(page).performClick();
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview), 3)
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The title keeps the picked organisation even though its load failed, and the errmsg
        // appears as the toast.
        assertEquals("阳光琴行", title(page).getText().toString());
    }
}
