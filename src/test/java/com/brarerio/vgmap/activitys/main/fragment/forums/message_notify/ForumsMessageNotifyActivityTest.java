/*
 * Follows the Forums tab's new-message banner into ForumsMessageNotifyActivity and checks the
 * notification screen against stubbed answers. The stubs provide the red-dot numbers, totals and
 * two rows each for comments and likes. The test checks which pager page opens first, the two
 * totals and the likes rows' labels. It then switches to comments and checks the unread mark, that
 * clicking clears it, and which activity each kind of comment row starts. pageOf finds a pager
 * page by its fragment class.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify;

import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.ForumsFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.ForumsFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.forums.ForumsTab;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.CommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.assist.ForumsNotifyAssistFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.comment.ForumsNotifyCommentFgment;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;

import org.junit.Test;

/** Forum notifications: who commented on or liked my posts, each opening what it is about. */
public class ForumsMessageNotifyActivityTest extends AppTest {

    /**
     * Returns the root view of the first attached fragment that is an instance of `type`, looking
     * only at the activity's own fragment manager. It throws AssertionError if none matches.
     */
    private static View pageOf(ForumsMessageNotifyActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void commentsAndLikesOpenWhatTheyAreAbout() {
        answer("appMapForumsMain", ForumsFragmentTest.MAIN);
        // interactionComNum is 0 and interactionLikeNum is 2. comTotal 9 and likeTotal 4 are the
        // totals the screen must show in its left and right counters.
        answer("appMapForumsRedNumbers", "{\"status\":\"0\",\"interactionComNum\":0,\"interactionLikeNum\":2,"
                + "\"comTotal\":9,\"likeTotal\":4}");
        // The first comment row carries redsta 01 and a post title. The second carries tocoid and
        // tocontent. The test expects the first to show a red point and open PostDetailActivity,
        // and the second to open CommentDetailActivity.
        answer("appMapForumsComInteractionList", page(
                "{\"type\":\"00\",\"mcType\":\"00\",\"postId\":\"p1\",\"commentId\":\"c1\",\"uname\":\"小明\","
                        + "\"content\":\"写得好\",\"title\":\"暑期钢琴班怎么选\",\"redsta\":\"01\"}",
                "{\"type\":\"01\",\"mcType\":\"00\",\"postId\":\"p1\",\"commentId\":\"c3\",\"tocoid\":\"c2\",\"uname\":\"小红\","
                        + "\"content\":\"同意\",\"tocontent\":\"我也觉得\",\"redsta\":\"00\"}"));
        // The first like row refers to a post. The second has an id and content, and must read as
        // a like on a comment.
        answer("appMapForumsLikeInteractionList", page(
                "{\"type\":\"00\",\"mcType\":\"00\",\"postId\":\"p1\",\"uname\":\"小刚\",\"title\":\"暑期钢琴班怎么选\",\"redsta\":\"01\"}",
                "{\"type\":\"01\",\"mcType\":\"00\",\"postId\":\"p1\",\"id\":\"c1\",\"uname\":\"小丽\",\"content\":\"写得好\"}"));

        // only likes are new: the tab opens the notifications on the likes page
        ForumsFragment tab = ForumsTab.open();
        View message = tab.getView().findViewById(R.id.rl_new_message);
        // The banner becomes visible only after the red-number answer arrives.
        idleUntil(() -> message.getVisibility() == View.VISIBLE);
        click(message);
        // Robolectric records the started intent instead of starting the activity, so the test
        // launches ForumsMessageNotifyActivity from that intent itself.
        Intent intent = next(tab.getActivity());
        ForumsMessageNotifyActivity screen = launch(ForumsMessageNotifyActivity.class, intent);
        // Pager index 1 is where the screen opens when only the like count is non-zero.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("9", ((TextView) screen.findViewById(R.id.tv_left_count)).getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_right_count)).getText().toString());

        RecyclerView likes = pageOf(screen, ForumsNotifyAssistFragment.class).findViewById(R.id.rv_allassist);
        // The likes list fills asynchronously. Both rows must be in the adapter before row views
        // can be read.
        idleUntil(() -> likes.getAdapter().getItemCount() == 2);
        assertEquals("赞了你的帖子", ((TextView) row(likes, 0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals("赞了你的评论", ((TextView) row(likes, 1).findViewById(R.id.tv_type)).getText().toString());

        // the comments page loads when it is shown
        click(screen.findViewById(R.id.rl_left));
        RecyclerView comments = pageOf(screen, ForumsNotifyCommentFgment.class).findViewById(R.id.rv_allcomment);
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        View first = row(comments, 0);
        // Before the click the row's redsta makes the red point visible. After the click the same
        // row must hide it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_red_point).getVisibility());
        click(first);
        // read now, and the comment opens its post at the comment
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.view_red_point).getVisibility());
        // next() takes the intent the click started, which must name PostDetailActivity.
        Intent post = next(screen);
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // a reply opens the comment it replied to
        click(row(comments, 1));
        assertEquals(CommentDetailActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
