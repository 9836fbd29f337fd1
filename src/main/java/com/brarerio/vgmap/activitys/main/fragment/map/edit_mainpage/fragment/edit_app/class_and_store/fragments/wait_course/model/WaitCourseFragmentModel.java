/*
 * Declares the two asynchronous requests of this screen, a paged list and a single detail by id.
 * Each reports a parsed SmallAppWaitBean or an error message through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface WaitCourseFragmentModel {
    void getWaitCourseFragmentList(String authId, String orgid, String appid,int pageNo, BaseCallback<SmallAppWaitBean> callback);
    void getWaitCourseDetail(String authId, String billid, BaseCallback<SmallAppWaitBean> callback);
}
