/*
 * Checks the visitors-and-fans screen of an organisation user against canned organisation and
 * visitor replies. A visitor with coordinates opens VisitorGpsActivity with them split into
 * latitude and longitude, while a visitor without coordinates only gets a toast. The fans tab
 * shows each organisation's fan count and opens its detail screen with the organisation's ids and
 * counts. Shared helpers log in and register replies, find the shown fragment, and lay a list out
 * so its rows can be tapped.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.detail.MyOrgFansDetailActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.fans.MyOrgFansFragment;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor.MyOrgVisitorFragment;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * My organisations' visitors and fans, as the Mine tab opens them: the visitor list and a
 * visitor's location, the fans tab and an organisation's fans detail.
 */
public class OrgVistorAndFansActivityTest extends AppTest {

    /**
     * The first organisation has concerncount 5, adconcnt 2 and unioncnt 1, and its fan row and
     * detail extras are checked against these values; the second has only concerncount 3.
     */
    private static final String ORGS = "{\"status\":\"0\",\"list\":["
            + "{\"orgid\":\"o1\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"identificationtype\":\"02\",\"concerncount\":5,\"adconcnt\":2,\"unioncnt\":1},"
            + "{\"orgid\":\"o2\",\"rbiid\":12,\"rbioname\":\"星星画室\",\"identificationtype\":\"02\",\"concerncount\":3}]}";

    /**
     * Only the first visitor's gps changes between tests, so that row can cover both the
     * coordinate case and the empty case.
     */
    private static String visitors(String firstGps) {
        return "{\"status\":\"0\",\"userzone\":{\"visgpscnt\":0},"
                + "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2,\"pageSize\":15},\"list\":["
                + "{\"uid\":\"v1\",\"uname\":\"张三\",\"gps\":\"" + firstGps + "\",\"gexplain\":\"成都市武侯区\",\"visitorstatus\":\"01\",\"rbioname\":\"阳光琴行\"},"
                + "{\"uid\":\"v2\",\"uname\":\"李四\",\"gps\":\"104.1,30.7\",\"gexplain\":\"成都市锦江区\",\"visitorstatus\":\"00\",\"rbioname\":\"星星画室\"}]}";
    }

    /**
     * Logs out after each test, since open logs a user in.
     */
    @After
    public void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * The replies are registered before the activity is built, because setup runs its creation
     * before returning and the lists load from these replies.
     */
    private static OrgVistorAndFansActivity open(String firstGps) {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapSelectOrgsByUid", ORGS);
        answer("appMapNewListVisitorByOrgid", visitors(firstGps));
        answer("appMapUpdateVisgpscnt", "{\"status\":\"0\"}");
        return Robolectric.buildActivity(OrgVistorAndFansActivity.class).setup().get();
    }

    /**
     * Returns the first fragment of the given type in the manager, or throws an AssertionError
     * naming the type, so a tab that is not shown fails clearly instead of with a null.
     */
    private static <T extends Fragment> T fragment(OrgVistorAndFansActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Waits for {@code count} rows and lays the list out, so its rows can be tapped. */
    private static void rows(RecyclerView rv, int count) {
        // The adapter can still be null before its reply is handled, hence the null check before
        // the count.
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // RecyclerView only binds view holders for rows it has laid out, so without this 480 by
        // 1600 pass findViewHolderForAdapterPosition would return null and the taps would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
    }

    @Test
    public void visitorListOpensTheVisitorsLocation() {
        OrgVistorAndFansActivity page = open("104.06,30.67");
        MyOrgVisitorFragment visitors = fragment(page, MyOrgVisitorFragment.class);
        RecyclerView rv = list(visitors, R.id.recyclerview);
        rows(rv, 2);
        // The two visitors in the reply, with totalRows 2, are expected to show as "2条记录".
        assertEquals("2条记录", ((TextView) visitors.getView().findViewById(R.id.tv_visitor_sum)).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent gps = shadowOf(page).getNextStartedActivity();
        assertEquals(VisitorGpsActivity.class.getName(), gps.getComponent().getClassName());
        // "104.06,30.67" is split at the comma: the first part, 104.06, goes to lo and the second,
        // 30.67, goes to la.
        assertEquals("30.67", gps.getStringExtra("la"));
        assertEquals("104.06", gps.getStringExtra("lo"));
        // The tap is also expected to send appMapUpdateVisgpscnt, which may arrive after the
        // intent is recorded, so the test waits for it.
        idleUntil(() -> request("appMapUpdateVisgpscnt") != null);

        // The map screen's title is the visitor's gexplain "成都市武侯区".
        VisitorGpsActivity map = Robolectric.buildActivity(VisitorGpsActivity.class, gps).setup().get();
        assertEquals("成都市武侯区", ((TopBar) map.findViewById(R.id.topOrgBar)).getTvTitle().getText().toString());
    }

    @Test
    public void visitorWithoutLocationOpensNothing() {
        // An empty gps string is the case that should produce the toast instead of starting the
        // map.
        OrgVistorAndFansActivity page = open("");
        RecyclerView rv = list(fragment(page, MyOrgVisitorFragment.class), R.id.recyclerview);
        rows(rv, 2);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("未获取到访客位置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void fansTabOpensAnOrganisationsFans() {
        OrgVistorAndFansActivity page = open("104.06,30.67");
        // Tapping rl_fans switches to the fans tab, whose fragment is then looked up by type.
        page.findViewById(R.id.rl_fans).performClick();
        MyOrgFansFragment fans = fragment(page, MyOrgFansFragment.class);
        RecyclerView rv = list(fans, R.id.recyclerview);
        rows(rv, 2);
        // The first fan row shows concerncount 5 of the first organisation as "机构粉丝: 5".
        assertEquals("机构粉丝: 5", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_number)).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(MyOrgFansDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extras carry the first organisation's orgid o1, concerncount 5 and rbiid 11.
        assertEquals("o1", detail.getStringExtra(OrgVistorAndFansActivity.ORGID));
        assertEquals(5, detail.getIntExtra(OrgVistorAndFansActivity.FAN_COUNT, 0));
        assertEquals(11, detail.getIntExtra(OrgVistorAndFansActivity.RBIID, 0));
    }
}
