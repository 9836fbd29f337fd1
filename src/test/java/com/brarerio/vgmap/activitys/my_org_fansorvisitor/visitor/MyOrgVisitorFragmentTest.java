/*
 * Tests the visitor tab of the organisation visitor and fans screen. The page fetches the user's
 * organisations, then the visitors of the selected one, and shows them in a RecyclerView. The
 * tests find that list by scanning the fragment manager for the visitor fragment. They cover the
 * location-lookup limit once the user's count has reached 100, a reload after switching
 * organisation from the popup list, and a cached first page kept per account so that a second
 * login does not see it. Rows are measured and laid out by hand because view holders exist only
 * after layout.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.OrgVistorAndFansActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The limit on looking up visitors' locations in the visitor tab of my organisations. */
public class MyOrgVisitorFragmentTest extends AppTest {

    @After
    public void logOutAfter() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void pastAHundredLookupsOnlyFiveStarVisitsShowTheirPlace() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"identificationtype\":\"02\"}]}");
        // visgpscnt 100 marks the lookups as used up; the first visitor has remarklev 3 and the
        // second remarklev 5, so only the second may still show its place.
        answer("appMapNewListVisitorByOrgid", "{\"status\":\"0\",\"userzone\":{\"visgpscnt\":100},"
                + "\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2,\"pageSize\":15},\"list\":["
                + "{\"uid\":\"v1\",\"uname\":\"张三\",\"gps\":\"104.06,30.67\",\"gexplain\":\"成都市武侯区\",\"remarklev\":3},"
                + "{\"uid\":\"v2\",\"uname\":\"李四\",\"gps\":\"104.1,30.7\",\"gexplain\":\"成都市锦江区\",\"remarklev\":5}]}");
        // Stubbed so that a count update would be recorded; the test then checks that none is sent
        // for the five-star visit.
        answer("appMapUpdateVisgpscnt", "{\"status\":\"0\"}");
        OrgVistorAndFansActivity page = Robolectric.buildActivity(OrgVistorAndFansActivity.class).setup().get();
        // Scans the hosted fragments for the visitor tab and takes its list; rv stays null if none
        // is found.
        RecyclerView rv = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrgVisitorFragment) {
                rv = f.getView().findViewById(R.id.recyclerview);
            }
        }
        // Copied into an effectively final local so the lambdas below can read it.
        RecyclerView list = rv;
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying out at 480 by 1600 pixels makes the list bind view holders; without
        // it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        // A remarklev 3 visit past the limit gives a toast and starts no activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("非五星机构仅能查看100次访客位置信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent gps = shadowOf(page).getNextStartedActivity();
        assertEquals(VisitorGpsActivity.class.getName(), gps.getComponent().getClassName());
        // The latitude is the second part of the visitor's gps, passed as a string extra.
        assertEquals("30.7", gps.getStringExtra("la"));
        // a five-star visit is not counted against the lookups
        assertNull(request("appMapUpdateVisgpscnt"));
    }

    @Test
    public void aVisitorWithANameShowsThePhoneLineAgainAfterAReload() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"identificationtype\":\"02\"}]}");
        // A visitor with a phone but no name, whose phone line is expected to be hidden.
        answer("appMapNewListVisitorByOrgid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1,\"pageSize\":15},"
                + "\"list\":[{\"uid\":\"v1\",\"phone\":\"13800001111\"}]}");
        OrgVistorAndFansActivity page = Robolectric.buildActivity(OrgVistorAndFansActivity.class).setup().get();
        View visitors = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrgVisitorFragment) {
                visitors = f.getView();
            }
        }
        RecyclerView list = visitors.findViewById(R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_visitor_phone).getVisibility());

        answer("appMapNewListVisitorByOrgid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1,\"pageSize\":15},"
                + "\"list\":[{\"uid\":\"v2\",\"uname\":\"张三\",\"phone\":\"13912345678\"}]}");
        // Tapping the organisation header opens a popup of organisations, and picking the first
        // one reloads the visitor list with the new reply.
        visitors.findViewById(R.id.ll_visitor_info).performClick();
        ListView orgs = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        orgs.performItemClick(null, 0, 0);
        // Lays out again on every check because rebound rows appear only after a new layout pass;
        // the wait ends when the first row shows the new visitor's name.
        idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            return "张三".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_visitor_name)).getText().toString());
        });
        // The phone line shown for a named visitor proves the row does not keep the GONE state
        // from its earlier binding.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_visitor_phone).getVisibility());
    }

    @Test
    public void anotherAccountDoesNotSeeTheCachedVisitorsOfTheFirst() throws Exception {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbiid\":11,\"rbioname\":\"阳光琴行\",\"identificationtype\":\"02\"}]}");
        answer("appMapNewListVisitorByOrgid", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":1,\"pageSize\":15},"
                + "\"list\":[{\"uid\":\"v1\",\"uname\":\"张三\"}]}");
        RecyclerView first = visitorList(Robolectric.buildActivity(OrgVistorAndFansActivity.class).setup().get());
        idleUntil(() -> first.getAdapter().getItemCount() == 1);
        // the first page is cached in the background, under the first account
        idleUntil(() -> ACache.get(app()).getAsString("exempt/appMapMyOrgVisitor" + UserRepository.getInstance().getUid()) != null);
        TestUsers.logOut();

        // The second account differs from the first only by uid, swapped in the user JSON.
        TestUsers.logIn(TestUsers.userJson("01", "").replace("\"u1\"", "\"u2\""));
        // A failing reply leaves only what is cached to show; the toast with the error message
        // marks that the failure was handled.
        answer("appMapNewListVisitorByOrgid", "{\"status\":\"1\",\"errmsg\":\"网络繁忙\"}");
        RecyclerView list = visitorList(Robolectric.buildActivity(OrgVistorAndFansActivity.class).setup().get());
        idleUntil(() -> "网络繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Zero rows means the first account's cached visitor was not shown to the second account.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Returns the visitor fragment's list, or null when the page holds no such fragment.
     */
    private static RecyclerView visitorList(OrgVistorAndFansActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrgVisitorFragment) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }
}
