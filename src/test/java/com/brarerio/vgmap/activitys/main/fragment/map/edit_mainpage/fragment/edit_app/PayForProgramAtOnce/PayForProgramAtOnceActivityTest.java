/*
 * Tests paying for the mini-program from the pay page, reached the way the console reaches it.
 * payPage builds the console with org_showtopico 4, clicks its pay button and builds the started
 * PayForProgramAtOnceActivity. The tests then check amount checks (zero and over 50000 refused),
 * the sent WeChat order's query, the page staying open after the order, and the service agreement
 * page. No WeChat answer ever comes back, so a test can only reach the point where the order is
 * sent and the progress dialog closes.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;
import com.brarerio.vgmap.weigets.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying for the mini-program at once, from the console's "立即支付" (SmsOrPosterPayActivity opens
 * the console with org_showtopico 4). WeChat Pay goes to the WeChat SDK, which is not installed
 * here, so nothing is paid.
 */
public class PayForProgramAtOnceActivityTest extends SmallAppTest {

    /**
     * org_showtopico 4 is the console mode that holds the pay button; follow fails if the click
     * started some other screen.
     */
    private static PayForProgramAtOnceActivity payPage() {
        Intent intent = new Intent(app(), EditMainPageOrSmallAppActivity.class);
        intent.putExtra("org_showtopico", 4);
        EditMainPageOrSmallAppActivity console = Robolectric.buildActivity(EditMainPageOrSmallAppActivity.class, intent).setup().get();
        click(console, R.id.tv_goto_pay);
        return follow(console, PayForProgramAtOnceActivity.class);
    }

    /**
     * The field gets focus before its text, as when a user types into it.
     */
    private static void typeAmount(PayForProgramAtOnceActivity page, String amount) {
        EditText other = page.findViewById(R.id.et_other_money);
        other.requestFocus();
        other.setText(amount);
    }

    @Test
    public void payingAnOtherAmountWithWeChatSendsTheOrder() {
        logInOrg();
        // The order answer is registered before the page opens; its fields are the ones a WeChat
        // payment request needs.
        answer("appMapPayApplet", "{\"status\":\"0\",\"resp\":{\"partnerid\":\"p1\",\"prepayid\":\"wx1\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        PayForProgramAtOnceActivity page = payPage();
        // Before anything is typed the page shows its default sum of 1950.
        assertEquals("1950", text(page, R.id.tv_paySum));

        // A zero amount counts as no amount: confirming only shows a toast.
        typeAmount(page, "0");
        click(page, R.id.ll_surePay);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        // The typed other amount replaces the default in the sum line, decimals included.
        typeAmount(page, "2000.5");
        assertEquals("2000.5", text(page, R.id.tv_paySum));
        ((EditText) page.findViewById(R.id.et_content)).setText("请尽快开通");
        // "请尽快开通" is five characters, and the counter shows them against a limit of 200.
        assertEquals("5/200", text(page, R.id.tv_sumtex));
        // WeChat has to be chosen before confirming, so the order carries appWxPay.
        click(page, R.id.ll_wxpay);
        click(page, R.id.ll_surePay);

        idleUntil(() -> request("appMapPayApplet") != null);
        String sent = request("appMapPayApplet").getPath();
        // The sent path is the assertion message, so a failure shows the whole query.
        assertTrue(sent, sent.contains("paymenttype=appWxPay") && sent.contains("money=2000.5") && sent.contains("status=01"));
        // the order's answer closes the progress dialog and goes to WeChat, which does not answer
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Since WeChat never answers, the page stays open after the order's answer has closed the
        // dialog.
        assertFalse(page.isFinishing());
    }

    @Test
    public void amountsOverFiftyThousandAreRefused() {
        logInOrg();
        PayForProgramAtOnceActivity page = payPage();
        // 60000 is over the 50000 limit, so the toast comes before any request, and no answer is
        // needed.
        typeAmount(page, "60000");
        click(page, R.id.ll_surePay);
        assertEquals("抱歉,暂不支持50000元以上金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceAgreementOpens() {
        logInOrg();
        PayForProgramAtOnceActivity page = payPage();
        click(page, R.id.tv_service_agreement);
        SmallAppServiceAgreementActivity agreement = follow(page, SmallAppServiceAgreementActivity.class);
        MyWebView web = agreement.findViewById(R.id.webView);
        // String.valueOf keeps a null URL from throwing, so the failure shows "null" instead.
        assertTrue(String.valueOf(web.getUrl()), String.valueOf(web.getUrl()).endsWith("wechat_protocol.html"));
    }
}
