/*
 * Field-less marker row that is told apart from the other rows only by its inherited viewType.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

/**
 * 暂无评论
 */
public class StudentDetailNoCommentItem extends StudentDetailItem {

    public StudentDetailNoCommentItem( ) {
    }
}
