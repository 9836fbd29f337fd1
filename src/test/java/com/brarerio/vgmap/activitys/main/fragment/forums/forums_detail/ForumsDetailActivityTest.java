/*
 * Drives ForumsDetailActivity with stubbed server answers. open() registers the detail and
 * post-list responses, launches the activity with a forum id, and waits until the header shows the
 * forum name. One test logs in and checks the post count, the latest page, switching to the fourth
 * tab, collecting and the publish dialog. The other runs with no user and checks that collecting
 * starts login and leaves the label unchanged. logOut runs after every test, so neither test
 * inherits the other's login.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ForumsPublishDialog;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.ForumsFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.ForumsContentListFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.ForumsPublishPostActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A forum: its header, the latest / replies / essence / Q&A pages, collecting it and publishing in it. */
public class ForumsDetailActivityTest extends AppTest {

    /**
     * Answer for appMapForumsDetail. Its forumsName is the text open() waits for, and its
     * postCount of 12 is the value the logged-in test reads back from tv_post_count.
     */
    static final String DETAIL = "{\"status\":\"0\",\"forumsInfo\":{\"forumsId\":\"C0401\",\"forumsName\":\"少儿英语论坛\","
            + "\"postCount\":\"12\",\"postReplyCount\":\"30\",\"lookCount\":\"100\",\"collectStatus\":\"00\","
            + "\"forumsType\":\"00\",\"interestForumsType\":\"01\"}}";

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    private static ForumsDetailActivity open() {
        answer("appMapForumsDetail", DETAIL);
        // Every list request gets the same page, built by ForumsTab.page from the post and
        // question entries that ForumsFragmentTest defines.
        answer("appMapForumsParticularsList", page(ForumsFragmentTest.POST, ForumsFragmentTest.QUESTION));
        // as a circle of the Forums tab opens it
        ForumsDetailActivity forum = launch(ForumsDetailActivity.class,
                new Intent(app(), ForumsDetailActivity.class).putExtra(ForumsDetailActivity.ARG_FORUMS_ID, "C0401"));
        TextView name = forum.findViewById(R.id.tv_forums_name);
        // The header is filled only when the detail answer has been applied, so returning earlier
        // would let callers read empty views.
        idleUntil(() -> "少儿英语论坛".contentEquals(name.getText()));
        return forum;
    }

    /**
     * Picks the pager fragment whose CONTENT_LIST_TYPE argument is NEW_PUBLISH and returns its
     * recycler view. It throws AssertionError when no such fragment is attached.
     */
    private static RecyclerView latest(ForumsDetailActivity forum) {
        for (Fragment f : forum.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(ForumsContentListFragment.CONTENT_LIST_TYPE) == ForumsContentListFragment.NEW_PUBLISH) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no latest page");
    }

    @Test
    public void aMemberBrowsesCollectsAndPublishes() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapCollectForum", "{\"status\":\"0\"}");
        ForumsDetailActivity forum = open();
        assertEquals("12", ((TextView) forum.findViewById(R.id.tv_post_count)).getText().toString());
        RecyclerView latest = latest(forum);
        // The latest page is expected to reach three adapter items, and its first row's title must
        // match the first post's title.
        idleUntil(() -> latest.getAdapter().getItemCount() == 3);
        assertEquals("暑期钢琴班怎么选", ((TextView) row(latest, 0).findViewById(R.id.tv_title_name)).getText().toString());

        // the Q&A page
        click(row(forum.findViewById(R.id.forums_tab_bar).findViewById(R.id.recycler_view), 3));
        assertEquals(3, ((ViewPager) forum.findViewById(R.id.view_pager)).getCurrentItem());

        click(forum.findViewById(R.id.rl_forums_collect));
        // The label changes as soon as the click is handled. The request is only awaited
        // afterwards, and its path must carry delflg=00.
        assertEquals("已收藏", ((TextView) forum.findViewById(R.id.tv_forums_collect)).getText().toString());
        idleUntil(() -> request("appMapCollectForum") != null);
        assertTrue(request("appMapCollectForum").getPath().contains("delflg=00"));

        // publishing here offers a post in this forum
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(forum.findViewById(R.id.btn_publish));
        // The dialog is not shown synchronously with the click, so the test polls for the latest
        // dialog to be a ForumsPublishDialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ForumsPublishDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_post));
        Intent post = next(forum);
        assertEquals(ForumsPublishPostActivity.class.getName(), post.getComponent().getClassName());
    }

    @Test
    public void aVisitorIsAskedToLogInToCollect() {
        // No login happens in this test, and the @After logout of the other test guarantees that
        // no user is left over.
        ForumsDetailActivity forum = open();
        click(forum.findViewById(R.id.rl_forums_collect));
        assertEquals(LoginActivity.class.getName(), next(forum).getComponent().getClassName());
        assertEquals("收藏", ((TextView) forum.findViewById(R.id.tv_forums_collect)).getText().toString());
    }
}
