/*
 * Parent of the course-detail list items, holding only the shared int viewType.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item;

public class CourseDetailBaseItem{

    public int viewType;
}
