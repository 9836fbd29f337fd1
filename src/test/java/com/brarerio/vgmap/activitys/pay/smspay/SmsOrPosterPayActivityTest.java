/*
 * Walks the paid-services screen of an organisation manager and the two screens it leads to. It
 * checks the navigation, the organisation switch on the SMS recharge screen and the query each
 * payment's order request sends. open logs in, registers the organisation reply and opens the
 * screen from the Mine tab. next turns the next started intent into a set-up activity of the
 * expected class. Child results are handed back with receiveResult, and the assertions read the
 * recorded request path rather than a payment outcome.
 */
package com.brarerio.vgmap.activitys.pay.smspay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineTab;
import com.brarerio.vgmap.activitys.main.fragment.mine.OrgAdmin;
import com.brarerio.vgmap.activitys.pay.posterpay.poster_pay.PosterPayActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_choose_org.SmsChooseOrgActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_recharge.SmsRechargeActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * Paid services of an organisation manager: what to pay for, SMS credits and a custom poster.
 * The WeChat SDK answers as if WeChat were not installed, so a payment ends at the order.
 */
public class SmsOrPosterPayActivityTest extends AppTest {

    /**
     * Organisation reply for every screen here. o7 is shown first, and orgmsgcnt supplies the SMS
     * count: 20 for o7 and 5 for o8.
     */
    static final String V_ORGS = "{\"status\":\"0\",\"list\":["
            + "{\"rbiid\":7,\"orgid\":\"o7\",\"rbioname\":\"阳光琴行\",\"rbiaddress\":\"人民路1号\",\"identificationtype\":\"02\",\"orgmsgcnt\":20,\"remarklev\":3},"
            + "{\"rbiid\":8,\"orgid\":\"o8\",\"rbioname\":\"星星美术\",\"rbiaddress\":\"解放路2号\",\"identificationtype\":\"02\",\"orgmsgcnt\":5,\"remarklev\":5}]}";
    /**
     * Order reply with status 0, used as the accepted order. The retry test first answers with
     * status 1 instead.
     */
    static final String ORDER = "{\"status\":\"0\",\"rechargeid\":\"r1\",\"ppid\":\"p1\",\"respBody\":\"pay\","
            + "\"resp\":{\"partnerid\":\"pa\",\"prepayid\":\"pr\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}}";

    /**
     * The organisation reply is registered before the screen opens, so it is in place for every
     * screen reached from it.
     */
    public static SmsOrPosterPayActivity open() {
        OrgAdmin.logIn(false);
        answer("appMapFindUsersOrgInfo", V_ORGS);
        return OrgAdmin.openFromMine(R.id.rel_pay_service);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a caller that still needs the
     * intent for receiveResult must peek it first. Idling afterwards runs the work the new
     * activity posted during setup.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void choosesWhatToPayFor() {
        SmsOrPosterPayActivity pay = open();
        pay.findViewById(R.id.rel_sms_pay).performClick();
        // Each getNextStartedActivity consumes one intent, so the second click's intent is read on
        // its own.
        assertEquals(SmsRechargeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.rel_charge_poster).performClick();
        assertEquals(PosterPayActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rechargesSmsCreditsOfAnotherOrganisation() {
        SmsOrPosterPayActivity pay = open();
        pay.findViewById(R.id.rel_sms_pay).performClick();
        SmsRechargeActivity recharge = next(pay, SmsRechargeActivity.class);
        // Waits until the first organisation, o7, is filled in from V_ORGS.
        idleUntil(() -> "阳光琴行".equals(text(recharge, R.id.tv_myorg_name)));
        // Shows the orgmsgcnt of o7, 20, under the label used before a switch.
        assertEquals("当前短信条数:20条", text(recharge, R.id.tv_last_sms_count));

        recharge.findViewById(R.id.rel_myorg).performClick();
        // Peeked before next consumes it, so the same intent can go back with the chooser's
        // result.
        Intent chooseIntent = shadowOf(recharge).peekNextStartedActivity();
        SmsChooseOrgActivity choose = next(recharge, SmsChooseOrgActivity.class);
        RecyclerView orgs = choose.findViewById(R.id.rv_choose_org);
        idleUntil(() -> orgs.getAdapter().getItemCount() == 2);
        // Tapping row 1 picks o8 and closes the chooser straight away.
        MineTab.row(orgs, 1).performClick();
        assertTrue(choose.isFinishing());
        shadowOf(recharge).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("星星美术", text(recharge, R.id.tv_myorg_name));
        // After the switch the label changes, and the count is o8's orgmsgcnt of 5.
        assertEquals("当前剩余短信:5条", text(recharge, R.id.tv_last_sms_count));

        answer("appMapPayRechargerecord", ORDER);
        ShadowLooper.idleMainLooper();
        // The package behind rel_normal_375 puts setmeal=03, money=400 and count=5000 on the
        // order.
        recharge.findViewById(R.id.rel_normal_375).performClick();
        ShadowLooper.idleMainLooper();
        recharge.findViewById(R.id.lin_weixin).performClick();
        ShadowLooper.idleMainLooper();
        recharge.findViewById(R.id.tv_Confirm).performClick();
        idleUntil(() -> request("appMapPayRechargerecord") != null);
        String path = request("appMapPayRechargerecord").getPath();
        // The order must carry the switched organisation o8, not the default o7. The path doubles
        // as the failure message.
        assertTrue(path, path.contains("orgid=o8") && path.contains("setmeal=03") && path.contains("money=400") && path.contains("count=5000"));
    }

    @Test
    public void paysForACustomPoster() {
        SmsOrPosterPayActivity pay = open();
        pay.findViewById(R.id.rel_charge_poster).performClick();
        PosterPayActivity poster = next(pay, PosterPayActivity.class);
        idleUntil(() -> "阳光琴行".equals(text(poster, R.id.tv_orgname)));
        ((EditText) poster.findViewById(R.id.et_content)).setText("六一儿童节招生海报");
        // no amount chosen
        poster.findViewById(R.id.tv_Confirm).performClick();
        // An empty amount is refused with a toast, before any order request is made.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertNull(request("appMapPayPospayrecord"));

        answer("appMapPayPospayrecord", ORDER);
        ShadowLooper.idleMainLooper();
        // rel_pay200 is the choice that puts money=500 on the order.
        poster.findViewById(R.id.rel_pay200).performClick();
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.lin_weixin).performClick();
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.tv_Confirm).performClick();
        idleUntil(() -> request("appMapPayPospayrecord") != null);
        String path = request("appMapPayPospayrecord").getPath();
        // There is no switch here, so the order goes out for the default organisation o7.
        assertTrue(path, path.contains("orgid=o7") && path.contains("money=500"));
    }

    @Test
    public void aPosterOrderTriedAgainSendsItsPictureOnce() throws Exception {
        SmsOrPosterPayActivity pay = open();
        pay.findViewById(R.id.rel_charge_poster).performClick();
        PosterPayActivity poster = next(pay, PosterPayActivity.class);
        idleUntil(() -> "阳光琴行".equals(text(poster, R.id.tv_orgname)));
        // Permissions are granted first, so the add-picture tap goes straight to the picker.
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        // Row 0 of the upload list holds the add button.
        MineTab.row(poster.findViewById(R.id.rv_upload_image), 0).findViewById(R.id.img_publish).performClick();
        idleUntil(() -> shadowOf(poster).peekNextStartedActivity() != null);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("poster.png").getPath());
        // Hands back one chosen file path in the same way as the picker's result.
        shadowOf(poster).receiveResult(shadowOf(poster).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        answer("AppSaleuploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/p.png\",\"suourls\":\"http://img.example/s.png\"}");
        // The first order fails with status 1, and its errmsg comes back as a toast.
        answer("appMapPayPospayrecord", "{\"status\":\"1\",\"errmsg\":\"下单失败\"}");
        poster.findViewById(R.id.rel_pay200).performClick();
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.lin_weixin).performClick();
        ShadowLooper.idleMainLooper();
        poster.findViewById(R.id.tv_Confirm).performClick();
        idleUntil(() -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));

        // Cleared so the check below reads only the retried order.
        requests.clear();
        answer("appMapPayPospayrecord", ORDER);
        // The retry is sent without picking the picture again.
        poster.findViewById(R.id.tv_Confirm).performClick();
        idleUntil(() -> request("appMapPayPospayrecord") != null);
        // Decoded so the URLs in the query can be matched as plain text.
        String order = URLDecoder.decode(request("appMapPayPospayrecord").getPath(), "UTF-8");
        // The trailing & shows where each value ends. The retried order carries exactly the
        // upload's urls as picurl and its suourls as picsurl.
        assertTrue(order, order.contains("picurl=http://img.example/p.png&") && order.contains("picsurl=http://img.example/s.png&"));
    }
}
