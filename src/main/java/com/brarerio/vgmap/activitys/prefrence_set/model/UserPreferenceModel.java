/*
 * Contract for the multi-step preference flow: one in-memory AddPreferenceBean draft that the
 * steps read and write, plus server requests that load, commit, modify and sync preferences and
 * follow or unfollow organisations. Every request reports asynchronously through a BaseCallback
 * except syncPreference, which takes none.
 */
package com.brarerio.vgmap.activitys.prefrence_set.model;

import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;

/**
 * 用户偏好选项数据（第四步之前）
 */
public interface UserPreferenceModel {

    /**
     * 保存用户偏好选项
     */
    void saveParams(AddPreferenceBean value);

    /**
     * Returns the current draft; the implementation creates an empty one on first call.
     */
    AddPreferenceBean getParams();

    /**
     * Drops the model instance so the next lookup starts with a fresh draft.
     */
    void release();

    /**
     * 根据小孩的年龄或者性别推送对应的机构标签
     */
    void getRecTagsByAgeOrSex(String ageOrSex, BaseCallback<UserOtypeBean> callback);

    /**
     * 获取用户的偏好信息
     */
    void getUserPreference(BaseCallback<PreResponseBean> callback);

    /**
     * 修改用户偏好信息
     */
    void modifyPreference(String ageOrSex, BaseCallback<BaseResponseBean> callback);

    /**
     * 提交用户偏好
     */
    void setUserPreference(BaseCallback<BaseResponseBean> callback);

    /**
     * 获取推荐机构
     */
    void getRecomendOrg(BaseCallback<MarkerListBean> callback);

    /**
     * 关注机构
     */
    void addOrgAttend(int orgId, BaseCallback<AttendResponseBean> callback);

    /**
     * 取消关注机构
     */
    void cancelOrgAttend(int orgId, BaseCallback<BaseResponseBean> callback);

    /**
     * 获取我关注的机构
     */
    void getMyAttendOrg(BaseCallback<MarkerListBean> callback);

    /**
     * 本地偏好与用户服务器同步
     */
    void syncPreference();
}
