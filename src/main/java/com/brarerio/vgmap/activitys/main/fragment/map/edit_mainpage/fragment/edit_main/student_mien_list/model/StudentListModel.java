/*
 * Declares four server operations on student showcase entries: add, update, delete and
 * change-list. Each returns nothing, so its outcome reaches the caller only through the
 * BaseCallback argument, as a BaseResponseBean on success or a message string on error.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface StudentListModel {

    /**
     * 添加学生风采
     */
    void addStudent(StudentListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);

    /**
     * 修改学生风采详情
     */
    void updateStudent(StudentListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);

    /**
     * 删除学生风采
     */
    void deleteStudent(String orgId, String sid, BaseCallback<BaseResponseBean> callback);

    /**
     * 修改学生风采列表
     */
    void changeStudnetList(String orgId, String rbiid, BaseCallback<BaseResponseBean> callback);
}
