/*
 * Drives the circle tab's new-message flow end to end against canned server replies. The red-count
 * reply makes the bar appear, and tapping the bar starts the notice screen. That screen is built
 * from the captured intent, and its comment list and then its likes page are checked row by row.
 * Each network step is followed by a wait, because the lists fill asynchronously after their
 * replies arrive.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragmentTest;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.TabCircleFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like.TabCircleNoticeLikeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The circle's new-message bar and the comment / like notices it opens. */
public class TabCircleNoticeActivityTest extends AppTest {

    /**
     * The test logs a user in, so logging out after it keeps that login from reaching the next
     * test in the same process.
     */
    @After
    public void logOut() throws InterruptedException {
        TestUsers.logOut();
    }

    /**
     * Every step depends on the one before: the bar must show before it can be tapped, and the
     * notice screen must exist before its likes page can be opened.
     */
    @Test
    public void newMessagesOpenCommentAndLikeNotices() {
        // The bar text checked below is "3条新消息", which matches total 3 here; that 3 also equals
        // lunnum 2 plus zannum 1.
        answer("appMapFirstCircleRedNum", "{\"status\":\"0\",\"total\":3,\"orgdytotal\":0,\"lunnum\":2,\"zannum\":1,"
                + "\"totallunnum\":6,\"totalzannum\":4}");
        // An empty feed leaves the circle page with nothing but the bar to react to.
        answer("appMapFirstCircle", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        // The first comment has flg 1 and the second flg 0; the red-point checks below expect
        // VISIBLE for the first row and INVISIBLE for the second.
        answer("flg=02", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uname\":\"小红\",\"pinglun\":\"画得真好\",\"flg\":1,\"dyid\":\"d1\",\"dytype\":\"01\",\"type\":\"00\",\"content\":\"素描\"},"
                + "{\"uname\":\"小刚\",\"pinglun\":\"加油\",\"flg\":0,\"dyid\":\"d2\",\"dytype\":\"01\",\"type\":\"00\"}]}");
        // The reply for flg=01 has one entry, which the likes page shows as its only row.
        answer("flg=01", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uname\":\"小美\",\"flg\":1,\"dyid\":\"d1\",\"dytype\":\"01\",\"type\":\"00\",\"content\":\"素描\"}]}");
        // The login happens before the tab opens, so the circle page's first requests are made as
        // this user.
        TestUsers.logIn(NewRecommendFragmentTest.USER);
        NewRecommendFragment tab = RecommendTab.open();
        // Tapping the first recommend tab switches to the circle page that RecommendTab.page then
        // returns.
        click(view(tab, R.id.rl_recommend_tab_one));
        TabCircleFragment circle = RecommendTab.page(tab, TabCircleFragment.class);
        // The bar only becomes visible after the red-count reply has been handled, so the test
        // waits for it instead of checking at once.
        idleUntil(() -> view(circle, R.id.rl_new_message).getVisibility() == View.VISIBLE);
        assertEquals("3条新消息", ((TextView) view(circle, R.id.tv_new_message)).getText().toString());

        // Robolectric records the started intent without launching it, so the notice screen is
        // built by hand from that intent.
        click(view(circle, R.id.rl_new_message));
        Intent notices = shadowOf(circle.getActivity()).getNextStartedActivity();
        TabCircleNoticeActivity screen = Robolectric.buildActivity(TabCircleNoticeActivity.class, notices).setup().get();
        // Idling the main looper runs work that setup posted, before the test waits for the list.
        ShadowLooper.idleMainLooper();
        RecyclerView comments = screen.findViewById(R.id.recyclerview);
        // The adapter may still be null right after setup, so the null check comes before the
        // count check.
        idleUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        assertEquals("画得真好", ((TextView) row(comments, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row(comments, 0).findViewById(R.id.view_red_point).getVisibility());
        assertEquals(View.INVISIBLE, row(comments, 1).findViewById(R.id.view_red_point).getVisibility());

        // the likes page
        screen.findViewById(R.id.rl_right).performClick();
        // The click's fragment transaction only runs once the looper is idled, and the like
        // fragment is not in the manager until then.
        ShadowLooper.idleMainLooper();
        // The loop keeps the last like fragment it finds; if there is none, likes stays null and
        // the next line fails the test with a NullPointerException.
        Fragment likes = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabCircleNoticeLikeFragment) {
                likes = f;
            }
        }
        RecyclerView likeList = likes.getView().findViewById(R.id.recyclerview);
        idleUntil(() -> likeList.getAdapter() != null && likeList.getAdapter().getItemCount() == 1);
        assertEquals("小美", ((TextView) row(likeList, 0).findViewById(R.id.tv_user_name)).getText().toString());
        // Only the prefix is compared, so whatever follows "赞了你" in this view does not affect the
        // result.
        assertTrue(((TextView) row(likeList, 0).findViewById(R.id.tv_type_and_time)).getText().toString().startsWith("赞了你"));
    }
}
