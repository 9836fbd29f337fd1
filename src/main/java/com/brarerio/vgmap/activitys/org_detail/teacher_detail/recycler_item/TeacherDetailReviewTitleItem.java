/*
 * Marker row for the reviews section title; it adds no fields to the base item.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item;

public class TeacherDetailReviewTitleItem extends TeacherDetailItem {
}
