package com.brarerio.vgmap.activitys.login.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.set_password.SetPassWordActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A WeChat account not yet bound: the phone is checked by SMS code, bound to the account, then
 * logged in; a user without a password goes on to set one.
 */
public class BindPhoneActivityTest extends AppTest {

    /**
     * Binding ends in a login, so it is cleared for the next test.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /** Clicks and lets ButterKnife's click debouncing reset (it re-enables clicks on the looper). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bindsThePhoneAndLogsIn() {
        answer("appMapCheckcodeByPhone", "{\"status\":\"0\"}");
        answer("appMapBindingThirdId", "{\"status\":\"0\"}");
        // This is the login that follows the bind; the user it returns is what the app stores.
        answer("appMapThirdLogin", "{\"status\":\"0\",\"authId\":\"a3\",\"type\":\"02\","
                + "\"user\":{\"uid\":\"u3\",\"phone\":\"13700000000\",\"wexinid\":\"wx3\"}}");
        // The "arg_id" extra is the third-party id, and it is sent as "thirdId" when binding.
        Intent intent = new Intent().putExtra("arg_type", "03").putExtra("arg_id", "open-id-3")
                .putExtra("arg_name", "小明").putExtra("arg_status", "00");
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();

        ((TextView) page.findViewById(R.id.et_phone)).setText("13700000000");
        ((TextView) page.findViewById(R.id.et_code)).setText("654321");
        // Phone and code are set directly, so no code is requested first; the code check is
        // answered with success.
        click(page.findViewById(R.id.tv_bind));

        idleUntil(page::isFinishing);
        assertTrue(request("appMapBindingThirdId").getPath().contains("thirdId=open-id-3"));
        // This user has no password yet, so login goes on to the set-password page, as the class
        // comment says.
        assertEquals(SetPassWordActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
