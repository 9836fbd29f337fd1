/*
 * Signals a successful upload without any data, so a receiver learns nothing about which post it
 * was.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.even;

/**
 * 发布动态上传图片或视频成功
 */
/*关注发动态*/
public class UploadSuccessEven {
    public UploadSuccessEven() {
    }
}
