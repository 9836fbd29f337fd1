/*
 * Drives the Nearby tab's new-message flow under Robolectric. Canned replies are set for each
 * request name, the tab is opened through NearbyTab, and its banner row is clicked. The activity
 * that click starts is then launched from the captured intent. The new-message screen picks its
 * page from the praise and comment counts, and the test walks both lists: a comment on a deleted
 * dynamic only shows a toast, while a live one starts DynamicDetailActivity.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message;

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
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearByFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.NearbyTab;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment.NewMessageCommentFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.NewMessagePraiseFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** New comment and praise messages of the Nearby tab, opened from its banner. */
public class NearByNewMessageActivityTest extends AppTest {

    /**
     * Runs after every test, pass or fail, so the user logged in by a test is not still logged in
     * for the next one.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Finds a page's list by scanning the activity's fragments and taking the first one of the
     * given type. The page's view must already exist, since its recycler view is read from it.
     */
    private static RecyclerView listOf(NearByNewMessageActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // If no fragment of that type was added, the test fails with the page's class name.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void theBannerOpensNewCommentsAndPraises() {
        TestUsers.logIn("{\"status\":\"0\",\"authId\":\"auth1\",\"type\":\"02\",\"user\":{\"uid\":\"u1\","
                + "\"phone\":\"13800000000\",\"password\":\"p\",\"wexinid\":\"wx1\"}}");
        answer("appMapListNearTopic", page(NearbyTab.TOPIC));
        answer("appMapListNeardynamic", page(NearbyTab.dynamic("d1", "u9", "楼下新开了面包店")));
        // Two new praises and no new comments, which sum to the count the banner is checked for
        // below, 2条新消息.
        answer("appMapAdminRedDigit", "{\"status\":\"0\",\"map\":{\"tranearlikcnt\":2,\"tranearadvcnt\":0}}");
        // The counts the new-message screen gets: two praises and no comments, matching the wait
        // for page 1 below.
        answer("appMapNearAdviceCnt", "{\"status\":\"0\",\"map\":{\"comcnt\":0,\"likecnt\":2}}");
        answer("appMapNearLikeAdvice", page(
                "{\"type\":\"00\",\"id\":\"d1\",\"toid\":\"d1\",\"uname\":\"小红\",\"tocontent\":\"楼下新开了面包店\",\"redsta\":\"01\"}",
                "{\"type\":\"01\",\"id\":\"c1\",\"toid\":\"c1\",\"uname\":\"小刚\",\"tocontent\":\"好吃吗\"}"));
        // Two comments. c2 answers the live dynamic d1; c3 answers d5 and carries todelflg 01,
        // which is the row checked for the deleted-dynamic toast.
        answer("appMapNearComAdvice", page(
                "{\"type\":\"00\",\"id\":\"c2\",\"toid\":\"d1\",\"uname\":\"小丽\",\"content\":\"去过了\",\"tocontent\":\"楼下新开了面包店\"}",
                "{\"type\":\"00\",\"id\":\"c3\",\"toid\":\"d5\",\"uname\":\"小丽\",\"content\":\"还有吗\",\"todelflg\":\"01\"}"));

        NearByFragment tab = NearbyTab.open();
        RecyclerView rows = tab.getView().findViewById(R.id.rv_main);
        // Row 0 is the banner row. The wait covers both the list filling and the banner becoming
        // visible.
        idleUntil(() -> rows.getAdapter().getItemCount() > 1
                && row(rows, 0).findViewById(R.id.rl_new_message_parent).getVisibility() == View.VISIBLE);
        assertEquals("2条新消息", ((TextView) row(rows, 0).findViewById(R.id.tv_new_message)).getText().toString());
        click(row(rows, 0).findViewById(R.id.rl_new_message));
        // next returns the intent the tab's activity started, so the new-message screen is
        // launched with exactly the extras the banner put in.
        Intent intent = next(tab.getActivity());
        NearByNewMessageActivity screen = launch(NearByNewMessageActivity.class, intent);

        // only praises are new: the praise page shows
        ViewPager pages = screen.findViewById(R.id.viewpager);
        idleUntil(() -> pages.getCurrentItem() == 1);
        RecyclerView praises = listOf(screen, NewMessagePraiseFragment.class);
        // Both praise rows of the reply. Row 0 is 小红's, the first in the reply.
        idleUntil(() -> praises.getAdapter().getItemCount() == 2);
        assertEquals("小红", ((TextView) row(praises, 0).findViewById(R.id.tv_user_name)).getText().toString());

        // rl_left switches the pager to the comment page.
        click(screen.findViewById(R.id.rl_left));
        RecyclerView comments = listOf(screen, NewMessageCommentFragment.class);
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        // a comment on a deleted dynamic only says so; the other opens its dynamic
        click(row(comments, 1));
        // Row 1 is c3, the comment on the deleted dynamic d5, so clicking it shows this toast.
        assertEquals("动态已被删除", ShadowToast.getTextOfLatestToast());
        click(row(comments, 0));
        Intent dynamic = next(screen);
        assertEquals(DynamicDetailActivity.class.getName(), dynamic.getComponent().getClassName());
        // The extra is d1, the toid of c2, not the comment's own id c2: a comment opens the
        // dynamic it answers.
        assertEquals("d1", dynamic.getStringExtra("arg_dyid"));
    }
}
