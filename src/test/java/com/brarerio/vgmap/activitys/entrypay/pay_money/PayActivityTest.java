/*
 * Walks the paid sign-up path under Robolectric. EntryRegisterActivity logs in by SMS with the
 * sign-up JSON it was handed, then passes that JSON to PayActivity. PayActivity registers the
 * sign-up and then asks for a WeChat fee order. Server replies are stubbed per endpoint, and each
 * test polls for the request or started page it expects because calls finish off the main thread.
 * The last test returns an existing unpaid bill with the registration and checks that exactly one
 * fee request goes out, naming that bill. Login state is cleared after every test.
 */
package com.brarerio.vgmap.activitys.entrypay.pay_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.entrypay.entry_register.EntryRegisterActivity;
import com.brarerio.vgmap.data.user.UserRepository;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a sign-up: logging in by SMS first when needed, then WeChat or Alipay. The WeChat SDK
 * answers as if WeChat were not installed, so a payment ends at the order the server made.
 */
public class PayActivityTest extends AppTest {

    /** The sign-up as the sign-up form hands it on (name, age, phone, pay method "01"). */
    static final String ENTRY = "{\"nid\":\"n5\",\"orgid\":\"o7\",\"money\":\"200\",\"name\":\"王小明\",\"age\":\"11\",\"sex\":\"01\","
            + "\"phone\":\"13900000000\",\"paymethod\":\"01\",\"activityfrom\":\"01\"}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void logsInBySmsBeforePaying() {
        // Opened as the sign-up form opens it: the phone to send the code to and the sign-up JSON
        // to pass on.
        Intent intent = new Intent(app(), EntryRegisterActivity.class)
                .putExtra("arg_phone", "13900000000").putExtra("arg_json_data", ENTRY);
        EntryRegisterActivity register = Robolectric.buildActivity(EntryRegisterActivity.class, intent).setup().get();
        answer("AppMapsendLogincode", "{\"status\":\"0\"}");
        register.findViewById(R.id.tv_obtain_code).performClick();
        idleUntil(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Accepts the phone in either the URL or the form body, so the test holds whichever way
        // the request is sent.
        assertTrue(request("AppMapsendLogincode").getPath().contains("13900000000")
                || request("AppMapsendLogincode").getBody().readUtf8().contains("13900000000"));

        // a code of the wrong length is refused before anything is sent
        ((EditText) register.findViewById(R.id.et_login_code)).setText("123");
        register.findViewById(R.id.tv_login_button).performClick();
        assertEquals("请填写6位数验证码", ShadowToast.getTextOfLatestToast());
        // The length check refuses locally, so no login request exists yet.
        assertNull(request("appMapLogin"));

        // The login reply is stubbed only now, after the refused attempt.
        answer("code/appMapLogin", TestUsers.userJson("02", ""));
        // Lets the earlier toast and click handling settle before the retry.
        ShadowLooper.idleMainLooper();
        ((EditText) register.findViewById(R.id.et_login_code)).setText("123456");
        register.findViewById(R.id.tv_login_button).performClick();
        // Polls until login has finished and the next page is started.
        idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The login must be stored before PayActivity is launched.
        assertTrue(UserRepository.getInstance().userIsLogin());
        Intent pay = shadowOf(register).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay tests open PayActivity with this flag set and expect it to send
        // appAddRegistration.
        assertTrue(pay.getBooleanExtra("arg_register", false));
        // The sign-up JSON is carried on, still holding the activity id.
        assertTrue(pay.getStringExtra("arg_json_data").contains("\"nid\":\"n5\""));
    }

    @Test
    public void paysASignUpWithWeChat() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        Intent intent = new Intent(app(), PayActivity.class).putExtra("arg_json_data", ENTRY).putExtra("arg_register", true);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The continue-pay check passes, so payment goes on to registration.
        answer("appMapContinuePayNumJudgment", "{\"status\":\"0\"}");
        answer("appAddRegistration", "{\"status\":\"0\",\"activity\":{\"nid\":\"n5\",\"arid\":\"a1\",\"phone\":\"13900000000\",\"name\":\"王小明\"},"
                + "\"billInfo\":{\"billid\":3,\"billno\":\"B3\",\"paystatus\":\"00\"}}");
        // The resp fields are what a WeChat pay request needs; since the SDK acts as if WeChat is
        // absent, nothing follows this reply.
        answer("appMapRegistrationFee", "{\"status\":\"0\",\"billid\":3,\"billno\":\"B3\",\"resp\":{\"partnerid\":\"pa\",\"prepayid\":\"pr\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        // WeChat is chosen and the looper idled so the choice is applied before the pay button is
        // pressed.
        pay.findViewById(R.id.rl_wechat_pay).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.rl_pay).performClick();
        // The fee request is sent only after registration returns, so the test polls for it.
        idleUntil(() -> request("appMapRegistrationFee") != null);
        String entry = request("appAddRegistration").getBody().readUtf8();
        assertTrue(entry, entry.contains("nid=n5") && entry.contains("paymethod=01"));
        String fee = request("appMapRegistrationFee").getBody().readUtf8();
        // paymenttype=appWxPay shows the WeChat choice reached the fee request.
        assertTrue(fee, fee.contains("paymenttype=appWxPay") && fee.contains("nid=n5"));
    }

    @Test
    public void aPendingBillOfTheSameKindIsPaidOnce() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        Intent intent = new Intent(app(), PayActivity.class).putExtra("arg_json_data", ENTRY).putExtra("arg_register", true);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        answer("appMapContinuePayNumJudgment", "{\"status\":\"0\"}");
        // Status 1 with 已报名 still carries an unpaid bill whose payment type matches the WeChat
        // choice.
        answer("appAddRegistration", "{\"status\":\"1\",\"errmsg\":\"已报名\",\"activity\":{\"nid\":\"n5\",\"arid\":\"a1\",\"phone\":\"13900000000\",\"name\":\"王小明\"},"
                + "\"billInfo\":{\"billid\":3,\"billno\":\"B3\",\"paystatus\":\"00\",\"paymenttype\":\"appWxPay\"}}");
        answer("appMapRegistrationFee", "{\"status\":\"0\",\"billid\":3,\"billno\":\"B3\",\"resp\":{\"partnerid\":\"pa\",\"prepayid\":\"pr\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        pay.findViewById(R.id.rl_wechat_pay).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.rl_pay).performClick();
        idleUntil(() -> request("appMapRegistrationFee") != null);
        // Letting the remaining calls finish means a second fee request, if one were sent, would
        // be counted below.
        letCallsFinish();
        // the pending bill is paid; no second, billless order is asked for
        assertEquals(1, requests.stream().filter(r -> r.getPath().contains("appMapRegistrationFee")).count());
        // billid=3 ties the single fee request to the pending bill.
        assertTrue(request("appMapRegistrationFee").getBody().readUtf8().contains("billid=3"));
    }
}
