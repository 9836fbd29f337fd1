/*
 * Tests the multi-line text editor as the homepage editor opens it for the organisation
 * introduction, with a picture grid under the text. The canned introduction gives the screen text,
 * two pictures and their descriptions. The tests check what comes back in the result intent: the
 * text save, a new description for one picture, and a video link taken from the clipboard. A last
 * test starts the same screen directly for the street address, where the grid is hidden.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.subview.add_desc.CreateShareAddDescActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.video_link.OnLineVideoActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.OrgEditTest;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The introduction editor (jobs: edit a multi-line text with pictures; describe a picture).
 */
public class EditOrgInfoMultipleInputActivityTest extends OrgEditTest {

    /**
     * This is appended to the editor's canned organisation: an introduction, two picture addresses
     * and their descriptions as a JSON array string, with the first picture described and the
     * second left empty. It starts with a comma because it is spliced into the middle of the JSON
     * object.
     */
    private static final String INTRO = ",\"rbiintroduction\":\"专业钢琴培训\","
            + "\"rbiintroductionpicurl\":\"http://p.example/1.jpg,http://p.example/2.jpg\","
            + "\"rbiintroductionpicurldesc\":\"[\\\"琴房\\\",\\\"\\\"]\"";

    @Test
    public void aManagerRewritesTheIntroductionAndItIsSaved() {
        EditMainPageOrSmallAppActivity editor = openEditor(INTRO);
        click(editor, R.id.tsm_org_summary);
        Intent intent = next(editor);
        // The title in the intent tells the screen which field it is editing.
        assertEquals("机构简介", intent.getStringExtra("arg_title"));
        EditOrgInfoMultipleInputActivity input = start(EditOrgInfoMultipleInputActivity.class, intent);
        EditText content = input.findViewById(R.id.et_content);
        assertEquals("专业钢琴培训", content.getText().toString());
        // two pictures and the add tile
        assertEquals(3, count(input, R.id.recycler));

        content.setText("专业钢琴培训，小班教学");
        ((TopBar) input.findViewById(R.id.top_bar)).getRightTextView().performClick();
        Intent result = shadowOf(input).getResultIntent();
        // Editing the text leaves the pictures alone, so result_path still lists both addresses in
        // order.
        assertEquals("http://p.example/1.jpg,http://p.example/2.jpg", result.getStringExtra("result_path"));

        answer("appMapupdateSalesOrganization", "{\"status\":\"0\"}");
        // The editor saves when it receives the result. The body is form-encoded, so the check
        // looks for part of the added text in percent-encoded form.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, result);
        idleUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        String body = request("appMapupdateSalesOrganization").getBody().readUtf8();
        assertTrue(body, body.contains("%E5%B0%8F%E7%8F%AD"));
    }

    @Test
    public void aPictureGetsADescription() {
        EditMainPageOrSmallAppActivity editor = openEditor(INTRO);
        click(editor, R.id.tsm_org_summary);
        EditOrgInfoMultipleInputActivity input = start(EditOrgInfoMultipleInputActivity.class, next(editor));
        // Row 1 is the second picture, whose description is empty.
        row(input, R.id.recycler, 1).findViewById(R.id.tv_desc).performClick();
        Intent descIntent = next(input);
        assertEquals(CreateShareAddDescActivity.class.getName(), descIntent.getComponent().getClassName());

        CreateShareAddDescActivity desc = start(CreateShareAddDescActivity.class, descIntent);
        ((EditText) desc.findViewById(R.id.et_desc)).setText("演出大厅");
        ((TopBar) desc.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // Confirming a description finishes the screen at once.
        assertTrue(desc.isFinishing());
        shadowOf(input).receiveResult(descIntent, Activity.RESULT_OK, shadowOf(desc).getResultIntent());

        ((TopBar) input.findViewById(R.id.top_bar)).getRightTextView().performClick();
        // The descriptions go back as a JSON array in picture order, with only the second entry
        // replaced.
        assertEquals("[\"琴房\",\"演出大厅\"]", shadowOf(input).getResultIntent().getStringExtra("result_desc"));
    }

    @Test
    public void aVideoLinkFromTheClipboardIsAdded() {
        EditMainPageOrSmallAppActivity editor = openEditor(INTRO);
        click(editor, R.id.tsm_org_summary);
        EditOrgInfoMultipleInputActivity input = start(EditOrgInfoMultipleInputActivity.class, next(editor));
        // Row 2 is the add tile. Its dialog lists the kinds of item, and position 2 opens the
        // video link screen.
        row(input, R.id.recycler, 2).findViewById(R.id.img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView types = dialog.findViewById(R.id.listview);
        types.performItemClick(null, 2, 2);
        Intent linkIntent = next(input);
        assertEquals(OnLineVideoActivity.class.getName(), linkIntent.getComponent().getClassName());

        // The link is built on the stored server prefix and put on the clipboard before the screen
        // starts, since the notice asserted next is already shown when the screen opens.
        String link = SharedPrefrenceManager.getInstance(app()).getAsString("key_ip") + "v/1.mp4";
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", link));
        OnLineVideoActivity online = start(OnLineVideoActivity.class, linkIntent);
        assertEquals("检测到可以插入的链接", text(online, R.id.tv_notice));
        TopBar bar = online.findViewById(R.id.top);
        // nothing to confirm before the link is inserted
        bar.getRightTextView().performClick();
        assertTrue(!online.isFinishing());
        // Inserting copies the clipboard link into the field. Only after that does confirming
        // finish the screen with the link under video.
        click(online, R.id.ll_insert);
        assertEquals(link, text(online, R.id.video_link));
        bar.getRightTextView().performClick();
        Intent result = shadowOf(online).getResultIntent();
        assertEquals(link, result.getStringExtra("video"));

        shadowOf(input).receiveResult(linkIntent, Activity.RESULT_OK, result);
        // two pictures, the video and the add tile
        assertEquals(4, count(input, R.id.recycler));
    }

    @Test
    public void theStreetAddressHasNoPictures() {
        // With an empty fragment, the editor loads without introduction fields. The street address
        // screen is started directly with its title and text.
        EditMainPageOrSmallAppActivity editor = openEditor("");
        Intent intent = new Intent(editor, EditOrgInfoMultipleInputActivity.class);
        intent.putExtra("arg_title", "街道地址");
        intent.putExtra("arg_data", "人民路1号");
        EditOrgInfoMultipleInputActivity input = start(EditOrgInfoMultipleInputActivity.class, intent);
        // The counter shows the 5 characters of the text against a limit of 80, and this title
        // keeps the picture grid hidden.
        assertEquals("5/80", ((android.widget.TextView) input.findViewById(R.id.tv_desc_count)).getText().toString());
        assertTrue(!shown(input, R.id.recycler));
    }
}
