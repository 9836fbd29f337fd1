/*
 * Background service that resubmits an edited month-selected post from a JSON snapshot of
 * PostPublishData. start packs the JSON into the Intent. onHandleIntent runs on the IntentService
 * worker thread, parses the JSON, and passes the item list from its picJson to
 * uploadLocalWithHttp. The outcome is shown as a centered toast with either a success message or
 * the error message.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.model.UploadDynamicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReUploadDynamicService extends IntentService {

    /**
     * Extra key that start writes and onHandleIntent reads.
     */
    private static String PUBLISH_JSON = "publish_json";
    public ReUploadDynamicService() {
        super("ReUploadDynamicService");
    }

    public static void start(Context context, String publishJson) {
        Intent intent = new Intent(context, ReUploadDynamicService.class);
        intent.putExtra(PUBLISH_JSON, publishJson);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // Rebuilds the post from the JSON that start put into the Intent.
            PostPublishData data = new Gson().fromJson(
                    intent.getStringExtra(PUBLISH_JSON), PostPublishData.class);
            handleData(data);
        }
    }


    private void handleData(final PostPublishData data) {
        final List<String> videoPaths = new ArrayList<>();
        // picJson holds the item list; the model updates these same objects with the upload
        // results and re-serializes them.
        final List<ImageVideoItem> items = new Gson().fromJson(
                data.picJson, new TypeToken<List<ImageVideoItem>>(){}.getType());

        new UploadDynamicModelImpl().uploadLocalWithHttp(data, items, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // The toast is posted through a Handler tied to the Looper of whichever thread
                // runs this callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                // Errors are shown the same way, with the message from the stage that failed.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(MyApplication.getContext(), msg);
                    }
                });
            }
        });
    }
    
}
