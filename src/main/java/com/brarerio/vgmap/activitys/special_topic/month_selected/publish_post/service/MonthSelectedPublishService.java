/*
 * Publishes a new month-selected post in the background through an IntentService. start serialises
 * nothing itself; it passes a JSON string, which onHandleIntent turns back into PostPublishData
 * with Gson on the service's worker thread. Data that is missing, unparsable to null or has an
 * empty item list is dropped without a message. Otherwise ForumsPublishModel does the publishing;
 * success clears the cached draft and shows a centred toast, and failure shows the error text.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.model.ForumsPublishModel;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.utils.MonthSelectedUtils;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.ToastUtil;

public class MonthSelectedPublishService extends IntentService {

    /**
     * Intent extra key under which start stores the JSON and onHandleIntent reads it back.
     */
    public static final String PUBLISH_DATA = "publish_data";

    /**
     * publishData must be the JSON form of a PostPublishData, since onHandleIntent parses it with
     * Gson.
     */
    public static void start(Context context, String publishData) {
        Intent intent = new Intent(context, MonthSelectedPublishService.class);
        intent.putExtra(PUBLISH_DATA, publishData);
        context.startService(intent);
    }

    public MonthSelectedPublishService() {
        super("MonthSelectedPublishService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String data = intent.getStringExtra(PUBLISH_DATA);
            // Gson returns null for a null string, which the null check below catches.
            PostPublishData publishData = new Gson().fromJson(data, PostPublishData.class);
            if (publishData != null && publishData.list != null && !publishData.list.isEmpty()) {
                handleIntent(publishData);
            }
        }
    }

    public void handleIntent(PostPublishData postPublishData) {
        new ForumsPublishModel().handlePublishData(postPublishData, new BaseCallback<BaseForumsResponseBean>() {
            @Override
            public void onSucceed(BaseForumsResponseBean data) {
                // The cached draft is cleared only on success, so a failed publish keeps it.
                MonthSelectedUtils.clearACachePublishData();

                // new Handler() binds to the looper of the thread running this callback, and the
                // toast is posted to that thread.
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
