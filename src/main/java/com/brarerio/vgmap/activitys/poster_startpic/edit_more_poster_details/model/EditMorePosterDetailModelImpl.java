/*
 * Implements the poster detail model on top of Retrofit. Each method enqueues a FestivalPosterApi
 * call that includes the current user's auth id, and maps the reply onto the caller's
 * BaseCallback. The logo and QR code change methods first upload files through
 * UploadFileModelImpl, and only when the upload succeeds do they send the returned urls to the
 * server, chaining two asynchronous steps. A body that passes isSucceed goes to onSucceed, a
 * failed body goes to onError with the server's errmsg, and transport failures become a fixed
 * network message.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.model;

import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.vgmap.api.FestivalPosterApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMorePosterDetailModelImpl implements EditMorePosterDetailModel {

    private FestivalPosterApi mService;

    public EditMorePosterDetailModelImpl() {
        // The Retrofit service is created once per model instance and shared by every method
        // below.
        mService = RequestUtils.createService(FestivalPosterApi.class);
    }

    @Override
    public void changePosterLogo(List<String> uploadUrls, String postId, String orgId, BaseCallback<AddNoticePosterInforData> callback) {

        // The arguments "05", "12" and false are passed to the uploader as they are. On success,
        // the uploader's UploadImageBean.urls become the logo sent to the server.
        new UploadFileModelImpl().upLoadFiles(uploadUrls, "05", "12",false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadBean) {
                // The auth id is read when the upload finishes, not when changePosterLogo was
                // called.
                mService.updateSmartPosterLogo(postId, uploadBean.urls, UserRepository.getInstance().getAuthId(), orgId).enqueue(new Callback<AddNoticePosterInforData>() {
                    @Override
                    public void onResponse(Call<AddNoticePosterInforData> call, Response<AddNoticePosterInforData> response) {
                        AddNoticePosterInforData body = response.body();
                        // With a null body, neither onSucceed nor onError runs, so the callback
                        // gets no call for that request.
                        if (body != null) {
                            if (body.isSucceed()) {
                                // The uploaded urls are written into posterlogo before the body is
                                // handed on, so the caller always sees the urls that were sent.
                                body.posterlogo = uploadBean.urls;
                                callback.onSucceed(body);
                            } else {
                                callback.onError(body.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddNoticePosterInforData> call, Throwable t) {
                        // Every network or conversion failure maps to the same fixed message, and
                        // the Throwable is not passed on.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
            }

            @Override
            public void onError(String s) {
                // An upload failure drops the uploader's message s and reports the fixed network
                // message instead. No server update is attempted.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }


    @Override
    public void operatePosterLogo(String postId, String status, String orgId, BaseCallback<BaseResponseBean> callback) {
        // postId, status and orgId are forwarded unchanged, with the auth id placed third, which
        // is the same order the logo update uses.
        mService.operatePosterLogo(postId, status, UserRepository.getInstance().getAuthId(), orgId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if (body != null) {
                    // On success, the whole BaseResponseBean goes to the caller, which does not
                    // change any local state here.
                    if (body.isSucceed()) {
                        callback.onSucceed(body);
                    } else {
                        callback.onError(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    //扫一扫 二维码封面
    @Override
    public void changePosterQrcode(List<String> uploadUrls, String postId, String orgId, BaseCallback<AddNoticePosterInforData> callback) {
        // Follows the same two-step flow as changePosterLogo, but the uploaded urls go to
        // updatePosterQrCode and are copied into posterqrcode.
        new UploadFileModelImpl().upLoadFiles(uploadUrls, "05", "12",false, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean uploadBean) {
                mService.updatePosterQrCode(postId, uploadBean.urls, UserRepository.getInstance().getAuthId(), orgId).enqueue(new Callback<AddNoticePosterInforData>() {
                    @Override
                    public void onResponse(Call<AddNoticePosterInforData> call, Response<AddNoticePosterInforData> response) {
                        AddNoticePosterInforData body = response.body();
                        if (body != null) {
                            if (body.isSucceed()) {
                                body.posterqrcode = uploadBean.urls;
                                callback.onSucceed(body);
                            } else {
                                callback.onError(body.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AddNoticePosterInforData> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
            }


            @Override
            public void onError(String s) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }

    @Override
    public void operatePosterQrcode(String postId, String status, String orgId, BaseCallback<BaseResponseBean> callback) {
        // Sends status through the hidePosterQrCode endpoint, with the same argument order as
        // operatePosterLogo.
        mService.hidePosterQrCode(postId, status, UserRepository.getInstance().getAuthId(), orgId).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if (body != null) {
                    if (body.isSucceed()) {
                        callback.onSucceed(body);
                    } else {
                        callback.onError(body.errmsg);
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
    public void payForPosterOperate(String posterId, String orgId, BaseCallback<AliPayOrgInfoBean> callback) {
        // The auth id comes first here, followed by posterId and orgId, unlike the update calls
        // above where it comes third.
        mService.payForChangeQrcode(UserRepository.getInstance().getAuthId(), posterId, orgId).enqueue(new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean body = response.body();
                if (body != null) {
                    // The AliPayOrgInfoBean is passed on unchanged. Starting the payment is left
                    // to the caller.
                    if (body.isSucceed()) {
                        callback.onSucceed(body);
                    } else {
                        callback.onError(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void checkPosterNeedPay(String posterId, BaseCallback<PosterNeedPayBean> callback) {
        // Sends only the auth id and posterId. The caller reads the answer through
        // PosterNeedPayBean.neesPay().
        mService.checkPosterNeedPay(UserRepository.getInstance().getAuthId(), posterId).enqueue(new Callback<PosterNeedPayBean>() {
            @Override
            public void onResponse(Call<PosterNeedPayBean> call, Response<PosterNeedPayBean> response) {
                PosterNeedPayBean body = response.body();
                // As in the other methods, a null body gives no callback. A body that is not
                // successful reports its errmsg.
                if (body != null) {
                    if (body.isSucceed()) {
                        callback.onSucceed(body);
                    } else {
                        callback.onError(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<PosterNeedPayBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
