/*
 * Reports a failed video upload in the circle-home flow, naming the entry by its uniqueCreateTime.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

public class UploadOrgHomeVideoFailEven {
    public String uniqueCreateTime;
    public UploadOrgHomeVideoFailEven(String uniqueCreateTime) {
        this.uniqueCreateTime = uniqueCreateTime;
    }
}
