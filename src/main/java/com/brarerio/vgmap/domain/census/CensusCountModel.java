/*
 * Declares the analytics reporting calls for phone consultations, address and organisation views,
 * festival poster sharing and organisation searches.
 */
package com.brarerio.vgmap.domain.census;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface CensusCountModel {
    /**
     * 电话接通的埋点统计
     */
    void phoneCensus(String sid);

    /**
     * 地址查看、机构信息查看埋点统计
     */
    void entryAndInfoCensus(String orgId);

    /**
     * 节日海报分享页人员数目埋点上报
     */
    void censusFesPosterShared(String categoryCode,int pageIndex,int pageSize,String from,int pageType,BaseCallback<BaseResponseBean> callback);
    /**
     *  用户搜索机构埋点统计
     */
    void censusSearchOrg(int type);
}
