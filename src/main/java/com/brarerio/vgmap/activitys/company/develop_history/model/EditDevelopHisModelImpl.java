/*
 * Sends development-history add, edit and delete requests through a Retrofit service and turns
 * each reply into one BaseCallback outcome. Each method builds a Call from the current user's auth
 * id and fields of the given entry, then enqueues it. The result is mapped the same way each time.
 * A body whose isSucceed() is true goes to onSucceed. A body that reports failure passes its
 * errmsg to onError. An empty body or a transport failure sends a fixed message to onError. Every
 * path calls the callback once.
 */
package com.brarerio.vgmap.activitys.company.develop_history.model;

import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.api.AddCompanyDevelopHisApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditDevelopHisModelImpl implements EditDevelopHisModel {
    /**
     * Retrofit service proxy, created once per instance and used by all three methods.
     */
    private AddCompanyDevelopHisApi mService;

    public EditDevelopHisModelImpl() {
        mService = RequestUtils.createService(AddCompanyDevelopHisApi.class);
    }

    @Override
    public void addDevelopHis(DevelopHisListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        // The auth id is read when the request is built, so it belongs to the user logged in at
        // that moment. Add sends rbiid, ym and content but no hisid, unlike edit and delete.
        Call<BaseResponseBean> call = mService.addCompanyDevelopHis(
                UserRepository.getInstance().getAuthId(),
                bean.rbiid,
                bean.ym,
                bean.content
        );

        // enqueue runs the request off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread by default.
        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseResponseBean = response.body();
                // A null body (for example a non-2xx response) is reported through onError.
                if (baseResponseBean != null) {
                    // The HTTP call got a body, but the body reports failure, so the server's
                    // errmsg is forwarded unchanged.
                    if (baseResponseBean.isSucceed())
                        callback.onSucceed(baseResponseBean);
                    else
                        callback.onError(baseResponseBean.errmsg);
                } else {
                    callback.onError("服务器响应异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Every transport or conversion failure gives the same fixed message; the
                // Throwable itself is not passed on.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void editDevelopHis(DevelopHisListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        // Edit sends the same fields as add plus hisid, which picks the entry to change, so
        // bean.hisid must be set.
        Call<BaseResponseBean> call = mService.editCompanyDevelopHis(
                UserRepository.getInstance().getAuthId(),
                bean.rbiid,
                bean.ym,
                bean.content,
                bean.hisid
        );

        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseResponseBean = response.body();
                // Same response mapping as addDevelopHis.
                if (baseResponseBean != null) {
                    if (baseResponseBean.isSucceed())
                        callback.onSucceed(baseResponseBean);
                    else
                        callback.onError(baseResponseBean.errmsg);
                } else {
                    callback.onError("服务器响应异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteDevelopHis(DevelopHisListBean.ListBean bean, final BaseCallback<BaseResponseBean> callback) {
        // Delete sends only the auth id and hisid, so rbiid, ym and content on the bean play no
        // part here.
        Call<BaseResponseBean> call = mService.deleteCompantDevelopHis(
                UserRepository.getInstance().getAuthId(),
                bean.hisid
        );

        call.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseResponseBean = response.body();
                // Same response mapping as addDevelopHis.
                if (baseResponseBean != null) {
                    if (baseResponseBean.isSucceed())
                        callback.onSucceed(baseResponseBean);
                    else
                        callback.onError(baseResponseBean.errmsg);
                } else {
                    callback.onError("服务器响应异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
