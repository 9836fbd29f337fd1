/*
 * Contract for posting a student comment or like. Results arrive through the callback instead of a
 * return value.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface StudentDetailActivityModel {
    void addTeacherDetailComment(String sid, String wid, String content, String source,
                                 BaseCallback<BaseResponseBean> callback);

    void addStudentDetailLike(String sid, String wid, String source, BaseCallback<BaseResponseBean> callback);
}
