/*
 * Downloads an APK through Retrofit and streams the response body into a fixed file in the app's
 * cache directory. Only after the file is fully written does it store the given version code in
 * shared preferences and pass the file to the callback. isHasNoInstallNewApk later compares that
 * stored code with the installed version code to tell whether a downloaded build is newer than the
 * running one. The apkFile field is set inside saveApk and read afterwards in onResponse, so
 * saving must happen before the file is logged or delivered.
 */
package com.brarerio.vgmap.domain.download_apk;

import android.os.Environment;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.DownloadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.VersionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadApkModelImpl implements DownloadApkModel {

    /**
     * Created once in the constructor and reused for every download request.
     */
    private DownloadApi mDownloadApi;
    private static final String TAG = "DownloadApkModelImpl";
    public static final String DOWDLOAD_PATH = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator +"we17map.apk";
    /**
     * Null until saveApk first runs; after that it always points to the same cache file.
     */
    private File apkFile;

    public DownloadApkModelImpl() {
        mDownloadApi = RequestUtils.createService(DownloadApi.class);
    }

    @Override
    public boolean isHasNoInstallNewApk() {
        int versionCode = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .getAsInt("key_wifi_dw_version_num");
        // True only when the stored code is strictly greater than the installed one, e.g.
        // installed 5 and stored 6 gives true, while stored 5 gives false.
        return VersionUtil.getVersionCode(MyApplication.getContext())<versionCode;
    }

    @Override
    public void downLoadApk(final int versionCode,String url, final BaseCallback<File> callback) {
        mDownloadApi
                .downloadFile(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody body = response.body();

                        if (body != null) {
                            // The version code is recorded only after a complete save, so a failed
                            // or partial write never marks that version as downloaded.
                            boolean hasSaved = saveApk(body);
                            if (hasSaved) {
                                SharedPrefrenceManager.getInstance(MyApplication.getContext())
                                        .putInt("key_wifi_dw_version_num", versionCode);
                                LogUtils.e("下载apk成功","路径："+apkFile.getAbsolutePath());
                                callback.onSucceed(apkFile);
                            } else {
                                callback.onError("下载错误");
                            }
                        } else {
                            callback.onError("下载错误");
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures append the throwable's message to the same error text
                        // used in onResponse.
                        callback.onError("下载错误"+t.getMessage());
                    }
                });


    }


    private boolean saveApk(ResponseBody body) {
        InputStream is = null;
        OutputStream os = null;
        try {
            // The path is cache/apk/we17map.apk every time, and FileOutputStream truncates it, so
            // each download overwrites the previous file.
            File f = new File(MyApplication.getContext().getCacheDir()+File.separator+"apk");
            if(!f.exists()){
                f.mkdirs();
            }
            apkFile = new File(f,"we17map.apk");
            if (!apkFile.exists()) {
                apkFile.createNewFile();
            }
        } catch (IOException e) {
            LogUtils.e("DownloadApkModelImpl-saveApk", e.getMessage());
            return false;
        }

        // a failure while closing the streams counts as a failed save
        try {
            try {
                byte[] data = new byte[4096];
                long total = 0;
                // OkHttp reports -1 when the length is unknown; the value is only used for
                // progress logging.
                long fileSize = body.contentLength();
                LogUtils.w(TAG, fileSize + "");
                is = body.byteStream();
                os = new FileOutputStream(apkFile);

                int write = 0;
                // read returns -1 at end of stream, and only the bytes actually read are written,
                // so a short last chunk writes no stale buffer data.
                while ((write = is.read(data)) != -1) {
                    os.write(data, 0, write);
                    total += write;
                    LogUtils.w(TAG, "file download: " + total + " of " + fileSize);
                }
                os.flush();
                // This true can still become false if closing a stream in the finally block
                // throws, because the outer catch handles that.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            LogUtils.e("DownloadApkModelImpl-saveApk", e.getMessage());
            return false;
        }
    }
}
