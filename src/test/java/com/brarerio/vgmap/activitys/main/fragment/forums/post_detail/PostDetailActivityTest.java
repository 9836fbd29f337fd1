/*
 * Drives PostDetailActivity under Robolectric against canned server replies. Each test queues
 * answers for request paths and launches the screen with post id p1. It then waits with idleUntil
 * until the reply has been applied, taps views, and checks the next started intent, the latest
 * dialog or the recorded requests. The detail JSON from detail is shared by most tests and edited
 * by string replacement to cover a picture block or a null content. TestUsers.logOut runs after
 * every test, so a test starts signed out unless it logs in itself.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.CommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment.PostCommentListFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.permission_dialog.ShowPhotoPermissionDialog;
import com.brarerio.vgmap.weigets.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.net.URLDecoder;

/** A post: its content and comments, sorting, the author's comments only, replying, sharing, deleting. */
public class PostDetailActivityTest extends AppTest {

    /**
     * Builds a one-page post detail for post p1 with two comments, c1 and c2. authorUid fills
     * postInfo.userUid, so each test picks the post's author. postContentJson is itself a JSON
     * string, hence the triple escaping; its single text block is what other tests replace.
     */
    static String detail(String authorUid) {
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1,\"pageSize\":10,\"totalRows\":2},"
                + "\"postInfo\":{\"postId\":\"p1\",\"forumsId\":\"C07\",\"forumsName\":\"乐器培训论坛\",\"title\":\"暑期钢琴班怎么选\","
                + "\"userUid\":\"" + authorUid + "\",\"userName\":\"小明\",\"lookCount\":9,\"praiseCount\":3,\"replyCount\":2,"
                + "\"delflg\":\"00\",\"postContentJson\":\"[{\\\"type\\\":\\\"00\\\",\\\"content\\\":\\\"先看老师\\\"}]\"},"
                + "\"commentList\":[{\"commentId\":\"c1\",\"userUid\":\"u5\",\"userName\":\"小丽\",\"content\":\"试听很重要\",\"praiseStatus\":\"00\"},"
                + "{\"commentId\":\"c2\",\"userUid\":\"u6\",\"userName\":\"小刚\",\"content\":\"看离家远近\",\"praiseStatus\":\"00\"}]}";
    }

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Answers the detail request and starts the screen. It returns only once the title from that
     * reply is shown, so callers never work on a screen that has not loaded yet.
     */
    private static PostDetailActivity open(String authorUid) {
        answer("appMapForumsPostDetail", detail(authorUid));
        // as a post of a forum list opens it
        PostDetailActivity post = launch(PostDetailActivity.class,
                new Intent(app(), PostDetailActivity.class).putExtra("arg_post_id", "p1"));
        TextView title = post.findViewById(R.id.tv_post_title);
        idleUntil(() -> "暑期钢琴班怎么选".contentEquals(title.getText()));
        return post;
    }

    /**
     * Relies on the first fragment in the manager being the all-comments list, and the assertion
     * fails at once if that order changes. Returns the list's RecyclerView.
     */
    private static RecyclerView allComments(PostDetailActivity post) {
        Fragment all = post.getSupportFragmentManager().getFragments().get(0);
        assertTrue(all instanceof PostCommentListFragment);
        return all.getView().findViewById(R.id.rv_allcomment);
    }

    @Test
    public void aReaderSeesSortsAndShares() throws Exception {
        PostDetailActivity post = open("u9");
        assertEquals("乐器培训论坛", ((TextView) post.findViewById(R.id.tv_topbar_title)).getText().toString());
        RecyclerView comments = allComments(post);
        // Both comments of the detail reply must be bound before a row is tapped; tapping c1
        // starts CommentDetailActivity.
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        click(row(comments, 0));
        assertEquals(CommentDetailActivity.class.getName(), next(post).getComponent().getClassName());

        // sort in order
        int before = requests.size();
        // The request count taken just above lets the wait below pass only on the reload caused by
        // the new sort. Child 1 of the tab bar is the sort button.
        click(((ViewGroup) post.findViewById(R.id.forums_tab_bar)).getChildAt(1));
        ListView sorts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Picks item 1 of the sort dialog; the button then reads "正序", and the newest request's
        // decoded path must carry "01".
        sorts.performItemClick(null, 1, 1);
        assertEquals("正序", ((TextView) ((ViewGroup) post.findViewById(R.id.forums_tab_bar)).getChildAt(1)).getText().toString());
        idleUntil(() -> requests.size() > before);
        assertTrue(URLDecoder.decode(requests.get(requests.size() - 1).getPath(), "UTF-8").contains("01"));

        // the author's comments only
        RecyclerView tabs = (RecyclerView) ((ViewGroup) post.findViewById(R.id.forums_tab_bar)).getChildAt(0);
        // Row 1 of the tab strip, which is child 0 of the tab bar, is the author-only tab;
        // choosing it moves the pager to page 1.
        click(row(tabs, 1));
        assertEquals(1, ((ViewPager) post.findViewById(R.id.view_pager)).getCurrentItem());

        // Sharing opens a ShareDialog even while nobody is logged in.
        click(post.findViewById(R.id.rel_share));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // a visitor is asked to log in to reply
        click(post.findViewById(R.id.rel_upload));
        assertEquals(LoginActivity.class.getName(), next(post).getComponent().getClassName());
    }

    @Test
    public void theAuthorRepliesAndDeletes() throws Exception {
        // Logs in before the screen opens, so the reply button gives the reply sheet instead of
        // the login screen. This test pairs the login with author u1, and with that pairing the
        // more button is expected to be visible.
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapSaveForumsNewsComment", "{\"status\":\"0\"}");
        answer("appMapForumsDeletePost", "{\"status\":\"0\"}");
        PostDetailActivity post = open("u1");

        click(post.findViewById(R.id.rel_upload));
        // The reply sheet is found by its tag in the activity's fragment manager, and the type
        // check confirms it is the reply dialog.
        DialogFragment reply = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(reply instanceof PostDetailReplyDialogFragment);
        View sheet = reply.getView();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("补充一下：先试听");
        click(sheet.findViewById(R.id.tv_finish));
        // The comment is sent asynchronously, so the test waits for the recorded request before
        // reading its URL-encoded body, which must hold both the typed text and the post id p1.
        idleUntil(() -> request("appMapSaveForumsNewsComment") != null);
        String body = URLDecoder.decode(request("appMapSaveForumsNewsComment").getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("先试听") && body.contains("p1"));

        assertEquals(View.VISIBLE, post.findViewById(R.id.img_more).getVisibility());
        // Options item 0 asks for confirmation in a further dialog. Only after tv_confirm does the
        // screen send appMapForumsDeletePost and finish.
        click(post.findViewById(R.id.img_more));
        DialogFragment options = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("deleteFragmetn");
        ((ListView) options.getView().findViewById(R.id.listview)).performItemClick(null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(post::isFinishing);
        assertNotNull(request("appMapForumsDeletePost"));
    }

    @Test
    public void withoutTheCameraAReplyOffersTheSettings() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        PostDetailActivity post = open("u9");
        click(post.findViewById(R.id.rel_upload));
        View sheet = ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("")).getView();

        // No camera permission is granted in this test, so tapping the camera icon shows
        // ShowPhotoPermissionDialog, found here by type among the fragments. Confirming it starts
        // the app's details settings.
        click(sheet.findViewById(R.id.img_take_image));
        DialogFragment ask = null;
        for (Fragment f : post.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowPhotoPermissionDialog) {
                ask = (DialogFragment) f;
            }
        }
        assertNotNull(ask);
        click(ask.getView().findViewById(R.id.tv_confirm));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next(post).getAction());
    }

    @Test
    public void aDeletedPostSaysSoAndCloses() {
        // Status 1 makes the screen show its own deleted-content hint, which differs from the
        // errmsg. Tapping tv_succes finishes the activity.
        answer("appMapForumsPostDetail", "{\"status\":\"1\",\"errmsg\":\"该帖子已删除\"}");
        PostDetailActivity post = launch(PostDetailActivity.class,
                new Intent(app(), PostDetailActivity.class).putExtra("arg_post_id", "p1"));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gone = ShadowDialog.getLatestDialog();
        assertEquals("该内容已删除，无法查看详情", ((TextView) gone.findViewById(R.id.tv_hint1)).getText().toString());
        click(gone.findViewById(R.id.tv_succes));
        assertTrue(post.isFinishing());
    }

    @Test
    public void picturesMadeWhileScrollingLoadOnceItStops() throws Exception {
        // Swaps the text block for a type 01 picture of 800 by 400, so the expected height is the
        // width times 400/800, that is, half the width.
        answer("appMapForumsPostDetail", detail("u9").replace("\\\"type\\\":\\\"00\\\",\\\"content\\\":\\\"先看老师\\\"",
                "\\\"type\\\":\\\"01\\\",\\\"picInfo\\\":{\\\"picUrl\\\":\\\"http://img.example/a.png\\\",\\\"width\\\":800,\\\"height\\\":400}"));
        PostDetailActivity post = launch(PostDetailActivity.class,
                new Intent(app(), PostDetailActivity.class).putExtra("arg_post_id", "p1"));
        RecyclerView body = post.findViewById(R.id.rv_post_detail);
        idleUntil(() -> body.getAdapter().getItemCount() == 1);
        // the picture's row is made anew while the list is dragged, then the list comes to rest
        Method scrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        scrollState.setAccessible(true);
        scrollState.invoke(body, RecyclerView.SCROLL_STATE_DRAGGING);
        // Setting the same adapter again drops the bound rows, so the row call that follows makes
        // the picture's row anew while the list is still dragging.
        body.setAdapter(body.getAdapter());
        row(body, 0);
        // Returning to idle is what the deferred picture waits for; only after this are its layout
        // params read.
        scrollState.invoke(body, RecyclerView.SCROLL_STATE_IDLE);
        ViewGroup.LayoutParams picture = row(body, 0).findViewById(R.id.img_content).getLayoutParams();
        assertTrue(picture.width > 0);
        // With width w the height must be w/2; a width of 600, for example, must give 300.
        assertEquals(picture.width / 2, picture.height);
    }

    @Test
    public void aPostWithoutContentStillOpens() {
        // Replaces the whole postContentJson with the string "null". The body then has no blocks,
        // yet the title and "2回复" (from replyCount 2) must still appear.
        answer("appMapForumsPostDetail", detail("u9").replace(
                "\"[{\\\"type\\\":\\\"00\\\",\\\"content\\\":\\\"先看老师\\\"}]\"", "\"null\""));
        PostDetailActivity post = launch(PostDetailActivity.class,
                new Intent(app(), PostDetailActivity.class).putExtra("arg_post_id", "p1"));
        TextView title = post.findViewById(R.id.tv_post_title);
        idleUntil(() -> "暑期钢琴班怎么选".contentEquals(title.getText()));
        assertEquals("2回复", ((TextView) post.findViewById(R.id.tv_replynum)).getText().toString());
    }
}
