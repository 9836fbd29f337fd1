/*
 * Item type that adds nothing beyond the inherited viewType.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item;

public class WhiteColorItem extends CourseDetailBaseItem {
}
