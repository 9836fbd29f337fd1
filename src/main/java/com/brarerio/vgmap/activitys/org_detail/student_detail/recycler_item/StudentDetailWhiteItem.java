/*
 * Field-less marker row that is told apart from the other rows only by its inherited viewType.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

/**
 * 空白
 */
public class StudentDetailWhiteItem extends StudentDetailItem {
    public StudentDetailWhiteItem( ) {
    }
}
