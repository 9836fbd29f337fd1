/*
 * Declares asynchronous operations on organisation records, mostly keyed by an int id. The outcome
 * reaches the caller only through a BaseCallback: onSucceed with the parsed bean, or onError with
 * a message.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.model;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeInfoBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialTotalBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface SpecialSortModel{
    void getOrgDetail(int rbiid, final BaseCallback<SpecialGradeInfoBean>callback);
    /**
     * All rating and flag values are read from infoBean, so it must be non-null.
     */
    void setOrgLevel(SpecialGradeInfoBean.InfoBean infoBean,final BaseCallback<BaseResponseBean>callback);
    void setOrgWeight(int rbiid,String conceal,int flag,final BaseCallback<BaseResponseBean>callback);
    void setOrgTagIdentity(int rbiid,String stuIdentityTag,final BaseCallback<BaseResponseBean>callback);
    void deleteChainOrg(int rbiid,final BaseCallback<BaseResponseBean>callback);
    void changeOrgHieStatus(int rbiId,String conceal,final BaseCallback<BaseResponseBean>callback);
    void updateSalersNum(final BaseCallback<BaseResponseBean>callback);
    /**
     * Both times go out as plain strings, unparsed.
     */
    void getSortTotal(String startTime,String endTime,final BaseCallback<SpecialTotalBean>callback);
    void saveChainList(int mbRbiid,String mbSalerorgrbiids,final BaseCallback<BaseResponseBean>callback);
}
