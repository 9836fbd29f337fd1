/*
 * Uploads local videos through the VOD upload SDK and reports their play addresses through a
 * BaseCallBack. For each file it first posts to the auth endpoint, then starts a fresh upload
 * client whose callback, on success, polls the play-info endpoint until the address is ready. The
 * counters and the address list are instance fields shared by all files of a batch, and each new
 * upLoadVideo or upLoadMulVideo call resets them. The caller's onSuccess fires once, after the
 * last address arrives, with every address attached through setUrlList; a failure at any step goes
 * to onFail.
 */
package brarerio.android.alivideo.domain;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.base.BaseResponseBean;
import brarerio.android.alivideo.bean.AuthResponseBean;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.constant.Constant;
import brarerio.android.alivideo.utils.LogUtil;
import brarerio.android.alivideo.utils.OkHttpUtil;

public class AliVideoModelImpl implements AliVideoModel {

    // 设置区域
    public static  String VOD_REGION = "cn-shanghai";
    // 设置是否支持断点续传
    public static  boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;

    private int videoNum = 1;   //总视频个数
    private CountDownLatch mCountDownLatch;
    /**
     * Fixed-size list from Arrays.asList: set fills slot index-1 for each finished video, while
     * adding would throw.
     */
    private List<String> urlList;
    /**
     * Starts at 1 and is compared before it is incremented, so it equals videoNum exactly when the
     * last video's address arrives.
     */
    private int currentNum = 1; //当前上传好的个数
    /**
     * A single retry counter shared by all videos of a batch and reset to 0 on any successful
     * lookup.
     */
    private int num;  //等待播放地址时查询视频次数
    /**
     * With a 3 second pause per retry, 1000 retries wait at least 3000 seconds, or 50 minutes,
     * before giving up.
     */
    private static final int MAX_REQUEST_NUM = 1000;

    /**
     * @param context
     * @param filePaths
     * @param callBack
     *         多张上传
     */
    @Override
    public void upLoadMulVideo(final Context context, List<String> filePaths, BaseCallBack<VideoInfoBean> callBack) {
        // An empty or null list only shows a toast; the callback receives neither success nor
        // failure.
        if (filePaths == null || filePaths.isEmpty()) {
            Toast.makeText(context, "未找到视频", Toast.LENGTH_LONG).show();
            return;
        }
        // The state is reset before any request so the counting matches this batch: three paths
        // give videoNum 3, currentNum 1 and three null slots.
        videoNum = filePaths.size();
        currentNum = 1;
        urlList = Arrays.asList(new String[videoNum]);
        // All uploads start at once with 1-based indexes, so paths 0..2 use indexes 1..3 and fill
        // slots 0..2 in whatever order they finish.
        for (int i = 0; i < videoNum; i++) {
            upLoadMulSingleVideo(i + 1, context, filePaths.get(i), callBack);
        }
    }

    /**
     * @param context
     * @param filePath
     * @param callBack
     *         一张上传
     */
    @Override
    public void upLoadVideo(final Context context, final String filePath, final BaseCallBack<VideoInfoBean> callBack) {
        // The single-file path mirrors upLoadMulSingleVideo with index 1: auth request, then
        // upload, then play-address polling.
        Map<String, String> map = new HashMap<>();
        map.put("fileName", filePath);  //文件路径
        map.put("title", "来自蔚来地图的视频(Android)_boss_");
        videoNum = 1;
        currentNum = 1;
        urlList = Arrays.asList(new String[videoNum]);
        // Progress 0 is reported before the auth request is sent.
        callBack.onProgress(0);
        urlList = Arrays.asList(new String[videoNum]);
        OkHttpUtil.requestNet(Constant.APP_GET_ACCESS_AUTH, map, new BaseCallBack<AuthResponseBean>() {
            @Override
            public void onSuccess(AuthResponseBean response) {
                // A body without the nested response gives no credential or address to upload
                // with, so the call fails here.
                if (response == null || response.response == null) {
                    callBack.onFail("获取视频上传信息错误");
                    return;
                }
                upload(1, context, filePath, response, callBack);
            }

            @Override
            public void onFail(String msg) {
                // Network or parse failures from the auth request pass straight to the caller.
                callBack.onFail(msg);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    /**
     * 多张单个上传
     *
     * @param index
     * @param context
     * @param filePath
     * @param callBack
     */
    private void upLoadMulSingleVideo(final int index, final Context context, final String filePath, final BaseCallBack<VideoInfoBean> callBack) {
        LogUtil.i("upLoadMulSingleVideo" + index);
        Map<String, String> map = new HashMap<>();
        map.put("fileName", filePath);  //文件路径
        map.put("title", "来自蔚来地图的视频(Android)_boss_");
        // Every file reports to the same callback, so with several files the caller receives
        // interleaved progress values from all of them.
        callBack.onProgress(0);
        OkHttpUtil.requestNet(Constant.APP_GET_ACCESS_AUTH, map, new BaseCallBack<AuthResponseBean>() {
            @Override
            public void onSuccess(AuthResponseBean response) {
                if (response == null || response.response == null) {
                    callBack.onFail("获取视频上传信息错误");
                    return;
                }
                // The index travels with the upload so that the play address lands in its own
                // slot.
                upload(index, context, filePath, response, callBack);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

    /**
     * Builds a new client for each file, bound to a callback that holds this file's index, auth
     * response and path; the credential and address are attached later, in onUploadStarted.
     */
    private void upload(int index, Context context, String filePath, AuthResponseBean response, BaseCallBack<VideoInfoBean> callBack) {
        VODUploadClient uploader = new VODUploadClientImpl(context);
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("来自蔚来地图的视频(Android)_boss_");
        vodInfo.setDesc("来自蔚来地图的视频(Android)_boss_");
        // Clearing first leaves exactly this one file queued on the client.
        uploader.clearFiles();
        uploader.addFile(filePath, vodInfo);

        // 设置区域
        uploader.setRegion(VOD_REGION);
        // 设置单片大小，单位为byte
        uploader.setPartSize(1048576);
        // 设置是否记录断点
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);

        // init registers the callback before start, so the started event can supply the
        // credential.
        uploader.init(new MyUploadCallback(index, callBack, response, filePath, uploader));
        uploader.start();
        LogUtil.i("upload开始" + index);
    }

    /**
     * Passes one file's upload-client events on to the caller: it scales progress, refreshes the
     * token and looks up the play address on success.
     */
    class MyUploadCallback extends VODUploadCallback {
        private int loadingIndex;
        private BaseCallBack<VideoInfoBean> baseCallBack;
        private AuthResponseBean bean;
        private String path;
        private VODUploadClient uploader;

        /**
         * Defaults the index to 1, the slot that a single upload fills.
         */
        public MyUploadCallback(BaseCallBack<VideoInfoBean> baseCallBack, AuthResponseBean bean, String path, VODUploadClient uploader) {
            this(1, baseCallBack, bean, path, uploader);
        }

        public MyUploadCallback(int loadingIndex, BaseCallBack<VideoInfoBean> baseCallBack, AuthResponseBean bean, String path, VODUploadClient uploader) {
            this.bean = bean;
            this.baseCallBack = baseCallBack;
            this.path = path;
            this.loadingIndex = loadingIndex;
            this.uploader = uploader;
        }

        @Override
        public void onUploadSucceed(UploadFileInfo info) {
            LogUtil.i("onsucceed ------------------" + "loadingIndex" + info.getFilePath());
            try {
                // Waits 2 seconds on the calling thread before the first play-info query for the
                // video id taken from the auth response.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            getPlayUrl(loadingIndex, bean.response.videoId, baseCallBack);
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            LogUtil.e("onfailed ------------------ " + info.getFilePath() + " " + code + " " + message);
            // Code and message are joined with no separator, so "X" and "Y" give "XY".
            baseCallBack.onFail(code + message);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // A zero total is skipped to avoid dividing by zero; otherwise 512 of 2048 bytes, for
            // example, gives 100*512/2048 = 25 using long division.
            if (totalSize != 0) {
                if (uploadedSize == totalSize) {
                    // A finished transfer reports 99, so this method never reports 100.
                    baseCallBack.onProgress(99);
                } else {
                    baseCallBack.onProgress(100 * uploadedSize / totalSize);
                }
            }
            LogUtil.i("onProgress ------------------ " + info.getFilePath() + " " + uploadedSize + " " + totalSize);
        }

        @Override
        public void onUploadTokenExpired() {
            LogUtil.e("onExpired ------------- token失效");
            // A fresh credential is requested for the same path and handed to this same client so
            // it can resume.
            refreshToken(path, uploader, baseCallBack);
        }

        @Override
        public void onUploadRetry(String code, String message) {
            LogUtil.e("onUploadRetry ------------- ");
            // The uploader retries and resumes by itself; the caller hears only the final
            // onUploadFailed or onUploadSucceed.
        }

        @Override
        public void onUploadRetryResume() {
            LogUtil.e("onUploadRetryResume ------------- ");
        }

        @Override
        public void onUploadStarted(UploadFileInfo info) {
            LogUtil.i("onUploadStarted ------------- ");
            // The credential and address from the auth response are attached to the file when it
            // starts.
            uploader.setUploadAuthAndAddress(info, bean.response.uploadAuth, bean.response.uploadAddress);

            LogUtil.i("file path:" + info.getFilePath() +
                    ", endpoint: " + info.getEndpoint() +
                    ", bucket:" + info.getBucket() +
                    ", object:" + info.getObject() +
                    ", status:" + info.getStatus());
        }
    }

    /**
     * 获取视频播放地址
     *
     * @param currentIndex
     * @param videoId
     * @param callBack
     */
    @Override
    public void getPlayUrl(final int currentIndex, final String videoId, final BaseCallBack<VideoInfoBean> callBack) {
        Map<String, String> map = new HashMap<>();
        // outputType "oss" is sent with the video id on every query, retries included.
        map.put("videoId", videoId);
        map.put("outputType", "oss");
        OkHttpUtil.requestNet(Constant.APP_GET_VIDEO_URL, map, new BaseCallBack<VideoInfoBean>() {

            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                // A null bean ends the chain without any callback.
                if (videoInfoBean != null) {
                    if (videoInfoBean.isSucceed()) {
                        // Any success resets the shared retry counter, so later retries count
                        // again from zero.
                        num = 0;
                        // currentIndex is 1-based, so index 2 stores into slot 1.
                        urlList.set(currentIndex - 1, videoInfoBean.getPlayUrl());
                        LogUtil.i("上传完一个视频,当前个数：" + currentNum + "---此次上传完成的是第" + currentIndex + "个");
                        // With three videos the successes see currentNum 1, 2 and 3; only the
                        // third reports, passing the bean of whichever video finished last with
                        // the full list attached.
                        if (currentNum == videoNum) {
                            videoInfoBean.setUrlList(urlList);
                            for (String url : urlList) {
                                LogUtil.i("多个视频上传完成：" + url);
                            }
                            callBack.onSuccess(videoInfoBean);
                        }
                        currentNum++;
                    } else {
                        // The address is not ready yet, so the code pauses 3 seconds and queries
                        // again with the same index and id, counting toward the shared limit.
                        if (num < MAX_REQUEST_NUM) {
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            AliVideoModelImpl.this.num++;
                            getPlayUrl(currentIndex, videoId, callBack);
                        } else {
                            // After the limit, the backend's error text, plus any exception
                            // message, goes to the caller.
                            callBack.onFail(videoInfoBean.getErrmsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    /**
     * 刷新token
     *
     * @param filePath
     * @param uploader
     * @param callBack
     */
    private void refreshToken(String filePath, final VODUploadClient uploader, final BaseCallBack<VideoInfoBean> callBack) {
        // Requests a new upload auth for the same path, as in the first upload step.
        Map<String, String> map = new HashMap<>();
        map.put("fileName", filePath);  //文件路径
        map.put("title", "来自蔚来地图的视频(Android)_boss_");
        OkHttpUtil.requestNet(Constant.APP_GET_ACCESS_AUTH, map, new BaseCallBack<AuthResponseBean>() {
            @Override
            public void onSuccess(AuthResponseBean authResponseBean) {
                if (authResponseBean != null) {
                    // Only the new credential is passed back to the paused client.
                    if (authResponseBean.isSucceed())
                        uploader.resumeWithAuth(authResponseBean.response.uploadAuth);
                    else {
                        // A refused refresh reports the backend's error text to the caller.
                        callBack.onFail(authResponseBean.getErrmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }

            @Override
            public void onProgress(float progress) {

            }
        });

    }


    /**
     * Posts usage details to the backend, sending only the non-empty strings but always filesize
     * and the fixed title; the outcome is only logged.
     */
    @Override
    public void saveOrgUseVideoInfo(String uid, String orgid, String createtime, int filesize, String fileurl, String videoid, String duration) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(uid))
            params.put("authId", uid);
        if (!TextUtils.isEmpty(orgid))
            params.put("orgid", orgid);
        if (!TextUtils.isEmpty(createtime))
            params.put("createtime", createtime);
        if (!TextUtils.isEmpty(fileurl))
            params.put("fileurl", fileurl);
        if (!TextUtils.isEmpty(videoid))
            params.put("videoid", videoid);
        if (!TextUtils.isEmpty(duration))
            params.put("duration", duration);

        // filesize is sent as decimal text, so 1048576 becomes "1048576".
        params.put("filesize", String.valueOf(filesize));
        params.put("title", "来自蔚来地图的视频(Android)_boss_");
        OkHttpUtil.requestNet(Constant.APP_SAVE_ORG_USER_VIDEO, params, new BaseCallBack<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean response) {
                // A null response logs nothing.
                if (response != null) {
                    if (response.isSucceed()) {
                        LogUtil.i("统计机构使用阿里视频信息成功");
                    } else {
                        LogUtil.i("统计机构使用阿里视频信息失败" + response.getErrmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }

}
