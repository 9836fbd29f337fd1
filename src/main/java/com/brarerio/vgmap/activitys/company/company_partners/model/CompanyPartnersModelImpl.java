/*
 * Implements the partner image operations over a Retrofit service, with one asynchronous request
 * per method. Each call enqueues its request and maps the result to a single BaseCallback call:
 * onSucceed when the body reports success, onError with the server's errmsg when it reports
 * failure, and onError with one fixed network message when the body is null or the request fails.
 * The three write operations send the current user's auth id, while the list request sends only
 * the organisation id.
 */
package com.brarerio.vgmap.activitys.company.company_partners.model;

import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.api.CompanyPartnersApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyPartnersModelImpl implements CompanyPartnersModel {

    private CompanyPartnersApi mService;

    public CompanyPartnersModelImpl() {
        // One service instance is created per model and reused by every request.
        mService = RequestUtils.createService(CompanyPartnersApi.class);
    }

    @Override
    public void addCompanyPartners(AddCompanyImageBean.ListBean listBean, final BaseCallback<BaseResponseBean> baseCallback) {
        // Only rbiid and picurl are sent from the item; its copid, picsurl, orgid and isDefault
        // are not. The auth id is read each time the method runs, so a change of user affects the
        // next call.
        mService.AddCompanyPartners(UserRepository.getInstance().getAuthId(), listBean.rbiid, listBean.picurl).enqueue(new Callback<BaseResponseBean>() {
            // On Android, Retrofit delivers these callbacks on the main thread by default, so
            // baseCallback may update views directly.
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                // A null body, such as a non-2xx response, is reported through onError.
                if (responseBean != null) {
                    // isSucceed() on the decoded body, not the HTTP status, decides between
                    // success and error.
                    if (responseBean.isSucceed()) {
                        baseCallback.onSucceed(responseBean);
                    } else {
                        baseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The Throwable is dropped, so callers get the same message for a transport
                // failure as for a null body and cannot tell the two apart.
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void deleteCompanyPartners(String rbiid, final BaseCallback<BaseResponseBean> baseCallback) {
        // Deletion is keyed only by the item's rbiid.
        mService.deleteCompanyPartnersItem(UserRepository.getInstance().getAuthId(), rbiid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        baseCallback.onSucceed(responseBean);
                    } else {
                        baseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getCompanyPartnersList(String orgid, final BaseCallback<AddCompanyImageBean> baseCallback) {
        // On success, the whole AddCompanyImageBean is passed on; its list field holds the rows.
        mService.getCompanyPartnersList(orgid).enqueue(new Callback<AddCompanyImageBean>() {
            @Override
            public void onResponse(Call<AddCompanyImageBean> call, Response<AddCompanyImageBean> response) {
                AddCompanyImageBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        baseCallback.onSucceed(responseBean);
                    } else {
                        baseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<AddCompanyImageBean> call, Throwable t) {
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * 修改顺序
     * @param rbiId
     * @param preRbiid
     * @param baseCallback
     */
    @Override
    public void changeCompanyList(String rbiId, String preRbiid, final BaseCallback<BaseResponseBean> baseCallback) {
        // Both ids are forwarded unchanged along with the auth id; no local list is touched here,
        // so the displayed order changes only where the caller applies it.
        mService.changeCompanyParentersSort(UserRepository.getInstance().getAuthId(),rbiId,preRbiid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        baseCallback.onSucceed(responseBean);
                    } else {
                        baseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
