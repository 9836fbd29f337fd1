/*
 * Signals a failed upload without any data, so a receiver cannot tell which post failed.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

/**
 * 发布动态上传图片或视频失败
 */
/*关注发动态*/
public class UploadFailEven {

    public UploadFailEven() {
    }
}
