/*
 * Walks through importing content from another organisation. The editor's copy link opens a list
 * of organisations, and confirming with nothing checked is refused. Checking one organisation and
 * confirming a dialog sends the import call. The result returned to the editor then makes it offer
 * a share dialog. The import reply is registered after the first confirm click but before the
 * dialog's confirm, since only the dialog's confirm is expected to send the request.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Copying content from another organisation (job: pick one of my organisations and import it).
 */
public class CopyOrgListMainActivityTest extends OrgEditTest {

    @Test
    public void aManagerImportsAnotherOrganisationsContent() {
        EditMainPageOrSmallAppActivity editor = openEditor("");
        // COPY_LIST comes from OrgEditTest, and the reply returns two organisations with rbiid 8
        // and 9.
        answer(COPY_LIST, "{\"status\":\"0\",\"list\":[{\"rbiid\":8,\"rbioname\":\"阳光琴行二店\",\"rbiaddress\":\"人民路2号\"},"
                + "{\"rbiid\":9,\"rbioname\":\"阳光琴行三店\",\"rbiaddress\":\"人民路3号\"}]}");
        click(editor, R.id.tv_copy_othersOrg);
        Intent intent = next(editor);
        CopyOrgListMainActivity copy = start(CopyOrgListMainActivity.class, intent);
        idleUntil(() -> count(copy, R.id.recyclerview) == 2);
        // The count label follows the two organisations in the reply.
        assertEquals("已编辑完善的机构:2", text(copy, R.id.tv_org_sum));

        // nothing chosen yet
        click(copy, R.id.tv_copy_org_sure);
        assertEquals("请选择机构", ShadowToast.getTextOfLatestToast());

        assertEquals("阳光琴行三店", ((TextView) row(copy, R.id.recyclerview, 1).findViewById(R.id.tv_name)).getText().toString());
        // The second row, rbiid 9, is checked by clicking its check image rather than the row
        // itself.
        row(copy, R.id.recyclerview, 1).findViewById(R.id.img_check).performClick();
        click(copy, R.id.tv_copy_org_sure);
        answer("appMapImportOrgByRbiid", "{\"status\":\"0\",\"orgstatus\":\"01\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idleUntil(copy::isFinishing);
        // The import request must carry the chosen rbiid 9.
        assertTrue(request("appMapImportOrgByRbiid").getPath().contains("9"));
        Intent result = shadowOf(copy).getResultIntent();
        // The copy screen finishes with shared set to true in its result intent, and the editor is
        // then given that intent.
        assertTrue(result.getBooleanExtra("shared", false));

        // back on the editor the page reloads and offers to share the finished homepage
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, result);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // The newest dialog is the share offer, whose confirm button reads "立即分享".
        assertEquals("立即分享", ((TextView) share.findViewById(R.id.tv_confirm)).getText().toString());
    }
}
