/*
 * Declares the single save call for a teacher entry, which reports the server's response or an
 * error message through the given BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface TeacherDetailModel {

    void operateTeacher(EditTeacherListBean.ListBean listBean, BaseCallback<BaseResponseBean> callback);
}
