/*
 * Covers both login pages under Robolectric. Code login sends an SMS code, which starts a
 * countdown on the send button. It then logs in, closes, and opens the set-password page for the
 * user in the stubbed reply. Password login refuses an empty phone and otherwise posts the phone
 * in the request body. Input checks are shown to refuse before any request is made. The helpers
 * type into fields and click, then idle the main looper. Login state is cleared after every test.
 */
package com.brarerio.vgmap.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.password_login.PassWordLoginActivity;
import com.brarerio.vgmap.activitys.login.set_password.SetPassWordActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with phone and SMS code (LoginActivity, opened from any place that needs an
 * account) or with phone and password (PassWordLoginActivity, opened from it).
 */
public class LoginActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Idles after the click so debouncing resets and posted work, such as toasts, has run.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * setText fires the field's text watchers at once, so no idling is needed here.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginOfNewUserGoesOnToSetAPassword() {
        answer("AppMapsendLogincode.do", "{\"status\":\"0\"}");
        answer("appMapLogin", "{\"status\":\"0\",\"authId\":\"a2\",\"type\":\"02\","
                + "\"user\":{\"uid\":\"u2\",\"phone\":\"13900000000\",\"wexinid\":\"w2\"}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("00", "00")).setup().get();

        type(login, R.id.et_login_phone, "13900000000");
        click(login.findViewById(R.id.tv_send_code));
        idleUntil(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the button shows a countdown ending in s.
        assertTrue(((TextView) login.findViewById(R.id.tv_send_code)).getText().toString().endsWith("s"));

        type(login, R.id.et_code, "123456");
        click(login.findViewById(R.id.tv_login_button));
        // Login is done once the page finishes, which happens after the reply returns.
        idleUntil(login::isFinishing);
        // Phone and code are both sent as query parameters, in that order.
        assertTrue(request("appMapLogin").getPath().contains("phone=13900000000&code=123456"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPassWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000000", next.getStringExtra("arg_phone"));
    }

    @Test
    public void aRefusedCodeRequestIsReportedAndCanBeRetried() {
        // nothing answers AppMapsendLogincode: the server replies 404
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13900000000");
        click(login.findViewById(R.id.tv_send_code));
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed send the button stays enabled so the code can be asked for again.
        assertTrue(login.findViewById(R.id.tv_send_code).isEnabled());
    }

    @Test
    public void shortCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13900000000");
        type(login, R.id.et_code, "123");
        click(login.findViewById(R.id.tv_login_button));
        assertEquals("请填写6位数验证码", ShadowToast.getTextOfLatestToast());
        // The short code is refused locally: no request is made and the page stays open.
        assertNull(request("appMapLogin"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedOnThePasswordPage() {
        PassWordLoginActivity page = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        type(page, R.id.et_login_phone, "");
        click(page.findViewById(R.id.tv_login_button));
        // An empty phone fails the phone check before any request.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(request("appMapPasswordLogin"));
    }

    @Test
    public void passwordLoginFromTheCodeLoginPage() {
        answer("appMapPasswordLogin", TestUsers.userJson("02", ""));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_password_login));
        // Follows the intent the code login page starts, so the password page gets whatever extras
        // that page passes.
        Intent intent = shadowOf(login).getNextStartedActivity();
        PassWordLoginActivity page = Robolectric.buildActivity(PassWordLoginActivity.class, intent).setup().get();

        type(page, R.id.et_login_phone, "13800000000");
        type(page, R.id.et_password, "abc123");
        click(page.findViewById(R.id.tv_login_button));
        idleUntil(page::isFinishing);
        String body = request("appMapPasswordLogin").getBody().readUtf8();
        assertTrue(body.contains("phone=13800000000"));
        // The password must not appear in the body as it was typed.
        assertFalse(body.contains("abc123"));
    }

    @Test
    public void agreementOpensFromThePasswordPage() {
        PassWordLoginActivity page = Robolectric.buildActivity(PassWordLoginActivity.class).setup().get();
        click(page.findViewById(R.id.ll_agree));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginAgreeActivity.class.getName(), intent.getComponent().getClassName());

        LoginAgreeActivity agree = Robolectric.buildActivity(LoginAgreeActivity.class, intent).setup().get();
        // The agreement page puts exactly one child into its fl_webview container.
        assertEquals(1, ((android.view.ViewGroup) agree.findViewById(R.id.fl_webview)).getChildCount());
    }
}
