/*
 * Publishes a post as a chain of asynchronous steps that all write into the same PostPublishData.
 * handlePublishData picks the entry step. A video upload fills videoUrl and then falls through to
 * the image upload, which fills picUrl, picCompressUrl, width and height. makeUpPostJson then
 * serialises data.list into postContentJson and routes by publishType to the forum,
 * monthly-selection or course request. Each step starts the next one from its success callback, so
 * the order is fixed. An upload or forum/monthly request failure ends the chain through the
 * caller's onError, and later steps never run.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.model;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.model.MonthSelectedApi;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.publish_image_text.model.CourseImageTextApi;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model.ReleaseGoodCourseImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UploadImageBean;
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

/**
 * 贴子发布类
 */
public class ForumsPublishModel {

    //论坛
    private PublishForumsApi api = RequestUtils.createService(PublishForumsApi.class);
    //n精选
    private MonthSelectedApi apiM = RequestUtils.createService(MonthSelectedApi.class);
    //图文课程
    private CourseImageTextApi apiC = RequestUtils.createService(CourseImageTextApi.class);

    /**
     * Picks the first step. Any video sends the post through video upload, image upload and JSON
     * building, in that order. Images only skip the video upload, and neither flag goes straight
     * to the JSON.
     */
    public void handlePublishData(final PostPublishData data, @NonNull final BaseCallback<BaseForumsResponseBean> callback){
        if (data.isHasVideo){//含有视频的文章
            //1.发送视频,获取视频链接并拼装
            upLoadVideo(data,callback);
        }else if (data.isHasImage){
            //2.获取本地的图片列表的链接并更新到list
            upLoadImage(data,callback);
        }else {
            //3.拼装content json
            makeUpPostJson(data,callback);
        }
    }

    //上传视频返回url
    public void upLoadVideo(final PostPublishData data, @NonNull final BaseCallback<BaseForumsResponseBean> callback) {
        // Collects local video paths in list order. makeUpVideo walks the list in the same order,
        // so the nth path lines up with the nth returned URL.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.list.size(); i++) {
            // Both checks are needed: isImageVideo picks picture/video entries, and
            // picInfo.isVideo leaves out images and links. picInfo must be non-null for every
            // entry of type "01".
            if (data.list.get(i).isImageVideo() && data.list.get(i).picInfo.isVideo()){
                list.add(data.list.get(i).picInfo.localVideoPath);
            }
        }
        // Only onSuccess continues the chain. Progress reports are ignored.
        new AliVideoModelImpl().upLoadMulVideo(MyApplication.getContext(), list, new BaseCallBack<VideoInfoBean>() {
            @Override
            public void onSuccess(VideoInfoBean videoInfoBean) {
                //制作视频
                makeUpVideo(data,videoInfoBean, callback);
            }

            @Override
            public void onFail(String errorInfo) {
                // The upload's errorInfo is dropped, and the caller sees a fixed message.
                callback.onError("上传视频出错");
            }

            @Override
            public void onProgress(float progress) {
            }
        });
    }

    //拼装视频url到list
    public void makeUpVideo(final PostPublishData data, VideoInfoBean videoInfoBean, BaseCallback<BaseForumsResponseBean> callback) {
        // Assigns URLs by position. For example, with list [text, video V1, image I, video V2] and
        // urlList [u0, u1], V1.videoUrl becomes u0 and V2.videoUrl becomes u1; the text and the
        // image are skipped. urlList needs at least one entry per video entry, or get throws
        // IndexOutOfBoundsException.
        List<String> urlList = videoInfoBean.getUrlList();
        int tempIndex = 0;
        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get(i).isImageVideo() && data.list.get(i).picInfo.isVideo()){
                data.list.get(i).picInfo.videoUrl = urlList.get(tempIndex);
                tempIndex++;
            }
        }
        // The image upload always follows the video upload. Every picture/video entry, videos
        // included, sends its localImagePath there.
        upLoadImage(data, callback);
    }

    //上传图片返回url
    public void upLoadImage(final PostPublishData data, final BaseCallback<BaseForumsResponseBean> callback) {
        // Unlike the video pass, every picture/video entry contributes a path here, so a video
        // entry uploads its localImagePath alongside plain images. makeUpImage relies on the
        // results coming back in this same order.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get(i).isImageVideo()){
                list.add(data.list.get(i).picInfo.localImagePath);
            }
        }
        // On success the UploadImageBean goes to makeUpImage, which splits its comma-joined
        // fields. On error the chain stops here.
        new UploadFileModelImpl().upLoadFiles(list, "05", null, true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadImageBean) {
                //制作图片
                makeUpImage(data,uploadImageBean, callback);
            }

            @Override
            public void onError(String errorInfo) {
                // As with videos, the helper's errorInfo is replaced by a fixed message.
                callback.onError("上传图片出错");
            }
        });
    }

    //拼装图片的url、小图url、宽度、高度到list
    public void makeUpImage(final PostPublishData data, UploadImageBean uploadImageBean, BaseCallback<BaseForumsResponseBean> callback) {
        // The four fields are parallel comma-separated lists with one entry per uploaded path. For
        // example, urls "a,b", suourls "a1,b1", widths "640,800" and heights "480,600" give the
        // first picture/video entry a, a1 and 640x480, and the second b, b1 and 800x600.
        List<String> urls = Arrays.asList(uploadImageBean.urls.split(","));
        List<String> suoUrls = Arrays.asList(uploadImageBean.suourls.split(","));
        List<String> widths = Arrays.asList(uploadImageBean.widths.split(","));
        List<String> heights = Arrays.asList(uploadImageBean.heights.split(","));
        // tempIndex advances only on picture/video entries, so text entries between them do not
        // shift the mapping.
        int tempIndex = 0;
        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get(i).isImageVideo()){
                data.list.get(i).picInfo.picUrl = urls.get(tempIndex);
                data.list.get(i).picInfo.picCompressUrl = suoUrls.get(tempIndex);
                // Integer.valueOf throws NumberFormatException on a non-numeric entry, and nothing
                // here catches it.
                data.list.get(i).picInfo.width = Integer.valueOf(widths.get(tempIndex));
                data.list.get(i).picInfo.height = Integer.valueOf(heights.get(tempIndex));
                tempIndex++;
            }
        }
        // The content JSON is built only after every picInfo has been updated, so it reflects the
        // uploaded addresses.
        makeUpPostJson(data, callback);
    }

    //拼装发送的postJson
    public void makeUpPostJson(final PostPublishData data, BaseCallback<BaseForumsResponseBean> callback) {
        // postContentJson is rebuilt from data.list on every path, overwriting any earlier value.
        // All three publish requests send it.
        data.postContentJson = ForumsPublishUtils.makeUpPostContentJson(data.list);
        // No default branch: a publishType other than the three constants sends nothing, and the
        // callback is never called.
        switch (data.publishType){
            case PostPublishData.FORUMS:
                publishForumsPost(data, callback);
                break;
            case PostPublishData.MONTH_SELECTED:
                publishMonthSelectedPost(data, callback);
                break;
            case PostPublishData.COURSE:
                publishCourseImageText(data, callback);
                break;
        }
    }

    //发布论坛的贴子
    public void publishForumsPost(final PostPublishData data, final BaseCallback<BaseForumsResponseBean> callback) {
        // The district is read from GpsManager three times: once on its own, and once each to
        // derive the province and city codes.
        api.publishForumsPost(UserRepository.getInstance().getAuthId(),
                data.forumsId, data.areaId, "00", data.postType,data.title, data.content,
                data.picJson, data.postContentJson,
                LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                LocationModelImpl.getInstance().getCityCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                GpsManager.getInstance().getSaveDistrictWithDeault())
                .enqueue(new Callback<BaseForumsResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {
                        BaseForumsResponseBean bean = response.body();
                        // A null body, for example on a non-2xx response, is reported through
                        // onError.
                        if (bean != null) {
                            // When the body reports failure, the server's errmsg is passed
                            // straight to the caller.
                            if (bean.isSucceed()) {
                                // The sent picJson and postContentJson are copied onto the
                                // response bean, so the caller receives the published content
                                // along with the server result.
                                bean.picJson = data.picJson;
                                bean.postContentJson = data.postContentJson;
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseForumsResponseBean> call, Throwable t) {
                        // Transport failures, such as having no connection, share the message used
                        // for an empty body.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    //发布n精选的贴子
    public void publishMonthSelectedPost(final PostPublishData data, final BaseCallback<BaseForumsResponseBean> callback) {
        // An rbiid of 0 is treated as unset and sent as null. Any other value is sent as its
        // decimal string, so 12 becomes "12".
        apiM.publishPost(UserRepository.getInstance().getAuthId(),"01",data.title,
                data.rbiid == 0 ? null : String.valueOf(data.rbiid), null,
                data.postContentJson,data.outsideLink,data.stid)
                .enqueue(new Callback<BaseForumsResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {
                        BaseForumsResponseBean bean = response.body();
                        // Unlike the forum request, this success path does not copy the JSON back
                        // onto the bean.
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseForumsResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    //发布图文系列课程
    public void publishCourseImageText(final PostPublishData data, final BaseCallback<BaseForumsResponseBean> callback) {
        //title,postContentJson,stid,rbiid
        new ReleaseGoodCourseImpl().releaseImageTextCourse(data.title,data.postContentJson,data.stid,data.rbiid == 0 ? null : String.valueOf(data.rbiid), callback);
    }
}
