/*
 * Collects tracking events locally and sends them to the server in one batch. insertNewData stamps
 * each event with the current uid and stores it in the database. upload reads every stored event,
 * turns the list into JSON with Gson, and posts it synchronously. It clears the database only when
 * the server reports success. Both methods run on one shared single-thread executor, so queued
 * inserts and uploads run one at a time in the order they were submitted. A failed or empty upload
 * leaves the stored events for the next attempt.
 */
package com.brarerio.vgmap.domain.burypoint;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.api.burypoint.BuryPointApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.burypoint.BuryPointData;
import com.brarerio.vgmap.data.burypoint.BuryPointDataSource;
import com.brarerio.vgmap.data.burypoint.IBuryPointDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

import retrofit2.Response;

public class BuryPointManager implements IBuryPointManager {

    /**
     * This single worker thread runs all database access and the upload in order.
     */
    private Executor mBackgroundThread;
    private IBuryPointDataSource mDataSource;
    private static IBuryPointManager sInstance;

    private BuryPointManager(@NonNull Context context) {
        mBackgroundThread = Executors.newSingleThreadExecutor();
        mDataSource = new BuryPointDataSource(context);
    }

    /**
     * Lazy singleton with a double check. The first caller's context builds the data source, and
     * contexts passed later are ignored.
     */
    public static IBuryPointManager getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (BuryPointManager.class) {
                if (sInstance == null)
                    sInstance = new BuryPointManager(context);
            }
        }
        return sInstance;
    }


    @Override
    public void upload() {
        mBackgroundThread.execute(new Runnable() {
            @Override
            public void run() {
                List<BuryPointData> list = mDataSource.loadAllDataFromDB();
                if (list == null || list.isEmpty()) {
                    LogUtils.i("查找数据库中的埋点", "没有可上传的本地埋点");
                } else {
                    String json = null;
                    try {
                        json = mapperDataToJson(list);
                        LogUtils.i("解析到的本地埋点json数据",json);
                    } catch (JSONException e) {
                        LogUtils.i("解析本地埋点数据失败",e.getMessage());
                        e.printStackTrace();
                    }
                    // If serialization fails, json stays null and the method returns without
                    // calling the server.
                    if (TextUtils.isEmpty(json)) return;
                    BuryPointApi api = RequestUtils.createService(BuryPointApi.class);
                    try {
                        // execute() blocks the worker thread, so tasks queued after this one wait
                        // until the upload finishes.
                        Response<BaseResponseBean> response = api.uploadBuryPoint(json).execute();
                        if (response == null) return;
                        BaseResponseBean body = response.body();
                        if (body == null) {
                            LogUtils.i("上传埋点到服务器失败","服务器返回了空数据");
                        } else if (body.isSucceed()) {
                            LogUtils.i("上传埋点到服务器成功",json);
                            // Inserts run on the same executor, so no event can be stored between
                            // the load and this delete. Only events that were just sent are
                            // removed.
                            mDataSource.deleteAllDataInDB();
                        } else {
                            LogUtils.i("上传埋点到服务器失败",body.errmsg);
                        }
                    } catch (IOException e) {
                        LogUtils.i("上传埋点到服务器失败",e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void insertNewData(@NonNull final BuryPointData data) {
        // The uid is set on the caller's thread before the insert is queued, so it reflects the
        // user at the time of the event.
        data.uid=UserRepository.getInstance().getUid();
        LogUtils.i("统计埋点到本地","操作："+data.functionId+"\norgid："+data.orgid+"\nuid："+data.uid+"\n时间："+data.createdate);
        mBackgroundThread.execute(new Runnable() {
            @Override
            public void run() {
                mDataSource.insertData(data);
            }
        });
    }

    /**
     * Returns null for a null or empty list. Otherwise returns the Gson JSON array of the events.
     */
    @VisibleForTesting @Nullable public String mapperDataToJson(List<BuryPointData> data) throws JSONException {
        if (data != null && !data.isEmpty())
            return new Gson().toJson(data);
        return null;
    }
}
