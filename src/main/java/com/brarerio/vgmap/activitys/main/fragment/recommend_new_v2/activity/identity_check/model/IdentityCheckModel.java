/*
 * Contract for submitting an identity-check request asynchronously, with the outcome delivered
 * through a BaseCallback instead of a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface IdentityCheckModel {

    //申请认证模块
    void postUserAddV(IdentityCheckUploadBean uploadBean, BaseCallback<BaseResponseBean> callback);



}
