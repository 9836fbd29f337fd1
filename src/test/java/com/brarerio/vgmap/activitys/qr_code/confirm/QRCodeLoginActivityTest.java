/*
 * Opens the login confirmation page the way the scanner would, with the scanned uuid as an extra
 * and a logged-in user of type "01", then clicks confirm or cancel. A successful phoneLogin
 * finishes the page with RESULT_OK and sends both the uuid and the user's phone. A failed one
 * shows the server's errmsg as a toast and leaves the page open until cancel is clicked.
 */
package com.brarerio.vgmap.activitys.qr_code.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * After scanning the web backend's QR code (QRCodeScanActivity, REQ_LOGIN) the user confirms the
 * login; the scanner closes when the result is OK.
 */
public class QRCodeLoginActivityTest extends AppTest {

    /**
     * The page under test, built fresh for every test by scanned().
     */
    private QRCodeLoginActivity page;

    @Before
    public void scanned() {
        // The user is logged in before the page is built, because the confirm request sends that
        // user's phone.
        TestUsers.logIn(TestUsers.userJson("01", ""));
        page = Robolectric.buildActivity(QRCodeLoginActivity.class,
                new Intent().putExtra("arg_uuid", "uuid-42")).setup().get();
    }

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
    public void confirmLogsTheWebBackendIn() {
        answer("phoneLogin", "{\"status\":\"0\"}");
        click(page.findViewById(R.id.tv_login));

        idleUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(request("phoneLogin").getPath().contains("uuid=uuid-42"));
        // The phone is not typed on the page; it is the logged-in test user's.
        assertTrue(request("phoneLogin").getPath().contains("phone=13800000000"));
    }

    @Test
    public void expiredCodeIsReportedAndPageStays() {
        // Status "1" is a failure, and its errmsg becomes the toast text waited for below.
        answer("phoneLogin", "{\"status\":\"1\",\"errmsg\":\"二维码已失效\"}");
        click(page.findViewById(R.id.tv_login));

        idleUntil(() -> "二维码已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A failed confirm must not close the page.
        assertFalse(page.isFinishing());
        click(page.findViewById(R.id.tv_cancel));
        // Cancel finishes the page at once, with no request involved.
        assertTrue(page.isFinishing());
    }
}
