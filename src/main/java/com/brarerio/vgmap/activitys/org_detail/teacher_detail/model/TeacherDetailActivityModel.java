/*
 * Asynchronous like and comment operations for the teacher detail screen. Each reports its outcome
 * through a BaseCallback instead of a return value.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface TeacherDetailActivityModel {

    void addTeacherDetailLike(String rteaid, String wid, String source, BaseCallback<BaseResponseBean> callback);

    void addTeacherDetailComment(String rteaid, String wid, String content, String source, BaseCallback<BaseResponseBean> callback);
}
