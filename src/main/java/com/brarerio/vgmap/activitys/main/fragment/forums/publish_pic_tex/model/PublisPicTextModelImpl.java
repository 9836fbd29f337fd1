/*
 * Publishes a forum post that carries pictures or a video. Each operate method first uploads the
 * media held in data.mUploadList and writes the returned URLs and sizes back into those items. It
 * then serializes the list into data.picJson and calls uploadPicAndVideo to send the post. The
 * steps run in order through nested callbacks, and a failure at any step goes to callback.onError
 * and ends the chain. The data object is changed in place, so the caller sees the uploaded URLs
 * afterwards. Only the post request uses mService; files go through UploadFileModelImpl and videos
 * through AliVideoModelImpl.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.model;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.model.PublishForumsApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.bean.UploadPicTextData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseCallBack;
import brarerio.android.alivideo.bean.VideoInfoBean;
import brarerio.android.alivideo.domain.AliVideoModelImpl;

public class PublisPicTextModelImpl implements PublishPicTextModel {

    /**
     * The Retrofit service is created once per instance and used only for the post request.
     */
    private PublishForumsApi mService;

    public PublisPicTextModelImpl() {
        this.mService = RequestUtils.createService(PublishForumsApi.class);
    }

    @Override
    public void operateAllImages(final UploadPicTextData data, final BaseCallback<BaseForumsResponseBean> callback) {
        // One path is collected per item, in list order; the results are matched back to the items
        // by this same index.
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < data.mUploadList.size(); i++) {
            imageList.add(data.mUploadList.get(i).picUrl);
        }
        // With an empty upload list nothing is uploaded or posted, and the callback is never
        // called.
        if (imageList.size() > 0) {
            new UploadFileModelImpl().upLoadFiles(imageList, "05", "25", false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean bean) {
                    // The upload result holds comma-separated lists, and the loop relies on one
                    // entry per file in request order. For example, urls "a,b" and widths
                    // "640,480" give item 0 url a and width 640, and item 1 url b and width 480.
                    // Fewer entries than items make get(i) throw, and a non-numeric width or
                    // height makes Integer.valueOf throw NumberFormatException.
                    List<String> imgList = Arrays.asList(bean.urls.split(","));
                    List<String> sourcesList = Arrays.asList(bean.suourls.split(","));
                    List<String> widthList = Arrays.asList(bean.widths.split(","));
                    List<String> heightList = Arrays.asList(bean.heights.split(","));
                    for (int i = 0; i < data.mUploadList.size(); i++) {
                        data.mUploadList.get(i).picUrl = imgList.get(i);
                        data.mUploadList.get(i).picCompressUrl = sourcesList.get(i);
                        data.mUploadList.get(i).height = Integer.valueOf(heightList.get(i));
                        data.mUploadList.get(i).width = Integer.valueOf(widthList.get(i));
                    }
                    // The items are copied into a List<Object> and serialized with Gson; the video
                    // and link paths use fastjson's JSON.toJSONString instead.
                    List<Object> uploadList = new ArrayList<>();
                    uploadList.addAll(data.mUploadList);
                    String json = new Gson().toJson(uploadList);
                    data.picJson = json;
                    uploadPicAndVideo(data, new BaseCallback<BaseForumsResponseBean>() {
                        @Override
                        public void onSucceed(BaseForumsResponseBean bean) {
                            // A null callback drops the result; a post whose bean is not succeeded
                            // is reported with its errmsg.
                            if (callback != null) {
                                if (bean.isSucceed()) {
                                    callback.onSucceed(bean);
                                } else {
                                    callback.onError(bean.errmsg);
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
    public void operateAllVideo(final UploadPicTextData data, final BaseCallback<BaseForumsResponseBean> callback) {
        // Only the first item is used. Its videoUrl is uploaded first, then its picUrl as the
        // cover, then the post is sent; each step starts inside the previous step's success
        // callback.
        uploadLocalVideo(data.mUploadList.get(0).videoUrl, new BaseCallback<VideoInfoBean>() {
            @Override
            public void onSucceed(VideoInfoBean bean) {
                // The local path is replaced by the play URL from the video upload, so picJson
                // carries that address.
                data.mUploadList.get(0).videoUrl = bean.getPlayUrl();
                List<String> imageList = new ArrayList<>();
                imageList.add(data.mUploadList.get(0).picUrl);
                new UploadFileModelImpl().upLoadFiles(imageList, "05", "25", false, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean bean) {
                        // A single file was uploaded, so urls, suourls, widths and heights are
                        // taken whole with no split; Integer.valueOf throws if width or height is
                        // not a plain number.
                        String pic = bean.urls;
                        String picSource = bean.suourls;
                        String width = bean.widths;
                        String height = bean.heights;
                        data.mUploadList.get(0).picUrl = pic;
                        data.mUploadList.get(0).picCompressUrl = picSource;
                        data.mUploadList.get(0).width = Integer.valueOf(width);
                        data.mUploadList.get(0).height = Integer.valueOf(height);
                        List<Object> uploadList = new ArrayList<>();
                        uploadList.addAll(data.mUploadList);
                        String picJson = JSON.toJSONString(uploadList);
                        data.picJson = picJson;

                        uploadPicAndVideo(data, new BaseCallback<BaseForumsResponseBean>() {
                            @Override
                            public void onSucceed(BaseForumsResponseBean bean) {
                                if (callback != null) {
                                    if (bean.isSucceed()) {
                                        callback.onSucceed(bean);
                                    } else {
                                        callback.onError(bean.errmsg);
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

            // A failed video upload stops the chain here, before the cover is uploaded or anything
            // is posted.
            @Override
            public void onError(String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    @Override
    public void operateLinkVideo(UploadPicTextData data, final BaseCallback<BaseForumsResponseBean> callback) {
        List<String> imageList = new ArrayList<>();
        imageList.add(data.mUploadList.get(0).picUrl);
        new UploadFileModelImpl().upLoadFiles(imageList, "05", "25", false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean bean) {
                String pic = bean.urls;
                String picSource = bean.suourls;
                String width = bean.widths;
                String height = bean.heights;
                data.mUploadList.get(0).picUrl = pic;
                data.mUploadList.get(0).picCompressUrl = picSource;
                data.mUploadList.get(0).width = Integer.valueOf(width);
                data.mUploadList.get(0).height = Integer.valueOf(height);
                List<Object> uploadList = new ArrayList<>();
                uploadList.addAll(data.mUploadList);
                String picJson = JSON.toJSONString(uploadList);
                data.picJson = picJson;

                uploadPicAndVideo(data, new BaseCallback<BaseForumsResponseBean>() {
                    @Override
                    public void onSucceed(BaseForumsResponseBean bean) {
                        if (callback != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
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

    @Override
    public void uploadPicAndVideo(final UploadPicTextData data, final BaseCallback<BaseForumsResponseBean> callback) {
        // The auth id, forum and area ids, type, title, content and both JSON strings are sent as
        // given. The province, city and area codes are each looked up from the saved district on
        // every call.
        mService.publishForumsPost(UserRepository.getInstance().getAuthId(),
                data.forumsId,
                data.areaId, data.type
                , data.postType, data.title, data.content, data.picJson
                , data.postContentJson
                , LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault())
                , LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault())
                , LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))
                .enqueue(new Callback<BaseForumsResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {

                        // Retrofit's body() is null for an unsuccessful HTTP status, and that case
                        // gets the same network error message as onFailure.
                        BaseForumsResponseBean responseBody = response.body();
                        if (responseBody != null) {
                            if (callback != null) {
                                // The request's picJson and postContentJson are copied onto the
                                // response so the caller gets back what was posted. A null body
                                // is reported as an error.
                                responseBody.picJson = data.picJson;
                                responseBody.postContentJson = data.postContentJson;
                                // Only a body whose isSucceed() is true reaches onSucceed; any
                                // other goes to onError with the server's errmsg.
                                if (responseBody.isSucceed()) {
                                    callback.onSucceed(responseBody);
                                } else {
                                    callback.onError(responseBody.errmsg);
                                }
                            }

                        } else if (callback != null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseForumsResponseBean> call, Throwable t) {
                        if (callback != null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }
                });
    }

    /**
     * Adapts the AliVideoModelImpl callback to BaseCallback, using the application context. Unlike
     * the other methods, this one does not null-check the callback, so it must be non-null.
     */
    public void uploadLocalVideo(String filePath, final BaseCallback<VideoInfoBean> callback) {
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), filePath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean data) {
                callback.onSucceed(data);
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
