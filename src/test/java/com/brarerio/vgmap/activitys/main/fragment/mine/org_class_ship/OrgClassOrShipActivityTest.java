/*
 * Builds the organisations' course order screen directly for a logged-in manager. Replies are
 * queued for the organisation list and the three order endpoints: two paid orders, and the shared
 * EMPTY reply for waiting courses and goods. It checks that the paid tab fills its list and hides
 * its loading block. It then checks that tapping the goods tab selects page 2 and that the page
 * asks for its orders.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The organisations' course orders (no launcher in the app): paid courses, waiting courses and
 * bought goods, one tab each.
 */
public class OrgClassOrShipActivityTest extends AppTest {

    /**
     * An empty first page with zero rows, reused for the two tabs not examined row by row.
     */
    private static final String EMPTY = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":0},\"list\":[]}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void tabsShowTheirOrders() {
        OrgAdmin.logIn(false);
        answer(OrgAdmin.MY_ORGS, OrgAdmin.MY_ORGS_JSON);
        // Two paid orders, so the paid list is the only one that can reach two rows.
        answer("appMapAppletRbiCourseBill", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"opname\":\"小明\",\"phone\":\"13900000000\",\"amount\":\"200\",\"cname\":\"钢琴启蒙\",\"rbioname\":\"阳光琴行\",\"transactiondate\":\"2026-01-02 10:00:00\"},"
                + "{\"opname\":\"小红\",\"phone\":\"13700000000\",\"amount\":\"300\",\"cname\":\"素描\",\"rbioname\":\"星星美术\",\"transactiondate\":\"2026-01-03 10:00:00\"}]}");
        answer("appMapAppletReservationCourse", EMPTY);
        answer("appMapAppletRbiCommodityBill", EMPTY);
        OrgClassOrShipActivity orders = Robolectric.buildActivity(OrgClassOrShipActivity.class,
                new Intent(app(), OrgClassOrShipActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // findViewById returns the first list with this id in the view tree. Only the paid reply
        // has two rows, so the wait below can only pass on the paid tab's list.
        RecyclerView paid = orders.findViewById(R.id.recyclerview);
        idleUntil(() -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 2);
        // the tab's loading block gives way to the list once the orders are there
        View loading = ((View) paid.getParent().getParent()).findViewById(R.id.rl_refresh);
        // The block is reached two parents above the list, so any change to how the tab layout
        // nests breaks this lookup.
        assertEquals(View.GONE, loading.getVisibility());

        orders.findViewById(R.id.rel_shipBuy).performClick();
        ShadowLooper.idleMainLooper();
        // Page 2 is the goods tab, and its indicator becomes visible.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.view_shipBuy).getVisibility());
        // The goods request is awaited rather than assumed, since it may only be sent once the
        // page is reached.
        idleUntil(() -> request("appMapAppletRbiCommodityBill") != null);
    }
}
