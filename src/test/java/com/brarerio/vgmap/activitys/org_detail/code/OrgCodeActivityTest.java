/*
 * Tests of the organisation's code screen, reached through openFromHome by tapping the home tab's
 * img_poster link. One test saves the code through its long-press list dialog. The other logs in
 * an owner whose list of organisations has two entries and follows the switch link to
 * MoreOrgActivity.
 */
package com.brarerio.vgmap.activitys.org_detail.code;

import static org.junit.Assert.assertEquals;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.share_code.MoreOrgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The organisation's QR code and poster (job: see, save, switch organisation), from the home
 * tab's poster icon.
 */
public class OrgCodeActivityTest extends OrgPageTest {

    @Test
    public void theCodeIsShownAndSaved() {
        // The QR answer points the image at about:blank, so the screen has an address to load
        // without any real image.
        answer("appMapSaveQrcode", "{\"status\":\"0\",\"qrcode\":\"about:blank\"}");
        OrgCodeActivity code = openFromHome(R.id.img_poster, OrgCodeActivity.class);

        assertEquals("人民路1号", text(code, R.id.tv_address));
        // A long press opens a list dialog, and choosing item 0 saves the code; the toast is the
        // only evidence of the save.
        code.findViewById(R.id.img_code).performLongClick();
        chooseInLatestDialog(0);
        assertEquals("二维码图片已保存至手机内存vgmap文件夹", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOwnerWithTwoOrganisationsCanSwitch() {
        TestUsers.logIn(TestUsers.userJson("01", ""));
        answer("appMapSelectOrgsByUid", "{\"status\":\"0\",\"list\":[{\"rbiid\":7,\"rbioname\":\"阳光琴行\"},"
                + "{\"rbiid\":8,\"rbioname\":\"阳光琴行二店\"}]}");
        // ismeOrg "00" in the info, together with login kind "01", makes the screen ask
        // appMapSelectOrgsByUid for the two organisations stubbed above.
        OrgCodeActivity code = openFromHome(",\"ismeOrg\":\"00\"", R.id.img_poster, OrgCodeActivity.class);
        // the owner's list of organisations arrives, and its HUD goes
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The click waits until the HUD of the list request has closed; img_more then starts
        // MoreOrgActivity.
        click(code, R.id.img_more);
        assertEquals(MoreOrgActivity.class.getName(), next(code).getComponent().getClassName());
    }
}
