/*
 * Robolectric tests for the monthly-selection detail pages: a text post with its comments, sort
 * order and paging, and a dynamic with its comments and comment detail. detail and COMMENTS build
 * the post reply that CourseDetailTest and the link tests also use, so changing them changes what
 * those tests see. Each test logs in, sets up replies, starts the page from a host activity and
 * idles until the reply is drawn.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.ThreadCommentDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.ThreadCommentListFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.MonthDynamicCommentActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The monthly-selection items as the topic's article list opens them. */
public class MonthDetailTest extends TopicTest {

    /**
     * Holds two first-level comments, c1 and c2, followed by PAGER. Other tests search for this
     * exact text inside a reply and replace it, so it must stay the same as what detail embeds.
     */
    static final String COMMENTS = "\"list\":["
            + "{\"commentId\":\"c1\",\"userUid\":\"u5\",\"userName\":\"小刚\",\"content\":\"讲得清楚\",\"floorNumber\":1,\"replyList\":[]},"
            + "{\"commentId\":\"c2\",\"userUid\":\"u6\",\"userName\":\"小丽\",\"content\":\"收藏了\",\"floorNumber\":2,\"replyList\":[]}],"
            + PAGER;

    /**
     * Builds a reply for post p2 of the given type, with replyCount 2 and the COMMENTS list. extra
     * is pasted inside postInfo after lookCount, so it must be empty or start with a comma. Here
     * 00 is passed for a dynamic, 01 for a text post and 02 for a link post.
     */
    static String detail(String type, String extra) {
        return "{\"status\":\"0\",\"postInfo\":{\"postId\":\"p2\",\"type\":\"" + type + "\",\"title\":\"如何选琴行\","
                + "\"userName\":\"小红\",\"createUid\":\"u8\",\"praiseCount\":2,\"replyCount\":2,\"lookCount\":30" + extra + "},"
                + COMMENTS + "}";
    }

    @Test
    public void postShowsItsTextAndCommentsAndOpensAComment() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthSelectedDetail", detail("01", ",\"postContentJson\":\"[{\\\"type\\\":\\\"03\\\",\\\"content\\\":\\\"先试音\\\"}]\""));
        android.app.Activity host = host();
        DetailsOfPostActivity page = startedFrom(host, () -> DetailsOfPostActivity.start(host, "p2"));
        idleUntil(() -> "如何选琴行".equals(text(page, R.id.tv_post_title)));
        RecyclerView comments = SpecialTopicActivityTest.fragment(page, ThreadCommentListFragment.class).getView()
                .findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(comments) >= 2);
        row(comments, 0);
        assertTrue(texts(comments).contains("讲得清楚"));
        // Earlier requests are dropped so the lookup below can only find the reload caused by the
        // sort choice.
        requests.clear();
        android.view.ViewGroup tabBar = page.findViewById(R.id.forums_tab_bar);
        // The second tab opens a sort dialog. Picking its item 1 should reload with sortType=01
        // and relabel the tab 正序.
        click(tabBar.getChildAt(1));
        android.widget.ListView sorts = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1);
        // Pending main-looper tasks are run so the choice takes effect before the wait for the new
        // request.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        idleUntil(() -> request("appMapMonthSelectedDetail") != null);
        assertTrue(request("appMapMonthSelectedDetail").getPath().contains("sortType=01"));
        assertEquals("正序", ((android.widget.TextView) tabBar.getChildAt(1)).getText().toString());

        click(row(comments, 0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ThreadCommentDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pullingUpAddsTheNextPageOfComments() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The page-2 reply swaps COMMENTS for comment c3 and a pager whose currentPage and
        // totalPages are both raised from 1 to 2.
        answer("pageNo=2", detail("01", "").replace(COMMENTS, "\"list\":[{\"commentId\":\"c3\",\"userUid\":\"u7\","
                + "\"userName\":\"小美\",\"content\":\"老师很耐心\",\"floorNumber\":3,\"replyList\":[]}],"
                + PAGER.replace("\"currentPage\":1", "\"currentPage\":2").replace("\"totalPages\":1", "\"totalPages\":2")));
        // The first page declares two pages, so a pull-up is allowed to ask for page 2.
        answer("appMapMonthSelectedDetail", detail("01", "").replace("\"totalPages\":1", "\"totalPages\":2"));
        android.app.Activity host = host();
        DetailsOfPostActivity page = startedFrom(host, () -> DetailsOfPostActivity.start(host, "p2"));
        ThreadCommentListFragment all = SpecialTopicActivityTest.fragment(page, ThreadCommentListFragment.class);
        RecyclerView comments = all.getView().findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(comments) == 2);

        // the user pulls the list up past its end for the next page
        SmartRefreshLayout srl = all.getView().findViewById(R.id.refreshLayout);
        comments.scrollBy(0, 100000);
        long now = SystemClock.uptimeMillis();
        // Press at y 1000, move to 500 and 0, release at 0, all at x 100 with one event time: a
        // long upward drag on the refresh layout.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            srl.onTouchEvent(MotionEvent.obtain(now, now, (int) e[0], 100, e[1], 0));
        }
        // Waiting for isLoading to end as well ensures the page-2 row has been added before the
        // count of 2 + 1 = 3 is checked.
        idleUntil(() -> request("pageNo=2") != null && !srl.isLoading());
        assertEquals(3, count(comments));
        assertTrue(texts(row(comments, 2)).contains("老师很耐心"));
    }

    @Test
    public void dynamicShowsItsTextAndCommentsAndOpensAComment() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        answer("appMapMonthSelectedDetail", detail("00", ""));
        android.app.Activity host = host();
        MonthDynamicDetailActivity page = startedFrom(host, () -> MonthDynamicDetailActivity.start(host, "d1"));
        idleUntil(() -> "如何选琴行".equals(text(page, R.id.tv_org_content)));
        // The 2 matches the replyCount and the two comments of the post reply.
        assertEquals("全部2条评论", text(page, R.id.tv_comment_num));
        RecyclerView comments = page.findViewById(R.id.rv_comments);
        assertEquals(2, count(comments));
        assertTrue(texts(row(comments, 1)).contains("收藏了"));
        click(row(comments, 1));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MonthDynamicCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("arg_commentId"));
        answer("appMapMonthChoiceCommentDetail", "{\"status\":\"0\",\"commentInfo\":{\"commentId\":\"c2\",\"userUid\":\"u6\","
                + "\"userName\":\"小丽\",\"content\":\"收藏了\"},\"replyList\":[]," + PAGER + "}");
        // getNextStartedActivity only records the intent, so the comment page is built from it
        // here, after its detail reply has been set up.
        MonthDynamicCommentActivity comment = org.robolectric.Robolectric.buildActivity(MonthDynamicCommentActivity.class, next).setup().get();
        idleUntil(() -> "收藏了".equals(text(comment, R.id.tv_comment_content)));
    }
}
