/*
 * Uploads a pending forum post in the background and reports how it went. onHandleIntent rebuilds
 * an UploadPicTextData and a local ForumsContentItem from JSON extras, operateData picks one
 * upload path by media kind, and each path hands the data to a PublisPicTextModelImpl method along
 * with a callback. Every callback branch sets the shared PublishingStatus.isPublishing flag to
 * false, posts PublishingEvent(false) on RxBus, resets the ForumsPublishRepository item and posts
 * a success or fail event tagged with the local item's uniqueCreateTime. Only success also clears
 * the cached publish data.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsPublishFailEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsPublishSuccessEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingStatus;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.model.PublisPicTextModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;

public class UploadPicTextService extends IntentService {

    /**
     * Extra key for the UploadPicTextData JSON that drives the upload.
     */
    public static final String UPLOAD_BEAN = "upload_bean";
    /**
     * Extra key for the ForumsContentItem JSON. Its uniqueCreateTime is what the result events
     * carry, so listeners can match them to the local item.
     */
    public static final String PUBLISH_LOCAL = "publish_local";
    /**
     * Replaced on every handled intent. The upload methods take these values as arguments, and the
     * callbacks use the captured parameter rather than these fields.
     */
    private UploadPicTextData uploadPicTextData;
    private ForumsContentItem localItem;

    public UploadPicTextService() {
        // The name given to IntentService labels its worker thread, on which onHandleIntent runs
        // for one intent at a time.
        super("UploadPicTextService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent ends here with no upload and no event posted. A missing extra does the
        // same, because Gson returns null for a null string and the check below then skips the
        // upload.
        if(intent != null){
            String json = intent.getStringExtra(UPLOAD_BEAN);
            uploadPicTextData = new Gson().fromJson(json, UploadPicTextData.class);
            String localJson = intent.getStringExtra(PUBLISH_LOCAL);
            localItem = new Gson().fromJson(localJson, ForumsContentItem.class);
            if(uploadPicTextData != null && localItem != null){
                operateData(uploadPicTextData,localItem);
            }
        }
    }

    private void operateData(UploadPicTextData uploadPicTextData, ForumsContentItem localItem) {
        // Precedence is image, then video, then link: once isAllImage is true, the other two flags
        // are not checked. If none is true, nothing is uploaded and no event is posted, so
        // PublishingStatus.isPublishing is left as it was.
        boolean isAllImage = uploadPicTextData.isAllImage();
        boolean isAllVideo = uploadPicTextData.isAllVideo();
        boolean isAllLink = uploadPicTextData.isAllLink();
        if(isAllImage){
            uploadImages(uploadPicTextData,localItem);
        }else if(isAllVideo){
            uploadVideos(uploadPicTextData,localItem);
        }else if(isAllLink){
            uploadLinK(uploadPicTextData,localItem);
        }
    }

    /**
     * Success and failure share the same reset steps, but cached publish data is cleared only on
     * success, so after a failure it is still there.
     */
    private void uploadImages(UploadPicTextData uploadPicTextData, final ForumsContentItem localItem) {
        new PublisPicTextModelImpl().operateAllImages(uploadPicTextData, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean responseDataBean) {
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(),"发布成功");
                ForumsPublishRepository.getInstance().resetForumsItem();
                // The success event joins the server's postid, picJson and postContentJson with
                // the local uniqueCreateTime.
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(responseDataBean.postid,responseDataBean.picJson,responseDataBean.postContentJson,localItem.uniqueCreateTime));
            }

            @Override
            public void onError(String msg) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
                ForumsPublishRepository.getInstance().resetForumsItem();
                // On failure only uniqueCreateTime is sent, which marks which local item failed;
                // the model's message is shown as a centered toast just before.
                RxBus.getInstance().post(new ForumsPublishFailEvent(localItem.uniqueCreateTime));
            }
        });
    }

    /**
     * Same flow as uploadImages, but it calls operateAllVideo, and its success branch shows no
     * toast.
     */
    private void uploadVideos(UploadPicTextData uploadPicTextData, final ForumsContentItem localItem) {
        new PublisPicTextModelImpl().operateAllVideo(uploadPicTextData, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean responseDataBean) {
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(responseDataBean.postid,responseDataBean.picJson,responseDataBean.postContentJson,localItem.uniqueCreateTime));
            }

            @Override
            public void onError(String msg) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishFailEvent(localItem.uniqueCreateTime));
            }
        });
    }

    /**
     * Same flow as uploadImages, but it calls operateLinkVideo.
     */
    private void uploadLinK(UploadPicTextData uploadPicTextData, final ForumsContentItem localItem) {
        new PublisPicTextModelImpl().operateLinkVideo(uploadPicTextData, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean responseDataBean) {
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(),"发布成功");
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(responseDataBean.postid,responseDataBean.picJson,responseDataBean.postContentJson,localItem.uniqueCreateTime));
            }

            @Override
            public void onError(String msg) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishFailEvent(localItem.uniqueCreateTime));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
