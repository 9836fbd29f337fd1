/*
 * Covers the SMS recharge records: reached from the pay page through the recharge page's top-bar
 * text, then one unpaid order's detail and its cancellation. Further tests check that a filter
 * result with no records empties both the list and the total, and that pay tapped before the order
 * loads starts nothing. The chained screens are built with SmsOrPosterPayActivityTest.next from
 * the intent each previous screen started, so extras pass along as the screens themselves set
 * them. record() builds one list item; its rechargeid reappears in the cancel request.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivity;
import com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivityTest;
import com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail.SmsPayDetailActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_recharge.SmsRechargeActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The SMS recharge records reached from the recharge page, and one unpaid order cancelled.
 */
public class SmsPayRecordActivityTest extends AppTest {

    static String record(String id, String type, double money) {
        return "{\"rechargeid\":\"" + id + "\",\"rechargetype\":\"" + type + "\",\"rbioname\":\"阳光琴行\",\"uname\":\"张老师\",\"phone\":\"13800000000\","
                + "\"money\":" + money + ",\"createtime\":\"2019-01-02 10:00:00\"}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void seesRechargeRecordsAndCancelsAnUnpaidOrder() {
        // Registered before the pay page opens; the list is only requested once the record screen
        // is built further down the chain.
        answer("appMapListRechargerecord", "{\"status\":\"0\",\"paytotal\":100.0,\"list\":[" + record("r1", "00", 100) + "," + record("r2", "01", 400) + "]}");
        SmsOrPosterPayActivity pay = SmsOrPosterPayActivityTest.open();
        pay.findViewById(R.id.rel_sms_pay).performClick();
        SmsRechargeActivity recharge = SmsOrPosterPayActivityTest.next(pay, SmsRechargeActivity.class);
        TopBar bar = recharge.findViewById(R.id.top_bar);
        // The top bar's right text only becomes visible once the recharge page has loaded, so
        // tapping it earlier would start nothing.
        idleUntil(() -> bar.getRightTextView().getVisibility() == View.VISIBLE);
        bar.getRightTextView().performClick();
        SmsPayRecordActivity records = SmsOrPosterPayActivityTest.next(recharge, SmsPayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_pay_record);
        // Waits for the adapter as well as the two rows, since the adapter is only set after the
        // list answer.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("待支付", ((TextView) MineTab.row(list, 1).findViewById(R.id.tv_pay_status)).getText().toString());

        // The order's detail answer; its orderNo is what the wait below keys on, proving the
        // detail has been filled.
        answer("appMapGetRechargerecord", "{\"status\":\"0\",\"map\":{\"orderNo\":\"SMS2\",\"rbioname\":\"阳光琴行\",\"uname\":\"张老师\",\"phone\":\"13800000000\","
                + "\"money\":400.0,\"setmeal\":\"03\",\"count\":5000,\"price\":0.08,\"type\":\"02\",\"createtime\":\"2019-01-02 10:00:00\",\"spendtime\":600}}");
        MineTab.row(list, 1).performClick();
        SmsPayDetailActivity detail = SmsOrPosterPayActivityTest.next(records, SmsPayDetailActivity.class);
        idleUntil(() -> "SMS2".equals(((TextView) detail.findViewById(R.id.tv_flow_number)).getText().toString()));
        assertEquals("等待支付", ((TextView) detail.findViewById(R.id.tv_pay_status)).getText().toString());

        answer("appMapCancelPayRecharge", "{\"status\":\"0\"}");
        detail.findViewById(R.id.tv_cancelpay).performClick();
        TextView status = detail.findViewById(R.id.tv_pay_status);
        idleUntil(() -> "支付已取消".equals(status.getText().toString()));
        // Row 1 is record r2, and that id travels in the cancel request's path.
        assertTrue(request("appMapCancelPayRecharge").getPath().contains("r2"));
    }

    @Test
    public void filterWithNoRecordsEmptiesTheListAndTheTotal() {
        answer("appMapListRechargerecord", "{\"status\":\"0\",\"paytotal\":100.0,\"list\":[" + record("r1", "00", 100) + "]}");
        OrgAdmin.logIn(false);
        // Built with no intent after OrgAdmin.logIn(false), so the screen loads its list from the
        // answer above.
        SmsPayRecordActivity records = Robolectric.buildActivity(SmsPayRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_pay_record);
        // Counts laid-out child views, not adapter items, so the wait ends only when the row is
        // actually on screen.
        idleUntil(() -> list.getChildCount() == 1);

        // Replaces the list answer before the filter result arrives, so the reload it triggers
        // gets an empty list and a total of 0.0.
        answer("appMapListRechargerecord", "{\"status\":\"0\",\"paytotal\":0.0,\"list\":[]}");
        ((TopBar) records.findViewById(R.id.top_bar)).getRightTextView().performClick();
        Intent filter = shadowOf(records).getNextStartedActivity();
        // Hands back result code 2 with new_id and orgid, as the filter screen would return them;
        // this triggers the reload.
        shadowOf(records).receiveResult(filter, 2, new Intent().putExtra("new_id", "8").putExtra("orgid", "o8"));
        idleUntil(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_no_data).getVisibility());
        // paytotal 0.0 is shown with two decimals as ￥0.00 while the empty-list view is visible.
        assertEquals("已付款总额：￥0.00", ((TextView) records.findViewById(R.id.tv_pay_sum)).getText().toString());
    }

    @Test
    public void payTappedBeforeTheOrderArrivesDoesNothing() {
        OrgAdmin.logIn(false);
        // No appMapGetRechargerecord answer is registered, so the order for r3 never loads and pay
        // has nothing to act on.
        Intent intent = new Intent(app(), SmsPayDetailActivity.class)
                .putExtra("arg_rechargeid", "r3").putExtra("arg_rechargetype", "02");
        SmsPayDetailActivity detail = Robolectric.buildActivity(SmsPayDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_goto_pay).performClick();
        // Neither finishing nor starting a screen shows the early tap is ignored rather than
        // failing the page.
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
