/*
 * Opens the comments of news item n1 the way the message list does and checks reading, writing,
 * replying, the organisation mark and deleting against preset server replies. COMMENTS holds two
 * comments: 41, by another user with one reply, and 42, the one the logged-in student may delete.
 * Most tests log in a student with TestUsers.userJson("02", "") before opening the page. A send
 * with no reply set gets a 404, which the page reports with the network-failure toast and keeps
 * the typed text.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Comments on a news item or sign-up activity (job: read, write, reply, delete own).
 */
public class InfoOrEntryCommentsActivityTest extends OrgPageTest {

    /**
     * Comment 41 carries one reply, so its row's reply area holds one child; comment 42 is the
     * target for deletion and for the organisation mark.
     */
    private static final String COMMENTS = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"totalRows\":2},"
            + "\"list\":[{\"id\":41,\"nid\":\"n1\",\"torbiid\":7,\"toorgid\":\"org7\",\"uid\":\"u8\",\"uname\":\"张三\",\"content\":\"老师很好\","
            + "\"replys\":[{\"toid\":41,\"nid\":\"n1\",\"torbiid\":7,\"toorgid\":\"org7\",\"uid\":\"u9\",\"uname\":\"阳光琴行\",\"touname\":\"张三\",\"content\":\"谢谢\"}]},"
            + "{\"id\":42,\"nid\":\"n1\",\"torbiid\":7,\"toorgid\":\"org7\",\"uid\":\"u1\",\"uname\":\"我\",\"content\":\"想报名\"}]}";

    /** Opens the comments of news n1 the way the message list does. */
    private static InfoOrEntryCommentsActivity openComments() {
        Intent intent = new Intent(app(), InfoOrEntryCommentsActivity.class)
                .putExtra("arg_nid", "n1").putExtra("arg_rbiid", 7).putExtra("arg_orgid", "org7")
                .putExtra("arg_is_myorg", true).putExtra("arg_topping_comment_id", "41");
        InfoOrEntryCommentsActivity page = Robolectric.buildActivity(InfoOrEntryCommentsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        // Returns only after both comments are bound, so every test starts with rows 0 and 1 in
        // place.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        return page;
    }

    @Test
    public void aStudentReadsCommentsAndWritesOne() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListNewscomment", COMMENTS);
        answer("appMapSaveNewscomment", "{\"status\":\"0\"}");
        InfoOrEntryCommentsActivity page = openComments();
        RecyclerView list = page.findViewById(R.id.recyclerview);

        // The title shows the comment count, two here.
        assertEquals("评论(2)", page.topBar.getTvTitle().getText().toString());
        assertEquals(1, ((LinearLayout) row(list, 0).findViewById(R.id.ll_reply)).getChildCount());
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("课程安排怎么样");
        // Sending with text saves a new comment and passes the content as a query parameter of the
        // save request.
        click(page, R.id.tv_comment_send);
        idleUntil(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("课程安排怎么样", request("appMapSaveNewscomment").getRequestUrl().queryParameter("content"));
        // On success the input box is cleared.
        assertEquals("", text(page, R.id.et_comment_content));
    }

    @Test
    public void aCommentTheServerRefusesIsReported() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListNewscomment", COMMENTS);
        // nothing answers appMapSaveNewscomment: the server replies 404
        InfoOrEntryCommentsActivity page = openComments();

        ((EditText) page.findViewById(R.id.et_comment_content)).setText("课程安排怎么样");
        click(page, R.id.tv_comment_send);
        idleUntil(() -> "当前网络不可用或连接不到服务器".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the typed text stays in the box so it can be sent again.
        assertEquals("课程安排怎么样", text(page, R.id.et_comment_content));
    }

    @Test
    public void aReplyGoesToTheCommentTapped() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListNewscomment", COMMENTS);
        answer("appMapSaveReplyNewscomment", "{\"status\":\"0\"}");
        InfoOrEntryCommentsActivity page = openComments();

        // Tapping reply on row 0 sets the box's hint to name that comment's author.
        row(page.findViewById(R.id.recyclerview), 0).findViewById(R.id.tv_comment_reply).performClick();
        // Drains the main looper so that any work queued by the click has run before the hint is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("回复：张三", ((EditText) page.findViewById(R.id.et_comment_content)).getHint().toString());
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("我也觉得");
        click(page, R.id.tv_comment_send);
        idleUntil(() -> request("appMapSaveReplyNewscomment") != null);
        // The reply request names the tapped comment, 41, as toid.
        assertEquals("41", request("appMapSaveReplyNewscomment").getRequestUrl().queryParameter("toid"));
    }

    @Test
    public void theOrganisationsOwnCommentIsMarked() {
        // Renames comment 42's author to the organisation and adds admsta 01; with this the test
        // expects the organisation mark on row 1.
        answer("appMapListNewscomment", COMMENTS.replace("\"uname\":\"我\"", "\"uname\":\"阳光琴行\",\"admsta\":\"01\""));
        InfoOrEntryCommentsActivity page = openComments();

        assertEquals(View.VISIBLE, row(page.findViewById(R.id.recyclerview), 1).findViewById(R.id.tv_org_user_mark).getVisibility());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        answer("appMapListNewscomment", COMMENTS);
        InfoOrEntryCommentsActivity page = openComments();

        // Send with the box empty makes no save request at all.
        click(page, R.id.tv_comment_send);
        assertNull(request("appMapSaveNewscomment"));
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapListNewscomment", COMMENTS);
        answer("appMapRemoveNewscomment", "{\"status\":\"0\"}");
        InfoOrEntryCommentsActivity page = openComments();
        RecyclerView list = page.findViewById(R.id.recyclerview);

        // The two long presses must lead to only one remove request, and it must be for 42;
        // confirmLatestDialog accepts the last dialog opened.
        row(list, 0).performLongClick();
        row(list, 1).performLongClick();
        confirmLatestDialog();
        idleUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("42", request("appMapRemoveNewscomment").getRequestUrl().queryParameter("id"));
        // Counts every recorded remove request, not just the first, so a second delete would fail
        // the test.
        assertTrue(requests.stream().filter(r -> r.getPath().contains("appMapRemoveNewscomment")).count() == 1);
    }
}
