/*
 * Common base for the rows of the teacher detail list.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item;

public class TeacherDetailItem {
    /**
     * Row type read by the adapter; it stays 0 unless a subclass user sets it.
     */
    public int viewType;
}
