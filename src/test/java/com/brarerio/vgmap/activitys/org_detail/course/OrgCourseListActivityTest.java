/*
 * Tests of the course list screen, opened from the home tab's tv_course_look_more link. The test
 * checks the list request for organisation 7, then taps the second course and checks that the
 * course screen shows that course's name.
 */
package com.brarerio.vgmap.activitys.org_detail.course;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.OrgPageTest;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.CourseDetailActivity;

import org.junit.Test;

/**
 * The organisation's courses and one course (job), from the home tab's "more".
 */
public class OrgCourseListActivityTest extends OrgPageTest {

    @Test
    public void theCourseListOpensACourse() {
        answer("appMapOrgCourselist", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":1},"
                + "\"list\":[{\"cid\":\"c1\",\"name\":\"钢琴启蒙\",\"price\":\"100\",\"rbiid\":7},"
                + "{\"cid\":\"c2\",\"name\":\"小提琴进阶\",\"price\":\"0\",\"rbiid\":7}]}");
        OrgCourseListActivity list = openFromHome(R.id.tv_course_look_more, OrgCourseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The wait ends when both stubbed courses are in the adapter; the list request carries
        // rbiid 7 as a query parameter.
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("7", request("appMapOrgCourselist").getRequestUrl().queryParameter("rbiid"));

        // Row 1 is course c2. The course screen built from the started intent shows its name in
        // the first row of its own list, which is laid out at phone size by row.
        clickRow(rows, 1);
        CourseDetailActivity course = follow(list, CourseDetailActivity.class);
        RecyclerView detail = course.findViewById(R.id.recyclerview);
        assertEquals("小提琴进阶", ((TextView) row(detail, 0).findViewById(R.id.tv_course_name)).getText().toString());
    }
}
