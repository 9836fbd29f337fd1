/*
 * Implements the teacher like and comment calls by enqueueing the Retrofit requests asynchronously
 * and turning each outcome into one callback call. onSucceed fires only when there is a body and
 * isSucceed() is true. A body that reports failure passes its errmsg to onError. A null body and a
 * transport failure both produce the same fixed network message, so callers cannot tell the two
 * apart.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherDetailActivityModelImp implements TeacherDetailActivityModel {
    /**
     * Created once per instance when the object is constructed, and reused by both methods.
     */
    private TeacherDetailActivityApi service = RequestUtils.createService(TeacherDetailActivityApi.class);
    @Override
    public void addTeacherDetailLike(String rteaid, String wid,String source, final BaseCallback<BaseResponseBean> callback) {
        service.addTeacherDetailLike(rteaid, wid,source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // A null body (for example a non-2xx response) is reported through onError
                // with the fixed network message.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        // The server's errmsg is passed on unchanged for the UI to show.
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The Throwable is dropped, so the cause of a timeout or a lost connection never
                // reaches the caller.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void addTeacherDetailComment(String rteaid, String wid, String content, String source, final BaseCallback<BaseResponseBean> callback) {
        service.addTeacherDetailComment(rteaid, wid, content,source).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // Same rule as for likes: a null body is reported through onError.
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
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
