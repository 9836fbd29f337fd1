/*
 * Tests the payment history reached from the pay page's top bar, and a pending payment's way to
 * another payment method. The first test loads two records, opens the pending one's detail,
 * chooses Alipay on the method screen and checks the sent order, the failure toast and the result
 * code after that screen finishes. The second builds the detail screen straight from a paid
 * record's JSON under "pay_jsonbean" and checks it offers no paying. Each screen is built from the
 * Intent the previous one started, via follow.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.PayForProgramAtOnceActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.HistoryPayForSmallAppDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.change_paymenttype.HisChangePayMentTypeActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Past mini-program payments, from the pay page's "支付记录": the list, a pending payment's detail,
 * and paying it with another method (Alipay, which answers unpaid here).
 */
public class HistoryPayForSmallAppRecordActivityTest extends SmallAppTest {

    @Test
    public void aPendingPaymentIsPaidWithAnotherMethod() {
        logInOrg();
        // Two records: b1 with status 01 is paid, b2 with status 00 is pending and has amount
        // 1090.
        answer("appMapAppletPayRecord", "{\"status\":\"0\",\"list\":["
                + "{\"billid\":\"b1\",\"billno\":\"NO1\",\"status\":\"01\",\"paytype\":\"00\",\"amount\":\"1950\",\"uname\":\"王老师\",\"phone\":\"13800000000\"},"
                + "{\"billid\":\"b2\",\"billno\":\"NO2\",\"status\":\"00\",\"amount\":\"1090\",\"uname\":\"王老师\",\"phone\":\"13800000000\",\"createdate\":\"2024-05-01 10:00:00\"}]}");
        // respBody feeds the Alipay SDK, which answers unpaid here.
        answer("appMapPayApplet", "{\"status\":\"0\",\"respBody\":\"app_id=1&sign=x\"}");
        // The pay page is built without extras; only its top bar's right text is used, which opens
        // the history.
        PayForProgramAtOnceActivity pay = Robolectric.buildActivity(PayForProgramAtOnceActivity.class,
                new Intent(app(), PayForProgramAtOnceActivity.class)).setup().get();
        ((TopBar) pay.findViewById(R.id.topOrgBar)).getRightTextView().performClick();
        HistoryPayForSmallAppRecordActivity records = follow(pay, HistoryPayForSmallAppRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_history);
        // The list fills after the records request answers, so the test waits for both rows.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Status 01 shows as paid and 00 as waiting, in the order the answer lists them.
        assertEquals("成功支付", text(row(rows, 0), R.id.tv_pay_status));
        assertEquals("等待支付", text(row(rows, 1), R.id.tv_pay_status));

        // Row 1 is b2, the pending payment.
        clickRow(rows, 1);
        HistoryPayForSmallAppDetailActivity detail = follow(records, HistoryPayForSmallAppDetailActivity.class);
        assertEquals("等待支付", text(detail, R.id.tv_topPayStatus));
        // The detail prefixes the amount with the currency sign: 1090 becomes ￥1090.
        assertEquals("￥1090", text(detail, R.id.tv_paySum));
        // billno NO2 is shown as the payment's serial number.
        assertEquals("NO2", text(detail, R.id.tv_payWaterPoint));

        click(detail, R.id.tv_goto_pay);
        HisChangePayMentTypeActivity method = follow(detail, HisChangePayMentTypeActivity.class);
        // The method screen shows the same amount as the detail it came from.
        assertEquals("￥1090", text(method, R.id.tv_chare));
        // Alipay has to be chosen before paying, so the order carries appAliPay.
        click(method, R.id.rl_alipay);
        click(method, R.id.rl_pay);
        idleUntil(() -> request("appMapPayApplet") != null);
        String sent = request("appMapPayApplet").getPath();
        // The order names the existing bill b2 and its amount, so it pays that bill rather than a
        // new one.
        assertTrue(sent, sent.contains("paymenttype=appAliPay") && sent.contains("billid=b2") && sent.contains("money=1090"));
        // The method screen finishes itself after Alipay's unpaid answer.
        idleUntil(method::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The finished method screen sets result code 202 for the screen that started it.
        assertEquals(202, shadowOf(method).getResultCode());
    }

    @Test
    public void aPaidPaymentOffersNoPaying() {
        logInOrg();
        Intent intent = new Intent(app(), HistoryPayForSmallAppDetailActivity.class);
        // status 01 makes the record paid, with paytype 01.
        intent.putExtra("pay_jsonbean", "{\"billid\":\"b1\",\"billno\":\"NO1\",\"status\":\"01\",\"paytype\":\"01\",\"amount\":\"1950\"}");
        HistoryPayForSmallAppDetailActivity detail = Robolectric.buildActivity(HistoryPayForSmallAppDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("成功支付", text(detail, R.id.tv_topPayStatus));
        // paytype 01 is shown as WeChat.
        assertEquals("微信", text(detail, R.id.tv_payWay));
        // For a paid record the bottom pay bar is GONE, so there is no way to pay again.
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ll_bottom_pay).getVisibility());
    }
}
