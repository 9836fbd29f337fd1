/*
 * Publishes dynamics after uploading their media through UploadFileModelImpl. createDynamic and
 * upLoadFiles upload the files and, only in the success callback, call uploadOrgDynamic. That call
 * mixes fields from ReleaseDynamicData with the URL strings the upload returned. On upload failure
 * they show a toast, and the caller's callback receives nothing.
 */
package com.brarerio.vgmap.data;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.RecommendApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class ReleaseDynamicDataSource {

    public static final String IDENTITY_ORG = "00";
    public static final String IDENTITY_STU = "01";
    public static final String IDENTITY_FANS = "02";
    private RecommendApi service;

    public ReleaseDynamicDataSource() {
        service = RequestUtils.createService(RecommendApi.class);
    }

    public void createDynamic(final String authid, final ReleaseDynamicData data, File[] fileList, final Callback<BaseResponseBean> callback) {
        List<String> fileListPath = new ArrayList<>();
        // Null slots in the array are skipped, so only real files are uploaded.
        for (File file : fileList) {
            if (file != null) {
                fileListPath.add(file.getAbsolutePath());
            }
        }
        new UploadFileModelImpl().upLoadFiles(fileListPath, "01", "01", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(final UploadImageBean bean) {
                // bean.urls fills two positions and bean.suourls one. The picurl and picsurl
                // fields of data are sent as given rather than replaced by the upload result.
                service.uploadOrgDynamic(authid, data.rbiid, data.orgid, data.content,
                        data.picurl, data.picsurl, data.picdesc, data.video, data.viddesc,
                        data.synsta, data.type,
                        bean.urls, bean.suourls, data.rbivideo, data.rbiwalldescribe,
                        data.rbistuintroductinopicurl, data.rbistuintroductionvideo,
                        data.rbistuintroductionpicurldesc, bean.urls, bean.sizeurls, data.identity).enqueue(callback);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastCenter(MyApplication.getContext(), msg);
            }
        });
    }


    public String uploadCover(File[] fileList){
        List<String> fileListPath = new ArrayList<>();
        for (File file : fileList) {
            if (file != null) {
                fileListPath.add(file.getAbsolutePath());
            }
        }

        // A one-element array lets the anonymous callback write into a value this method reads,
        // since captured locals must be effectively final.
        final String[] strings = new String[1];
        strings[0] = "";


        new UploadFileModelImpl().upLoadFiles(fileListPath, "01", "01", false, new BaseCallback<UploadImageBean>() {

            @Override
            public void onSucceed(UploadImageBean bean) {
                strings[0] = bean.urls;
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastCenter(MyApplication.getContext(), msg);
            }
        });

        return strings[0];
    }

    /**
     * 招生信息编译后的图片集(旧 - 原图集是一个，编译后的图片集是一个)
     *
     * @param authid id
     * @param data   data
     * @param fileListPath   地址
     * @param callback callback
     */
    public void upLoadFiles(final String authid, final ReleaseDynamicData data, List<String> fileListPath, final Callback<BaseResponseBean> callback) {
        // Unlike createDynamic, this takes paths directly, so no null filtering happens here.
        new UploadFileModelImpl().upLoadFiles(fileListPath, "01", "01", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(final UploadImageBean bean) {
                // TextUtils.equals is null-safe, so a null synsta just skips this branch. When
                // synsta is "01", the caller's data object is changed so the uploaded urls also go
                // out as rbistuintroductinopicurl.
                if (TextUtils.equals(data.synsta, "01")) {
                    data.rbistuintroductinopicurl = bean.urls;
                }
                // Here the upload result also replaces picurl and picsurl, and videocover is sent
                // where createDynamic sends bean.urls a second time.
                service.uploadOrgDynamic(authid, data.rbiid, data.orgid, data.content,
                        bean.urls, bean.suourls, data.picdesc, data.video, data.viddesc,
                        data.synsta, data.type,
                        bean.urls, bean.suourls, data.rbivideo, data.rbiwalldescribe,
                        data.rbistuintroductinopicurl, data.rbistuintroductionvideo,
                        data.rbistuintroductionpicurldesc, data.videocover, bean.sizeurls, data.identity).enqueue(callback);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.toastCenter(MyApplication.getContext(), msg);
            }
        });
    }
}
