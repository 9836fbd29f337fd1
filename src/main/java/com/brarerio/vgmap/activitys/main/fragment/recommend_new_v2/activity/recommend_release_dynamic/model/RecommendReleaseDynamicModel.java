/*
 * Callback-based contract for publishing a dynamic and fetching FindUserV data; callers deal only
 * with BaseCallback, never with Retrofit types.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseResponeBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface RecommendReleaseDynamicModel {
    /**
     * The result arrives later through callback, not as a return value.
     */
    void postReleaseDynamic(RecommendReleaseDynamicBean dynamicBean, BaseCallback<RecommendReleaseResponeBean> callback);

    void getFindUserVInfo(BaseCallback<FindUserVBean> callback);
}
