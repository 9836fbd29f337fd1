package com.brarerio.vgmap.domain.info_or_entry;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;

/**
 * Organization information and enrollment actions; results are reported through BaseCallback.
 */
public interface IInfoOrEntryModel {
    /**
     * 统计机构信息或招生信息的分享
     * @param id 信息id
     * @param style 分享位置 1、5 对应00， 2、3 对应01， 4 对应02
     * @param shareType 分享类型 00-信息 01-招生
     */
    void censusOrgShare(String id, int style, String shareType);

    /**
     * 请求添加关注机构
     */
    void addConcernRequest(int orgId, BaseCallback<AttendResponseBean> callback);

    /**
     * 请求取消关注机构
     */
    void cancelConcernRequest(int orgId, BaseCallback<BaseResponseBean> callback);

    /**
     * 请求详情数据
     */
    void getEntryOrInformationDetail(String id, BaseCallback<OrgInfoAndEntryDetailBean> callback);

    /**
     * 请求添加或者取消招生信息的点赞
     */
    void addOrCancelPraise(String entryId, final BaseCallback<BaseResponseBean> callback);
}
