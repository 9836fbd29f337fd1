/*
 * Exercises ClassAndStoreActivity, which loads the app's stores and then, per tab, a paged list of
 * course payments, waiting courses or bought products. Tapping a row starts its detail screen,
 * which fetches one record by id. Tests answer the store list and each list and by-id request,
 * switch tabs and follow the started activities. On back the screen returns RES_RED with a JSON of
 * red counts. One test checks that a page that failed is asked for again on the next pull.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail.BuyProductDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail.PayCourseDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail.WaitCourseDetailActivity;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.utils.RequestUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Course payments, waiting courses and bought products of the mini-program (the console's
 * "课程与商品"), each tab's list and one detail; and the stores filter.
 */
public class ClassAndStoreActivityTest extends SmallAppTest {

    /**
     * Two stores of the app; the count shown on the stores filter follows their cubnum values.
     */
    static final String STORES = "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"cubnum\":2,\"recournum\":1,\"combnun\":1},"
            + "{\"orgid\":\"o2\",\"rbioname\":\"阳光琴行东店\",\"cubnum\":1,\"recournum\":0,\"combnun\":2}]}";
    /**
     * Two paid courses. c1 has readstatus 00, and its row must show the new-item dot.
     */
    static final String PAID = "{\"status\":\"0\"," + PAGER + ",\"list\":["
            + "{\"billid\":\"c1\",\"billno\":\"NO1\",\"amount\":\"300\",\"opname\":\"小明妈妈\",\"cname\":\"钢琴启蒙\",\"rbioname\":\"阳光琴行\",\"readstatus\":\"00\",\"transactiondate\":\"2024-05-01 10:00:00\"},"
            + "{\"billid\":\"c2\",\"billno\":\"NO2\",\"amount\":\"200\",\"opname\":\"小红爸爸\",\"cname\":\"乐理\",\"rbioname\":\"阳光琴行东店\",\"readstatus\":\"01\",\"transactiondate\":\"2024-05-02 10:00:00\"}]}";

    /**
     * Looks the list up under the given root and waits until its adapter exists and holds exactly
     * count rows, because adapters are set or filled only after replies arrive.
     */
    private static RecyclerView list(View page, int id, int count) {
        RecyclerView rows = page.findViewById(id);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    @Test
    public void eachTabListsItsOrdersAndOpensOne() {
        logInOrg();
        answer("appMapAppletAllorgByAppid", STORES);
        answer("appMapAppletRbiCourseBillByBillid", "{\"status\":\"0\",\"list\":[{\"billid\":\"c1\",\"billno\":\"NO1\",\"amount\":\"300\",\"cname\":\"钢琴启蒙\",\"rbioname\":\"阳光琴行\",\"msg\":\"周末上课\"}]}");
        // The trailing question mark keeps the paged list request apart from the ByBillid detail
        // request that shares its prefix; the other two list and detail pairs follow the same
        // pattern.
        answer("appMapAppletRbiCourseBill?", PAID);
        answer("appMapAppletReservationCourseByRecourid", "{\"status\":\"0\",\"list\":[{\"recourid\":\"r1\",\"nickname\":\"小明\",\"courname\":\"钢琴启蒙\",\"rbioname\":\"阳光琴行\"}]}");
        answer("appMapAppletReservationCourse?", "{\"status\":\"0\"," + PAGER + ",\"list\":[{\"recourid\":\"r1\",\"nickname\":\"小明\",\"courname\":\"钢琴启蒙\",\"rbioname\":\"阳光琴行\",\"readstatus\":\"00\"}]}");
        answer("appMapAppletRbiCommodityBillByBillid", "{\"status\":\"0\",\"list\":[{\"billid\":\"g1\",\"amount\":\"30\",\"cdname\":\"钢琴教材\",\"distribution\":\"01\",\"address\":\"东街2号\"}]}");
        answer("appMapAppletRbiCommodityBill?", "{\"status\":\"0\"," + PAGER + ",\"list\":[{\"billid\":\"g1\",\"amount\":\"30\",\"cdname\":\"钢琴教材\",\"readstatus\":\"01\"}]}");
        ClassAndStoreActivity page = open(ClassAndStoreActivity.class);
        assertEquals("+1", text(page, R.id.tv_course_wait_new));

        // The list is looked up from the window's decor view, so any view in the window is
        // searched.
        RecyclerView paid = list(page.getWindow().getDecorView(), R.id.recycler_pay_and_load, 2);
        assertEquals("报名课程：钢琴启蒙", text(row(paid, 0), R.id.tv_cname));
        assertEquals(View.VISIBLE, row(paid, 0).findViewById(R.id.v_visitor_new).getVisibility());
        // Tapping the first payment starts the detail screen, which fetches c1 by id. Its msg
        // "周末上课" and amount "¥300" come from the ByBillid reply.
        clickRow(paid, 0);
        PayCourseDetailActivity course = follow(page, PayCourseDetailActivity.class);
        idleUntil(() -> "周末上课".equals(text(course, R.id.tv_msg)));
        assertEquals("¥300", text(course, R.id.tv_amount));

        click(page, R.id.rl_tab_wait);
        RecyclerView waiting = list(page.getWindow().getDecorView(), R.id.recycler_wait_for_ask, 1);
        clickRow(waiting, 0);
        WaitCourseDetailActivity wait = follow(page, WaitCourseDetailActivity.class);
        idleUntil(() -> "钢琴启蒙".equals(text(wait, R.id.tv_courname)));

        click(page, R.id.rl_tab_buy);
        RecyclerView bought = list(page.getWindow().getDecorView(), R.id.recycler_buy_product, 1);
        clickRow(bought, 0);
        BuyProductDetailActivity product = follow(page, BuyProductDetailActivity.class);
        idleUntil(() -> "东街2号".equals(text(product, R.id.tv_address)));
        assertEquals("钢琴教材", text(product, R.id.tv_cdname));

        ((TopBar) page.findViewById(R.id.top_bar)).getLeftImage().performClick();
        // Back reports RES_RED. Once the wait tab has been opened, its waiting count comes back as
        // 0.
        assertEquals(ClassAndStoreActivity.RES_RED, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("course_ship_red").contains("\"courseWaitRed\":0"));
    }

    @Test
    public void aPageOfBoughtProductsThatFailedIsAskedForAgain() {
        logInOrg();
        answer("appMapAppletAllorgByAppid", STORES);
        // totalPages 2 with one row on page 1, so a pull up asks for page 2.
        answer("appMapAppletRbiCommodityBill?", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":2,\"totalRows\":2},"
                + "\"list\":[{\"billid\":\"g1\",\"amount\":\"30\",\"cdname\":\"钢琴教材\",\"readstatus\":\"01\"}]}");
        ClassAndStoreActivity page = open(ClassAndStoreActivity.class);
        click(page, R.id.rl_tab_buy);
        RecyclerView bought = list(page.getWindow().getDecorView(), R.id.recycler_buy_product, 1);

        // the second page fails once, then the user pulls for it again
        answer("appMapAppletRbiCommodityBill?", "{\"status\":\"1\",\"errmsg\":\"系统繁忙\"}");
        // Pulling on the list's parent asks for the next page, and this first try gets status 1.
        pullUp((View) bought.getParent());
        // Waits until page 2 has been requested and no call is still running, so the failure is
        // fully handled before the answer is changed.
        idleUntil(() -> productPages().size() == 2 && RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
        answer("appMapAppletRbiCommodityBill?", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2,\"totalRows\":2},"
                + "\"list\":[{\"billid\":\"g2\",\"amount\":\"50\",\"cdname\":\"节拍器\",\"readstatus\":\"01\"}]}");
        // The page number must not have advanced after the failure, so this pull asks for page 2
        // again and adds the second product, g2.
        pullUp((View) bought.getParent());
        idleUntil(() -> bought.getAdapter().getItemCount() == 2);

        // Pages in request order: 1 when the tab opens, 2 that failed, and 2 again.
        assertEquals("[1, 2, 2]", productPages().toString());
    }

    /** The pages of bought products the screen asked for, in order. */
    private static java.util.List<String> productPages() {
        // Collects the pageNo query parameter of each bought-products list request. The "?" in the
        // match leaves out the ByBillid detail requests.
        java.util.List<String> pages = new java.util.ArrayList<>();
        for (okhttp3.mockwebserver.RecordedRequest r : requests) {
            if (r.getPath().contains("appMapAppletRbiCommodityBill?")) {
                pages.add(r.getRequestUrl().queryParameter("pageNo"));
            }
        }
        return pages;
    }

    @Test
    public void ordersAreFilteredByStore() {
        logInOrg();
        answer("appMapAppletAllorgByAppid", STORES);
        answer("appMapAppletRbiCourseBill?", PAID);
        ClassAndStoreActivity page = open(ClassAndStoreActivity.class);
        // The stores filter appears once the store list is in; "3" is the two stores' cubnum 2 +
        // 1.
        idleUntil(() -> page.findViewById(R.id.rl_all_stores).getVisibility() == View.VISIBLE);
        assertEquals("3", text(page, R.id.tv_all_store_num));

        click(page, R.id.rl_all_stores);
        RecyclerView stores = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialog_all_stores);
        assertEquals("全部门店", text(row(stores, 0), R.id.tv_dialog_all_stores));
        // Row 0 of the dialog is the added all-stores entry, so row 2 is the second store, o2. The
        // label and the count "1" then follow o2's own cubnum, and the course bills are fetched
        // again with orgid=o2.
        clickRow(stores, 2);
        assertEquals("阳光琴行东店", text(page, R.id.tv_all_store_label));
        assertEquals("1", text(page, R.id.tv_all_store_num));
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().contains("appMapAppletRbiCourseBill?") && r.getPath().contains("orgid=o2")));
    }

    @Test
    public void backFromTheFirstTabClearsItsRedCount() {
        logInOrg();
        answer("appMapAppletAllorgByAppid", STORES);
        answer("appMapAppletRbiCourseBill?", PAID);
        ClassAndStoreActivity page = open(ClassAndStoreActivity.class);
        ((TopBar) page.findViewById(R.id.top_bar)).getLeftImage().performClick();
        // Leaving at once still reports the paid-course count as 0, since the first tab was the
        // one shown.
        assertTrue(shadowOf(page).getResultIntent().getStringExtra("course_ship_red").contains("\"payCourseRed\":0"));
    }

    @Test
    public void aWaitingCourseWithoutRecordShowsNothing() {
        logInOrg();
        // An empty list for the id must leave the course name empty.
        answer("appMapAppletReservationCourseByRecourid", "{\"status\":\"0\",\"list\":[]}");
        Intent intent = new Intent(app(), WaitCourseDetailActivity.class);
        intent.putExtra("wait_for_ask_json", "{\"recourid\":\"r1\"}");
        // The detail screen is built directly, with only the record id in its JSON extra.
        WaitCourseDetailActivity wait = Robolectric.buildActivity(WaitCourseDetailActivity.class, intent).setup().get();
        idleUntil(() -> request("appMapAppletReservationCourseByRecourid") != null);
        // Waiting until no call is running makes sure the empty reply has been handled before the
        // name is read.
        idleUntil(() -> RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
        assertEquals("", text(wait, R.id.tv_courname));
    }
}
