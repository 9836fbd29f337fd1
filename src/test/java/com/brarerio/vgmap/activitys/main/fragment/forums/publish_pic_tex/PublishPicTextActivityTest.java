/*
 * Walks the picture-post editor through every check before upload. Text alone fails for lack of a
 * picture, a picker result adds one, and the picture's own text comes back from
 * SelfPublishDescActivity. Publishing then fails for lack of a forum, a forum is chosen via
 * AllForumsActivity, and the final publish starts UploadPicTextService and finishes the editor.
 * Each activity hop is simulated by taking the next started intent and feeding a result back with
 * receiveResult. The @After hook clears cached publish data and the pending row the unfinished
 * upload leaves behind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.service.UploadPicTextService;
import com.brarerio.vgmap.activitys.main.fragment.forums.self_desc_edit.SelfPublishDescActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Publishing a picture post: text, pictures with their own text, a forum, then the upload
 * service is started.
 */
public class PublishPicTextActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        ForumsPublishUtils.clearACachePublishData();
        // the upload never finishes here: take its pending row off the lists, as the service does
        ForumsPublishRepository.getInstance().resetForumsItem();
        TestUsers.logOut();
    }

    /** A picture in the app's files, as the picker returns it. */
    private static String picture() throws Exception {
        // Writes a 40x30 ARGB bitmap as a JPEG at quality 90 into the app's files directory and
        // returns its path. The editor gets a real readable file, as the picker would supply.
        File file = new File(app().getFilesDir(), "class.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void aPicturePostWithTextAndForumIsHandedToTheUploader() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The permissions MatissePhotoHelper declares are granted up front, so clicking the tile
        // leads to the picker.
        shadowOf(app()).grantPermissions(MatissePhotoHelper.PERMISSIONS);
        // as the publish dialog of the Forums tab starts it
        PublishPicTextActivity editor = launch(PublishPicTextActivity.class, new Intent(app(), PublishPicTextActivity.class));
        TextView publish = ((TopBar) editor.findViewById(R.id.topbar)).getRightTextView();
        ((EditText) editor.findViewById(R.id.et_uplaod_text)).setText("新教室启用啦");
        // The text is set but no media is chosen, so the first check to fail is the picture one.
        click(publish);
        assertEquals("请选择图片/视频", ShadowToast.getTextOfLatestToast());

        // a picture from the picker
        RecyclerView tiles = editor.findViewById(R.id.rv_image_video);
        click(row(tiles, 0).findViewById(R.id.img_mainpage));
        // the permission check answers on a worker thread
        idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent picker = next(editor);
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture());
        // The picker's result is delivered by hand with one path in EXTRA_RESULT_SELECTION_PATH.
        // After it, the tile adapter reports 2 items.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        assertEquals(2, tiles.getAdapter().getItemCount());

        // its own text
        click(row(tiles, 0).findViewById(R.id.tv_desc));
        Intent descIntent = next(editor);
        // The description editor is launched from the recorded intent and its result is later
        // copied back to the editor. Robolectric does not route results between activities on its
        // own.
        SelfPublishDescActivity desc = launch(SelfPublishDescActivity.class, descIntent);
        ((EditText) desc.findViewById(R.id.et_desc)).setText("一楼琴房");
        click(((TopBar) desc.findViewById(R.id.top_bar)).getRightTextView());
        shadowOf(editor).receiveResult(descIntent, shadowOf(desc).getResultCode(), shadowOf(desc).getResultIntent());
        assertEquals("一楼琴房", ((TextView) row(tiles, 0).findViewById(R.id.tv_desc)).getText().toString());

        // With a picture and its text present, the next check to fail is the forum choice.
        click(publish);
        assertEquals("请选择论坛", ShadowToast.getTextOfLatestToast());
        // an interest forum from all forums
        click(editor.findViewById(R.id.ll_choose_forums));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_interest));
        Intent forums = next(editor);
        assertEquals(AllForumsActivity.class.getName(), forums.getComponent().getClassName());
        // The result code 10 and the extras arg_fmid and arg_fname are what the editor reads. The
        // forum name must then appear in tv_forums_name.
        shadowOf(editor).receiveResult(forums, 10,
                new Intent().putExtra("arg_fmid", "C07").putExtra("arg_fname", "乐器培训论坛"));
        assertEquals("乐器培训论坛", ((TextView) editor.findViewById(R.id.tv_forums_name)).getText().toString());

        click(publish);
        // The upload is only started, never run. This is why the @After hook resets the
        // repository.
        Intent upload = shadowOf(app()).getNextStartedService();
        assertEquals(UploadPicTextService.class.getName(), upload.getComponent().getClassName());
        assertEquals(true, editor.isFinishing());
    }
}
