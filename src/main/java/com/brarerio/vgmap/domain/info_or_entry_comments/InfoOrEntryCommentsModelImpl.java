/*
 * Each method creates an InfoOrEntryCommentsDataSource, passes its arguments on with a Retrofit
 * Callback, and turns the outcome into the BaseCallback contract. A body whose isSucceed() is true
 * goes to onSucceed. A body reporting failure sends its errmsg to onError. A transport failure
 * sends one fixed network-unavailable message to onError. The class keeps no fields, so its
 * methods need no call order. They differ in one case: when the body is null, addComments and
 * setDeleteComment call onError, while addReply and setReplytoReply make no callback at all.
 */
package com.brarerio.vgmap.domain.info_or_entry_comments;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;
import com.brarerio.vgmap.data.InfoOrEntryCommentsDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoOrEntryCommentsModelImpl implements IInfoOrEntryCommentsModel {

    @Override
    public void addComments(String content, int messagetype, String did, String uid, final BaseCallback<BaseResponseBean> callback) {
        // A new data source is built for every call, because this class holds no instance of its
        // own to reuse.
        InfoOrEntryCommentsDataSource infoOrEntryCommentsDataSource = new InfoOrEntryCommentsDataSource();
        // Retrofit calls onResponse for any HTTP reply, error statuses included, so this branch
        // also has to handle replies it cannot read.
        infoOrEntryCommentsDataSource.addComments(content, messagetype, did, uid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseBean = response.body();
                // A null body, such as a non-2xx status or an empty response, is reported
                // through onError.
                if (baseBean != null) {
                    // isSucceed() alone chooses the branch; the server's errmsg is forwarded
                    // unchanged, even when it is null.
                    if (baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    } else {
                        callback.onError(baseBean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The Throwable is dropped, so a timeout and a refused connection reach the caller
                // as the same text that addComments uses for a null body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void addReply(InfoOrEntryCommentsBean.ListBean listBean, String reply, final BaseCallback<BaseResponseBean> callback) {
        InfoOrEntryCommentsDataSource infoOrEntryCommentsDataSource = new InfoOrEntryCommentsDataSource();
        // A reply is built from the whole ListBean it answers rather than from an id, so the
        // caller must hold the loaded comment item.
        infoOrEntryCommentsDataSource.addReply(listBean, reply, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseBean = response.body();
                // Unlike addComments, a null body ends silently without any callback.
                if (baseBean != null) {
                    if (baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    } else {
                        callback.onError(baseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Only this transport-failure path and a readable body ever reach the caller of
                // addReply.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setReplytoReply(InfoOrEntryCommentsBean.ListBean.ReplysBean replysBean, String reply, final BaseCallback<BaseResponseBean> callback) {
        InfoOrEntryCommentsDataSource infoOrEntryCommentsDataSource = new InfoOrEntryCommentsDataSource();
        // The target is a ReplysBean nested in a ListBean; as with addReply, a null body at this
        // point leads to no callback.
        infoOrEntryCommentsDataSource.setReplytoReply(replysBean, reply, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseBean = response.body();
                if (baseBean != null) {
                    if (baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    } else {
                        callback.onError(baseBean.errmsg);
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
    public void setDeleteComment(String commentId, final BaseCallback<BaseResponseBean> callback) {
        InfoOrEntryCommentsDataSource infoOrEntryCommentsDataSource = new InfoOrEntryCommentsDataSource();
        // Only the comment id travels to the data source; success is judged solely by the returned
        // body's isSucceed().
        infoOrEntryCommentsDataSource.setDeleteComment(commentId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseBean = response.body();
                // If the body is null, onError is called so a spinner waiting on it is released.
                if (baseBean != null) {
                    if (baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    } else {
                        callback.onError(baseBean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Same fixed message as the null-body branch, so callers cannot tell a dropped
                // connection from an unreadable reply.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
