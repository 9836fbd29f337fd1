/*
 * Robolectric tests for the monthly-selection link post. Its page loads an outside address into an
 * embedded web view, comments go through a separate comment page, and the collect icon reacts to
 * the server's answer. The post reply comes from MonthDetailTest.detail with type 02 and an
 * outsideLink field.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.MonthLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.link_comment.MonthLinkCommentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MonthLinkDetailActivityTest extends TopicTest {

    @Test
    public void linkPostShowsThePageAndTakesAComment() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // outsideLink is the address the web view should load, and the post's replyCount of 2 is
        // the comment count shown.
        answer("appMapMonthSelectedDetail", MonthDetailTest.detail("02", ",\"outsideLink\":\"http://127.0.0.1/article\""));
        answer("appMapSaveMonthChoiceComment", "{\"status\":\"0\"}");
        android.app.Activity host = host();
        MonthLinkDetailActivity page = startedFrom(host, () -> MonthLinkDetailActivity.start(host, "l1"));
        // The platform WebView sits under the SDK view that fl_webview holds, which lets
        // Robolectric's shadow report the last loaded URL.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) ((ViewGroup) page.findViewById(R.id.fl_webview)).getChildAt(0)).getView();
        idleUntil(() -> "http://127.0.0.1/article".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("2", text(page, R.id.tv_comment));

        MonthLinkCommentActivity comments = startedFrom(page, () -> click(page.findViewById(R.id.tv_comment)));
        idleUntil(() -> request("appMapMonthSelectedDetail") != null);
        click(comments.findViewById(R.id.rel_bottom_upload));
        // The last reply dialog fragment in the comment page's manager is used. If there is none,
        // the setText below fails the test.
        PostDetailReplyDialogFragment reply = null;
        for (Fragment f : comments.getSupportFragmentManager().getFragments()) {
            if (f instanceof PostDetailReplyDialogFragment) {
                reply = (PostDetailReplyDialogFragment) f;
            }
        }
        ((EditText) reply.getView().findViewById(R.id.et_content)).setText("值得一读");
        click(reply.getView().findViewById(R.id.tv_finish));
        idleUntil(() -> request("appMapSaveMonthChoiceComment") != null);
        String body = request("appMapSaveMonthChoiceComment").getBody().readUtf8();
        // The comment is sent as a form body that must carry postId=l1, the id passed to start.
        assertTrue(body, body.contains("postId=l1"));
    }

    @Test
    public void refusedCollectPutsTheIconBack() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthSelectedDetail", MonthDetailTest.detail("02", ",\"outsideLink\":\"http://127.0.0.1/article\""));
        // A status of 1 with errmsg is a refusal, and its message is expected as a toast.
        answer("appMapCollectMonthChoice", "{\"status\":\"1\",\"errmsg\":\"收藏失败\"}");
        android.app.Activity host = host();
        MonthLinkDetailActivity page = startedFrom(host, () -> MonthLinkDetailActivity.start(host, "l1"));
        idleUntil(() -> "2".equals(text(page, R.id.tv_comment)));

        View collect = page.findViewById(R.id.img_collect);
        click(collect);
        // The icon turns active at once on the tap, before any reply. The refusal then clears it,
        // checked after the toast appears.
        assertTrue(collect.isActivated());
        idleUntil(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collect.isActivated());
    }

    @Test
    public void backBeforeThePostArrivesClosesTheComments() {
        // No user is logged in and no post reply is set up, yet back must still finish the comment
        // page.
        android.app.Activity host = host();
        MonthLinkCommentActivity comments = startedFrom(host, () -> MonthLinkCommentActivity.start(host, "l1"));
        comments.onBackPressed();
        assertTrue(comments.isFinishing());
    }
}
