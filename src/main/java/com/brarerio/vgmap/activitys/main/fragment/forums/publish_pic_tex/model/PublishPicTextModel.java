/*
 * Contract for publishing a picture or video post: three operate methods upload media from
 * UploadPicTextData before posting, and uploadPicAndVideo sends the post itself; every result
 * arrives through the BaseCallback.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadPicTextData;

public interface PublishPicTextModel {
    void operateAllImages(UploadPicTextData data, BaseCallback<BaseForumsResponseBean> callback);

    void operateAllVideo(UploadPicTextData data, BaseCallback<BaseForumsResponseBean> callback);

    void operateLinkVideo(UploadPicTextData data, BaseCallback<BaseForumsResponseBean> callback);

    void uploadPicAndVideo(UploadPicTextData data, BaseCallback<BaseForumsResponseBean> callback);
}
