/*
 * Opens the poster field editor directly with a poster JSON extra and checks three steps in order.
 * First the paid-status query for fpid 5, then a WeChat payment order for changing the QR code,
 * then a save after the name is replaced through EditMoreSelActivity. The name screen's result is
 * delivered by hand with result code 100.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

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

/**
 * Editing the fields of a poster, opened as the poster cover editor opens it: changing the QR
 * code has to be paid for first (WeChat answers as not installed, so it ends at the order).
 */
public class EditMorePosterDetailActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void paysToChangeTheQrCodeAndEditsTheName() {
        OrgAdmin.logIn(false);
        // The editor queries paid status on start; the reply's payflg is "01", and the query must
        // carry fpid=5 from the extra.
        answer("appMapFindPayPosterByUid", "{\"status\":\"0\",\"payflg\":\"01\"}");
        Intent intent = new Intent(app(), EditMorePosterDetailActivity.class).putExtra(EditMorePosterDetailActivity.ARGS_POSTER_MORE,
                "{\"fpid\":5,\"rbiid\":7,\"oname\":\"阳光琴行\",\"otype\":\"钢琴\",\"rbiaddress\":\"人民路1号\",\"rbiphone\":\"010-1234\"}");
        EditMorePosterDetailActivity edit = Robolectric.buildActivity(EditMorePosterDetailActivity.class, intent).setup().get();
        idleUntil(() -> request("appMapFindPayPosterByUid") != null);
        ShadowLooper.idleMainLooper();
        assertTrue(request("appMapFindPayPosterByUid").getPath().contains("fpid=5"));

        // Payment order reply with a prepay block; only the order request and its fpid=5 are
        // checked.
        answer("appMapPayPoster", "{\"status\":\"0\",\"ppid\":\"p9\",\"resp\":{\"partnerid\":\"pa\",\"prepayid\":\"pr\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}");
        edit.findViewById(R.id.lin_changeQr).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // Chooses WeChat and then commits, which sends the order request.
        pay.findViewById(R.id.lin_weixin).performClick();
        pay.findViewById(R.id.tv_commit).performClick();
        idleUntil(() -> request("appMapPayPoster") != null);
        assertTrue(request("appMapPayPoster").getPath().contains("fpid=5"));

        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.tsm_orgname).performClick();
        Intent sel = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditMoreSelActivity.class.getName(), sel.getComponent().getClassName());
        // The name screen is opened with tv_type 1 and the current name as tv_content.
        assertEquals(1, sel.getIntExtra("tv_type", 0));
        assertEquals("阳光琴行", sel.getStringExtra("tv_content"));

        // the name edited in its own screen is the one saved
        answer("appMapSaveFesposdiy", "{\"status\":\"0\"}");
        // A result with code 100 and a new tv_content plays the name screen's answer; the
        // following save must use that name.
        shadowOf(edit).receiveResult(sel, 100, new Intent().putExtra("tv_content", "星光琴行"));
        ((TopBar) edit.findViewById(R.id.topbar)).getRightTextView().performClick();
        idleUntil(() -> request("appMapSaveFesposdiy") != null);
        String saved = request("appMapSaveFesposdiy").getPath();
        // The name travels percent-encoded in the save path, so the assertion compares the encoded
        // form.
        assertTrue(saved, saved.contains("oname=%E6%98%9F%E5%85%89%E7%90%B4%E8%A1%8C"));
    }
}
