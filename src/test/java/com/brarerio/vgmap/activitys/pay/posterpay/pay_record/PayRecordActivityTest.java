/*
 * Walks from the SMS-or-poster pay page to poster payment, on to its payment records, and then to
 * the detail of a waiting payment, which is cancelled. Each screen is built from the intent its
 * predecessor started, through SmsOrPosterPayActivityTest.next. Each reply is registered just
 * before the click that needs it. record builds one record's JSON.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.pay_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.pay.posterpay.pay_details.PayDetailsActivity;
import com.brarerio.vgmap.activitys.pay.posterpay.poster_pay.PosterPayActivity;
import com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;

/**
 * The poster payment records reached from the poster payment page, and one payment that is
 * still waiting and gets cancelled.
 */
public class PayRecordActivityTest extends AppTest {

    /**
     * money is joined in as a Java double, so 500 becomes 500.0 and 300.5 stays 300.5 in the JSON.
     */
    static String record(String ppid, String status, double money) {
        return "{\"ppid\":\"" + ppid + "\",\"status\":\"" + status + "\",\"rbioname\":\"阳光琴行\",\"uname\":\"张老师\",\"phone\":\"13800000000\","
                + "\"money\":" + money + ",\"createtime\":\"2019-01-02 10:00:00\"}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void seesPaymentRecordsAndCancelsAWaitingOne() {
        // p1 has status "01" and p2 status "00"; paytotal 300.5 feeds the sum label.
        answer("appMapListPospayrecord", "{\"status\":\"0\",\"paytotal\":300.5,\"list\":[" + record("p1", "01", 300.5) + "," + record("p2", "00", 500) + "]}");
        SmsOrPosterPayActivity pay = com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivityTest.open();
        pay.findViewById(R.id.rel_charge_poster).performClick();
        PosterPayActivity poster = com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivityTest.next(pay, PosterPayActivity.class);
        // Waits for the organisation name so the poster page has loaded before its top-bar right
        // text, which opens the records, is tapped.
        idleUntil(() -> "阳光琴行".equals(((TextView) poster.findViewById(R.id.tv_orgname)).getText().toString()));
        ((TopBar) poster.findViewById(R.id.top_bar)).getRightTextView().performClick();
        PayRecordActivity records = com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivityTest.next(poster, PayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_pay_record);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // paytotal 300.5 is shown with two decimals: 300.50.
        assertEquals("已付款总额：￥300.50", ((TextView) records.findViewById(R.id.tv_pay_sum)).getText().toString());
        // Row 1 is p2, the status "00" record.
        assertEquals("待支付", ((TextView) MineTab.row(list, 1).findViewById(R.id.tv_pay_status)).getText().toString());

        answer("appMapGetPospayrecord", "{\"status\":\"0\",\"map\":{\"ppid\":\"p2\",\"orderno\":\"NO2\",\"rbioname\":\"阳光琴行\",\"uname\":\"张老师\","
                + "\"phone\":\"13800000000\",\"money\":500.0,\"paytype\":\"01\",\"createtime\":\"2019-01-02 10:00:00\",\"spendtime\":600}}");
        MineTab.row(list, 1).performClick();
        PayDetailsActivity detail = com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivityTest.next(records, PayDetailsActivity.class);
        idleUntil(() -> "NO2".equals(((TextView) detail.findViewById(R.id.tv_flow_number)).getText().toString()));
        assertEquals("等待支付", ((TextView) detail.findViewById(R.id.tv_pay_status)).getText().toString());
        // money 500.0 is shown as a negative amount with two decimals: -￥500.00.
        assertEquals("-￥500.00", ((TextView) detail.findViewById(R.id.tv_quota)).getText().toString());

        answer("appMapCancelPayPospayrecord", "{\"status\":\"0\"}");
        detail.findViewById(R.id.tv_cancelpay).performClick();
        TextView status = detail.findViewById(R.id.tv_pay_status);
        // The status label changes only after the cancel reply, so the test polls for it.
        idleUntil(() -> "支付已取消".equals(status.getText().toString()));
        // The cancel request carries the record id p2 in its path.
        assertTrue(request("appMapCancelPayPospayrecord").getPath().contains("p2"));
    }
}
