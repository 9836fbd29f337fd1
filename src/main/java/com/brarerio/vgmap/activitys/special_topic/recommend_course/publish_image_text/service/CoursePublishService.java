/*
 * Sends a saved course post to the server on an IntentService worker thread. Callers pass the post
 * as a JSON string through start. onHandleIntent decodes it into PostPublishData and hands it to
 * ForumsPublishModel. On success the per-user draft cached by CourseUtils is removed and a
 * centered toast confirms the post. On error the message is toasted and the cached draft stays.
 * Intents that carry no usable post end without a toast.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.publish_image_text.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.model.ForumsPublishModel;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.publish_image_text.utils.CourseUtils;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.ToastUtil;

public class CoursePublishService extends IntentService {

    /**
     * The caller must already have turned the post into JSON, because it travels as a plain string
     * extra under PUBLISH_DATA.
     */
    public static void start(Context context,String postPublishData){
        Intent intent = new Intent(context,CoursePublishService.class);
        intent.putExtra(PUBLISH_DATA,postPublishData);
        context.startService(intent);
    }

    public CoursePublishService() {
        // The string names the worker thread that IntentService creates.
        super("CoursePublishService");
    }

    public static final String PUBLISH_DATA = "publish_data";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // IntentService can deliver a null intent when it restarts, so there is nothing to
        // publish.
        if(intent == null){
            return;
        }

        String postPublishData = intent.getStringExtra(PUBLISH_DATA);
        // Gson returns null for a null or empty string, and the check below handles that.
        PostPublishData publishData = new Gson().fromJson(postPublishData,PostPublishData.class);

        // A post with no content items is dropped here, with no network call and no toast.
        if(publishData == null || publishData.list == null || publishData.list.isEmpty()){
            return;
        }
        handleIntent(publishData);
    }

    public void handleIntent(PostPublishData data){
        ForumsPublishModel publishModel = new ForumsPublishModel();
        // The cache is cleared only in onSucceed, so a failed publish leaves the stored draft in
        // place.
        publishModel.handlePublishData(data, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean bean) {
                //成功后删除缓存
                CourseUtils.clearACachePublishData();
                ToastUtil.toastCenter(MyApplication.getContext(),"发布成功");
            }

            @Override
            public void onError(String msg) {
                // The message from the publish model is shown as it is.
                ToastUtil.toastCenter(MyApplication.getContext(),msg);
            }
        });
    }
}
