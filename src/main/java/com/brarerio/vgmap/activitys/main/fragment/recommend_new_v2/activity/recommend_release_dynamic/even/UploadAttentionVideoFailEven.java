/*
 * Reports a failed video upload for the entry whose uniqueCreateTime matches the value carried
 * here.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

public class UploadAttentionVideoFailEven {
    public String uniqueCreateTime;

    public UploadAttentionVideoFailEven(String uniqueCreateTime) {
        this.uniqueCreateTime = uniqueCreateTime;
    }
}
