/*
 * Background service that publishes a new month-selected post from a JSON snapshot of
 * UploadSelecedData. start stores the JSON in the Intent, and onHandleIntent parses it on the
 * IntentService worker thread. handleData then runs the video path of the upload model: upload the
 * first entry's video, then its picture, then submit. The result is shown as a centered toast.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.model.UploadDynamicModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.ToastUtil;

public class UploadDynamicService extends IntentService {

    /**
     * Extra key that start writes and onHandleIntent reads.
     */
    private static String PUBLISH_JSON = "publish_json";
    public UploadDynamicService() {
        super("UploadDynamicService");
    }

    public static void start(Context context, String publishJson) {
        Intent intent = new Intent(context, UploadDynamicService.class);
        intent.putExtra(PUBLISH_JSON, publishJson);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            UploadSelecedData data = new Gson().fromJson(
                    intent.getStringExtra(PUBLISH_JSON), UploadSelecedData.class);
            handleData(data);
        }
    }


    private void handleData(final UploadSelecedData data) {
        // Always takes the video path, and operateAllVideo reads the first picJson entry, so at
        // least one entry must exist.
        new UploadDynamicModelImpl().operateAllVideo(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // The toast is posted through a Handler tied to the Looper of the thread that
                // delivers the callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastCenter(MyApplication.getContext(), "发布成功");
                    }
                });
            }

            @Override
            public void onError(final String msg) {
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
