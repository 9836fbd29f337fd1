/*
 * Marker row for blank spacing; it adds no fields to the base item.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item;

public class TeacherDetailWhiteItem extends TeacherDetailItem {
}
