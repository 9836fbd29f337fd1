/*
 * Implements TabCircleModel by enqueuing Retrofit calls and turning each reply into a BaseCallback
 * outcome. Feed and notice requests go through a TabCircleApi service built once in the
 * constructor, while follow and unfollow go through a new OrgDetailDataSource on each call. Each
 * handler follows the same ladder: a body whose isSucceed() is true goes to onSucceed, a body
 * reporting failure passes its errmsg to onError, and a transport failure sends a fixed
 * network-error message to onError. Calls are enqueued, so every method returns before its
 * callback runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.OrgDetailDataSource;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabCircleModelImp implements TabCircleModel {

    /**
     * Shared by the feed and notice methods, so all of them reuse one service proxy.
     */
    private TabCircleApi service;

    public TabCircleModelImp(){
        // RequestUtils supplies the configured Retrofit setup, and the constructor makes sure the
        // service exists before any get method can run.
        service = RequestUtils.createService(TabCircleApi.class);
    }

    @Override
    public void getTabCircleList(String authId,int pageNo, final BaseCallback<TabCircleBean> callback) {
        // The int page becomes its decimal text for the query, e.g. pageNo 3 becomes "3"; a
        // negative value passes through as "-3".
        service.getTabCircleList(authId, String.valueOf(pageNo)).enqueue(new Callback<TabCircleBean>() {
            @Override
            public void onResponse(@NonNull Call<TabCircleBean> call, @NonNull Response<TabCircleBean> response) {
                TabCircleBean bean = response.body();
                // When the body is null, for example on a non-2xx status or an unparseable
                // response, it is reported through onError.
                if (bean != null) {
                    // A parsed body can still carry a server-side failure, so isSucceed() chooses
                    // between onSucceed and onError with the server's errmsg.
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
            public void onFailure(Call<TabCircleBean> call, Throwable t) {
                // Reached for I/O errors, cancellation or conversion failures, so the caller sees
                // the same message as for an empty body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void addOrgAttention(int mOrgid, final BaseCallback<AttendResponseBean> callback) {
        // Building a new data source on each call means no state carries over between follow
        // requests; the org id is sent as text, e.g. 42 becomes "42".
        OrgDetailDataSource orgDetailDataSource = new OrgDetailDataSource();
        orgDetailDataSource.addmyConcern(String.valueOf(mOrgid), new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                AttendResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void cancelOrgAttention(int mOrgid, final BaseCallback<BaseResponseBean> callback) {
        OrgDetailDataSource orgDetailDataSource = new OrgDetailDataSource();
        // Works like addOrgAttention but calls delRbiMyConcern and reports a plain
        // BaseResponseBean.
        orgDetailDataSource.delRbiMyConcern(String.valueOf(mOrgid), new retrofit2.Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getCircleListNotice(BaseCallback<TabCircleNoticeBean> callback) {
        // Takes no arguments; the counts come back in TabCircleNoticeBean through the same success
        // and errmsg handling as the feed.
        service.getCircleListNotice().enqueue(new Callback<TabCircleNoticeBean>() {
            @Override
            public void onResponse(@NonNull Call<TabCircleNoticeBean> call, @NonNull Response<TabCircleNoticeBean> response) {
                TabCircleNoticeBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<TabCircleNoticeBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }


    @Override
    public void getCircleNoticeCommentAndLikeList(String flg, int pageNo, BaseCallback<TabCircleNoticeBean> callback) {
        // flg is passed on unchanged, and pageNo is converted to text as in getTabCircleList.
        service.getCircleNoticeCommentAndLikeList(flg,String.valueOf(pageNo)).enqueue(new Callback<TabCircleNoticeBean>() {
            @Override
            public void onResponse(@NonNull Call<TabCircleNoticeBean> call, @NonNull Response<TabCircleNoticeBean> response) {
                TabCircleNoticeBean bean = response.body();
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
            public void onFailure(Call<TabCircleNoticeBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
