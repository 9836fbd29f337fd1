/*
 * Retrofit-backed VideoCourseDetailModel. The constructor builds one GoodCourseApi service, and
 * each method enqueues an asynchronous call and turns its outcome into a single callback
 * invocation. A body whose isSucceed() is true goes to onSucceed, and an unsuccessful body
 * forwards its errmsg to onError. A missing body and a transport failure both report the same
 * fixed network message, so callers cannot tell these two cases apart.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.model;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.api.GoodCourseApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCourseDetailModelImpl implements VideoCourseDetailModel {

    private GoodCourseApi mApi;

    /**
     * The value sent as the read flag when the caller sets readflg.
     */
    private static final String READ_FLG = "00";

    public VideoCourseDetailModelImpl(){
        this.mApi = RequestUtils.createService(GoodCourseApi.class);
    }

    @Override
    public void getVideoCourseDetail(String glid, boolean readflg, final BaseCallback<VideoCourseDetailBean> callback) {

        // When readflg is false, the API receives null in place of READ_FLG.
        String readFlg = readflg ? READ_FLG : null;

        // enqueue returns at once, and the result arrives later through the Callback below.
        mApi.getVideoCourseDetail(glid,readFlg).enqueue(new Callback<VideoCourseDetailBean>() {
            @Override
            public void onResponse(Call<VideoCourseDetailBean> call, Response<VideoCourseDetailBean> response) {
                VideoCourseDetailBean data = response.body();
                // A response with no body is reported through onError.
                if(data != null){
                    if(data.isSucceed()){
                        callback.onSucceed(data);
                    }else{
                        callback.onError(data.errmsg);
                    }
                }else{
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<VideoCourseDetailBean> call, Throwable t) {
                // The Throwable is dropped, and the same text as for a missing body is reported.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getCourseDetailIntroduce(String tid, String glid, final BaseCallback<CourseDetailIntroduceBean> callback) {
        // Same response handling as getVideoCourseDetail, with the request keyed by tid and glid.
        mApi.getCourseDetailIntroduce(tid,glid).enqueue(new Callback<CourseDetailIntroduceBean>() {
            @Override
            public void onResponse(Call<CourseDetailIntroduceBean> call, Response<CourseDetailIntroduceBean> response) {
                CourseDetailIntroduceBean data = response.body();
                // As in getVideoCourseDetail, a null body is reported through onError.
                if(data != null){
                    if(data.isSucceed()){
                        callback.onSucceed(data);
                    }else{
                        callback.onError(data.errmsg);
                    }
                }else{
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<CourseDetailIntroduceBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
