/*
 * Checks UploadMonthDynamicActivity, the page for publishing a dynamic in a topic. It is opened
 * from the release popup's first tab, or directly with start. The tests cover the empty-text
 * check, the request a text-only dynamic sends, the message shown when publishing fails, and
 * removing a picked picture. Pictures come from the picker result and appear as cells in the grid
 * next to an add tile.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.UploadMonthDynamicActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class UploadMonthDynamicActivityTest extends TopicTest {

    @Test
    public void publishATextDynamic() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthSelectedPublish", "{\"status\":\"0\"}");
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The release popup of the page at index 2 lists publishing a dynamic as tab 1.
        click(topic.findViewById(R.id.lt_release));
        android.view.View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("发布动态", ((android.widget.TextView) popup.findViewById(R.id.tv_tab1)).getText().toString());
        UploadMonthDynamicActivity page = startedFrom(topic, () -> click(popup.findViewById(R.id.rel_tab1)));

        TopBar bar = page.findViewById(R.id.topbar);
        click(bar.getRightTextView());
        // Empty body text stops the submit at a toast.
        assertEquals("请输入正文", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_uplaod_text)).setText("今天的钢琴课很开心");
        // The text was filled in just above; this submit sends it.
        click(bar.getRightTextView());
        idleUntil(() -> request("appMapMonthSelectedPublish") != null);
        String body = request("appMapMonthSelectedPublish").getBody().readUtf8();
        // A dynamic with only text is sent with type 00 in topic t1.
        assertTrue(body, body.contains("type=00") && body.contains("stid=t1"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPublishTheServerRefusesEndsWithAMessage() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        android.app.Activity host = host();
        // No publish reply is registered, so the request fails and the page must show the network
        // message.
        UploadMonthDynamicActivity page = startedFrom(host, () -> UploadMonthDynamicActivity.start(host, "t1", ""));
        ((EditText) page.findViewById(R.id.et_uplaod_text)).setText("今天的钢琴课很开心");
        click(((TopBar) page.findViewById(R.id.topbar)).getRightTextView());
        idleUntil(() -> request("appMapMonthSelectedPublish") != null);
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDoubleTapOnDeleteRemovesOnePicture() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        Activity host = host();
        UploadMonthDynamicActivity page = startedFrom(host, () -> UploadMonthDynamicActivity.start(host, "t1", ""));
        RecyclerView grid = page.findViewById(R.id.rv_image_video);
        // The first cell of the empty grid is the add tile that opens the picker.
        click(grid.getChildAt(0).findViewById(R.id.img_mainpage));
        // the picker is started for request 102 once the media permissions are confirmed
        idleUntil(() -> {
            ShadowActivity.IntentForResult r = shadowOf(page).peekNextStartedActivityForResult();
            while (r != null && r.requestCode != 102) {
                shadowOf(page).getNextStartedActivityForResult();
                r = shadowOf(page).peekNextStartedActivityForResult();
            }
            return r != null;
        });
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture("a.png").getPath());
        paths.add(picture("b.png").getPath());
        // The result carries two picture paths, returned to the picker's request.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        ShadowLooper.idleMainLooper();
        // Two pictures plus the add tile make three cells.
        assertEquals(3, grid.getChildCount());

        // both taps land before the next frame: the second one is dropped
        android.view.View delete = grid.getChildAt(0).findViewById(R.id.img_delete);
        delete.performClick();
        delete.performClick();
        ShadowLooper.idleMainLooper();
        // Two cells are left, one picture and the add tile, so exactly one picture went.
        assertEquals(2, grid.getChildCount());
    }
}
