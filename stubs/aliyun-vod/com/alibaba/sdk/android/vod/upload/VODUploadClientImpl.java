package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the Aliyun VOD upload client, which stores the videos in the app's own storage.
 * It keeps the files added; start() goes through them as the service would: each file is announced
 * (onUploadStarted, where the caller hands in the upload auth and address), its address is read
 * and the file is copied, part by part, to the address's bucket and file name under the app's
 * files dir, reporting onUploadProgress with the sizes copied, then onUploadSucceed. A missing
 * file or a missing auth/address fails (onUploadFailed).
 */
public class VODUploadClientImpl implements VODUploadClient {

    private final Context context;
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private String region;
    private long partSize;
    private boolean recordUploadProgress;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void clearFiles() {
        files.clear();
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        // This stub stores the flag but never reads it, so no progress is recorded for a later
        // resume. The SDK records progress when the flag is on.
        this.recordUploadProgress = enabled;
    }

    @Override
    public void start() {
        // Posts the whole queue as one task on the main thread, so the files upload one after
        // another and every callback runs on that thread. The SDK uploads in the background
        // instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : new ArrayList<>(files)) {
                    upload(info);
                }
            }
        });
    }

    private void upload(UploadFileInfo info) {
        if (!new File(info.getFilePath()).isFile()) {
            info.setStatus("FAILED");
            callback.onUploadFailed(info, "FileNotExist", "The file does not exist: " + info.getFilePath());
            return;
        }
        uploadAuth = null;
        uploadAddress = null;
        info.setStatus("UPLOADING");
        callback.onUploadStarted(info);
        if (TextUtils.isEmpty(uploadAuth) || TextUtils.isEmpty(uploadAddress)) {
            info.setStatus("FAILED");
            callback.onUploadFailed(info, "InvalidArgument", "The upload auth or address is empty.");
            return;
        }
        try {
            JSONObject address = new JSONObject(new String(Base64.decode(uploadAddress, Base64.DEFAULT), "UTF-8"));
            info.setAddress(address.optString("Endpoint"), address.optString("Bucket"), address.optString("FileName"));
        } catch (Exception e) {
            info.setStatus("FAILED");
            callback.onUploadFailed(info, "InvalidArgument", "The upload address cannot be read.");
            return;
        }
        // The endpoint read from the address is kept on info but never contacted. The SDK sends
        // the file to that endpoint.
        File target = new File(new File(context.getFilesDir(), info.getBucket()), info.getObject());
        long total = new File(info.getFilePath()).length();
        long uploaded = 0;
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(info.getFilePath()); OutputStream out = new FileOutputStream(target)) {
            byte[] part = new byte[(int) (partSize > 0 ? partSize : 1048576)];
            for (int n; (n = in.read(part)) > 0; ) {
                out.write(part, 0, n);
                uploaded += n;
                callback.onUploadProgress(info, uploaded, total);
            }
        } catch (Exception e) {
            info.setStatus("FAILED");
            callback.onUploadFailed(info, "FileCopyFailed", "The file cannot be stored: " + e.getMessage());
            return;
        }
        info.setStatus("SUCCESS");
        callback.onUploadSucceed(info);
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        // This stub only stores the auth: nothing waits to resume, and onUploadTokenExpired and
        // onUploadRetry are never called. The SDK resumes a paused upload with the new auth.
        this.uploadAuth = uploadAuth;
    }
}
