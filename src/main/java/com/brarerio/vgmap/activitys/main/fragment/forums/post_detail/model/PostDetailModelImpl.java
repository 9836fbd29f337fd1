/*
 * Carries out PostDetailModel by enqueuing asynchronous calls on a Retrofit ForumsPostApi service,
 * each one carrying the current auth id from UserRepository. Responses map the same way: a null
 * body or a transport failure gives a fixed network-error message, a body whose isSucceed is true
 * goes to onSucceed, and any other body sends its errmsg to onError. uploadAndComment chains two
 * steps: it uploads the pictures, rewrites picList with the returned URLs and sizes, serializes
 * picList to JSON, then posts the comment through commentPostDetail.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model;

import com.google.gson.Gson;
import com.brarerio.vgmap.api.ForumsPostApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.UploadCommentData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailModelImpl implements PostDetailModel {

    /**
     * Each instance builds its own service when the field is set up, and the presenter creates a
     * fresh instance for each action.
     */
    private ForumsPostApi mService = RequestUtils.createService(ForumsPostApi.class);
    @Override
    public void assistPostOperate(String postId, String status, final BaseCallback<BaseResponseBean> callback) {
        // The auth id is read when the call is made, so a login change between calls is picked up.
        mService.assistPostOrRemove(UserRepository.getInstance().getAuthId(), postId, status).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // A null body, which also happens on HTTP error codes, is reported through onError.
                if (callback == null) return;
                if (bean == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Retrofit routes connection errors, timeouts and body conversion failures here,
                // so all of them show the same generic message.
                if (callback == null) return;
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void assistCommentOperate(String commentId, String status, final BaseCallback<BaseResponseBean> callback) {
        // Same response mapping as assistPostOperate; commentId and status are sent as given.
        mService.assistCommentOrRemove(UserRepository.getInstance().getAuthId(),commentId,status).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (callback == null) return;
                if (bean == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (callback == null) return;
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void commentPostDetail(String postId, String commentId, String userId, String content, String picJson, String type, final BaseCallback<BaseResponseBean> callback) {
        // picJson is "" when uploadAndComment has no pictures, and the serialized picList
        // otherwise.
        mService.discussOrCommnet(UserRepository.getInstance().getAuthId(),postId,commentId,userId,content,picJson,type)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (callback == null) return;
                        if (bean == null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                            return;
                        }
                        if (bean.isSucceed()) {
                            callback.onSucceed(bean);
                        } else {
                            callback.onError(bean.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (callback == null) return;
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void uploadAndComment(final UploadCommentData data, final BaseCallback<BaseResponseBean> callback) {
        // Gathers each picture's current picUrl, which is what gets passed to the uploader.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.picList.size(); i++) {
            list.add(data.picList.get(i).picUrl);
        }

        // With no pictures the upload step is skipped and the comment is sent with an empty
        // picJson.
        if (list.size() <= 0) {
            commentPostDetail(data.postId,data.commentId,data.userId,data.content,"",data.type, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (callback == null) return;
                    callback.onSucceed(bean);
                }

                @Override
                public void onError(String errorMsg) {
                    if (callback == null) return;
                    callback.onError(errorMsg);
                }
            });
        } else {
            new UploadFileModelImpl().upLoadFiles(list, "05", null, false,new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean bean) {
                    // The four comma-separated lists are read at the same index as picList, so the
                    // response must give at least one entry per picture in the same order; e.g.
                    // with two pictures and urls "u0,u1", picture 1 gets "u1".
                    List<String> listUrl = Arrays.asList(bean.urls.split(","));
                    List<String> listSmallUrl = Arrays.asList(bean.suourls.split(","));
                    List<String> listWidth = Arrays.asList(bean.widths.split(","));
                    List<String> listHeight = Arrays.asList(bean.heights.split(","));
                    for (int i = 0; i < data.picList.size(); i++) {
                        data.picList.get(i).picUrl = listUrl.get(i);
                        data.picList.get(i).picCompressUrl = listSmallUrl.get(i);
                        // Integer.valueOf throws NumberFormatException if a returned size is not a
                        // plain integer.
                        data.picList.get(i).height = Integer.valueOf(listHeight.get(i));
                        data.picList.get(i).width = Integer.valueOf(listWidth.get(i));
                    }
                    //将list集合转换为json串post
                    String picJson = new Gson().toJson(data.picList);
                    // The caller's UploadCommentData is changed in place: picList entries now hold
                    // the uploaded URLs and sizes, and picJson is filled in.
                    data.picJson = picJson;
                    commentPostDetail(data.postId,data.commentId,data.userId,data.content,data.picJson,data.type, new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean bean) {
                            if (callback == null) return;
                            callback.onSucceed(bean);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (callback == null) return;
                            callback.onError(errorMsg);
                        }
                    });
                }

                @Override
                public void onError(String errorMsg) {
                    // If the upload fails, the comment is never sent.
                    if (callback == null) return;
                    callback.onError(errorMsg);
                }
            });
        }
    }

    @Override
    public void collectPostOperate(String postId, String type, String status, final BaseCallback<BaseResponseBean> callback) {
        // type and status are sent to the service unchanged.
        mService.collectPostOrRemove(UserRepository.getInstance().getAuthId(),postId,type,status)
                .enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (callback == null) return;
                if (bean == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
             if (callback == null) return;
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteDetailComment(String commentId, final BaseCallback<BaseResponseBean> callback) {
        // Here callback is used without a null check, so callers must pass a non-null callback.
        mService.deleteCommentItem(UserRepository.getInstance().getAuthId(),commentId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean!=null){
                    if (bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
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
