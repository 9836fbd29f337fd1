/*
 * Declares the upload steps for month-selected posts: uploading the pictures or the video listed
 * in a post's picture JSON, and submitting post data either after its local media is uploaded or
 * with its remote URLs only.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public interface UploadDynamicModel {

    void operateAllImages(UploadSelecedData data, BaseCallback<BaseResponseBean> callback);
    
    void operateAllVideo(UploadSelecedData data, BaseCallback<BaseResponseBean> callback);

    /**
     * The items carry local paths, and the uploaded URLs are written back into them before the
     * post is submitted.
     */
    void uploadLocalWithHttp(PostPublishData data, List<ImageVideoItem> items, BaseCallback<BaseResponseBean> callback);
    
    void uploadHttpResource(PostPublishData data, BaseCallback<BaseResponseBean> callback);
}
