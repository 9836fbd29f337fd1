/*
 * Runs the whole local-video release in one test: the topic page's course tab opens the picker,
 * and the picked path reaches the release page. After the title check and a confirmation, that
 * page starts the upload service and finishes. The captured service intent is then run by hand
 * against canned replies for creating the upload, fetching play info and releasing the course.
 * Those replies are registered only after the page has finished, because only the service sends
 * them.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.ReleaseLocalCourseActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.service.ReleaseLocalCourseService;
import com.brarerio.vgmap.matisse.ui.MatisseActivity;
import com.brarerio.vgmap.weigets.TopBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Uploading a local video course: the picked video goes to the release page, which hands it to
 * ReleaseLocalCourseService; once the video is uploaded (the VOD replacement) the course is sent
 * with its play address.
 */
public class ReleaseLocalCourseActivityTest extends TopicTest {

    @Test
    public void pickedVideoIsHandedToTheUploadService() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // A temporary .mp4 holding a few header bytes, so the picked path points to a real,
        // non-empty file.
        File video = File.createTempFile("course", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // Granting the media permissions up front keeps the picker from waiting on a permission
        // prompt.
        shadowOf(app()).grantPermissions(com.brarerio.vgmap.domain.MatissePhotoHelper.PERMISSIONS);
        SpecialTopicActivity topic = SpecialTopicActivityTest.openTopic();
        ((ViewPager) topic.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Index 3 is the course tab, whose release label differs from the dynamic tab's.
        assertEquals("上传好课", text(topic, R.id.tv_release));
        click(topic.findViewById(R.id.lt_release));
        android.view.View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("本地视频", ((android.widget.TextView) popup.findViewById(R.id.tv_tab2)).getText().toString());
        ReleaseLocalCourseActivity page = startedFrom(topic, () -> {
            click(popup.findViewById(R.id.rel_tab2));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(video.getPath());
            // the picker is started for request 0x45 once the media permissions are confirmed
            idleUntil(() -> {
                // Activities started for other request codes are dropped from the queue until the
                // picker's request is at its head.
                org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(topic).peekNextStartedActivityForResult();
                while (r != null && r.requestCode != 0x45) {
                    shadowOf(topic).getNextStartedActivityForResult();
                    r = shadowOf(topic).peekNextStartedActivityForResult();
                }
                return r != null;
            });
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(topic).getNextStartedActivityForResult();
            assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
            // Clears plain starts made so far, so the next start after the result is the release
            // page.
            while (shadowOf(topic).peekNextStartedActivity() != null) {
                shadowOf(topic).getNextStartedActivity();
            }
            // The selection goes back as a list of paths, the shape the picker result uses.
            shadowOf(topic).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        });
        // The picked path reaches the release page under "arg_video".
        assertEquals(video.getPath(), lastStarted.getStringExtra("arg_video"));

        TopBar bar = page.findViewById(R.id.top_bar);
        click(bar.getRightTextView());
        assertEquals("请填写标题~", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_title)).setText("钢琴指法");
        // With a title filled in, submitting opens a confirmation dialog instead of sending
        // straight away.
        click(bar.getRightTextView());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(ReleaseLocalCourseService.class.getName(), service.getComponent().getClassName());
        // The page hands the work to the service and finishes without waiting for the upload.
        assertTrue(page.isFinishing());

        // The upload address goes out Base64-encoded JSON naming the endpoint, bucket and file,
        // the form the create-upload reply carries.
        String address = java.util.Base64.getEncoder().encodeToString("{\"Endpoint\":\"oss\",\"Bucket\":\"vod\",\"FileName\":\"c.mp4\"}"
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        answer("appMapCreateUploadVideo", "{\"status\":\"0\",\"errmsg\":\"\",\"response\":{\"uploadAuth\":\"auth\","
                + "\"uploadAddress\":\"" + address + "\",\"videoId\":\"v1\",\"requestId\":\"r1\"}}");
        answer("appMapGetPlayInfo", "{\"status\":\"0\",\"response\":{\"videoBase\":{\"coverURL\":\"http://vod.example/v1.jpg\"},"
                + "\"playInfoList\":[{\"playURL\":\"http://vod.example/v1.mp4\"}]}}");
        answer("appMapReleaseGoodCourse", "{\"status\":\"0\"}");
        // the service runs the intent on its own worker thread and stops itself once that returns:
        // by then the course is sent
        ReleaseLocalCourseService running = org.robolectric.Robolectric
                .buildIntentService(ReleaseLocalCourseService.class, service).create().get();
        // The intent is delivered by calling onStartCommand directly on the created service.
        running.onStartCommand(service, 0, 1);
        idleUntil(() -> shadowOf(running).isStoppedBySelf());
        assertEquals("上传好课视频成功", ShadowToast.getTextOfLatestToast());
        assertTrue(request("appMapCreateUploadVideo") != null);
        // The body is URL-decoded so the title and play address can be compared in plain form.
        String body = java.net.URLDecoder.decode(request("appMapReleaseGoodCourse").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("title=钢琴指法") && body.contains("videoUrl=http://vod.example/v1.mp4"));
    }
}
