/*
 * Contract for fetching one page of paid-course records asynchronously: nothing is returned, and
 * the result arrives later through the BaseCallback as onSucceed with the bean or onError with a
 * message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface PayCourseFragmentModel {
    void  getPayCourseFragmentList(String authId,
                                                   String orgid,
                                                   String appid,
                                                   int pageNp, BaseCallback<SmallAppPayBean> callback);
}
