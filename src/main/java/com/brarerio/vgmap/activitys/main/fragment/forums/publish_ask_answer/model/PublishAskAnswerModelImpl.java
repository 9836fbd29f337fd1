/*
 * Publishes a forum post in up to three network stages. Media files go up first, their returned
 * addresses replace the local paths in mData.mUploadList, that list is serialized into
 * mData.picJson, and uploadPicAndVideo then sends the post. operateAllImages uploads every item's
 * picture, operateAllVideo uploads the first item's cover and then its video, and operateLinkVideo
 * uploads only the first item's cover. Each stage starts only after the previous one reports
 * success, and a failure at any stage goes to baseCallback's onError when a callback is set. mData
 * is changed in place, so the caller sees the network addresses afterwards.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.model;

import com.alibaba.fastjson.JSON;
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

public class PublishAskAnswerModelImpl implements PublishAskAnsewerModel {

    /**
     * Retrofit service built once per model instance and reused for every post request.
     */
    private PublishForumsApi mService;

    public PublishAskAnswerModelImpl() {
        mService = RequestUtils.createService(PublishForumsApi.class);
    }

    /**
     * 图文帖
     *
     * @param mData
     * @param baseCallback
     */
    @Override
    public void operateAllImages(final UploadPicTextData mData, final BaseCallback<BaseForumsResponseBean> baseCallback) {
        // Collects the local picture path of every upload item, in list order, so the returned
        // addresses can be matched back by index.
        List<String> upPath = new ArrayList<String>();
        for (int i = 0; i < mData.mUploadList.size(); i++) {
            upPath.add(mData.mUploadList.get(i).picUrl);
        }
        // With an empty upload list nothing is sent and baseCallback is never invoked.
        if (upPath.size() > 0) {
            // The two code strings and false are passed through unchanged; the same arguments are
            // used for the video cover and link cover uploads.
            new UploadFileModelImpl().upLoadFiles(upPath, "05",
                    "25", false, new BaseCallback<UploadImageBean>() {
                        @Override
                        public void onSucceed(final UploadImageBean data) {
                            // The server answers with comma-joined lists whose entries line up
                            // with the uploaded paths: for two pictures, urls "u1,u2" splits into
                            // ["u1", "u2"], and entry j goes to item j.
                            List<String> urls = Arrays.asList(data.urls.split(","));
                            List<String> suourls = Arrays.asList(data.suourls.split(","));
                            List<String> widths = Arrays.asList(data.widths.split(","));
                            List<String> heights = Arrays.asList(data.heights.split(","));
                            //图片加载路径改为网络
                            for (int j = 0; j < mData.mUploadList.size(); j++) {
                                // A list shorter than mUploadList makes get(j) throw
                                // IndexOutOfBoundsException, and a width or height that is not a
                                // number makes Integer.valueOf throw NumberFormatException. In
                                // both cases the exception is thrown on the callback's thread
                                // without reaching baseCallback.
                                mData.mUploadList.get(j).picUrl = urls.get(j);
                                mData.mUploadList.get(j).picCompressUrl = suourls.get(j);
                                mData.mUploadList.get(j).height = Integer.valueOf(heights.get(j));
                                mData.mUploadList.get(j).width = Integer.valueOf(widths.get(j));
                            }
                            List<Object> mList = new ArrayList<Object>();
                            // Items are copied into a List<Object> before fastjson serializes them
                            // as a JSON array.
                            mList.addAll(mData.mUploadList);
                            // picJson must be rebuilt after the addresses are replaced, since
                            // uploadPicAndVideo sends picJson as it is.
                            mData.picJson = JSON.toJSONString(mList);

                            // Publishing starts only after every picture has been uploaded, and
                            // its outcome is passed through to baseCallback.
                            uploadPicAndVideo(mData, new BaseCallback<BaseForumsResponseBean>() {
                                @Override
                                public void onSucceed(BaseForumsResponseBean data) {
                                    if (baseCallback != null) {
                                        if (data.isSucceed()) {
                                            baseCallback.onSucceed(data);
                                        } else {
                                            baseCallback.onError(data.errmsg);
                                        }
                                    }
                                }

                                @Override
                                public void onError(String errorMessage) {
                                    if (baseCallback != null) {
                                        baseCallback.onError(errorMessage);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(String errorMessage) {
                            // A picture upload failure ends the chain here, and no post request is
                            // made.
                            if (baseCallback != null) {
                                baseCallback.onError(errorMessage);
                            }
                        }
                    });
        }
    }

    /**
     * 视频贴
     *
     * @param mData
     * @param baseCallback
     */
    @Override
    public void operateAllVideo(final UploadPicTextData mData, final BaseCallback<BaseForumsResponseBean> baseCallback) {
        List<String> upPath = new ArrayList<String>();
        // Only the first upload item is used; its picUrl holds the video cover, and an empty list
        // makes get(0) throw before any upload.
        upPath.add(mData.mUploadList.get(0).picUrl);
        //获取视频封面
        new UploadFileModelImpl().upLoadFiles(upPath, "05",
                "25", false, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(final UploadImageBean data) {
                        // A single file was uploaded, so the response strings are taken whole
                        // instead of being split on commas.
                        String urls = data.urls;
                        String suourls = data.suourls;
                        String widths = data.widths;
                        String heights = data.heights;
                        //图片加载路径改为网络
                        mData.mUploadList.get(0).picUrl = urls;
                        mData.mUploadList.get(0).picCompressUrl = suourls;
                        mData.mUploadList.get(0).width = Integer.valueOf(widths);
                        mData.mUploadList.get(0).height = Integer.valueOf(heights);

                        //上传加载本地视频
                        uploadLocalVideo(mData.mUploadList.get(0).videoUrl, new BaseCallback<VideoInfoBean>() {
                            @Override
                            public void onSucceed(VideoInfoBean data) {
                                // When baseCallback is null the video is still uploaded but the
                                // post is never sent.
                                if (baseCallback != null) {
                                    // The local video path is replaced by the play address from
                                    // the video upload before the list is serialized, so picJson
                                    // carries both network addresses.
                                    mData.mUploadList.get(0).videoUrl = data.getPlayUrl();

                                    List<Object> mList = new ArrayList<Object>();
                                    mList.addAll(mData.mUploadList);
                                    mData.picJson = JSON.toJSONString(mList);

                                    //发帖
                                    uploadPicAndVideo(mData, new BaseCallback<BaseForumsResponseBean>() {
                                        @Override
                                        public void onSucceed(BaseForumsResponseBean data) {
                                            // No null check is needed here because this call is
                                            // made only inside the non-null branch above.
                                            if (data.isSucceed()) {
                                                baseCallback.onSucceed(data);
                                            } else {
                                                baseCallback.onError(data.errmsg);
                                            }
                                        }

                                        @Override
                                        public void onError(String errorMessage) {
                                            if (baseCallback != null) {
                                                baseCallback.onError(errorMessage);
                                            }
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                // A failed video upload stops the chain after the cover is already
                                // on the server; no post request is made.
                                if (baseCallback != null) {
                                    baseCallback.onError(errorMessage);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (baseCallback != null) {
                            baseCallback.onError(errorMessage);
                        }

                    }
                });
    }

    /**
     * 链接贴
     *
     * @param mData
     * @param baseCallback
     */
    @Override
    public void operateLinkVideo(final UploadPicTextData mData, final BaseCallback<BaseForumsResponseBean> baseCallback) {
        List<String> upPath = new ArrayList<String>();
        // A link post uploads only the cover picture; the item's other fields go into picJson
        // unchanged.
        upPath.add(mData.mUploadList.get(0).picUrl);
        //获取视频链接贴图片
        new UploadFileModelImpl().upLoadFiles(upPath, "05",
                "25", false, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(final UploadImageBean data) {
                        String urls = data.urls;
                        String suourls = data.suourls;
                        String widths = data.widths;
                        String heights = data.heights;
                        //图片加载路径改为网络
                        mData.mUploadList.get(0).picUrl = urls;
                        mData.mUploadList.get(0).picCompressUrl = suourls;
                        mData.mUploadList.get(0).width = Integer.valueOf(widths);
                        mData.mUploadList.get(0).height = Integer.valueOf(heights);

                        List<Object> mList = new ArrayList<Object>();
                        mList.addAll(mData.mUploadList);
                        mData.picJson = JSON.toJSONString(mList);
                        uploadPicAndVideo(mData, new BaseCallback<BaseForumsResponseBean>() {
                            @Override
                            public void onSucceed(BaseForumsResponseBean bean) {
                                if (baseCallback != null) {
                                    if (bean.isSucceed()) {
                                        baseCallback.onSucceed(bean);
                                    } else {
                                        baseCallback.onError(bean.errmsg);
                                    }
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                if (baseCallback != null) {
                                    baseCallback.onError(errorMessage);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (baseCallback != null) {
                            baseCallback.onError(errorMessage);
                        }
                    }
                });
    }

    /**
     * 上传贴
     *
     * @param mData
     * @param apiResponseCallback
     */
    @Override
    public void uploadPicAndVideo(final UploadPicTextData mData, final BaseCallback<BaseForumsResponseBean> apiResponseCallback) {
        // The district saved by GpsManager is resolved three times into province, city and area
        // codes, and the user's auth id is sent with mData's post fields.
        mService.publishForumsPost(UserRepository.getInstance().getAuthId(),
                mData.forumsId,
                mData.areaId,
                mData.type,
                mData.postType,
                mData.title,
                mData.content,
                mData.picJson,
                mData.postContentJson,
                LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                LocationModelImpl.getInstance().getAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault())
        ).enqueue(new Callback<BaseForumsResponseBean>() {
            @Override
            public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {
                // Retrofit leaves body null for responses outside the 2xx range.
                BaseForumsResponseBean mBean = response.body();
                // A response with a null body is reported through onError.
                if (mBean != null) {
                    if (apiResponseCallback != null) {
                        // Only a successful result is filled in and passed on; a rejection reaches
                        // the caller's onError with the server's errmsg.
                        if (mBean.isSucceed()) {
                            // The JSON sent in the request is copied into the returned bean so
                            // callers receive it along with the server's result.
                            mBean.picJson = mData.picJson;
                            mBean.postContentJson = mData.postContentJson;
                            apiResponseCallback.onSucceed(mBean);
                        } else {
                            apiResponseCallback.onError(mBean.errmsg);
                        }
                    }
                } else if (apiResponseCallback != null) {
                    apiResponseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseForumsResponseBean> call, Throwable t) {
                if (apiResponseCallback != null) {
                    // Any transport failure, such as no connection or a timeout, gets the same
                    // fixed message as a missing body, and the Throwable is not passed on.
                    apiResponseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * Uploads one local video file through AliVideoModelImpl using the application context and
     * maps its callback onto BaseCallback; progress reports are dropped.
     */
    public void uploadLocalVideo(String videoPath, final BaseCallback<VideoInfoBean> baseCallback) {
        new AliVideoModelImpl().upLoadVideo(MyApplication.getContext(), videoPath, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean data) {
                baseCallback.onSucceed(data);
            }

            @Override
            public void onProgress(float rate) {

            }

            @Override
            public void onFail(String errorMessage) {
                // The upload library's failure message is passed on unchanged.
                baseCallback.onError(errorMessage);
            }
        });
    }
}
