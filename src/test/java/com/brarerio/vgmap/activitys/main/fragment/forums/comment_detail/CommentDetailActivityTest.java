/*
 * Tests the comment detail screen, which one canned comment-detail answer feeds with the comment
 * and its replies, opened as a post's comment list would open it. The first test checks the title
 * and replies, sends a reply through the dialog opened from the upload bar, and follows the link
 * back to the post. The second checks that a reply carrying no names still shows its text.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** A comment of a post with its replies, replying to it, and going to the post. */
public class CommentDetailActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void aCommentShowsItsRepliesAndTakesOne() throws Exception {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // floorNumber 2 becomes the title "评论2楼", and the two replyList entries are the rows
        // waited for below.
        answer("appMapForumsPostCommentDetail", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,"
                + "\"pageSize\":10,\"totalRows\":2},\"commentInfo\":{\"commentId\":\"c1\",\"floorNumber\":2,\"userName\":\"小丽\","
                + "\"content\":\"试听很重要\",\"userUid\":\"u5\",\"praiseStatus\":\"00\"},\"replyList\":["
                + "{\"commentId\":\"r1\",\"uid\":\"u6\",\"name\":\"小刚\",\"userName\":\"小刚\",\"content\":\"同意\",\"toName\":\"小丽\"},"
                + "{\"commentId\":\"r2\",\"uid\":\"u7\",\"name\":\"小红\",\"userName\":\"小红\",\"content\":\"我也是\",\"toName\":\"小丽\"}]}");
        answer("appMapSaveForumsNewsComment", "{\"status\":\"0\"}");
        // as a comment in a post's list opens it, with the post to go back to
        CommentDetailActivity comment = launch(CommentDetailActivity.class, new Intent(app(), CommentDetailActivity.class)
                .putExtra("arg_commid", "c1").putExtra("arg_lordid", "u9").putExtra("arg_postid", "p1")
                .putExtra("arg_orignal", true).putExtra("arg_post_json", "{\"title\":\"暑期钢琴班怎么选\"}"));
        TextView title = comment.findViewById(R.id.tv_topbar_title);
        idleUntil(() -> "评论2楼".contentEquals(title.getText()));
        RecyclerView replies = comment.findViewById(R.id.rv_allcomment);
        // Waiting for at least two rows tolerates the list holding more than the replies.
        idleUntil(() -> replies.getAdapter().getItemCount() >= 2);

        // replying: an empty reply is refused, a written one is sent
        click(comment.findViewById(R.id.rel_upload));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Publishing with the box still empty must send nothing, so no save request has been
        // recorded yet.
        click(dialog.findViewById(R.id.tv_publish));
        assertNull(request("appMapSaveForumsNewsComment"));
        ((EditText) dialog.findViewById(R.id.et_upload)).setText("谢谢大家");
        click(dialog.findViewById(R.id.tv_publish));
        idleUntil(() -> request("appMapSaveForumsNewsComment") != null);
        // The body is form-encoded, so it is URL-decoded before looking for the reply text and the
        // commented id c1.
        String body = URLDecoder.decode(request("appMapSaveForumsNewsComment").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("谢谢大家") && body.contains("c1"));

        // The see-original link opens the post given by the launch extras.
        click(comment.findViewById(R.id.tv_see_original));
        assertEquals(PostDetailActivity.class.getName(), next(comment).getComponent().getClassName());
    }

    @Test
    public void aReplyToTheCommentWithoutAName() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // This reply has no name, userName or toName, only uid and toUid; toUid u5 equals the
        // comment author's userUid.
        answer("appMapForumsPostCommentDetail", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,"
                + "\"pageSize\":10,\"totalRows\":1},\"commentInfo\":{\"commentId\":\"c1\",\"floorNumber\":2,\"userName\":\"小丽\","
                + "\"content\":\"试听很重要\",\"userUid\":\"u5\",\"praiseStatus\":\"00\"},\"replyList\":["
                + "{\"commentId\":\"r1\",\"uid\":\"u6\",\"toUid\":\"u5\",\"content\":\"同意\"}]}");
        // arg_orignal is left out of this launch.
        CommentDetailActivity comment = launch(CommentDetailActivity.class, new Intent(app(), CommentDetailActivity.class)
                .putExtra("arg_commid", "c1").putExtra("arg_lordid", "u9").putExtra("arg_postid", "p1")
                .putExtra("arg_post_json", "{\"title\":\"暑期钢琴班怎么选\"}"));
        RecyclerView replies = comment.findViewById(R.id.rv_allcomment);
        idleUntil(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);

        // The row must still render and show the reply's content even without any names.
        assertEquals("同意", ((TextView) row(replies, 0).findViewById(R.id.tv_main_content)).getText().toString());
    }
}
