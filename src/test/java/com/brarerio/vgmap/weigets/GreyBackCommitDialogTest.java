/*
 * Opens the post screen with a post id whose detail request answers with status 1. It then waits
 * for the grey dialog, checks its text and confirms it.
 */
package com.brarerio.vgmap.weigets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening a forum post that has been deleted: the grey commit dialog says so, and confirming it
 * closes the post's screen.
 */
public class GreyBackCommitDialogTest extends AppTest {

    @Test
    public void deletedPostShowsTheNoticeAndConfirmCloses() {
        answer("appMapForumsPostDetail", "{\"status\":\"1\",\"errmsg\":\"该帖子已删除\"}");
        // as ImageTextDetailActivity.start(context, "31") builds it
        Intent intent = new Intent(app(), ImageTextDetailActivity.class);
        intent.putExtra("arg_post_id", "31");
        ImageTextDetailActivity activity = Robolectric.buildActivity(ImageTextDetailActivity.class, intent).setup().get();

        // The dialog comes after the asynchronous reply, so the test waits until the latest dialog
        // is a GreyBackCommitDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GreyBackCommitDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该内容已删除，无法查看详情", ((TextView) dialog.findViewById(R.id.tv_hint1)).getText().toString());

        dialog.findViewById(R.id.tv_succes).performClick();
        // isFinishing turns true once finish has been called, which is how a closed screen shows
        // here.
        assertTrue(activity.isFinishing());
    }
}
