/*
 * Drives the organisation page's login dialog under Robolectric with canned server replies. One
 * test walks a visitor through asking for an SMS code, typing it and committing, then waits for
 * the pending follow request that comes after the login. The other checks that a short phone
 * number is refused before any code request goes out. Both tests reach the dialog through
 * loginDialog, then type into its fields by id.
 */
package com.brarerio.vgmap.activitys.org_detail.login_dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.data.user.UserRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in from the bottom dialog with an SMS code (job), as a visitor who follows an
 * organisation; the follow goes on after the login.
 */
public class LoginDialogFragmentTest extends OrgPageTest {

    /**
     * Clicking the follow icon as a logged-out visitor is what puts the dialog up. The fragment is
     * found by its "login_dialog" tag, and its window's decor view is returned so that the
     * dialog's own fields can be found by id.
     */
    private static View loginDialog(OrgDetailActivity org) {
        click(org, R.id.img_concern);
        LoginDialogFragment dialog = (LoginDialogFragment) org.getSupportFragmentManager().findFragmentByTag("login_dialog");
        return dialog.getDialog().getWindow().getDecorView();
    }

    private static void type(View dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void aVisitorLogsInWithACodeAndTheFollowGoesOn() {
        // All three replies are registered before the page opens, so every call the flow makes
        // finds its answer.
        answer("AppMapsendLogincode.do", "{\"status\":\"0\"}");
        answer("appMapLogin", TestUsers.userJson("02", ""));
        answer("appMapAddRbiMyConcern", "{\"status\":\"0\"}");
        OrgDetailActivity org = openOrg("");
        View dialog = loginDialog(org);

        type(dialog, R.id.et_phone, "13800000000");
        dialog.findViewById(R.id.tv_capatcha).performClick();
        // The code request answers asynchronously, so the test polls until the success toast shows
        // instead of idling once.
        idleUntil(() -> "发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000000", request("AppMapsendLogincode.do").getRequestUrl().queryParameter("phone"));
        type(dialog, R.id.et_capacha, "123456");
        // Lets queued main-thread work run after the code is typed, before commit is clicked.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.tv_commit).performClick();
        // Waiting for the follow request rather than the login checks the order: the login
        // completes first, then the follow that started it is sent.
        idleUntil(() -> request("appMapAddRbiMyConcern") != null);
        assertEquals("123456", request("appMapLogin").getRequestUrl().queryParameter("code"));
        assertEquals(true, UserRepository.getInstance().userIsLogin());
    }

    @Test
    public void aWrongPhoneGetsNoCode() {
        OrgDetailActivity org = openOrg("");
        View dialog = loginDialog(org);

        // Seven digits fail the phone check, so a toast is shown and no code request is recorded.
        type(dialog, R.id.et_phone, "1380000");
        dialog.findViewById(R.id.tv_capatcha).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(request("AppMapsendLogincode.do"));
    }
}
