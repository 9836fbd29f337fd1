/*
 * Carries out the person-space calls by building each request on one Retrofit PersonSpaceApi
 * service, created in the constructor, and enqueuing it. Each method fills in request parameters,
 * some from shared singletons (logged-in uid, device id, GPS latitude and longitude), and turns
 * the typed response bean into exactly one callback: onSucceed when the bean's isSucceed() is
 * true, otherwise onError with its errmsg or a fixed network message. No state is kept between
 * calls beyond the service, so the methods may be called in any order and several requests may be
 * in flight at once.
 */
package com.brarerio.vgmap.activitys.person_space.model;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.person_space.bean.PersonSpaceBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.api.PersonSpaceApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every call is asynchronous. A failed request or a body with a failure flag ends in onError. A
 * response with no parsable body, whatever its status, also ends in onError.
 */
public class PersonSpaceModelImpl implements PersonSpaceModel {

    /**
     * Built once per model instance; every method shares it, so the RequestUtils configuration
     * applies to all of them.
     */
    private PersonSpaceApi mSpaceApi;

    public PersonSpaceModelImpl(){
        mSpaceApi = RequestUtils.createService(PersonSpaceApi.class);
    }

    @Override
    public void getUserSpaceInfo(String uid, final BaseCallback<PersonSpaceBean> callback) {
        // Sends the logged-in user's uid and this device's id as the viewer, uid as the user being
        // viewed, and the current GPS position; the coordinates are read when the call is built,
        // not when the response arrives.
        mSpaceApi.getPersonSpace(UserRepository.getInstance().getUid(),
                UUIDUtil.getMyUUID(MyApplication.getContext()),uid,
                GpsManager.getInstance().getLatitude(), GpsManager.getInstance().getLongitude())
        .enqueue(new Callback<PersonSpaceBean>() {
            @Override
            public void onResponse(Call<PersonSpaceBean> call, Response<PersonSpaceBean> response) {
                PersonSpaceBean bean = response.body();
                // A null body, such as an HTTP error or an empty response, ends in onError.
                if(bean!=null){
                    // The bean's isSucceed() decides success, not the HTTP status, which matters
                    // only through whether a body exists at all.
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else{
                        // A parsed body that reports failure passes the server's own errmsg to
                        // onError instead of the fixed network text.
                        callback.onError(bean.errmsg);
                    }
                }else{
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<PersonSpaceBean> call, Throwable t) {
                // Transport failures such as no connection or a timeout land here and get the same
                // fixed message as a missing body, so callers cannot tell the two apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void attendUser(String toUid, String state, final BaseCallback<BaseResponseBean> callback) {

        // Flips the state before sending: "01" becomes "02", and any other value becomes "01".
        // TextUtils.equals returns false for a null state instead of throwing, so null also
        // becomes "01".
        String mstate = TextUtils.equals(state,"01") ? "02":"01";

        // Unlike getUserSpaceInfo, no viewer uid or device id goes with this request; only the
        // target and the flipped state.
        mSpaceApi.attendUser(toUid,mstate).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        // onSucceed gets the server's response bean; the flipped state computed
                        // above is not passed back.
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }else{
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
    public void getPersonSpaceAllList(String uid,String toUid, int page, final BaseCallback<PersonSpaceAllBean> callback) {
        // The int page is sent as its decimal string, e.g. page 3 becomes "3". This list and the
        // topic list also send the current GPS position, while the circle, news and forum lists do
        // not.
        mSpaceApi.getPersonSpaceAllList(uid,toUid, String.valueOf(page),
                GpsManager.getInstance().getLatitude(), GpsManager.getInstance().getLongitude())
                .enqueue(new Callback<PersonSpaceAllBean>() {
            @Override
            public void onResponse(Call<PersonSpaceAllBean> call, Response<PersonSpaceAllBean> response) {
                PersonSpaceAllBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        // The whole page bean is handed over; combining it with earlier pages is
                        // left to the caller.
                        callback.onSucceed(bean);
                    }else{
                        callback.onError(bean.errmsg);
                    }
                }else{
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<PersonSpaceAllBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getPersonSpaceCircleList(String uid, String toUid, int page, final BaseCallback<PersonSpaceCircleBean> callback) {
        // Same handling as the other list calls: a null body and errors go to onError.
        mSpaceApi.getPersonSpaceCircleList(uid, toUid, String.valueOf(page))
                .enqueue(new Callback<PersonSpaceCircleBean>() {
                    @Override
                    public void onResponse(Call<PersonSpaceCircleBean> call, Response<PersonSpaceCircleBean> response) {
                        PersonSpaceCircleBean bean = response.body();
                        if(bean!=null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonSpaceCircleBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getPersonSpaceTopicList(String uid, String toUid, int page, final BaseCallback<PersonSpaceTopicBean> callback) {
        // Shares the location parameters with the all list, read fresh from GpsManager on each
        // call.
        mSpaceApi.getPersonSpaceTopicList(uid, toUid, String.valueOf(page),
                GpsManager.getInstance().getLatitude(), GpsManager.getInstance().getLongitude())
                .enqueue(new Callback<PersonSpaceTopicBean>() {
                    @Override
                    public void onResponse(Call<PersonSpaceTopicBean> call, Response<PersonSpaceTopicBean> response) {
                        PersonSpaceTopicBean bean = response.body();
                        if(bean!=null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonSpaceTopicBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getPersonSpaceNewsList(String uid, String toUid, int page, final BaseCallback<PersonSpaceNewsBean> callback) {
        // News and forum requests take only uid, toUid and page; no location is attached.
        mSpaceApi.getPersonSpaceNewsList(uid, toUid, String.valueOf(page))
                .enqueue(new Callback<PersonSpaceNewsBean>() {
                    @Override
                    public void onResponse(Call<PersonSpaceNewsBean> call, Response<PersonSpaceNewsBean> response) {
                        PersonSpaceNewsBean bean = response.body();
                        if(bean!=null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonSpaceNewsBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getPersonSpaceForumList(String uid, String toUid, int page, final BaseCallback<PersonSpaceForumBean> callback) {
        // Same three parameters as the news list; each page request stands alone, so asking for
        // page 2 twice sends two identical requests.
        mSpaceApi.getPersonSpaceForumList(uid, toUid, String.valueOf(page))
                .enqueue(new Callback<PersonSpaceForumBean>() {
                    @Override
                    public void onResponse(Call<PersonSpaceForumBean> call, Response<PersonSpaceForumBean> response) {
                        PersonSpaceForumBean bean = response.body();
                        if(bean!=null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonSpaceForumBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
