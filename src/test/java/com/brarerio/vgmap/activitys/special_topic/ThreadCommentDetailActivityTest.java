/*
 * Starts the comment detail screen for comment c1 of post p2, with a canned comment and two
 * replies. It waits for the content and the reply rows and checks that the title is built from the
 * floor number. It then types a reply in the dialog opened by the reply bar and publishes it.
 * Finally it reads the form body of the save call for both ids.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.ThreadCommentDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A comment of an article with its replies, and a reply to it. */
public class ThreadCommentDetailActivityTest extends TopicTest {

    @Test
    public void commentShowsRepliesAndTakesAReply() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthChoiceCommentDetail", "{\"status\":\"0\",\"commentInfo\":{\"commentId\":\"c1\",\"userUid\":\"u5\","
                + "\"userName\":\"小刚\",\"content\":\"讲得清楚\",\"floorNumber\":3},\"replyList\":["
                + "{\"commentId\":\"r1\",\"uid\":\"u6\",\"name\":\"小丽\",\"content\":\"同意\"},"
                + "{\"commentId\":\"r2\",\"uid\":\"u7\",\"name\":\"小明\",\"content\":\"我也觉得\"}],"
                + PAGER + "}");
        answer("appMapSaveMonthChoiceComment", "{\"status\":\"0\"}");
        android.app.Activity host = host();
        ThreadCommentDetailActivity page = startedFrom(host, () -> ThreadCommentDetailActivity.start(host, "c1", "p2", false));
        idleUntil(() -> "讲得清楚".equals(text(page, R.id.tv_content)));
        // floorNumber 3 in the canned comment gives the title 评论3楼.
        assertEquals("评论3楼", text(page, R.id.tv_topbar_title));
        RecyclerView replies = page.findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(replies) >= 2);
        // Row 1 must hold the second reply, 我也觉得.
        assertTrue(texts(row(replies, 1)).contains("我也觉得"));

        click(page.findViewById(R.id.rel_upload));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_upload)).setText("谢谢");
        click(dialog.findViewById(R.id.tv_publish));
        idleUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // This call's ids are read from the request body rather than from the path, as they are
        // for the other calls in these tests.
        String body = request("appMapSaveMonthChoiceComment").getBody().readUtf8();
        assertTrue(body, body.contains("postId=p2") && body.contains("commentId=c1"));
    }
}
