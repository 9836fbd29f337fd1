/*
 * Robolectric tests for the course link page, which shows an outside article in an embedded web
 * view and passes comments to a separate comment page. The first test follows the article load and
 * the comment count, then sends a comment through the reply dialog. The second closes the comment
 * page before any post reply exists.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.CourseLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.link_comment.CourseLinkCommentActivity;

import org.junit.Test;

public class CourseLinkDetailActivityTest extends TopicTest {

    @Test
    public void courseLinkShowsThePageAndTakesAComment() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Type 02 marks the link post, and its linkurl is the address the web view is expected to
        // load.
        answer("appMapGetPostTypeCourse", MonthDetailTest.detail("02", ",\"linkurl\":\"http://127.0.0.1/article\""));
        answer("appMapSaveGoodLessonComment", "{\"status\":\"0\"}");
        android.app.Activity host = host();
        CourseLinkDetailActivity page = startedFrom(host, () -> CourseLinkDetailActivity.start(host, "g5"));
        // fl_webview holds the Tencent SDK web view as its first child. Its getView() is cast to
        // the platform WebView so Robolectric's shadow can report the last URL loaded.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) ((ViewGroup) page.findViewById(R.id.fl_webview)).getChildAt(0)).getView();
        idleUntil(() -> "http://127.0.0.1/article".equals(shadowOf(web).getLastLoadedUrl()));
        // The 2 matches the post's replyCount and its two comments.
        assertEquals("2", text(page, R.id.tv_comment));

        CourseLinkCommentActivity comments = startedFrom(page, () -> click(page.findViewById(R.id.tv_comment)));
        idleUntil(() -> request("appMapGetPostTypeCourse") != null);
        click(comments.findViewById(R.id.rel_bottom_upload));
        PostDetailReplyDialogFragment reply = null;
        // The last reply dialog fragment found is kept. If the tap showed none, reply stays null
        // and the setText below fails the test.
        for (Fragment f : comments.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostDetailReplyDialogFragment) {
                reply = (PostDetailReplyDialogFragment) f;
            }
        }
        ((EditText) reply.getView().findViewById(R.id.et_content)).setText("值得一读");
        click(reply.getView().findViewById(R.id.tv_finish));
        idleUntil(() -> request("appMapSaveGoodLessonComment") != null);
        String body = request("appMapSaveGoodLessonComment").getBody().readUtf8();
        // The body of the saved comment request must carry g5, the course id passed to start.
        assertTrue(body, body.contains("g5"));
    }

    @Test
    public void backBeforeThePostHasLoadedClosesTheComments() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        android.app.Activity host = host();
        CourseLinkCommentActivity comments = startedFrom(host, () -> CourseLinkCommentActivity.start(host, "g5"));
        // the server has not given the post yet
        click(comments.findViewById(R.id.img_back));
        assertTrue(comments.isFinishing());
    }
}
