/*
 * Drives the new-comments-and-likes screen for a normal user through canned server answers. The
 * first test reaches the screen the way a user does: it taps the follow tab's new-message row and
 * launches the recorded intent as the screen. It then checks the comment list, opens a comment's
 * call detail and switches to the likes page. The second test launches the screen directly with a
 * red-count extra. It then pulls up the comment list to ask for a second page that carries no
 * list.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment;

import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.launch;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.next;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.page;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.text;
import static com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.ImTab.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.ConcernV3Fragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.ConcernV3FragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.PayAttentionFragment;
import com.brarerio.vgmap.weigets.TwoSelectedBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

/** New comments on and likes of what a passer-by (normal user) posted, opened from the follow tab's new-message row. */
public class ConcernNormalNewMessageActivityTest extends AppTest {

    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    @Test
    public void newCommentsAndLikes() {
        answer("appMapListTouAttention", page());
        answer("appMapListTraAttention", ConcernV3FragmentTest.FOLLOWED);
        // These red counts feed both the row's total and the likes badge. 2 comments plus 1 like
        // give "3条新消息", and the like count alone gives "+1".
        answer("appMapAdminRedDigit", "{\"status\":\"0\",\"map\":{\"tranewscomcnt\":2,\"tranewslikcnt\":1}}");
        // The two comments differ in type, id field (coid against tocoid) and redsta, so the
        // adapter must render both kinds; only the first, with id c1, is opened below.
        answer("appMapListTraNewsComment", page(
                "{\"type\":\"02\",\"id\":\"c1\",\"coid\":7,\"uname\":\"小红\",\"content\":\"说得对\",\"descrip\":\"教练很专业\",\"redsta\":\"01\",\"createtime\":\"2026-12-04 10:00:00\"}",
                "{\"type\":\"01\",\"id\":\"d2\",\"tocoid\":8,\"uname\":\"小刚\",\"content\":\"同意\",\"tocontent\":\"我的评论\",\"redsta\":\"00\",\"createtime\":\"2026-12-04 09:00:00\"}"));
        answer("appMapListTraNewsLike", page(
                "{\"type\":\"00\",\"uname\":\"小芳\",\"content\":\"周末去爬山\",\"redsta\":\"01\",\"createtime\":\"2026-12-04 10:00:00\"}"));
        ConcernV3Fragment tab = ConcernV3FragmentTest.show();
        click(tab.getView().findViewById(R.id.rl_right));
        RecyclerView feed = ConcernV3FragmentTest.list(tab, PayAttentionFragment.class);
        // the head, the new-message row, the call and the news
        idleUntil(() -> feed.getAdapter().getItemCount() == 4);
        assertEquals("3条新消息", text(row(feed, 1), R.id.tv_new_message));
        click(row(feed, 1).findViewById(R.id.rl_new_message));
        // The row click only records an intent under Robolectric, so launch turns that intent into
        // the running screen with the extras the follow tab put in it.
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        ConcernNormalNewMessageActivity messages = launch(ConcernNormalNewMessageActivity.class, intent);

        TwoSelectedBar bar = messages.findViewById(R.id.two_selected_bar);
        assertEquals("+1", bar.getTvRightRedNum().getText().toString());
        RecyclerView comments = messages.findViewById(R.id.recyclerview);
        idleUntil(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("小红", text(row(comments, 0), R.id.tv_user_name));
        click(row(comments, 0));
        Intent call = next(messages);
        assertEquals(CallDetailActivity.class.getName(), call.getComponent().getClassName());
        // The comment's id travels as arg_cid, which ties the opened call detail to row 0's id c1.
        assertEquals("c1", call.getStringExtra("arg_cid"));

        // Switching to the likes page clears its badge, so the red number is expected to be GONE
        // once the pager reaches page 1.
        click(bar.getRlRight());
        idleUntil(() -> ((ViewPager) messages.findViewById(R.id.viewpager)).getCurrentItem() == 1);
        assertEquals(View.GONE, bar.getTvRightRedNum().getVisibility());
        // The likes list lives in the pager's second fragment, and its adapter can still be unset
        // when the page turns, hence the null check in the wait.
        RecyclerView likes = messages.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        idleUntil(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(likes, 0)).contains("小芳"));
    }

    @Test
    public void aFurtherPageWithoutCommentsKeepsTheList() {
        // Page 2 answers with a pager but no list field, while page 1 reports totalPages 2 with a
        // single row, so there is room to load more.
        answer("pageNo=2", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2,\"pageSize\":1,\"totalRows\":2}}");
        answer("appMapListTraNewsComment", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":2,\"pageSize\":1,\"totalRows\":2},"
                + "\"list\":[{\"type\":\"02\",\"id\":\"c1\",\"coid\":7,\"uname\":\"小红\",\"content\":\"说得对\",\"redsta\":\"00\","
                + "\"createtime\":\"2026-12-04 10:00:00\"}]}");
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Launched directly, the screen gets its red counts from the arg_redbean extra as a JSON
        // string rather than from the follow tab.
        ConcernNormalNewMessageActivity messages = launch(ConcernNormalNewMessageActivity.class,
                new Intent(app(), ConcernNormalNewMessageActivity.class).putExtra("arg_redbean", "{\"tranewscomcnt\":1}"));
        RecyclerView comments = messages.findViewById(R.id.recyclerview);
        idleUntil(() -> comments.getAdapter().getItemCount() == 1);

        // pulling the list up loads the next page
        SmartRefreshLayout srl = messages.findViewById(R.id.srl);
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate: down at 1000, moves to 500 and 0, up at 0.
        // That is a 1000-pixel upward drag at x 100, which SmartRefreshLayout takes as a load-more
        // pull.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            srl.onTouchEvent(MotionEvent.obtain(now, now, (int) e[0], 100, e[1], 0));
        }
        // Waiting for the load to end as well as for the request keeps the count check from
        // running while page 2 is still being applied.
        idleUntil(() -> request("pageNo=2") != null && !srl.isLoading());
        // An empty further page must leave the list as it was, still holding the one comment from
        // page 1.
        assertEquals(1, comments.getAdapter().getItemCount());
    }
}
