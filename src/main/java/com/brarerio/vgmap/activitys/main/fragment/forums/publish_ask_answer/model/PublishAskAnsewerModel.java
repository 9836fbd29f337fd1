/*
 * Declares the post-publishing calls; each reports its outcome asynchronously through the given
 * callback instead of a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadPicTextData;

/**
 * 发帖接口
 */
public interface PublishAskAnsewerModel {

    /**
     * Sends the post itself; the other three upload media into mData first and then end here.
     */
    void uploadPicAndVideo(UploadPicTextData mData, BaseCallback<BaseForumsResponseBean> apiResponseCallback);

    void operateAllImages(UploadPicTextData mData, BaseCallback<BaseForumsResponseBean> baseCallback);

    void operateAllVideo(UploadPicTextData mData, BaseCallback<BaseForumsResponseBean> baseCallback);

    void operateLinkVideo(UploadPicTextData mData, BaseCallback<BaseForumsResponseBean> baseCallback);

}
