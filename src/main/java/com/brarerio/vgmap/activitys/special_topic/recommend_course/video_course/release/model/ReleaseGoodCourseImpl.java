/*
 * Sends course publish and edit requests to the server and turns each reply into a single
 * callback. Each method builds a long positional call to releaseCourse or editGoodCourse, filling
 * the slots its course type uses and leaving the rest null, adds the province code, city and
 * district from GpsManager's saved location, and enqueues it asynchronously. Every reply is mapped
 * the same way: a succeeded body goes to onSucceed, a failed body passes the server's errmsg to
 * onError, and a missing body or a transport failure gives a fixed network error message. The API
 * service is created once per instance.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.api.GoodCourseApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseGoodCourseImpl implements ReleaseLocalCourseModel {

    /**
     * Type codes sent as the first argument of every request so the server knows which kind of
     * course the remaining fields describe.
     */
    public static final String TYPE_IMAGE_TEXT = "00";
    public static final String TYPE_LOCAL = "01";
    public static final String TYPE_LINK = "02";

    /**
     * Built by RequestUtils in the constructor; the presenter creates a new ReleaseGoodCourseImpl
     * per edit, so each such request also gets a new service.
     */
    private GoodCourseApi mApi;

    public ReleaseGoodCourseImpl() {
        mApi = RequestUtils.createService(GoodCourseApi.class);
    }

    @Override
    public void releaseLocalVideoCourse(String videoUrl, String videoCover, final String title, String introduce, String orgId
            , String subjectId, final BaseCallback<BaseForumsResponseBean> callback) {
        // The duration is read from videoUrl by CommonUtil on the calling thread, before the
        // request is queued, and sent as its string form.
        String duration = String.valueOf(CommonUtil.getLocalVideoDuration(videoUrl));
        // The province code is looked up from the saved district, and the same saved city and
        // district fill the last two location slots, so all three come from the values GpsManager
        // last saved.
        String provinceCode = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict());
        // Arguments are positional, so any String or null moved to the wrong slot would still
        // compile; here the slots that the image-text call uses for content and the link call uses
        // for the link URL stay null.
        Call<BaseForumsResponseBean> call =
                mApi.releaseCourse(TYPE_LOCAL,title,introduce,videoCover,videoUrl,orgId,duration,null,subjectId,null,
                        provinceCode,GpsManager.getInstance().getSaveCity(),GpsManager.getInstance().getSaveDistrict());
        // enqueue runs the request off the calling thread and Retrofit calls exactly one of
        // onResponse or onFailure, on Android on the main thread, which the presenter relies on
        // when it updates views.
        call.enqueue(new Callback<BaseForumsResponseBean>() {
            @Override
            public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {
                // When the body is null, as it can be for a non-2xx response, the caller still
                // gets an error callback.
                BaseForumsResponseBean data = response.body();
                if (data != null){
                    if (data.isSucceed()){
                        callback.onSucceed(data);
                    }else {
                        callback.onError(data.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseForumsResponseBean> call, Throwable t) {
                // Transport failures such as no connection or a timeout get the same fixed message
                // as an empty body, so callers cannot tell the two apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void releaseImageTextCourse(String title, String content, String imgs, String orgId,
                                       final BaseCallback<BaseForumsResponseBean> callback) {
        String provinceCode = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict());
        // For image-text courses only title, content, imgs and orgId carry course values; the
        // introduce, cover and video URL slots stay null and no duration is computed.
        Call<BaseForumsResponseBean> call =
                mApi.releaseCourse(TYPE_IMAGE_TEXT,title,null,null,null,orgId,null,content,imgs,null,
                        provinceCode,GpsManager.getInstance().getSaveCity(),GpsManager.getInstance().getSaveDistrict());
        call.enqueue(new Callback<BaseForumsResponseBean>() {
            @Override
            public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {
                BaseForumsResponseBean data = response.body();
                if (data != null){
                    if (data.isSucceed()){
                        callback.onSucceed(data);
                    }else {
                        callback.onError(data.errmsg);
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

    @Override
    public void releaseLinkCourse(String title, String linkUrl, String imgs, String orgId, final BaseCallback<BaseForumsResponseBean> callback) {
        String provinceCode = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict());
        // Link courses send imgs and the link URL, with no introduce, content or duration.
        Call<BaseForumsResponseBean> call =
                mApi.releaseCourse(TYPE_LINK,title,null,null,null,orgId,null,null,imgs,linkUrl,
                        provinceCode,GpsManager.getInstance().getSaveCity(),GpsManager.getInstance().getSaveDistrict());
        call.enqueue(new Callback<BaseForumsResponseBean>() {
            @Override
            public void onResponse(Call<BaseForumsResponseBean> call, Response<BaseForumsResponseBean> response) {
                BaseForumsResponseBean data = response.body();
                if (data != null){
                    if (data.isSucceed()){
                        callback.onSucceed(data);
                    }else {
                        callback.onError(data.errmsg);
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

    @Override
    public void editLocalVideoCourse(String courseId, String videoUrl,String videoCover, String title, String introduce, String orgId, String tid,
                                     final BaseCallback<BaseResponseBean> callback) {
        // As in the release call, the duration is read synchronously from videoUrl before queuing;
        // in the presenter's edit path this is the stored video URL from the loaded course detail.
        String duration = String.valueOf(CommonUtil.getLocalVideoDuration(videoUrl));
        String provinceCode = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict());
        // Edit calls add courseId right after the type and tid at the very end; in the presenter's
        // edit path tid comes from the view's getTid.
        Call<BaseResponseBean> call =
                mApi.editGoodCourse(TYPE_LOCAL,courseId,title,introduce,videoCover,videoUrl,orgId,duration,null,null,
                        provinceCode,GpsManager.getInstance().getSaveCity(),GpsManager.getInstance().getSaveDistrict(),tid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Replies to edits are mapped exactly like release replies, only with
                // BaseResponseBean as the body type.
                BaseResponseBean data = response.body();
                if (data != null){
                    if (data.isSucceed()){
                        callback.onSucceed(data);
                    }else {
                        callback.onError(data.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void editImageTextCourse(String courseId, String title, String content, String orgId, String tid,
                                    final BaseCallback<BaseResponseBean> callback) {
        String provinceCode = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict());
        // This edit method takes no image list, so only title, content and organisation are sent
        // as course values.
        Call<BaseResponseBean> call =
                mApi.editGoodCourse(TYPE_IMAGE_TEXT,courseId,title,null,null,null,orgId,null,content,null,
                        provinceCode,GpsManager.getInstance().getSaveCity(),GpsManager.getInstance().getSaveDistrict(),tid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean data = response.body();
                if (data != null){
                    if (data.isSucceed()){
                        callback.onSucceed(data);
                    }else {
                        callback.onError(data.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void editLinkCourse(String courseId, String title, String linkUrl, String orgId, String tid,
                               final BaseCallback<BaseResponseBean> callback) {
        String provinceCode = LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveDistrict());
        // Link edits send the link URL in the last course slot, just before the location values
        // and tid.
        Call<BaseResponseBean> call =
                mApi.editGoodCourse(TYPE_LINK,courseId,title,null,null,null,orgId,null,null,linkUrl,
                        provinceCode,GpsManager.getInstance().getSaveCity(),GpsManager.getInstance().getSaveDistrict(),tid);
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean data = response.body();
                if (data != null){
                    if (data.isSucceed()){
                        callback.onSucceed(data);
                    }else {
                        callback.onError(data.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
