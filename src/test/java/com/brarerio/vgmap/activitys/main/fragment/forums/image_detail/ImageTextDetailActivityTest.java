/*
 * Tests the full-screen picture post and its comment sheet against canned answers, with no user
 * logged in. The post detail answer carries its pictures as a JSON string inside picJson, and
 * those entries drive both the page counter and the caption. The first test pages the pictures,
 * opens the comments sheet and follows a comment into its own detail screen. The second shows that
 * a visitor's like is turned into a login prompt.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.ImgtesCommentDetailActivity;

import org.junit.Test;

/** A picture post full-screen: paging its pictures, its comments sheet and a comment's page. */
public class ImageTextDetailActivityTest extends AppTest {

    /**
     * Two pictures and two comments. picJson is itself escaped JSON, so its quotes are escaped
     * twice, and each picture's desc is the caption shown on its page.
     */
    static final String DETAIL = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,\"totalRows\":2},"
            + "\"postInfo\":{\"postId\":\"p3\",\"type\":\"01\",\"userName\":\"小明\",\"userUid\":\"u9\",\"delflg\":\"00\","
            + "\"follerflg\":\"02\",\"picJson\":\"[{\\\"picUrl\\\":\\\"http://127.0.0.1/a.jpg\\\",\\\"desc\\\":\\\"教室\\\"},"
            + "{\\\"picUrl\\\":\\\"http://127.0.0.1/b.jpg\\\",\\\"desc\\\":\\\"琴房\\\"}]\"},"
            + "\"commentList\":[{\"commentId\":\"c1\",\"userUid\":\"u5\",\"userName\":\"小丽\",\"content\":\"好漂亮\",\"praiseStatus\":\"00\"},"
            + "{\"commentId\":\"c2\",\"userUid\":\"u6\",\"userName\":\"小刚\",\"content\":\"在哪里\",\"praiseStatus\":\"00\"}]}";

    @Test
    public void picturesPageAndCommentsOpen() {
        answer("appMapForumsPostDetail", DETAIL);
        answer("appMapForumsPostCommentDetail", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,"
                + "\"pageSize\":10,\"totalRows\":0},\"commentInfo\":{\"commentId\":\"c1\",\"userName\":\"小丽\",\"content\":\"好漂亮\","
                + "\"userUid\":\"u5\",\"praiseStatus\":\"00\"},\"list\":[]}");
        // as a picture of a forum list opens it
        ImageTextDetailActivity post = launch(ImageTextDetailActivity.class, new Intent(app(), ImageTextDetailActivity.class)
                .putExtra("arg_post_id", "p3").putExtra("arg_post_index", 0));
        TextView sum = post.findViewById(R.id.tv_imgsum);
        // The counter is the current position plus one over the picture count, so index 0 of 2
        // reads "1/2".
        idleUntil(() -> "1/2".contentEquals(sum.getText()));
        assertEquals("教室", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());

        ((ViewPager) post.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The counter and caption are checked with no wait after setCurrentItem. Position 1 gives
        // "2/2" and the second desc.
        assertEquals("2/2", sum.getText().toString());
        assertEquals("琴房", ((TextView) post.findViewById(R.id.tv_content)).getText().toString());

        click(post.findViewById(R.id.rel_comment));
        // The comments sheet is a DialogFragment added under the tag imgtext_content.
        DialogFragment sheet = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("imgtext_content");
        RecyclerView comments = sheet.getView().findViewById(R.id.recyclerview);
        // Waiting for at least two rows matches the two entries of commentList.
        idleUntil(() -> comments.getAdapter().getItemCount() >= 2);
        click(row(comments, 0));
        Intent detail = next(post);
        assertEquals(ImgtesCommentDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The intent recorded by the row click is launched as it stands, so the detail screen gets
        // the chosen comment and loads it from the comment-detail answer.
        ImgtesCommentDetailActivity comment = launch(ImgtesCommentDetailActivity.class, detail);
        TextView content = comment.findViewById(R.id.tv_comment_content);
        idleUntil(() -> "好漂亮".contentEquals(content.getText()));
        assertEquals("小丽", ((TextView) comment.findViewById(R.id.tv_comment_name)).getText().toString());
    }

    @Test
    public void aVisitorLikingACommentIsAskedToLogIn() {
        // Only the post detail is answered and no one logs in, so the like tap on a comment is
        // made as a visitor.
        answer("appMapForumsPostDetail", DETAIL);
        ImageTextDetailActivity post = launch(ImageTextDetailActivity.class, new Intent(app(), ImageTextDetailActivity.class)
                .putExtra("arg_post_id", "p3").putExtra("arg_post_index", 0));
        TextView sum = post.findViewById(R.id.tv_imgsum);
        idleUntil(() -> "1/2".contentEquals(sum.getText()));

        click(post.findViewById(R.id.rel_comment));
        DialogFragment sheet = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("imgtext_content");
        RecyclerView comments = sheet.getView().findViewById(R.id.recyclerview);
        idleUntil(() -> comments.getAdapter().getItemCount() >= 2);
        click(row(comments, 0).findViewById(R.id.tv_zansum));
        // Instead of sending a like, the screen starts the login screen.
        assertEquals(LoginActivity.class.getName(), next(post).getComponent().getClassName());
    }
}
