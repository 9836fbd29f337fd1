/*
 * Declares the asynchronous operations behind the recommend screen: loading topics and labels,
 * reading the release-button tips status, and updating it. Each reports through a BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.ReleaseTipsBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

public interface NewRecommendModel {

    /**
     * In the implementation, one call can deliver onSucceed twice: once from the local cache and
     * once from the network.
     */
    void getSubjectsAndLabels(BaseCallback<SubjectsAndLabelsBean> baseCallback);

    void getReleaseButtonTipsStatus(BaseCallback<ReleaseTipsBean> tipsBeanCallback);

    /**
     * 标志 已经点击过 话题推荐下的 发布 按钮下的提醒tips
     */
    void updateReleaseTipsStatus(BaseCallback<BaseResponseBean> tipsBeanCallback);
}
