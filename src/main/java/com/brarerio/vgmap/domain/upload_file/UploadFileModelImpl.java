/*
 * Turns a list of local file paths into a multipart upload and reports the server's answer through
 * BaseCallback. Both methods reject a null or empty list and keep only paths whose files exist.
 * They wrap each file as a part named "files" and enqueue the request on a Retrofit UploadApi
 * built once in the constructor. upLoadFiles can first compress each file into the temporary
 * directory from Constants. After a successful upload, both methods delete that directory.
 */
package com.brarerio.vgmap.domain.upload_file;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.UploadApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.vselected.constants.Constants;
import com.brarerio.vgmap.constants.UploadFileType;
import com.brarerio.vgmap.constants.UploadImageMid;
import com.brarerio.vgmap.utils.FileUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadFileModelImpl implements IUploadFileModel {

    /**
     * Retrofit service, created once per instance and reused for every upload.
     */
    private UploadApi mUpLoadApi;

    public UploadFileModelImpl() {
        mUpLoadApi = RequestUtils.createService(UploadApi.class);
    }

    @Override
    public void upLoadFiles(List<String> files, @UploadFileType String type, @UploadImageMid String mid,
                            boolean compress, BaseCallback<UploadImageBean> callback) {
        // Returns early, so no request is sent for a null or empty list.
        if (files == null || files.size() == 0) {
            callback.onError("文件不存在！");
            return;
        }


        // The array matches the list index for index; a missing path, or one whose handling
        // throws, leaves its slot null. Example: paths a, missing, b give [a, null, b] and then
        // two parts.
        File[] fileArray = new File[files.size()];
        for (int i = 0; i < files.size(); i++) {
            try {
                if (new File(files.get(i)).exists()) {
                    if (compress) {
                        // mkdir creates only the last directory level, so this depends on the
                        // parent directory already existing.
                        if (!new File(Constants.TMP_DirectoryPath).exists()) {
                            new File(Constants.TMP_DirectoryPath).mkdir();
                        }
                        // Compressor writes a compressed copy into the temp directory, and that
                        // copy, not the original, is uploaded.
                        File tmpFile = new Compressor(MyApplication.getContext())
                                .setDestinationDirectoryPath(Constants.TMP_DirectoryPath)
                                .compressToFile(new File(files.get(i)));
                        fileArray[i] = tmpFile;
                    } else {
                        fileArray[i] = new File(files.get(i));
                    }
                }
            } catch (Exception e) {
                // An exception for one file reports onError but does not stop the loop; the
                // remaining files are still collected and the upload still runs.
                callback.onError("数据错误:" + e.getMessage());
                e.printStackTrace();
            }
        }

        List<MultipartBody.Part> parts = new ArrayList<>(fileArray.length);
        // Null slots are skipped here, so the part count equals the number of files that existed
        // and were processed without error.
        for (File file : fileArray) {
            if (file != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                // Every file goes under the same form field name "files", distinguished only by
                // its own file name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                parts.add(part);
            }
        }

        // Arguments are passed as type, "02", mid, parts; uploadMiddleFile below takes a different
        // order.
        mUpLoadApi.uploadFile(type, "02", mid, parts).enqueue(new Callback<UploadImageBean>() {
            @Override
            public void onResponse(Call<UploadImageBean> call, Response<UploadImageBean> response) {
                // Retrofit returns a null body for non-2xx statuses, so server error codes are
                // reported with the network message as well.
                UploadImageBean bean = response.body();
                // A null body reports an error.
                if (bean == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                } else {
                    // The temp directory is removed only on success, so after a failed upload the
                    // compressed copies remain until a later successful upload clears them.
                    if (bean.isSucceed()) {
                        //删除临时压缩文件目录
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImageBean> call, Throwable t) {
                // The Throwable's message is logged, but the caller receives only the fixed text.
                LogUtils.e("上传图片错误",t.getMessage());
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void upLoadMiddleFiles(List<String> files, @UploadFileType String type, @UploadImageMid String mid,
                                  BaseCallback<UploadImageBean> callback) {
        // Same null-or-empty guard as upLoadFiles.
        if (files == null || files.size() == 0) {
            callback.onError("文件不存在！");
            return;
        }

        File[] fileArray = new File[files.size()];
        for (int i = 0; i < files.size(); i++) {
            try {
                // No compression here; existing files are sent from their original paths.
                if (new File(files.get(i)).exists()) {
                    fileArray[i] = new File(files.get(i));
                }
            } catch (Exception e) {
                callback.onError("数据错误:" + e.getMessage());
                e.printStackTrace();
            }
        }

        List<MultipartBody.Part> parts = new ArrayList<>(fileArray.length);
        for (File file : fileArray) {
            if (file != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                parts.add(part);
            }
        }

        // Argument order differs from uploadFile: "02" comes first, followed by type, the number 2
        // and mid.
        mUpLoadApi.uploadMiddleFile("02", type, 2, mid, parts).enqueue(new Callback<UploadImageBean>() {
            @Override
            public void onResponse(Call<UploadImageBean> call, Response<UploadImageBean> response) {
                UploadImageBean bean = response.body();
                if (bean == null) {
                    callback.onError("上传图片错误当前网络不可用或连接不到服务器");
                } else {
                    // Clears the same temporary directory that upLoadFiles writes to, although
                    // this method puts nothing there.
                    if (bean.isSucceed()) {
                        //删除临时压缩文件目录
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImageBean> call, Throwable t) {
                LogUtils.e("上传图片错误",t.getMessage());
                // Unlike upLoadFiles, both error texts in this method carry an upload-error
                // prefix.
                callback.onError("上传图片错误当前网络不可用或连接不到服务器");
            }
        });
    }
}
