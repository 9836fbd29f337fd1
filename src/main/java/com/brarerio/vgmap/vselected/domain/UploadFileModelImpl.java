/*
 * Uploads local images through the multipart UploadApi, passes video uploads to AliVideoModelImpl,
 * and converts between ImageVideoData lists and the string map that callers read by ObtainType
 * keys. makeUpImage is the entry point for mixed lists: it skips entries whose imgPath starts with
 * "http", sends the rest through uploadImage, writes the returned URLs back into the same objects,
 * and ends with listToMap. uploadImage compresses files into the Constants temporary directory and
 * removes it when compression fails or the request finishes. getExistedData goes the other way,
 * rebuilding items from the stored strings.
 */
package com.brarerio.vgmap.vselected.domain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.vselected.constants.Constants;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.FileUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.vselected.api.UploadApi;
import com.brarerio.vgmap.vselected.base.ICallBack;
import com.brarerio.vgmap.vselected.base.IProcessCallBack;
import com.brarerio.vgmap.vselected.bean.UploadImageVideoBean;
import com.brarerio.vgmap.vselected.constants.ObtainType;
import com.brarerio.vgmap.vselected.constants.UploadFileType;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class UploadFileModelImpl implements IUploadFileModel {

    private UploadApi mUpLoadApi;

    /**
     * Obtains the UploadApi proxy once from RequestUtils; every upload made by this instance goes
     * through it.
     */
    public UploadFileModelImpl() {
        mUpLoadApi = RequestUtils.createService(UploadApi.class);
    }

    @Override
    public void makeUpImage(final String uploadUrl, final Context context, final List<ImageVideoData> list,
                            final ICallBack<Map<String, String>> callBack) {
        // An empty list skips the network and reports listToMap's result at once, with null size
        // URLs.
        if (list.size() > 0) {
            final List<String> uploadList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Entries starting with "http" are already on the server. Only the other entries
                // are uploaded, and they keep their order from the list.
                if (!list.get(i).imgPath.startsWith("http")) {
                    uploadList.add(list.get(i).imgPath);
                }
            }

            if (uploadList.size() > 0) {
                //图片上传
                uploadImage(uploadUrl, context, uploadList, new ICallBack<UploadImageVideoBean>() {
                    @Override
                    public void onSucceed(UploadImageVideoBean uploadImageVideoBean) {
                        List<String> api_list = Arrays.asList(uploadImageVideoBean.urls.split(","));
                        List<String> api_list2 = Arrays.asList(uploadImageVideoBean.suourls.split(","));
                        // The server answers with comma-separated lists. Fewer entries than files
                        // sent means results can't be matched to items, so the whole call fails.
                        if (api_list.size() < uploadList.size() || api_list2.size() < uploadList.size()) {
                            callBack.onFailed("数据错误");
                            return;
                        }
                        for (int i = 0, j = 0, k = 0; i < list.size(); i++) {
                            if (!list.get(i).imgPath.startsWith("http")) {
                                list.get(i).imgPath = api_list.get(j++);
                                list.get(i).imgCompressPath = api_list2.get(k++);
                            }
                        }


                        // sizeurls and sizesurls pass through unchanged as SIZE_URL and
                        // SIZE_COMPRESS_URL.
                        callBack.onSucceed(listToMap(list, uploadImageVideoBean.sizeurls,
                                uploadImageVideoBean.sizesurls));
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The message from uploadImage is replaced by a fixed network message.
                        callBack.onFailed("当前网络不可用或连接不到服务器");
                    }
                });

            } else {
                // Nothing local to upload, so the result is delivered synchronously, before
                // makeUpImage returns.
                callBack.onSucceed(listToMap(list, null, null));
            }

        } else {
            callBack.onSucceed(listToMap(list, null, null));
        }
    }


    @Override
    public void uploadImage(final String uploadUrl, final Context context, final List<String> list, final ICallBack<UploadImageVideoBean> callback) {
        if (list == null || list.size() == 0) {
            callback.onFailed("文件不存在！");
            return;
        }

        // Files that are missing stay null in this array and are skipped when the parts are built.
        File[] files = new File[list.size()];

        //如果不存在该临时文件夹，则创建
        if (!new File(Constants.TMP_DirectoryPath).exists()) {
            // mkdir creates only the last path segment, so the external storage root must already
            // exist.
            new File(Constants.TMP_DirectoryPath).mkdir();
        }

        // A compression failure calls onFailed once and no request is sent.
        for (int i = 0; i < list.size(); i++) {
            try {
                if (new File(list.get(i)).exists()) {
                    // Compression runs on the calling thread, before anything is enqueued, so a
                    // long list holds that thread until every file is done.
                    files[i] = new Compressor(context).setDestinationDirectoryPath(Constants.TMP_DirectoryPath).compressToFile(new File(list.get(i)));
                }
            } catch (Exception ex) {
                callback.onFailed("数据错误:" + ex.getMessage());
                ex.printStackTrace();
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                return;
            }

        }


        // If none of the listed files exists, partList stays empty and the request is still sent.
        List<MultipartBody.Part> partList = new ArrayList<>(files.length);
        for (File file : files) {
            if (file != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("file"), file);
                // Every file uses the same form field name "files", so the server receives one
                // repeated field in list order.
                partList.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
        }

        HashMap<String, String> map = new HashMap<>(1);
        // These go in the query string, not in the multipart body.
        map.put("savetype", UploadFileType.NORMAL_IMAGE_WITHOUT);
        map.put("comefrom", "02");

        Call<UploadImageVideoBean> imageBeanCall = mUpLoadApi.uploadFile(uploadUrl, map, partList);
        // enqueue returns at once. Each branch of both callbacks reports exactly once and deletes
        // the temporary directory.
        imageBeanCall.enqueue(new Callback<UploadImageVideoBean>() {

            @Override
            public void onResponse(Call<UploadImageVideoBean> call, Response<UploadImageVideoBean> response) {
                UploadImageVideoBean imageBody = response.body();
                // A null body, such as a non-2xx response, is reported as a failure.
                if (imageBody != null) {
                    if (imageBody.isSucceed()) {
                        //删除临时文件夹
                        FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                        callback.onSucceed(imageBody);
                    } else {
                        // A parsed body that reports failure passes the server's errmsg through as
                        // it is.
                        callback.onFailed(imageBody.errmsg);
                    }
                    FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                } else {
                    callback.onFailed("当前网络不可用或连接不到服务器");
                    FileUtils.deleteDir(Constants.TMP_DirectoryPath);
                }
            }

            @Override
            public void onFailure(Call<UploadImageVideoBean> call, Throwable t) {
                callback.onFailed("当前网络不可用或连接不到服务器");
                FileUtils.deleteDir(Constants.TMP_DirectoryPath);
            }
        });
    }


    @Override
    public void uploadVideo(String uploadUrl, String path, final IProcessCallBack<String> callBack) {

        // Delegates entirely to AliVideoModelImpl with the application Context. Success is mapped
        // to the play URL; failure and progress are forwarded unchanged.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), path, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(@NonNull VideoInfoBean videoInfoBean) {
                callBack.onSucceed(videoInfoBean.getPlayUrl());
            }

            @Override
            public void onFail(String msg) {
                callBack.onFailed(msg);
            }

            @Override
            public void onProgress(float percent) {
                callBack.onProcess(percent);
            }
        });

    }

    /**
     * Flattens the items into parallel lists with one entry per item, even when a field is null,
     * so index i in every list refers to the same item.
     */
    @Override
    public Map<String, String> listToMap(List<ImageVideoData> list, String sizeUrls, String sizeCompressUrl) {
        List<String> imgList = new ArrayList<>();
        List<String> imgCompress = new ArrayList<>();
        List<String> videoList = new ArrayList<>();
        List<String> decribeList = new ArrayList<>();

        //是否存在视频
        boolean flag_video = false;
        for (int i = 0; i < list.size(); i++) {
            imgList.add(list.get(i).imgPath);
            imgCompress.add(list.get(i).imgCompressPath);
            videoList.add(list.get(i).videoPath);
            decribeList.add(list.get(i).describe);
            // Any single item with a non-empty videoPath makes EXIST_VIDEO "05"; otherwise that
            // value is null.
            if (!TextUtils.isEmpty(list.get(i).videoPath)) {
                flag_video = true;
            }
        }

        // CommonUtil.listToString builds the PIC and PICS strings. Videos and descriptions become
        // JSON arrays instead, the form that getExistedData parses back.
        String imgs = CommonUtil.listToString(imgList);
        String smallImgs = CommonUtil.listToString(imgCompress);

        //视频，一个列表，不存在时为空字符串
        String videos = videoList.size() > 0 ? new Gson().toJson(videoList) : "";

        //描述，一个列表，不存在时为空字符串
        String descs = decribeList.size() > 0 ? new Gson().toJson(decribeList) : "";

        //是否存在视频
        String isVideo = flag_video ? ObtainType.YES : null;

        //如果图片只有一张且视频地址存在，则以下变量有效
        String videoOne = null;
        // Both lists always have the input's size, so this holds exactly when there is one item.
        // VIDEO_ONE then carries that item's videoPath, even if it is null or empty.
        if (imgList.size() == 1 && videoList.size() == 1) {
            videoOne = videoList.get(0);
        }

        //用于APIBean绑定数据
        Map<String, String> map = new HashMap<>(8);
        // HashMap accepts null values, so EXIST_VIDEO, VIDEO_ONE and both size URLs may be stored
        // as null.
        map.put(ObtainType.PIC, imgs);
        map.put(ObtainType.PICS, smallImgs);
        map.put(ObtainType.VIDEO, videos);
        map.put(ObtainType.DESC, descs);
        map.put(ObtainType.EXIST_VIDEO, isVideo);
        map.put(ObtainType.VIDEO_ONE, videoOne);
        map.put(ObtainType.SIZE_URL, sizeUrls);
        map.put(ObtainType.SIZE_COMPRESS_URL, sizeCompressUrl);
        return map;
    }

    /**
     * Returns null, not an empty list, when urls is null or empty.
     */
    @Override
    public List<ImageVideoData> getExistedData(String urls, String sizeCompressUrls, String videos, String descs) {
        List<ImageVideoData> list = null;
        if (!TextUtils.isEmpty(urls)) {
            // String.split drops trailing empty strings, so "a,b," yields two URLs.
            // sizeCompressUrls must not be null and must split into at least as many entries as
            // urls, because compressUrlList.get(i) is read for every URL.
            List<String> urlList = Arrays.asList(urls.split(","));
            List<String> compressUrlList = Arrays.asList(sizeCompressUrls.split(","));

            List<String> videoList;
            // Only a value framed as a JSON array is parsed; anything else gives one empty string
            // per URL. A shorter array is padded with "" up to the URL count, and extra entries
            // are ignored. Example: urls "a,b,c" with videos ["v"] gives v, "", "".
            if (!TextUtils.isEmpty(videos) && videos.startsWith("[") &&
                    videos.endsWith("]")) {
                videoList = new Gson().fromJson(videos, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (videoList.size() < urlList.size()) {
                    for (int i = videoList.size(); i < urlList.size(); i++) {
                        videoList.add("");
                    }
                }
            } else {
                videoList = new ArrayList<>();
                for (int i = 0; i < urlList.size(); i++) {
                    videoList.add("");
                }
            }

            List<String> decribeList;
            // Descriptions follow the same parse-and-pad rule as videos.
            if (!TextUtils.isEmpty(descs) && descs.startsWith("[") &&
                    descs.endsWith("]")) {
                decribeList = new Gson().fromJson(descs, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (decribeList.size() < urlList.size()) {
                    for (int i = decribeList.size(); i < urlList.size(); i++) {
                        decribeList.add("");
                    }
                }
            } else {
                decribeList = new ArrayList<>();
                for (int i = 0; i < urlList.size(); i++) {
                    decribeList.add("");
                }
            }

            list = new ArrayList<>();
            for (int i = 0; i < urlList.size(); i++) {
                // The four-argument constructor leaves type at 0, ItemType.NORMAL.
                ImageVideoData data = new ImageVideoData(urlList.get(i), compressUrlList.get(i), videoList.get(i),
                        decribeList.get(i));
                list.add(data);
            }
        }
        return list;
    }
}
