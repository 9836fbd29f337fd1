/*
 * Checks the invite-colleague screen opened for organisation o7 by a logged-in organisation admin.
 * Submitting checks its inputs in a fixed order (name, then phone, then role) and shows one toast
 * per missing or wrong value. Only a full form sends the invitation, toasts success and finishes
 * the page. The top bar's right action loads and lists the invitations already sent in a dialog.
 */
package com.brarerio.vgmap.activitys.invite_colleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * Inviting a colleague to an organisation (as the colleague list opens it, with "orgId"): name,
 * phone and role are needed; the invitations sent are listed.
 */
public class InviteColleagueActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Clicks and then drains the main looper so toasts and other posted work have run before the
     * next assertion.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void invitesAColleagueWithARole() {
        OrgAdmin.logIn(true);
        answer("appMapAddRbiInviterecord", "{\"status\":\"0\"}");
        InviteColleagueActivity invite = Robolectric.buildActivity(InviteColleagueActivity.class,
                new Intent(app(), InviteColleagueActivity.class).putExtra("orgId", "o7")).setup().get();
        View submit = invite.findViewById(R.id.tv_submit);

        // Each submit below fixes one input, so each toast proves that check comes next in order.
        click(submit);
        assertEquals("请输入同事姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.et_name)).setText("李老师");
        ((EditText) invite.findViewById(R.id.et_phone)).setText("1390000");
        // A seven-digit number fails the phone check even though a name is present.
        click(submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.et_phone)).setText("13900000000");
        click(submit);
        assertEquals("请选择同事身份", ShadowToast.getTextOfLatestToast());

        RadioGroup roles = invite.findViewById(R.id.rg_button);
        // The second role button is the one sent as totype=07.
        roles.getChildAt(1).performClick();
        click(submit);
        // The success toast follows the server reply, so it is awaited before checking that the
        // page finishes.
        idleUntil(() -> "邀请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(invite.isFinishing());
        RecordedRequest sent = request("appMapAddRbiInviterecord");
        String body = sent.getBody().readUtf8();
        // The form body must carry the phone, the organisation from "orgId", the role, the authId
        // auth1 expected from the logged-in admin, and the name, which arrives percent-encoded as
        // UTF-8 so only its encoded start is matched.
        assertTrue(body, body.contains("phone=13900000000") && body.contains("orgids=o7") && body.contains("totype=07")
                && body.contains("authId=auth1") && body.contains("name=%E6%9D%8E"));
    }

    @Test
    public void listsTheInvitationsSent() {
        OrgAdmin.logIn(true);
        answer("appMapFindAllSendRbiInviterecord", "{\"status\":\"0\",\"list\":["
                + "{\"toname\":\"李老师\",\"tophone\":\"13900000000\",\"totype\":\"07\",\"createtime\":\"2026-01-02 10:00:00\"},"
                + "{\"toname\":\"张老师\",\"tophone\":\"13700000000\",\"totype\":\"04\",\"createtime\":\"2026-01-03 10:00:00\"}]}");
        InviteColleagueActivity invite = Robolectric.buildActivity(InviteColleagueActivity.class,
                new Intent(app(), InviteColleagueActivity.class).putExtra("orgId", "o7")).setup().get();
        // The right top-bar action loads the sent invitations and shows them in a dialog once the
        // reply arrives, hence the wait for a dialog.
        click(((TopBar) invite.findViewById(R.id.top_bar)).getRightTextView());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog records = ShadowDialog.getLatestDialog();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // The query is made with the admin's authId, not the organisation id.
        assertTrue(request("appMapFindAllSendRbiInviterecord").getPath().contains("authId=auth1"));
    }
}
