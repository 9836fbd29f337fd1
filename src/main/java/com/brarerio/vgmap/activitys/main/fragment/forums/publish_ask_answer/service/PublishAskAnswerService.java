/*
 * Publishes a post in the background from two JSON extras: an UploadPicTextData that describes the
 * content, and a ForumsContentItem that stands for the local placeholder post. onHandleIntent
 * parses both, and only when both parse does operateData choose one upload path by content kind
 * and pass the data to a new PublishAskAnswerModelImpl. On either outcome, each path's callback
 * posts PublishingEvent(false), clears the static PublishingStatus.isPublishing flag and resets
 * the ForumsPublishRepository item. It then posts a success or fail event carrying the item's
 * uniqueCreateTime, so listeners can match the result to the placeholder. Only the success
 * branches clear the cached draft.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.service;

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
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.model.PublishAskAnswerModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;

public class PublishAskAnswerService extends IntentService {

    /**
     * Extra keys. The sender must put the JSON strings under exactly these names; otherwise
     * parsing yields null and nothing is published.
     */
    public static final String UPLOAD_BEAN = "upload_bean";
    public static final String PUBLISH_LOCAL = "publish_local";
    /**
     * Overwritten on each handled intent. The callbacks below use the method parameters, not these
     * fields.
     */
    private UploadPicTextData uploadPicTextData;
    private ForumsContentItem localItem;

    public PublishAskAnswerService() {
        super("PublishAskAnswerService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent != null){
            // Gson returns null for a null extra string, and the check below relies on that to
            // skip an incomplete intent without publishing.
            uploadPicTextData = new Gson().fromJson(
                    intent.getStringExtra(UPLOAD_BEAN),
                    UploadPicTextData.class);
            localItem = new Gson().fromJson(intent.getStringExtra(PUBLISH_LOCAL),ForumsContentItem.class);
            if(uploadPicTextData != null && localItem != null) {
                operateData(uploadPicTextData, localItem);
            }
        }
    }

    /**
     * The checks run in order, so content that satisfies more than one predicate takes the first
     * match (images, then video, then link). Anything that is none of the three falls through to
     * uploadAllText.
     */
    private void operateData(UploadPicTextData uploadPicTextData, ForumsContentItem localItem) {
        if (uploadPicTextData.isAllImage()) {
            uploadImages(uploadPicTextData,localItem);
        } else if (uploadPicTextData.isAllVideo()) {
            uploadVideos(uploadPicTextData,localItem);
        }else if(uploadPicTextData.isAllLink()){
            uploadLinK(uploadPicTextData,localItem);
        }else {
            uploadAllText(uploadPicTextData,localItem);
        }
    }



    private void uploadImages(UploadPicTextData data, ForumsContentItem item) {
        new PublishAskAnswerModelImpl().operateAllImages(data, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean bean) {
                // A successful publish clears the cached draft; the error path below leaves it in
                // place.
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                ForumsPublishRepository.getInstance().resetForumsItem();
                // Sends the server's post id and JSON fields together with uniqueCreateTime, which
                // identifies the local placeholder item the result belongs to.
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(bean.postid, bean.picJson, bean.postContentJson, item.uniqueCreateTime));
            }

            @Override
            public void onError(String message) {
                // Failure releases the publishing flag and the repository item just as success
                // does, so a new publish can start. The fail event carries uniqueCreateTime so
                // listeners can find the placeholder.
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), message);
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishFailEvent(item.uniqueCreateTime));
            }
        });
    }


    private void uploadVideos(UploadPicTextData data, ForumsContentItem item) {
        new PublishAskAnswerModelImpl().operateAllVideo(data, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean bean) {
                // Same cleanup sequence as the image path, except that no success toast is shown
                // here.
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(bean.postid, bean.picJson, bean.postContentJson, item.uniqueCreateTime));
            }

            @Override
            public void onError(String message) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), message);
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishFailEvent(item.uniqueCreateTime));
            }
        });
    }



    private void uploadLinK(UploadPicTextData data, ForumsContentItem item) {
        // Link content goes through operateLinkVideo. The callback handling matches the image
        // path.
        new PublishAskAnswerModelImpl().operateLinkVideo(data, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean bean) {
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(bean.postid, bean.picJson, bean.postContentJson, item.uniqueCreateTime));
            }

            @Override
            public void onError(String message) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), message);
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishFailEvent(item.uniqueCreateTime));
            }
        });
    }


    private void uploadAllText(UploadPicTextData data, ForumsContentItem item) {
        new PublishAskAnswerModelImpl().uploadPicAndVideo(data, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean bean) {
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                ForumsPublishRepository.getInstance().resetForumsItem();
                // Uses the two-argument event, so for this path no picJson or postContentJson from
                // the response is forwarded.
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(bean.postid,item.uniqueCreateTime));
            }

            @Override
            public void onError(String message) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), message);
                ForumsPublishRepository.getInstance().resetForumsItem();
                RxBus.getInstance().post(new ForumsPublishFailEvent(item.uniqueCreateTime));
            }
        });
    }

}
