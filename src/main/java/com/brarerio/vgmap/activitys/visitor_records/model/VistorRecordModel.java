/*
 * Declares the visitor-record requests the presenters use, covering paged and unpaged main-visitor
 * lists, two count updates, and paged and unpaged per-user records. Each method returns at once
 * and reports its outcome later through the BaseCallback's onSucceed or onError.
 */
package com.brarerio.vgmap.activitys.visitor_records.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.bean.OrgVisitorBean;

public interface VistorRecordModel {

    void getMainVisitorRecordWithPageNo(String orgid, int pageNo,
                                        BaseCallback<OrgVisitorBean> callback);
    /**
     * Callers pass their own filter string, which the implementation forwards unchanged.
     */
    void getMainVisitorRecordWithoutPageNo(String orgid, String filter,
                                        BaseCallback<OrgVisitorBean> callback);

    void updateOrgVisitorSpread(String orgid, BaseCallback<BaseResponseBean > callback);
    void updateOrgVisitorGps(BaseCallback<BaseResponseBean> callback);

    void getInfoVisitorRecordWithPageNo(int pageNo, String orgid, String userid,
                                        BaseCallback<InfoVisitorRecordBean> callback);
    void getInfoVisitorRecordWithoutPageNo(String orgid, String userid, String startTime,
                                           String endTime, BaseCallback<InfoVisitorRecordBean> callback);
}
