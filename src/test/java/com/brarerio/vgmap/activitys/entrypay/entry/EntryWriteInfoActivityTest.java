/*
 * Fills in the activity sign-up form under Robolectric, built with the extras its detail page
 * passes: ids, amount, pay method and two false flags. Sign-up only, for a logged-in user, sends
 * appAddRegistration at once. Sign-up-and-pay without a login instead hands the form as JSON to
 * the SMS login page and sends nothing. The helpers type the name and phone, take the preselected
 * age, and optionally the preselected sex. Login state is cleared after each test so it cannot
 * leak into the next.
 */
package com.brarerio.vgmap.activitys.entrypay.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.entrypay.entry_register.EntryRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing up for an organisation's activity, opened as the activity's detail page opens it.
 */
public class EntryWriteInfoActivityTest extends AppTest {

    /**
     * Builds and fully sets up the form for one pay method; the ids n5 and o7 set here are what
     * the request-body assertions look for.
     */
    static EntryWriteInfoActivity open(String payMethod) {
        Intent intent = new Intent(app(), EntryWriteInfoActivity.class)
                .putExtra("arg_nid", "n5").putExtra("arg_orgid", "o7").putExtra("arg_money", "200")
                .putExtra("arg_pay_method", payMethod).putExtra(EntryWriteInfoActivity.ARG_ISK, false)
                .putExtra(EntryWriteInfoActivity.ARG_ISFULL, false);
        return Robolectric.buildActivity(EntryWriteInfoActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search for the first TextView whose text is exactly text, or null if none;
     * dialog buttons are found this way by their label.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the preselected value of a picker opened by a row. */
    static void pick(EntryWriteInfoActivity entry, int row) {
        // Idling first lets an earlier dialog's dismissal and queued clicks finish, so
        // getLatestDialog returns the picker this click opens.
        ShadowLooper.idleMainLooper();
        entry.findViewById(row).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // If no view carries the confirm label, withText returns null and this throws
        // NullPointerException.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * The sex names that CommonUtil.findDataBySexWithNull compares with are blank in the sources,
     * so only a sex left unpicked gives a code ("01") that the sign-up accepts.
     */
    static void fillIn(EntryWriteInfoActivity entry, boolean pickSex) {
        ((EditText) entry.findViewById(R.id.et_name)).setText("王小明");
        // Age is always picked; the test later asserts tv_age is non-empty.
        pick(entry, R.id.ll_age);
        if (pickSex) {
            pick(entry, R.id.ll_sex);
        }
        ((EditText) entry.findViewById(R.id.et_phone_number)).setText("13900000000");
        // Lets posted updates from the typing and picks run before the caller clicks.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void signsUpForAnActivity() {
        // A logged-in user lets sign-up go straight to the server without the login detour.
        TestUsers.logIn(TestUsers.userJson("02", ""));
        EntryWriteInfoActivity entry = open(EntryWriteInfoActivity.ENTRY_ONLY);
        // nothing filled in
        entry.findViewById(R.id.tv_entry_now).performClick();
        // The name check comes first, so an empty form is refused before any request.
        assertEquals("请输入您的名字！", ShadowToast.getTextOfLatestToast());

        // Sex is left unpicked so that the body carries sex=01.
        fillIn(entry, false);
        assertTrue(((TextView) entry.findViewById(R.id.tv_age)).getText().length() > 0);
        answer("appAddRegistration", "{\"status\":\"0\"}");
        entry.findViewById(R.id.tv_entry_now).performClick();
        // Waits for the request and then for a dialog showing 报名成功, since both appear only after
        // the call returns.
        idleUntil(() -> request("appAddRegistration") != null && ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "报名成功") != null);
        String body = request("appAddRegistration").getBody().readUtf8();
        // The body is the failure message, so a missing field shows what was sent; it must carry
        // the ids from open, the typed phone, and the pay-method and sex codes.
        assertTrue(body, body.contains("nid=n5") && body.contains("orgid=o7") && body.contains("phone=13900000000") && body.contains("paymethod=02") && body.contains("sex=01"));
    }

    @Test
    public void signingUpAndPayingLogsInFirst() {
        // With no one logged in, the pay button must divert to EntryRegisterActivity.
        EntryWriteInfoActivity entry = open(EntryWriteInfoActivity.ENTRY_AND_PAY);
        fillIn(entry, true);
        entry.findViewById(R.id.tv_sign_up_and_pay_big).performClick();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(EntryRegisterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("13900000000", intent.getStringExtra("arg_phone"));
        // The form travels as a JSON string, here with pay method 01.
        assertTrue(intent.getStringExtra("arg_json_data").contains("\"paymethod\":\"01\""));
        // No sign-up reaches the server before logging in.
        assertNull(request("appAddRegistration"));
    }

    @Test
    public void theRemarkGoesAlongToTheLogIn() {
        EntryWriteInfoActivity entry = open(EntryWriteInfoActivity.ENTRY_AND_PAY);
        fillIn(entry, true);
        ((EditText) entry.findViewById(R.id.et_remark)).setText("周末上课");
        entry.findViewById(R.id.tv_sign_up_and_pay_big).performClick();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        // The remark is carried in the JSON as the backup field.
        assertTrue(intent.getStringExtra("arg_json_data").contains("\"backup\":\"周末上课\""));
    }
}
