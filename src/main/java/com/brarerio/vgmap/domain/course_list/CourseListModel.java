/*
 * Declares the server operations for editing an organisation's course and store lists, each
 * reporting its outcome through a BaseCallback of BaseResponseBean. Courses and stores have
 * parallel sets of four operations: add, update, delete, and a list change that takes an id string
 * cids.
 */
package com.brarerio.vgmap.domain.course_list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface CourseListModel {

    void addCourse(ClassListBean.ListBean bean,BaseCallback<BaseResponseBean> callback);

    void updateCourseInfo(ClassListBean.ListBean bean,BaseCallback<BaseResponseBean> callback);

    void deleteCourse(String rbid,String orgid,BaseCallback<BaseResponseBean> callback);

    /**
     * cids is a single string that is passed through as given, so building it is the caller's job.
     */
    void changeCourseList(String orgid, String cids,final BaseCallback<BaseResponseBean> callback);

    void addStore(ShippingListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);

    void updateStoreInfo(ShippingListBean.ListBean bean, BaseCallback<BaseResponseBean> callback);

    void deleteStore(String rbid, String orgid, BaseCallback<BaseResponseBean> callback);

    void changeStoreList(String orgid, String cids,BaseCallback<BaseResponseBean> callback);
}
