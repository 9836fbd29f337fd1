/*
 * Checks the one-form organisation registration a salesperson submits. Each test logs in, fills
 * the name, address, tag and map point, then submits with the top bar's right-hand text and the
 * confirmation dialog. It then checks the toasts, whether the screen finishes, and the form body
 * sent to appMapSaleRegisterRBI. The screen asks for a token while it starts, so three tests stub
 * findToken before launching. The last test stubs it only after the first fetch has gone
 * unanswered.
 */
package com.brarerio.vgmap.activitys.add_org.sale_add_org;

import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.map.MapTab.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A salesperson adds an organisation in one form; it is registered at once.
 */
public class SaleAddOrgActivityTest extends AppTest {

    /**
     * Logs out after each test, so the next test's logIn starts from no user.
     */
    @After
    public void logOut() throws Exception {
        TestUsers.logOut();
    }

    @Test
    public void salespersonRegistersAnOrgAfterConfirming() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // Stubbed before launch because the token is fetched while the screen starts; the
        // registration reply is stubbed too, so the confirmed submit gets status 0 and rbiid 15.
        answer("findToken", "{\"status\":\"0\",\"token\":\"t1\"}");
        answer("appMapSaleRegisterRBI", "{\"status\":\"0\",\"rbiid\":15}");
        SaleAddOrgActivity sale = launch(SaleAddOrgActivity.class, new Intent(app(), SaleAddOrgActivity.class));
        TopBar bar = sale.findViewById(R.id.top_bar);
        // The name is still empty, so submitting stops at the first check with a toast and no
        // dialog.
        click(bar.getRightTextView());
        assertEquals("请填写机构名", ShadowToast.getTextOfLatestToast());

        ((EditText) sale.findViewById(R.id.et_org_name)).setText("阳光琴行");
        ((EditText) sale.findViewById(R.id.et_detail_location)).setText("朝阳路1号");
        click(sale.findViewById(R.id.tv_tag));
        // The tag picker runs as another activity. receiveResult hands back its result for the
        // intent next(sale) took, as if id C0201 had been picked.
        shadowOf(sale).receiveResult(next(sale), Activity.RESULT_OK,
                new Intent().putExtra("feedBackIds", "C0201").putExtra("feedBackNames", "数学家教"));
        // Waits until the location view carries a tag before going on to the map picker.
        idleUntil(() -> sale.findViewById(R.id.tv_location).getTag() != null);
        click(sale.findViewById(R.id.tv_gps));
        // The map picker's result gives latitude 39.92, longitude 116.48 and district code 110105.
        shadowOf(sale).receiveResult(next(sale), Activity.RESULT_OK, new Intent().putExtra("result_latitude", 39.92)
                .putExtra("result_longitude", 116.48).putExtra("result_district", "110105"));
        click(bar.getRightTextView());
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));

        // A status 0 reply finishes the screen; waiting for that ensures the request and the toast
        // exist before they are checked.
        idleUntil(sale::isFinishing);
        assertEquals("登记成功!", ShadowToast.getTextOfLatestToast());
        String body = request("appMapSaleRegisterRBI").getBody().readUtf8();
        // The point is sent longitude first: "116.48,39.92" with the comma URL-encoded as %2C.
        assertTrue(body, body.contains("rbigps=116.48%2C39.92"));
        // bigtype is the first three characters of the picked id: C0201 gives C02.
        assertTrue(body, body.contains("bigtype=C02"));
        // The token from the findToken stub travels in the same body.
        assertTrue(body, body.contains("token=t1"));
    }

    /** The form filled in, as in the test above, not yet submitted. */
    private static SaleAddOrgActivity filledForm() {
        // Repeats the first test's steps from the name onward, leaving the activity with every
        // field set and no dialog open.
        SaleAddOrgActivity sale = launch(SaleAddOrgActivity.class, new Intent(app(), SaleAddOrgActivity.class));
        ((EditText) sale.findViewById(R.id.et_org_name)).setText("阳光琴行");
        ((EditText) sale.findViewById(R.id.et_detail_location)).setText("朝阳路1号");
        click(sale.findViewById(R.id.tv_tag));
        shadowOf(sale).receiveResult(next(sale), Activity.RESULT_OK,
                new Intent().putExtra("feedBackIds", "C0201").putExtra("feedBackNames", "数学家教"));
        idleUntil(() -> sale.findViewById(R.id.tv_location).getTag() != null);
        click(sale.findViewById(R.id.tv_gps));
        shadowOf(sale).receiveResult(next(sale), Activity.RESULT_OK, new Intent().putExtra("result_latitude", 39.92)
                .putExtra("result_longitude", 116.48).putExtra("result_district", "110105"));
        return sale;
    }

    @Test
    public void uncheckingTheTestBoxAfterCancellingSendsARealOrg() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        answer("findToken", "{\"status\":\"0\",\"token\":\"t1\"}");
        answer("appMapSaleRegisterRBI", "{\"status\":\"0\",\"rbiid\":15}");
        SaleAddOrgActivity sale = filledForm();
        TopBar bar = sale.findViewById(R.id.top_bar);
        CheckBox test = sale.findViewById(R.id.ckeckbox);
        test.setChecked(true);
        // The first submit is made with the test box checked, then cancelled in the dialog, so no
        // request goes out.
        click(bar.getRightTextView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        test.setChecked(false);
        click(bar.getRightTextView());
        // The second submit goes out with the box unchecked and is confirmed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        idleUntil(sale::isFinishing);
        String body = request("appMapSaleRegisterRBI").getBody().readUtf8();
        // No trace of the earlier checked state may reach the body.
        assertFalse(body, body.contains("testorg"));
    }

    @Test
    public void aRefusedTokenIsShownAsAnErrorAndReplaced() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        answer("findToken", "{\"status\":\"0\",\"token\":\"t1\"}");
        // Status 1 carries an errmsg, which the screen is expected to show as it is.
        answer("appMapSaleRegisterRBI", "{\"status\":\"1\",\"errmsg\":\"token已过期\"}");
        SaleAddOrgActivity sale = filledForm();
        click(((TopBar) sale.findViewById(R.id.top_bar)).getRightTextView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> "token已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submit leaves the form open for another try.
        assertFalse(sale.isFinishing());
        // A second findToken request shows that a new token is fetched after the refusal.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("findToken")).count() == 2);
    }

    @Test
    public void submitBeforeATokenSendsNothingUntilOneArrives() {
        TestUsers.logIn(TestUsers.userJson("00", ""));
        // findToken is left unstubbed, so the fetch made at launch gets no answer.
        answer("appMapSaleRegisterRBI", "{\"status\":\"0\",\"rbiid\":15}");
        // the first token request finds no answer
        SaleAddOrgActivity sale = filledForm();
        // Waits for that first fetch to be recorded and for OkHttp to have no calls in flight. The
        // stub added next then cannot answer it.
        idleUntil(() -> request("findToken") != null && RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
        answer("findToken", "{\"status\":\"0\",\"token\":\"t1\"}");
        TopBar bar = sale.findViewById(R.id.top_bar);
        click(bar.getRightTextView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming with no token shows this toast instead of sending.
        assertEquals("获取token失败", ShadowToast.getTextOfLatestToast());
        // The failed submit starts a second token fetch. This one finds the stub, and the wait
        // lasts until it has settled.
        idleUntil(() -> requests.stream().filter(r -> r.getPath().contains("findToken")).count() == 2
                && RequestUtils.getOkClient().dispatcher().runningCallsCount() == 0);
        // Nothing was sent to the registration endpoint while the token was missing.
        assertEquals(null, request("appMapSaleRegisterRBI"));

        click(bar.getRightTextView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(sale::isFinishing);
        // With the token now held, the same submit goes through with t1.
        assertTrue(request("appMapSaleRegisterRBI").getBody().readUtf8().contains("token=t1"));
    }
}
