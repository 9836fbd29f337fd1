/*
 * Robolectric tests for the course items of the special topic. They cover the text course article
 * with its paged comments, and the video course with its intro, comment tab and like button. The
 * last test taps the video's organisation row before anything has loaded. Course article replies
 * reuse MonthDetailTest.detail, so they carry post p2 and the two comments c1 and c2. Each test
 * starts a page from a host activity and idles until the replies are drawn before it clicks or
 * asserts.
 */
package com.brarerio.vgmap.activitys.special_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.TestUsers;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.GoodCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.GoodCourseCommentDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.GoodCourseCommentListFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.VideoCourseCommentActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.VideoCourseDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.CourseDetailCommentFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce.CourseIntroduceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The topic's course tab items as their readers open them. */
public class CourseDetailTest extends TopicTest {

    @Test
    public void courseArticleShowsItsTextAndCommentsAndOpensAComment() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The content array is a string inside the reply, so its quotes are escaped twice. Each
        // \\\" in the source becomes \" in the reply and a plain quote once the inner array is
        // parsed.
        answer("appMapGetPostTypeCourse", MonthDetailTest.detail("01",
                ",\"postContentJson\":\"[{\\\"type\\\":\\\"03\\\",\\\"content\\\":\\\"先练音阶\\\"}]\""));
        android.app.Activity host = host();
        GoodCourseDetailActivity page = startedFrom(host, () -> GoodCourseDetailActivity.start(host, "g1"));
        idleUntil(() -> "如何选琴行".equals(text(page, R.id.tv_post_title)));
        RecyclerView comments = SpecialTopicActivityTest.fragment(page, GoodCourseCommentListFragment.class).getView()
                .findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(comments) >= 2);
        row(comments, 0);
        assertTrue(texts(comments).contains("收藏了"));
        click(row(comments, 0));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodCourseCommentDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void courseArticleLoadsTheNextPageOfComments() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // Raising totalPages from 1 to 2 makes the first page claim a second one, so the list lets
        // the reader load more.
        String first = MonthDetailTest.detail("01",
                ",\"postContentJson\":\"[{\\\"type\\\":\\\"03\\\",\\\"content\\\":\\\"先练音阶\\\"}]\"")
                .replace("\"totalPages\":1", "\"totalPages\":2");
        // The page-2 body is built from first. Because first already says totalPages 2, the
        // COMMENTS text is searched with the same change, and its two comments and pager are
        // swapped for comment c3 on page 2 of 2.
        answer("pageNo=2", first.replace(MonthDetailTest.COMMENTS.replace("\"totalPages\":1", "\"totalPages\":2"),
                "\"list\":[{\"commentId\":\"c3\",\"userUid\":\"u7\",\"userName\":\"小明\",\"content\":\"第二页的评论\","
                        + "\"floorNumber\":3,\"replyList\":[]}],"
                        + "\"pager\":{\"currentPage\":2,\"pageSize\":10,\"totalPages\":2,\"totalRows\":3}"));
        answer("appMapGetPostTypeCourse", first);
        android.app.Activity host = host();
        GoodCourseDetailActivity page = startedFrom(host, () -> GoodCourseDetailActivity.start(host, "g1"));
        View list = SpecialTopicActivityTest.fragment(page, GoodCourseCommentListFragment.class).getView();
        RecyclerView comments = list.findViewById(R.id.rv_allcomment);
        idleUntil(() -> count(comments) == 2);
        // the reader pulls the comments up past their end for the next page
        SmartRefreshLayout srl = list.findViewById(R.id.refreshLayout);
        // Scrolling far past the end leaves the list at its bottom, so the refresh layout takes
        // the following upward drag as a load-more pull rather than a list scroll.
        comments.scrollBy(0, 100000);
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y position at x 100: press at 1000, move to 500 and then 0,
        // release at 0. This is a 1000-pixel upward drag fed straight to the layout's onTouchEvent
        // with one shared timestamp.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 0}, {MotionEvent.ACTION_UP, 0}}) {
            srl.onTouchEvent(MotionEvent.obtain(now, now, (int) e[0], 100, e[1], 0));
        }
        idleUntil(() -> request("pageNo=2") != null);
        // The two first-page rows plus the one page-2 comment give three rows, and the new comment
        // must come last.
        idleUntil(() -> count(comments) == 3);
        assertTrue(texts(row(comments, 2)).contains("第二页的评论"));
    }

    @Test
    public void videoCourseShowsIntroAndCommentsAndLikes() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        // The course reply gives likecnt 4 and comcnt 2. The comment tab title 评论(2) and the like
        // count checked after the tap start from these values.
        answer("appMapGetVideoTypeCourse", "{\"status\":\"0\",\"map\":{\"glid\":\"g1\",\"rbiid\":7,\"title\":\"钢琴入门\","
                + "\"createuid\":\"u8\",\"createuname\":\"王老师\",\"orgName\":\"阳光琴行\",\"duration\":125,\"viewsCount\":30,"
                + "\"likecnt\":4,\"comcnt\":2,\"likestatus\":\"02\",\"collectFlg\":\"00\",\"followFlg\":\"02\"}}");
        // Two recommended lessons follow the intro text, and the one of type 00, 乐理基础, must show
        // in the intro list.
        answer("appMapGoodLessonIntroAndRecommend", "{\"status\":\"0\",\"introduce\":\"从坐姿讲起\",\"list\":["
                + "{\"glid\":\"g2\",\"type\":\"01\",\"title\":\"指法练习\"},{\"glid\":\"g3\",\"type\":\"00\",\"title\":\"乐理基础\"}]}");
        answer("appMapGoodLessonCommentList", "{\"status\":\"0\",\"list\":["
                + "{\"commentId\":\"c1\",\"userName\":\"小刚\",\"content\":\"讲得清楚\"},"
                + "{\"commentId\":\"c2\",\"userName\":\"小丽\",\"content\":\"收藏了\"}]," + PAGER + "}");
        answer("appMapGoodLessonLike", "{\"status\":\"0\"}");
        android.app.Activity host = host();
        VideoCourseDetailActivity page = startedFrom(host, () -> VideoCourseDetailActivity.start(host, "g1", "u8"));
        idleUntil(() -> "钢琴入门".equals(text(page, R.id.tv_title)));
        assertEquals("评论(2)", text(page, R.id.tv_comment_tab));
        assertEquals("阳光琴行", text(page, R.id.tv_org_name));

        RecyclerView intro = SpecialTopicActivityTest.fragment(page, CourseIntroduceFragment.class).getView()
                .findViewById(R.id.recyclerview);
        idleUntil(() -> count(intro) >= 2);
        row(intro, 0);
        assertTrue(texts(intro).contains("乐理基础"));

        click(page.findViewById(R.id.tv_comment_tab));
        RecyclerView comments = SpecialTopicActivityTest.fragment(page, CourseDetailCommentFragment.class).getView()
                .findViewById(R.id.recyclerview);
        idleUntil(() -> count(comments) == 2);
        assertTrue(texts(row(comments, 1)).contains("收藏了"));
        // The comment detail reply is set up before the row is tapped, so the comment page finds
        // it when it starts loading.
        answer("appMapGoodLessonCommentDetail", "{\"status\":\"0\",\"commentInfo\":{\"commentId\":\"c2\",\"userUid\":\"u6\","
                + "\"userName\":\"小丽\",\"content\":\"收藏了\"},\"replyList\":[]," + PAGER + "}");
        VideoCourseCommentActivity comment = startedFrom(page, () -> click(row(comments, 1)));
        idleUntil(() -> "收藏了".equals(text(comment, R.id.tv_comment_content)));

        // The label moves from likecnt 4 to 5 at the tap itself, before the like request is seen,
        // so it does not wait for the server.
        click(page.findViewById(R.id.tv_prise));
        assertEquals("5", text(page, R.id.tv_prise));
        idleUntil(() -> request("appMapGoodLessonLike") != null);
    }

    @Test
    public void videoCourseOrganisationTappedBeforeTheCourseHasLoaded() {
        TestUsers.logIn(TestUsers.userJson("02", ""));
        android.app.Activity host = host();
        VideoCourseDetailActivity page = startedFrom(host, () -> VideoCourseDetailActivity.start(host, "g1", "u8"));
        // the server has not given the course yet
        click(page.findViewById(R.id.rl_org));
        // With no course reply the organisation row has nothing to open, so tapping it must start
        // no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
