/*
 * Constants for editing student labels: two status codes, an empty count of 0, and limits of 3 to
 * 20 labels.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.util;

public interface NewStudentEditLabelType {
    /**新建状态**/
    String ADD_SUCCESS_STATUS = "01";
    /**删除状态**/
    String DELETE_SUCCESS_STATUS = "02";

    /**没有标签**/
    int EMPTY_LABEL = 0;

    /**学员最少添加标签数量**/
    int MIN_LABEL = 3;

    /**学员最多添加标签数量**/
    int MAX_LABEL = 20;
}
