/*
 * Exercises the scan page's album path. A real QR image is generated, saved to the cache folder
 * and returned as the album's result; the page decodes it and acts on the text. scanPhotoOf does
 * the shared setup and must run after the login and after any server answer is registered, because
 * decoding and the follow-up request start as soon as the result arrives. A login link leads to
 * the confirm page, a shared organisation link opens that organisation, and a failed code check
 * only toasts.
 */
package com.brarerio.vgmap.activitys.qr_code.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.activitys.qr_code.confirm.QRCodeLoginActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The web backend's login code, read from a photo picked from the album, leads to the login
 * confirmation page once the server knows the code.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Renders the text as a 300×300 QR matrix and copies it into a bitmap pixel by pixel, black
     * for set modules and white otherwise. The class runs in native graphics mode, so the bitmap
     * holds real pixels and compress writes a real PNG. The file name is fixed, so each call
     * overwrites the previous photo.
     */
    private static File qrPhoto(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(app().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the scan page and hands it a photo of a QR code holding the text. */
    private static QRCodeScanActivity scanPhotoOf(String text) throws Exception {
        // Granted before the page is built so its permission checks pass.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // the scan plays a short sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        QRCodeScanActivity page = Robolectric.buildActivity(QRCodeScanActivity.class).setup().get();

        ((TopBar) page.findViewById(R.id.top_bar)).getRightTextView().performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // the album is done with
        shadowOf(page).getNextStartedActivity();
        Intent photo = new Intent().putStringArrayListExtra("extra_result_selection_path",
                new ArrayList<>(Collections.singletonList(qrPhoto(text).getPath())));
        // The path list holds one entry, the generated photo, and delivering it to the album
        // request starts the decode.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, photo);
        return page;
    }

    @Test
    public void loginCodeFromAPhotoOpensTheConfirmPage() throws Exception {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("phonescan", "{\"status\":\"0\"}");
        QRCodeScanActivity page = scanPhotoOf("https://www.atlas-maps.example/login?uuid=ab12");

        idleUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(QRCodeLoginActivity.class.getName(), next.intent.getComponent().getClassName());
        // The uuid query value of the scanned link, ab12, is passed on to the confirm page.
        assertEquals("ab12", next.intent.getStringExtra("arg_uuid"));
        // The confirm page is started for a result with REQ_LOGIN, so the scan page hears back
        // from it.
        assertEquals(QRCodeScanActivity.REQ_LOGIN, next.requestCode);
    }

    /** A link the app shares itself ends with its rbiid and opens that organisation. */
    @Test
    public void sharedOrganisationLinkOpensTheOrganisation() throws Exception {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // The organisation is opened only after a category lookup, so that answer is registered
        // before scanning.
        answer("appMapFindOrgCateByRbiid", "{\"status\":\"0\",\"cate\":\"S01\"}");
        QRCodeScanActivity page = scanPhotoOf("https://www.talentlist.example/jsp/webh5/enterprise/app_recruitList.html?rbiid=42");

        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent org = shadowOf(page).getNextStartedActivity();
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        // The number after rbiid= at the end of the link, 42, arrives as an int extra.
        assertEquals(42, org.getIntExtra("rbiid", 0));
    }

    @Test
    public void loginCodeTheServerFailsIsReported() throws Exception {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        // the server answers the code check with an error status (no answer set: 404)
        scanPhotoOf("https://www.atlas-maps.example/login?uuid=ab12");
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }
}
