/*
 * Shared constants for label editing: a label count range of zero to five, and two status codes
 * for add and delete results.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.util;

public interface NewOrgHabbyEditLabelType {
    int MIN_LABEL = 0; //最小标签数
    int MAX_LABEL = 5;  //最大标签数
    String ADD_SUCCESS_STATUS = "01";  //添加成功状态
    String DELETE_SUCCESS_STATUS = "02";  //删除成功状态
}
