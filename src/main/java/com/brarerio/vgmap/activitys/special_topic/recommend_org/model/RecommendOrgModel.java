/*
 * Declares the single call that posts an organisation recommendation and reports its outcome
 * through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_org.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface RecommendOrgModel {
    /** 提交推荐机构 */
    void commitRecommendOrg(String reason, String annex, String annexThumb, String orgId, BaseCallback<BaseResponseBean> callback);

}
