/*
 * Each test logs in through openCircle, opens the Recommend tab's first page and waits for
 * TabCircleFragment's list to load the feed reply. Taps then drive the rows: like and follow send
 * requests and update the row or show a toast, while comment and share start other screens and
 * pass the row's id. A failed load of page 2 must leave paging usable, and a dynamic already liked
 * must not be liked again. Without logging in, no feed request is sent. The logged-in user is
 * logged out after every test.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The "关注" page of the Recommend tab: the circle feed of whom the user follows. */
public class TabCircleFragmentTest extends AppTest {

    /**
     * The author uid of the first dynamic, expected as touid when following from that row.
     */
    static final String OTHER = "fedcba9876543210fedcba9876543210";
    /**
     * Two dynamics on page 1 of 2, so a further page can be asked for; the first has zannum 2 and
     * zanflg 02, and the second has two picture URLs.
     */
    static final String FEED = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":2},\"list\":["
            + "{\"dyid\":\"d1\",\"type\":\"00\",\"dytype\":\"01\",\"content\":\"今天学了素描\",\"uname\":\"小红\","
            + "\"createuid\":\"" + OTHER + "\",\"zannum\":2,\"lunnum\":1,\"followflg\":\"02\",\"zanflg\":\"02\"},"
            + "{\"dyid\":\"d2\",\"type\":\"01\",\"dytype\":\"01\",\"content\":\"我的作品\",\"uname\":\"小刚\","
            + "\"picurl\":\"http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg\",\"zannum\":5,\"lunnum\":0}]}";

    @After
    public void logOut() throws InterruptedException {
        // Keeps the next test from starting while logged in.
        TestUsers.logOut();
    }

    /** Logs in, opens the Recommend tab and its "关注" page. */
    static TabCircleFragment openCircle() {
        TestUsers.logIn(NewRecommendFragmentTest.USER);
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.rl_recommend_tab_one));
        // The page fragment is looked up only after its tab button has been tapped.
        return RecommendTab.page(tab, TabCircleFragment.class);
    }

    @Test
    public void feedShowsAndItsRowsLikeFollowCommentAndShare() {
        answer("appMapFirstCircle", FEED);
        answer("appMapSaOrReRbidynlike", "{\"status\":\"0\"}");
        answer("appMapUserFollowUser", "{\"status\":\"0\"}");
        TabCircleFragment circle = openCircle();
        RecyclerView list = view(circle, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("小红", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("我的作品", ((TextView) row(list, 1).findViewById(R.id.tv_desc)).getText().toString());
        // The trailing question mark picks out the feed request with its query, whose path must
        // ask for the first page.
        String path = request("appMapFirstCircle?").getPath();
        assertTrue(path, path.contains("pageNo=1"));

        click(first.findViewById(R.id.img_like));
        // zannum 2 plus one like shows 3 once the like request has been answered.
        idleUntil(() -> "3".equals(((TextView) row(list, 0).findViewById(R.id.tv_like_count)).getText().toString()));
        // The like request names the dynamic by its dyid.
        assertTrue(request("appMapSaOrReRbidynlike").getPath().contains("dyid=d1"));

        click(row(list, 0).findViewById(R.id.img_guanzhu_button));
        // The first row's followflg is 02, so its follow button is shown, and tapping it sends the
        // follow request.
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("appMapUserFollowUser").getPath().contains("touid=" + OTHER));

        click(row(list, 0).findViewById(R.id.img_comment));
        Intent detail = shadowOf(circle.getActivity()).getNextStartedActivity();
        assertEquals(DynamicCommentActivity.class.getName(), detail.getComponent().getClassName());
        // Comment opens DynamicCommentActivity with the row's dyid.
        assertEquals("d1", detail.getStringExtra("arg_dyid"));

        click(row(list, 1).findViewById(R.id.img_share));
        Intent share = shadowOf(circle.getActivity()).getNextStartedActivity();
        assertEquals("d2", share.getStringExtra("arg_dyid"));
        // Share passes the second row's dyid with the pop-up share flag set.
        assertTrue(share.getBooleanExtra("arg_is_pop_up_share", false));
    }

    @Test
    public void sharingARecruitmentCallOpensItsShare() {
        // A row of type 03 carries a cid instead of a dyid.
        answer("appMapFirstCircle", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"cid\":\"c1\",\"type\":\"03\",\"studentname\":\"小明\",\"rbioname\":\"星星篮球馆\",\"descriptions\":\"教练很专业\"}]}");
        TabCircleFragment circle = openCircle();
        RecyclerView list = view(circle, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.img_share));
        Intent share = shadowOf(circle.getActivity()).getNextStartedActivity();
        // Sharing such a row opens CallDetailActivity with its cid.
        assertEquals(CallDetailActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("c1", share.getStringExtra("arg_cid"));
        assertTrue(share.getBooleanExtra("arg_is_pop_up_share", false));
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        // Only the second page's request carries pageNo=2, so this reply makes that page fail
        // while page 1 gets FEED.
        answer("pageNo=2", "{\"status\":\"1\",\"errmsg\":\"服务器繁忙\"}");
        answer("appMapFirstCircle", FEED);
        TabCircleFragment circle = openCircle();
        RecyclerView list = view(circle, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        SmartRefreshLayout srl = view(circle, R.id.smart_refresh_layout);
        pullUp(srl, list);
        // The failed page must also end the load-more state, not leave it loading.
        idleUntil(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()) && !srl.isLoading());

        // The same request now succeeds and returns one more dynamic on page 2.
        answer("pageNo=2", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2},\"list\":["
                + "{\"dyid\":\"d3\",\"type\":\"00\",\"dytype\":\"01\",\"content\":\"第三条\",\"uname\":\"小明\"}]}");
        pullUp(srl, list);
        // The retry asks for page 2 again, and its row is added after the first two.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("第三条", ((TextView) row(list, 2).findViewById(R.id.tv_desc)).getText().toString());
    }

    /** Scrolls the list to its end and pulls it up further, as a user asks for the next page. */
    private static void pullUp(SmartRefreshLayout srl, RecyclerView list) {
        // Scrolling far past the end leaves the list at its bottom, so the drag that follows
        // counts as a pull for more.
        list.scrollBy(0, 100000);
        long now = SystemClock.uptimeMillis();
        // Pairs of action and y: down at 1000, moves to 500 and 0, up at 0, which makes a 1000 px
        // upward drag at x 100.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            srl.onTouchEvent(MotionEvent.obtain(now, now, (int) e[0], 100, e[1], 0));
        }
    }

    @Test
    public void likedDynamicIsNotLikedAgain() {
        // zanflg 01 marks the first dynamic as already liked.
        answer("appMapFirstCircle", FEED.replace("\"zanflg\":\"02\"", "\"zanflg\":\"01\""));
        TabCircleFragment circle = openCircle();
        RecyclerView list = view(circle, R.id.recyclerview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.img_like));
        assertEquals("您已经点过赞啦～", ShadowToast.getTextOfLatestToast());
        // The refusal happens in the app, so no like request is ever sent.
        assertEquals(null, request("appMapSaOrReRbidynlike"));
    }

    @Test
    public void visitorSeesTheEmptyCircle() {
        // No logIn here, so the page is opened as a visitor.
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.rl_recommend_tab_one));
        TabCircleFragment circle = RecommendTab.page(tab, TabCircleFragment.class);
        idleUntil(() -> view(circle, R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Without a user, the page shows no data and never asks for the feed.
        assertEquals(null, request("appMapFirstCircle"));
    }
}
