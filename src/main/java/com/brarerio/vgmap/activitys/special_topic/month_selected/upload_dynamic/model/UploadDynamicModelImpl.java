/*
 * Turns locally stored pictures and videos into remote URLs, then submits the post to the
 * month-selected endpoints, running each step inside the previous step's success callback. New
 * posts go through operateAllImages or operateAllVideo. These parse picJson into
 * ForumsPublishPicJson entries, upload the media, overwrite the entries with the returned URLs and
 * sizes, re-serialize them into data.picJson and call monthSelectedUpload. Edited posts go through
 * uploadLocalWithHttp, which writes the uploaded URLs into ImageVideoItem objects and hands off to
 * uploadHttpResource for monthSelectedEdited. A failing stage passes its message to onError, so
 * later stages do not run after an error.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

/**
 * Holds no fields; every method creates the helper models it needs for each call.
 */
public class UploadDynamicModelImpl implements UploadDynamicModel {

    @Override
    public void operateAllImages(UploadSelecedData data, BaseCallback<BaseResponseBean> callback) {
        // Gson parses the JSON array in picJson into a mutable list whose entries are later
        // overwritten in place and written back, so list order decides which upload result each
        // entry receives.
        final List<ForumsPublishPicJson> picList = new Gson().fromJson(
                data.picJson, new TypeToken<List<ForumsPublishPicJson>>(){}.getType());
        int size = picList.size();
        List<String> picUrls = new ArrayList<>();
        // Collects the current picture URLs in entry order, the order the comma-separated results
        // are matched against.
        for (int i = 0; i < size; i++) {
            picUrls.add(picList.get(i).picUrl);
        }
        // An upload starts only when at least one picture was listed.
        if (picUrls.size() > 0) {
            new UploadFileModelImpl().upLoadFiles(picUrls, "05", "25", false,
                    new BaseCallback<UploadImageBean>() {
                        @Override
                        public void onSucceed(UploadImageBean bean) {
                            // The response packs each field into one comma-separated string whose
                            // k-th part belongs to the k-th uploaded file; for example, urls "a,b"
                            // splits to [a, b], so entry 0 gets a and entry 1 gets b.
                            List<String> urls = Arrays.asList(bean.urls.split(","));
                            List<String> suourls = Arrays.asList(bean.suourls.split(","));
                            List<String> widths = Arrays.asList(bean.widths.split(","));
                            List<String> heights = Arrays.asList(bean.heights.split(","));
                            // Indexes every split list up to picList.size(), so each list needs
                            // that many parts; Integer.valueOf throws NumberFormatException if a
                            // width or height part is not a whole number.
                            for (int i = 0; i < picList.size(); i++) {
                                picList.get(i).picUrl = urls.get(i);
                                picList.get(i).picCompressUrl = suourls.get(i);
                                picList.get(i).height=Integer.valueOf(heights.get(i));
                                picList.get(i).width =Integer.valueOf(widths.get(i));

                            }
                            // fastjson replaces the original JSON, so the submitted post carries
                            // remote URLs, compressed URLs and sizes.
                            data.picJson = JSON.toJSONString(picList);
                            
                             // The post is submitted only after the files are uploaded; a response
                             // whose isSucceed is false becomes onError with the server's errmsg,
                             // giving the caller one error path.
                             uploadMonthSelected(data, new BaseCallback<BaseResponseBean>() {
                                @Override
                                public void onSucceed(BaseResponseBean responseBean) {
                                    if (callback != null) {
                                        if (responseBean.isSucceed()) {
                                            callback.onSucceed(responseBean);
                                        } else {
                                            callback.onError(responseBean.errmsg);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    if (callback != null) {
                                        callback.onError(msg);
                                    }
                                }
                            });
                            
                        }

                        @Override
                        public void onError(String msg) {
                            if (callback != null) {
                                callback.onError(msg);
                            }
                        }
                    });
        }
    }

    @Override
    public void operateAllVideo(UploadSelecedData data, BaseCallback<BaseResponseBean> callback) {
        final List<ForumsPublishPicJson> picList = new Gson().fromJson(
                data.picJson, new TypeToken<List<ForumsPublishPicJson>>(){}.getType());

        // Only the first entry is used: its video is uploaded first, and the returned play URL
        // replaces its path.
        uploadLocalVideo(picList.get(0).videoUrl, new BaseCallback<VideoInfoBean>() {
            @Override
            public void onSucceed(VideoInfoBean bean) {
                picList.get(0).videoUrl = bean.getPlayUrl();

                // After the video, the first entry's picture is uploaded on its own.
                List<String> picUrls = new ArrayList<>();
                picUrls.add(picList.get(0).picUrl);

                new UploadFileModelImpl().upLoadFiles(picUrls, "05", "25", false,
                        new BaseCallback<UploadImageBean>() {
                            @Override
                            public void onSucceed(UploadImageBean bean) {
                                // With a single file, each response field holds one value, so the
                                // fields are used without splitting; width and height must parse
                                // as integers.
                                String urls = bean.urls;
                                String suourls = bean.suourls;
                                String widths = bean.widths;
                                String heights = bean.heights;

                                picList.get(0).picUrl = urls;
                                picList.get(0).picCompressUrl = suourls;
                                picList.get(0).width =Integer.valueOf(widths);
                                picList.get(0).height=Integer.valueOf(heights);
                                data.picJson = JSON.toJSONString(picList);

                                // Submits through the same month-selected upload as
                                // operateAllImages, turning a failed response into its errmsg.
                                uploadMonthSelected(data, new BaseCallback<BaseResponseBean>() {
                                    @Override
                                    public void onSucceed(BaseResponseBean responseBean) {
                                        if (responseBean.isSucceed()) {
                                            callback.onSucceed(responseBean);
                                        } else {
                                            callback.onError(responseBean.errmsg);
                                        }
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        if (callback != null) {
                                            callback.onError(msg);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                if (callback != null) {
                                    callback.onError(msg);
                                }
                            }
                        });
            }

            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });


    }

    /**
     * For each item, a local image path causes its picture to be uploaded and a local video path
     * causes its video to be uploaded; each result is written into that same item, and then all
     * items are serialized into data.picJson.
     */
    @Override
    public void uploadLocalWithHttp(final PostPublishData data, final List<ImageVideoItem> items, final BaseCallback<BaseResponseBean> callback) {
        // With no items there is nothing to upload, so data is submitted as it is, with picJson
        // unchanged.
        if (items.size() == 0) {
            uploadHttpResource(data, callback);
        } else {
            final List<String> videoPaths = new ArrayList<>();
            final List<String> imagePaths = new ArrayList<>();
            // An item can carry both a local image and a local video, and then it appears in both
            // path lists.
            for (int i = 0; i < items.size(); i++) {
                ImageVideoItem item = items.get(i);
                if (!TextUtils.isEmpty(item.localImagePath)) {
                    imagePaths.add(item.localImagePath);
                }
                if (!TextUtils.isEmpty(item.localVideoPath)) {
                    videoPaths.add(item.localVideoPath);
                }
            }
            // Images are uploaded before videos; the two branches differ only in whether a video
            // upload follows.
            if (imagePaths.size() != 0) {
                if (videoPaths.size() != 0) {
                    new UploadFileModelImpl().upLoadFiles(imagePaths, "05", null, true, new BaseCallback<UploadImageBean>() {
                        @Override
                        public void onSucceed(UploadImageBean bean) {
                            // The comma-separated fields are matched by position to the image
                            // paths in the order they were collected.
                            List<String> urls = Arrays.asList(bean.urls.split(","));
                            List<String> suourls = Arrays.asList(bean.suourls.split(","));
                            List<String> widths = Arrays.asList(bean.widths.split(","));
                            List<String> heights = Arrays.asList(bean.heights.split(","));
                            // index walks the upload results while i walks all items, so results
                            // go only to items that had a local image; for items [image, remote,
                            // image], results 0 and 1 land on items 0 and 2.
                            int index = 0;
                            for (int i = 0; i < items.size(); i++) {
                                ImageVideoItem item = items.get(i);
                                if (!TextUtils.isEmpty(item.localImagePath)) {
                                    item.picUrl = urls.get(index);
                                    item.picCompressUrl = suourls.get(index);
                                    item.width = Integer.valueOf(widths.get(index));
                                    item.height = Integer.valueOf(heights.get(index));
                                    index = index + 1;
                                }
                            }
                            // Videos are uploaded in one batch after the image results are filled
                            // in, using the application context.
                            new AliVideoModelImpl().upLoadMulVideo(MyApplication.getContext(), videoPaths, new BaseCallBack<VideoInfoBean>() {
                                @Override
                                public void onSuccess(VideoInfoBean videoBean) {
                                    // getUrlList is matched to the items with a local video in
                                    // item order, using its own counter in the same way as the
                                    // images.
                                    List<String> urlList = videoBean.getUrlList();
                                    int index = 0;
                                    for (int i = 0; i < items.size(); i++) {
                                        ImageVideoItem item = items.get(i);
                                        if (!TextUtils.isEmpty(item.localVideoPath)) {
                                            item.videoUrl = urlList.get(index);
                                            index = index + 1;
                                        }
                                    }
                                    // Gson serializes the whole item list, including items that
                                    // needed no upload, as the new picJson.
                                    data.picJson = new Gson().toJson(items);
                                    uploadHttpResource(data, callback);
                                }

                                @Override
                                public void onFail(String msg) {
                                    callback.onError(msg);
                                }

                                @Override
                                public void onProgress(float progress) {

                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            callback.onError(msg);
                        }
                    });
                } else {
                    // Image-only case: the results are matched to items the same way as above, and
                    // the post is then submitted directly.
                    new UploadFileModelImpl().upLoadFiles(imagePaths, "05", null, true, new BaseCallback<UploadImageBean>() {
                        @Override
                        public void onSucceed(UploadImageBean bean) {
                            List<String> urls = Arrays.asList(bean.urls.split(","));
                            List<String> suourls = Arrays.asList(bean.suourls.split(","));
                            List<String> widths = Arrays.asList(bean.widths.split(","));
                            List<String> heights = Arrays.asList(bean.heights.split(","));
                            int index = 0;
                            for (int i = 0; i < items.size(); i++) {
                                ImageVideoItem item = items.get(i);
                                if (!TextUtils.isEmpty(item.localImagePath)) {
                                    item.picUrl = urls.get(index);
                                    item.picCompressUrl = suourls.get(index);
                                    item.width = Integer.valueOf(widths.get(index));
                                    item.height = Integer.valueOf(heights.get(index));
                                    index = index + 1;
                                }
                            }
                            data.picJson = new Gson().toJson(items);
                            uploadHttpResource(data, callback);
                        }

                        @Override
                        public void onError(String msg) {
                            callback.onError(msg);
                        }
                    });
                }
            } else {
                // When no item has a local image or video, the items are serialized unchanged and
                // submitted.
                if (videoPaths.size() == 0) {
                    data.picJson = new Gson().toJson(items);
                    uploadHttpResource(data, callback);
                }
            }
        }
    }

    @Override
    public void uploadHttpResource(final PostPublishData data, final BaseCallback<BaseResponseBean> callback) {
        // Submits the post as an edit of an existing month-selected entry.
        new OperateMonthSeletedModelImpl().monthSelectedEdited(data, callback);
    }


    private void uploadMonthSelected(final UploadSelecedData data, final BaseCallback<BaseResponseBean> callback) {
        // Submits a new month-selected entry; the image and video paths call this after their
        // media is uploaded.
        new OperateMonthSeletedModelImpl().monthSelectedUpload(data, callback);
    }


    /**
     * 上传单个视频
     */
    public void uploadLocalVideo(final String videoPath, final BaseCallback<VideoInfoBean> callback) {
        // Adapts the video library's onSuccess/onFail callback to the app's BaseCallback; progress
        // updates are dropped.
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean bean) {
                callback.onSucceed(bean);
            }

            @Override
            public void onFail(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onProgress(float progress) {

            }

        });
    }
}
