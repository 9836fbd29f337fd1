/*
 * Posts a forum entry in the background from two JSON strings passed as Intent extras: the upload
 * payload and the locally cached copy of the post. The JSON is parsed on the IntentService worker
 * thread. The post is handed to ForumsPublishModel only when both parse and the payload list has
 * items. Either way the model answers, the shared PublishingStatus flag is cleared, a
 * PublishingEvent(false) is posted on RxBus, and the repository's pending item is reset. A success
 * or failure event then follows, tagged with the cached item's uniqueCreateTime.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.service;

import android.app.IntentService;
import android.content.Context;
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
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.model.ForumsPublishModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.repository.ForumsPublishRepository;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;

public class PublishService extends IntentService {
    public static final String PUBLISH_DATA = "publish_data";
    public static final String PUBLISH_LOCAL = "publish_local";

    /**
     * Both strings are expected to be JSON: publishData for PostPublishData and localCacheJson for
     * ForumsContentItem.
     */
    public static void start(Context context, String publishData, String localCacheJson) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(PUBLISH_DATA, publishData);
        intent.putExtra(PUBLISH_LOCAL, localCacheJson);
        context.startService(intent);
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     */
    public PublishService() {
        super("PublishService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            PostPublishData uploadData = null;
            // Parse errors are swallowed and leave uploadData null, which makes the guard below
            // skip the publish without any callback or event.
            try {
                String publishDataStr = intent.getStringExtra(PUBLISH_DATA);
                uploadData = new Gson().fromJson(publishDataStr, PostPublishData.class);
            } catch (Exception e) {

            }
            ForumsContentItem localCacheBean = null;
            try {
                String localCacheJson = intent.getStringExtra(PUBLISH_LOCAL);
                localCacheBean = new Gson().fromJson(localCacheJson, ForumsContentItem.class);
            } catch (Exception e) {

            }
            // The publish is dropped when the payload is missing, its list is null or empty, or
            // the cached item did not parse. PublishingStatus.isPublishing is then left as it was.
            if (uploadData != null && uploadData.list != null && !uploadData.list.isEmpty() && localCacheBean != null)
                handleIntent(uploadData, localCacheBean);
        }
    }

    /**
     * Callers must pass a non-null localCacheBean, since both callbacks read its uniqueCreateTime.
     */
    public void handleIntent(PostPublishData uploadData, ForumsContentItem localCacheBean) {
        ForumsPublishModel model = new ForumsPublishModel();
        model.handlePublishData(uploadData, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean data) {
                //发布成功
                ForumsPublishUtils.clearACachePublishData();
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                //清空缓存
                ForumsPublishRepository.getInstance().resetForumsItem();
                //通知发布成功
                RxBus.getInstance().post(new ForumsPublishSuccessEvent(data.postid, data.picJson, data.postContentJson, localCacheBean.uniqueCreateTime));
            }

            @Override
            public void onError(String msg) {
                RxBus.getInstance().post(new PublishingEvent(false));
                PublishingStatus.isPublishing = false;
                ToastUtil.toastCenter(MyApplication.getContext(), msg);
                //清空缓存
                ForumsPublishRepository.getInstance().resetForumsItem();
                //通知发布失败
                RxBus.getInstance().post(new ForumsPublishFailEvent(localCacheBean.uniqueCreateTime));
            }
        });
    }
}
