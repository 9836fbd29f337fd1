/*
 * Opens the pay-and-load order list with a store list and two orders set up, checks how the rows
 * and the store count are shown, and then opens one order, whose detail screen loads its record by
 * billid. The second test leaves the order list without a reply and expects the general network
 * toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.PayAndLoadDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Pay-and-load orders (the console's "付费订单") and one order. */
public class PayAndLoadActivityTest extends SmallAppTest {

    @Test
    public void ordersAreListedAndOneIsOpened() {
        logInOrg();
        answer("appMapAppletAllorgByAppid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"billnum\":1},{\"orgid\":\"o2\",\"rbioname\":\"阳光琴行东店\",\"billnum\":1}]}");
        answer("appMapAppletBillByBillid", "{\"status\":\"0\",\"list\":[{\"billid\":\"b1\",\"billno\":\"NO1\",\"amount\":\"99\",\"opname\":\"小明妈妈\",\"phone\":\"13700000000\",\"rbioname\":\"阳光琴行\",\"msg\":\"学费\"}]}");
        // The ? keeps this list key apart from appMapAppletBillByBillid, whose path starts with
        // the same text.
        answer("appMapAppletBill?", "{\"status\":\"0\"," + PAGER + ",\"list\":["
                + "{\"billid\":\"b1\",\"amount\":\"99\",\"opname\":\"小明妈妈\",\"rbioname\":\"阳光琴行\",\"readstatus\":\"00\"},"
                + "{\"billid\":\"b2\",\"amount\":\"50\",\"opname\":\"小红爸爸\",\"rbioname\":\"阳光琴行东店\",\"readstatus\":\"01\"}]}");
        PayAndLoadActivity page = open(PayAndLoadActivity.class);
        RecyclerView rows = page.findViewById(R.id.recycler_pay_and_load);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 shows the store name after a fixed prefix and the amount after ¥.
        assertEquals("缴费门店：阳光琴行东店", text(row(rows, 1), R.id.tv_org));
        assertEquals("¥50", text(row(rows, 1), R.id.tv_amount));
        // The store count is shown only when its row is visible, so the test waits for that first;
        // the two stores' billnum values of 1 and 1 give 2.
        idleUntil(() -> page.findViewById(R.id.rl_all_stores).getVisibility() == View.VISIBLE);
        assertEquals("2", text(page, R.id.tv_all_store_num));

        clickRow(rows, 0);
        PayAndLoadDetailActivity detail = follow(page, PayAndLoadDetailActivity.class);
        idleUntil(() -> "学费".equals(text(detail, R.id.tv_leavemessage)));
        assertEquals("¥99", text(detail, R.id.tv_amount));
        // The name field ends with a full-width opening bracket, with no phone number in it.
        assertEquals("小明妈妈（", text(detail, R.id.tv_opname));
    }

    @Test
    public void aFailedOrderListIsReported() {
        logInOrg();
        // Only the store list is answered; the order list request gets no reply.
        answer("appMapAppletAllorgByAppid", "{\"status\":\"0\",\"list\":[{\"orgid\":\"o1\",\"rbioname\":\"阳光琴行\",\"billnum\":1}]}");
        open(PayAndLoadActivity.class);
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
