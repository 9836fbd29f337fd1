/*
 * Tests the poster page's two dialogs: applying for the mini-program and buying it. The page is
 * built from a plain Intent, and each dialog is taken as the latest one shown after a click. The
 * apply test checks the area is required, returns an area from LocationSelectActivity as an
 * activity result, and reads the sent query parameters. The pay test checks the payer name is
 * required, then sends an Alipay order and waits for the failure toast, as the Alipay SDK answers
 * unpaid.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.SmallAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

/**
 * Applying for the mini-program and buying it from its poster page (the console's banner opens it
 * with a plain Intent). The payment goes to the Alipay SDK, which answers unpaid here.
 */
public class CheckFindStudentPosterActivityTest extends SmallAppTest {

    /**
     * The banner opens this page with a plain Intent and no extras, so none are added here.
     */
    private static CheckFindStudentPosterActivity poster() {
        return Robolectric.buildActivity(CheckFindStudentPosterActivity.class,
                new Intent(app(), CheckFindStudentPosterActivity.class)).setup().get();
    }

    /**
     * Text set straight into the dialog's field; no looper run is needed before the next step
     * reads it.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Clicks inside a dialog, then runs the main looper so toasts and started screens appear
     * before the next check.
     */
    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void applyingNeedsTheAreaThenReachesTheServer() {
        logInOrg();
        // The apply answer is needed only for the final commit; earlier commits fail before any
        // request.
        answer("appMapSaveAppletInterest", "{\"status\":\"0\"}");
        CheckFindStudentPosterActivity page = poster();

        click(page, R.id.rl_display);
        Dialog apply = ShadowDialog.getLatestDialog();
        type(apply, R.id.et_payName, "王老师");
        // A name alone is not enough: committing without an area only shows a toast.
        tap(apply, R.id.rel_commit);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        tap(apply, R.id.rel_local);
        Intent pick = next(page);
        assertEquals(LocationSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result holds the area's text under "value" and the province, city and
        // district codes under result_p, result_c and result_A.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("value", "四川省成都市武侯区")
                .putExtra("result_p", "510000").putExtra("result_c", "510100").putExtra("result_A", "510107"));
        tap(apply, R.id.rel_commit);

        idleUntil(() -> request("appMapSaveAppletInterest") != null);
        // getRequestUrl lets each query parameter be read decoded, so the name can be compared as
        // typed.
        HttpUrl sent = request("appMapSaveAppletInterest").getRequestUrl();
        // No phone is typed into the dialog, so this value does not come from the form.
        assertEquals("13800000000", sent.queryParameter("phone"));
        assertEquals("王老师", sent.queryParameter("name"));
        // Each code from the picker's result is sent under its own parameter: province, city and
        // district.
        assertEquals("510000", sent.queryParameter("province"));
        assertEquals("510100", sent.queryParameter("city"));
        assertEquals("510107", sent.queryParameter("district"));
        // After the answer the apply dialog no longer is the latest one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != apply);
    }

    @Test
    public void payingWithAlipayEndsUnpaid() {
        logInOrg();
        // respBody holds the order string handed to the Alipay SDK.
        answer("appMapPayApplet", "{\"status\":\"0\",\"respBody\":\"app_id=1&biz_content=%7B%7D&sign=x\"}");
        CheckFindStudentPosterActivity page = poster();

        click(page, R.id.rl_applynow);
        Dialog pay = ShadowDialog.getLatestDialog();
        // Committing with no payer name stops with a toast before any request.
        tap(pay, R.id.rel_commit);
        assertEquals("请输入付款人姓名", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.et_payName, "王老师");
        tap(pay, R.id.ll_alipay);
        tap(pay, R.id.rel_commit);
        idleUntil(() -> request("appMapPayApplet") != null);
        String sent = request("appMapPayApplet").getPath();
        // The amount 1090 is never typed, so the page supplies it itself.
        assertTrue(sent, sent.contains("paymenttype=appAliPay") && sent.contains("money=1090"));
        // The Alipay SDK answers unpaid here, so the page ends with the failure toast.
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
