/*
 * Field-less marker row that is typed only through the inherited viewType field.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

/**
 * 查看全部点评
 */
public class StudentDetailReviewTitleItem extends StudentDetailItem {
    public StudentDetailReviewTitleItem( ) {
    }

}
