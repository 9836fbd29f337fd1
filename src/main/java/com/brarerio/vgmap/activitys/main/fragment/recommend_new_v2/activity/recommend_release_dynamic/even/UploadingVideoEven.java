/*
 * Carries upload progress for one video entry. It is keyed by uniqueCreateTime, and percent
 * corresponds to the field of the same name on RecommendReleaseDynamicBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

/**
 * 关注页动态视频上传进度事件
 */
public class UploadingVideoEven {
    public UploadingVideoEven(String uniqueCreateTime,float percent) {
        this.uniqueCreateTime = uniqueCreateTime;
        this.percent = percent;
    }
    public String uniqueCreateTime;
    public float percent;
}
