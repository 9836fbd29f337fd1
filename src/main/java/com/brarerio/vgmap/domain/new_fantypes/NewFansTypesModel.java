/*
 * Declares asynchronous queries for fan counts, visitor counts and followed organizations, each
 * returning its response bean or an error message through a BaseCallback.
 */
package com.brarerio.vgmap.domain.new_fantypes;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.FansTypesCountBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

public interface NewFansTypesModel {
    /**
     * 获取粉丝、游客数量
     * @param fanType
     * @param callback
     */
    void getFansTypesCount(String fanType, BaseCallback<FansTypesCountBean> callback);

    /**
     * 获取关注的机构列表
     * @param fansType
     * @param analy
     * @param callback
     */
    void getNewConcrenOrgList( String fansType,String analy,BaseCallback<NewConcrenMarketListBeans> callback);

    /**
     * Visitor counterpart of getFansTypesCount, sharing the same count bean.
     */
    void getVisitorCount(String visitorType, BaseCallback<FansTypesCountBean> callback);
}
