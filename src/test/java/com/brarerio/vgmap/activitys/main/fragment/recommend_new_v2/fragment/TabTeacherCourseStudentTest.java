/*
 * Checks the teacher, course and classmate pages of the Recommend tab. Each test opens the tab
 * without logging in, taps a page's tab button, finds the page fragment and waits for its list to
 * load from the replies set with answer. Tapping a row opens the teacher detail screen or the
 * personal space screen. An empty teacher list shows the no-data view, and a classmates refresh
 * that came back empty must not stop the next pull from sending a request. pullDown drives
 * SmartRefreshLayout with a synthetic drag.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment;

import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.click;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.row;
import static com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.vgmap.AppTest;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.RecommendTab;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.TabStudentFragment;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The "老师", "课程" and "同学" pages of the Recommend tab. */
public class TabTeacherCourseStudentTest extends AppTest {

    /**
     * The classmate uid expected as PersonSpaceActivity's ARG_UID when the first classmate is
     * tapped.
     */
    static final String MATE = "0123456789abcdef0123456789abcdef";

    @Test
    public void teachersCoursesAndClassmatesList() {
        // All three replies are set before the tab opens, each with a single page of two rows.
        answer("appMapTeacherStar", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"rteaid\":\"t1\",\"tname\":\"王老师\",\"rbioname\":\"星星美术\"},{\"rteaid\":\"t2\",\"tname\":\"李老师\"}]}");
        answer("appMapNewGoodLessonList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"glid\":\"g1\",\"type\":\"00\",\"title\":\"素描入门\"},{\"glid\":\"g2\",\"type\":\"00\",\"title\":\"色彩基础\"}]}");
        answer("appMapSchoolMateList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uid\":\"" + MATE + "\",\"uname\":\"小红\",\"age\":\"8\",\"sex\":\"02\",\"intro\":\"爱画画\"},"
                + "{\"uid\":\"u2\",\"uname\":\"小刚\",\"intro\":\"爱跳舞\"}]}");
        NewRecommendFragment tab = RecommendTab.open();

        click(view(tab, R.id.rl_teacher_tab_four));
        TabTeacherFragment teachers = RecommendTab.page(tab, TabTeacherFragment.class);
        RecyclerView teacherList = view(teachers, R.id.recyclerview);
        // The adapter may be unset until the reply arrives, hence the null check.
        idleUntil(() -> teacherList.getAdapter() != null && teacherList.getAdapter().getItemCount() == 2);
        // layout_refresh stays hidden once the teachers are shown.
        assertEquals(View.GONE, view(teachers, R.id.layout_refresh).getVisibility());
        assertEquals("王老师", ((TextView) row(teacherList, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(teacherList, 0));
        // Tapping a teacher starts the detail screen as a plain start, so it appears as the next
        // started activity.
        Intent teacher = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());

        click(view(tab, R.id.rl_course_tab_five));
        TabCourseFragment courses = RecommendTab.page(tab, TabCourseFragment.class);
        RecyclerView courseList = view(courses, R.id.recyclerview);
        idleUntil(() -> courseList.getAdapter() != null && courseList.getAdapter().getItemCount() == 2);
        assertEquals("色彩基础", ((TextView) row(courseList, 1).findViewById(R.id.tv_title)).getText().toString());

        click(view(tab, R.id.rl_student_tab_six));
        TabStudentFragment mates = RecommendTab.page(tab, TabStudentFragment.class);
        RecyclerView mateList = view(mates, R.id.recyclerview_student);
        idleUntil(() -> mateList.getAdapter() != null && mateList.getAdapter().getItemCount() == 2);
        View first = row(mateList, 0);
        assertEquals("爱画画", ((TextView) first.findViewById(R.id.tv_desc)).getText().toString());
        // The label row fills in later than the text, so the test waits for it; the first
        // classmate is the one with age and sex set.
        idleUntil(() -> ((LinearLayout) row(mateList, 0).findViewById(R.id.ll_labels)).getChildCount() > 0);
        click(first);
        Intent space = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(PersonSpaceActivity.class.getName(), space.getComponent().getClassName());
        // The tapped classmate's uid is passed on unchanged.
        assertEquals(MATE, space.getStringExtra(PersonSpaceActivity.ARG_UID));
    }

    @Test
    public void noTeachersShowsTheEmptyView() {
        answer("appMapTeacherStar", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.rl_teacher_tab_four));
        TabTeacherFragment teachers = RecommendTab.page(tab, TabTeacherFragment.class);
        // An empty list with status 0 shows the no-data view with its text.
        idleUntil(() -> view(teachers, R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", ((TextView) view(teachers, R.id.tv_no_data)).getText().toString());
    }

    @Test
    public void classmatesCanBeRefreshedAgainAfterAnEmptyRefresh() {
        answer("appMapSchoolMateList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":["
                + "{\"uid\":\"" + MATE + "\",\"uname\":\"小红\",\"intro\":\"爱画画\"}]}");
        NewRecommendFragment tab = RecommendTab.open();
        click(view(tab, R.id.rl_student_tab_six));
        TabStudentFragment mates = RecommendTab.page(tab, TabStudentFragment.class);
        RecyclerView mateList = view(mates, R.id.recyclerview_student);
        idleUntil(() -> mateList.getAdapter() != null && mateList.getAdapter().getItemCount() == 1);
        SmartRefreshLayout srl = view(mates, R.id.smart_refresh_layout);

        // This time the refresh gets an empty list.
        answer("appMapSchoolMateList", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},\"list\":[]}");
        // Clearing the recorded requests means later checks see only requests sent after this
        // point.
        requests.clear();
        pullDown(srl);
        idleUntil(() -> view(mates, R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Cleared again, so the next check can pass only on a request sent by the second pull.
        requests.clear();
        pullDown(srl);
        // The second pull must still send a request, even after the empty refresh showed the
        // no-data view.
        idleUntil(() -> request("appMapSchoolMateList") != null);
    }

    /** Pulls the page down from its top, as a user refreshes it. */
    private static void pullDown(SmartRefreshLayout srl) {
        // All events share one time, used as both the down time and the event time.
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate: down at 0, moves to 500 and 1000, up at 1000,
        // which makes a 1000 px downward drag at x 100.
        for (float[] e : new float[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 500},
                {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            // The action is stored as a float in the array, so it is cast back to int.
            srl.onTouchEvent(MotionEvent.obtain(now, now, (int) e[0], 100, e[1], 0));
        }
    }
}
