/*
 * Base type for every student detail row; no shown code sets viewType, so the creator of each row
 * must set it.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

public class StudentDetailItem {
    public  int viewType;
}
