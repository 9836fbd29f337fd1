package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.dynamic_share;

import com.brarerio.vgmap.data.ShareInfoData;

/**
 * Each method returns null, after a toast, when the id its share link needs is empty.
 */
public interface IDynamicShareData
{
    ShareInfoData getSharePersonalDynamicData();    //  分享 -个人动态
    ShareInfoData getShareFightCallData();          //  分享 -智约呼
    ShareInfoData getShareOrgNameDynamicData();     //  分享 -机构动态
    ShareInfoData getShareAtOrgDynamicData();       //  分享 -@机构的动态
}
