/*
 * Tests each page of the forgotten-password flow on its own under Robolectric, building it with
 * the arg_phone extra that the page before it passes on. The phone page asks for an SMS code and
 * opens the code page. The code page fills its digit boxes from an incoming SMS and checks the
 * code. The reset page validates the new password before calling appMapForgetPassword, then
 * returns to the password login with the phone. Replies are stubbed per endpoint; an endpoint left
 * unstubbed fails, which the pages report with the network-error toast.
 */
package com.brarerio.vgmap.activitys.forget_pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.telephony.SmsMessage;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.forget_pwd.check_code.CheckCodeActivity;
import com.brarerio.vgmap.activitys.forget_pwd.check_phone.CheckPhoneActivity;
import com.brarerio.vgmap.activitys.forget_pwd.recevier.SMSBroadcastReceiver;
import com.brarerio.vgmap.activitys.forget_pwd.reset_pwd.ResetPwdActivity;
import com.brarerio.vgmap.activitys.login.password_login.PassWordLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten password, as reached from the password login page: phone, SMS code (filled in from
 * the SMS), new password, then back to the password login.
 */
public class ForgetPwdTest extends AppTest {

    /** Clicks and lets ButterKnife's click debouncing reset (it re-enables clicks on the looper). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void phoneGetsACodeAndOpensTheCodePage() {
        answer("AppMapsendLogincode.do", "{\"status\":\"0\"}");
        CheckPhoneActivity page = Robolectric.buildActivity(CheckPhoneActivity.class,
                new Intent().putExtra("arg_phone", "13600000001")).setup().get();
        // Sends a code to the phone taken from the extra.
        click(page.findViewById(R.id.tv_login_button));

        // Polls because the code request returns off the main thread.
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CheckCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13600000001", next.getStringExtra("arg_phone"));
        // The phone is sent as a query parameter.
        assertTrue(request("AppMapsendLogincode.do").getPath().contains("phone=13600000001"));
    }

    @Test
    public void codeFromTheSmsIsFilledInAndChecked() {
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        shadowOf(app()).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        CheckCodeActivity page = Robolectric.buildActivity(CheckCodeActivity.class,
                new Intent().putExtra("arg_phone", "13600000002")).setup().get();
        // The receiver is made by hand and pointed at the page, so the SMS reaches it without
        // registering a broadcast.
        SMSBroadcastReceiver receiver = new SMSBroadcastReceiver();
        receiver.setOnReceiveSMSListener(page);
        // Encodes a 3GPP submit PDU whose text holds the six-digit code the page must pick out.
        SmsMessage.SubmitPdu sms = SmsMessage.getSubmitPdu(null, "10690000", "【机构地图】您的验证码是246810，5分钟内有效", false);
        // A received PDU begins with an SMSC-length byte that the submit encoding lacks; the extra
        // leading zero byte means no SMSC address, so the rest parses as the message.
        byte[] pdu = new byte[sms.encodedMessage.length + 1];
        System.arraycopy(sms.encodedMessage, 0, pdu, 1, sms.encodedMessage.length);
        // The format extra tells the platform how to parse the PDU.
        receiver.onReceive(page, new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", SmsMessage.FORMAT_3GPP));

        // The first and last boxes show 2 and 0, the first and last digits of 246810.
        assertEquals("2", ((TextView) page.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_6)).getText().toString());
        click(page.findViewById(R.id.tv_login_button));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(ResetPwdActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The code checked with the server is the one taken from the SMS.
        assertTrue(request("appMapCheckcodeByPhone").getPath().contains("code=246810"));
    }

    @Test
    public void newPasswordIsSetThenBackToPasswordLogin() {
        answer("appMapForgetPassword", "{\"status\":\"0\"}");
        ResetPwdActivity page = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent().putExtra("arg_phone", "13600000003")).setup().get();
        ((TextView) page.findViewById(R.id.et_pwd)).setText("abc");
        ((TextView) page.findViewById(R.id.et_pwd_sure)).setText("abc");
        // Three characters fail the six-character minimum, so no request is sent.
        click(page.findViewById(R.id.tv_sure));
        assertEquals("密码至少6位数", ShadowToast.getTextOfLatestToast());
        assertNull(request("appMapForgetPassword"));

        ((TextView) page.findViewById(R.id.et_pwd)).setText("abc123");
        ((TextView) page.findViewById(R.id.et_pwd_sure)).setText("abc123");
        click(page.findViewById(R.id.tv_sure));
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PassWordLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13600000003", next.getStringExtra("arg_phone"));
        // The success toast is still the latest after the navigation.
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPasswordTheServerFailsIsReported() {
        // the server answers with an error status (no answer set: 404)
        ResetPwdActivity page = Robolectric.buildActivity(ResetPwdActivity.class,
                new Intent().putExtra("arg_phone", "13600000004")).setup().get();
        ((TextView) page.findViewById(R.id.et_pwd)).setText("abc123");
        ((TextView) page.findViewById(R.id.et_pwd_sure)).setText("abc123");
        // Nothing answers appMapForgetPassword, so this save fails.
        click(page.findViewById(R.id.tv_sure));
        // Polls because the failing call returns asynchronously.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
