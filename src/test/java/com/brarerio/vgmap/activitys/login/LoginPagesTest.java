/*
 * Drives the logged-in pages around login under Robolectric: each test builds one activity or
 * service, fills its fields, taps through it, and checks the toast, whether the page finished, and
 * the request the stubbed server received. Server replies are registered per endpoint with answer
 * before the page starts. Afterwards, request returns what was sent, so path parameters such as
 * phone or flag can be checked. A user is logged in before every test and logged out after it, so
 * stored login state never carries from one test to the next.
 */
package com.brarerio.vgmap.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.WeTogetherAidl;
import com.brarerio.vgmap.WeTogetherCallBack;
import com.brarerio.vgmap.activitys.change_pwd.change_by_code.ChangePwdByCodeActivity;
import com.brarerio.vgmap.activitys.change_pwd.change_by_pwd.ChangePwdByPwdActivity;
import com.brarerio.vgmap.activitys.login.bind_wechat.BindWechatActivity;
import com.brarerio.vgmap.activitys.login.set_password.SetPassWordActivity;
import com.brarerio.vgmap.activitys.login.we_together.WeTogetherActivity;
import com.brarerio.vgmap.activitys.login.we_together.WeTogetherService;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The pages around login for a logged-in user: setting a password after the first login,
 * binding WeChat, changing the password, the web page viewer, and authorising the partner app.
 */
public class LoginPagesTest extends AppTest {

    @Before
    public void logIn() {
        // Every page here expects a logged-in user, so a type "02" user is logged in before each
        // test.
        TestUsers.logIn(TestUsers.userJson("02", ""));
    }

    @After
    public void logOut() throws InterruptedException {
        // Clears the login so the next test starts from its own login.
        TestUsers.logOut();
    }

    /**
     * Sets the text directly, without key events, which is enough for pages that read the field
     * when submit is tapped.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks and lets ButterKnife's click debouncing reset (it re-enables clicks on the looper). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void passwordIsSetAfterTheFirstLogin() {
        // A reply with status "0" is what these pages treat as success; without it the submit
        // would fail and the page would stay open.
        answer("appMapForgetPassword", "{\"status\":\"0\"}");
        // The phone comes from the arg_phone extra, and the assertion at the end checks that it is
        // sent with the request.
        SetPassWordActivity page = Robolectric.buildActivity(SetPassWordActivity.class,
                new Intent().putExtra("arg_phone", "13800000000")).setup().get();
        type(page, R.id.et_password, "secret1");
        type(page, R.id.et_confirm_password, "secret1");
        click(page.findViewById(R.id.tv_submit));

        // The page closes itself after a successful reply, so finishing marks the point where the
        // toast has been shown.
        idleUntil(page::isFinishing);
        assertEquals("密码设置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(request("appMapForgetPassword").getPath().contains("phone=13800000000"));
    }

    @Test
    public void bindingWechatWithoutTheAppIsRefused() {
        BindWechatActivity page = Robolectric.buildActivity(BindWechatActivity.class,
                new Intent().putExtra("arg_phone", "13800000000")).setup().get();
        click(page.findViewById(R.id.tv_bind));
        // the WeChat app is not on this device: nothing is bound and the page stays
        assertEquals(null, request("appMapBindingThirdId"));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void passwordIsChangedWithAnSmsCode() {
        // The SMS permissions are granted before the page starts, so requesting a code is not held
        // up by a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        answer("AppMapsendLogincode.do", "{\"status\":\"0\"}");
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        answer("appMapModifyPassword", "{\"status\":\"0\"}");
        // No extra is passed to this page, so the phone the code is sent to is read from the
        // stored login_phone preference.
        SharedPrefrenceManager.getInstance(app()).putString("login_phone", "13800000000");
        ChangePwdByCodeActivity page = Robolectric.buildActivity(ChangePwdByCodeActivity.class).setup().get();
        click(page.findViewById(R.id.tv_get_code));
        idleUntil(() -> request("AppMapsendLogincode.do") != null);
        // Lets the main thread handle the code reply before the fields are filled in.
        ShadowLooper.idleMainLooper();

        type(page, R.id.et_code, "112233");
        type(page, R.id.et_new_password, "newpass1");
        type(page, R.id.et_new_password_sure, "newpass1");
        click(page.findViewById(R.id.tv_complete));
        idleUntil(() -> request("appMapModifyPassword") != null);
        // flag=00 marks a change made with an SMS code; the old-password path sends flag=01
        // instead.
        assertTrue(request("appMapModifyPassword").getPath().contains("flag=00"));
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        answer("appMapModifyPassword", "{\"status\":\"0\"}");
        ChangePwdByPwdActivity page = Robolectric.buildActivity(ChangePwdByPwdActivity.class).setup().get();
        type(page, R.id.et_old_password, "oldpass1");
        type(page, R.id.et_new_password, "newpass1");
        type(page, R.id.et_new_password_sure, "newpass1");
        click(page.findViewById(R.id.tv_complete));

        idleUntil(page::isFinishing);
        assertTrue(request("appMapModifyPassword").getPath().contains("flag=01"));
    }

    @Test
    public void passwordChangeTheServerFailsIsReported() {
        // appMapModifyPassword is not answered: the server replies 404 with no body
        ChangePwdByPwdActivity page = Robolectric.buildActivity(ChangePwdByPwdActivity.class).setup().get();
        type(page, R.id.et_old_password, "oldpass1");
        type(page, R.id.et_new_password, "newpass1");
        type(page, R.id.et_new_password_sure, "newpass1");
        click(page.findViewById(R.id.tv_complete));

        // A failed reply surfaces as the network-unavailable toast, and the page stays open so the
        // user can retry.
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void webPageShowsPlainTextOfAScannedCode() {
        // ARG_URL carries plain scanned text here, not a link, and the page shows it in
        // tv_content.
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                new Intent().putExtra(WebPageActivity.ARG_URL, "课程咨询：周六上午").putExtra(WebPageActivity.ARG_TITLE, "扫描结果"))
                .setup().get();
        assertEquals("课程咨询：周六上午", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void partnerAppGetsThePhoneOnceTheUserConfirms() throws Exception {
        // The user check returns the phone and openId that the partner app's callback receives.
        answer("appMapUserCheck", "{\"status\":\"0\",\"phone\":\"13800000000\",\"openId\":\"open-9\"}");
        WeTogetherService service = Robolectric.buildService(WeTogetherService.class).create().get();
        // A one-element array lets the anonymous callback hand the phone back to the test.
        final String[] got = new String[1];
        // Inside one process the returned binder is the stub itself, so it can be cast straight to
        // the AIDL interface.
        WeTogetherAidl partner = (WeTogetherAidl) service.onBind(new Intent("com.vgmap.wetogether.login"));
        // Any bindService for WeTogetherService in this app is now answered with the service's own
        // binder, so the confirmation page can reach the service.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), WeTogetherService.class), service.onBind(new Intent()));
        partner.requestForLogin(new WeTogetherCallBack.Stub() {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccessPhone(String phone, String openid) {
                got[0] = phone;
            }

            @Override
            public void bindServiceSuccess(String msg) {
            }
        });
        // requestForLogin does not answer at once; it starts WeTogetherActivity for the user to
        // confirm.
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(WeTogetherActivity.class.getName(), started.getComponent().getClassName());

        // The page is built from the started intent, so it carries the same extras the service put
        // in.
        WeTogetherActivity page = Robolectric.buildActivity(WeTogetherActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        click(page.findViewById(R.id.tv_confirm_login));
        // Confirming triggers the user check, and the phone arrives through onSuccessPhone after
        // the reply.
        idleUntil(() -> got[0] != null);
        assertEquals("13800000000", got[0]);
    }
}
