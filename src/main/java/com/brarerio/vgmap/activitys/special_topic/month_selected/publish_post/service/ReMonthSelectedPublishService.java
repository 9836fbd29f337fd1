/*
 * Resubmits an edited month-selected post in the background through an IntentService. start passes
 * the post as a JSON string; onHandleIntent parses it with Gson on the worker thread and drops it
 * when it is null or has no items. ReEditModelImpl then uploads any local media, rebuilds the
 * content and sends the edit, and the result is shown as a centred toast. Unlike the first-publish
 * service, no cached draft is cleared on success.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.re_model.ReEditModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.ToastUtil;

public class ReMonthSelectedPublishService extends IntentService {

    /**
     * Same key value as the first-publish service, read back only by this class.
     */
    public static final String PUBLISH_DATA = "publish_data";

    public static void start(Context context, String publishData) {
        Intent intent = new Intent(context, ReMonthSelectedPublishService.class);
        intent.putExtra(PUBLISH_DATA, publishData);
        context.startService(intent);
    }

    public ReMonthSelectedPublishService() {
        super("ReMonthSelectedPublishService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String data = intent.getStringExtra(PUBLISH_DATA);
            // A null extra makes Gson return null, so nothing is sent.
            PostPublishData publishData = new Gson().fromJson(data, PostPublishData.class);
            if (publishData != null && publishData.list != null && !publishData.list.isEmpty()) {
                handleIntent(publishData);
            }
        }
    }

    public void handleIntent(PostPublishData postPublishData) {
        // The callback fires only after all uploads and the final edit request have finished or
        // one of them has failed.
        new ReEditModelImpl().uploadLocalWithHttp(postPublishData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                // new Handler() uses the looper of the thread calling back, and the toast runs
                // there.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                    }
                });
            }

            @Override
            public void onError(String message) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(MyApplication.getContext(), message);
                    }
                });
            }
        });
    }
}
