/*
 * Implements SpecialSortModel by turning each call into one asynchronous Retrofit request on a
 * shared SalerEditSortApi service, then translating the reply for the caller's BaseCallback. Every
 * method follows the same path. A parsed body whose isSucceed() is true goes to onSucceed, and one
 * that reports failure passes its errmsg to onError. A missing body or a transport failure yields
 * an error message instead. getOrgDetail, changeOrgHieStatus and getSortTotal also send the
 * current user's auth id from UserRepository, while the other methods send only their own
 * arguments.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.model;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeInfoBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialTotalBean;
import com.brarerio.vgmap.api.SalerEditSortApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialSortModelImpl implements SpecialSortModel {

    /**
     * Created once per model instance when the object is constructed; all nine methods enqueue
     * their calls on this one service.
     */
    private SalerEditSortApi mApi= RequestUtils.createService(SalerEditSortApi.class);

    @Override
    public void getOrgDetail(int rbiid, final BaseCallback<SpecialGradeInfoBean> callback) {
        // The auth id is read from UserRepository each time the method runs, so the request
        // carries whichever user is current at that moment, with rbiid sent beside it.
        mApi.getSalersOrgDetail(UserRepository.getInstance().getAuthId(),rbiid).enqueue(new Callback<SpecialGradeInfoBean>() {
            @Override
            public void onResponse(Call<SpecialGradeInfoBean> call, Response<SpecialGradeInfoBean> response) {
                // With a null callback, a reply that arrives is ignored rather than reported.
                if(callback!=null){
                    SpecialGradeInfoBean responseBean=response.body();
                    // A response with no body, such as a non-2xx status or a failed parse, is
                    // reported with the same message as a transport failure.
                    if(responseBean!=null) {
                        if (responseBean.isSucceed()) {
                            callback.onSucceed(responseBean);
                        } else {
                            // The body parsed but isSucceed() is false, so the server's own errmsg
                            // is handed on unchanged instead of the fixed connection message.
                            callback.onError(responseBean.errmsg);
                        }
                    } else {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
            }

            @Override
            public void onFailure(Call<SpecialGradeInfoBean> call, Throwable t) {
                // Any transport exception, such as a timeout or lost connectivity, is discarded,
                // and only the fixed message reaches the caller.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void setOrgLevel(SpecialGradeInfoBean.InfoBean infoBean, final BaseCallback<BaseResponseBean> callback) {
        // Flattens infoBean into one request of 23 values in a fixed order: rbiid, ten level
        // values from brandlev to stumouthlev, saleback, soflg, then ten per-item flags from
        // brandflg to stumouthflg. This order must match the parameter order of salersSetOrgLevel
        // exactly, or values land in the wrong fields. infoBean is dereferenced before anything is
        // sent, so it must be non-null.
        mApi.salersSetOrgLevel(infoBean.rbiid,
                infoBean.brandlev,
                infoBean.setuptimelev,
                infoBean.positionlev,
                infoBean.arealev,
                infoBean.environmentlev,
                infoBean.scalelev,
                infoBean.adlevellev,
                infoBean.qualitylev,
                infoBean.televellev,
                infoBean.stumouthlev,
                infoBean.saleback,
                infoBean.soflg,
                infoBean.brandflg,
                infoBean.setuptimeflg,
                infoBean.positionflg,
                infoBean.areaflg,
                infoBean.environmentflg,
                infoBean.scaleflg,
                infoBean.adlevelflg,
                infoBean.qualityflg,
                infoBean.televelflg,
                infoBean.stumouthflg
                ).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(callback!=null){
                    BaseResponseBean responseBean=response.body();
                    if(responseBean!=null) {
                        if (responseBean.isSucceed()) {
                            callback.onSucceed(responseBean);
                        } else {
                            callback.onError(responseBean.errmsg);
                        }
                    } else {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });;
    }

    @Override
    public void setOrgWeight(int rbiid, String conceal, int flag, final BaseCallback<BaseResponseBean> callback) {
        // Unlike getOrgDetail, no auth id is sent; rbiid, conceal and flag are forwarded exactly
        // as given, with no check on their values here.
        mApi.salersAddWeight(rbiid,conceal,flag).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(callback!=null){
                    BaseResponseBean responseBean=response.body();
                    if(responseBean!=null) {
                        if(responseBean.isSucceed()){
                            callback.onSucceed(responseBean);
                        }else{
                            callback.onError(responseBean.errmsg);
                        }
                    } else {
                        callback.onError("当前网络不可用或连接不到服务器");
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
    public void setOrgTagIdentity(int rbiid, String stuIdentityTag, final BaseCallback<BaseResponseBean> callback) {
        // Forwards rbiid and the tag string without an auth id; success and failure are mapped
        // exactly as in getOrgDetail.
        mApi.saleraTagIdentity(rbiid,stuIdentityTag).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(callback!=null){
                    BaseResponseBean responseBean=response.body();
                    if(responseBean!=null) {
                        if (responseBean.isSucceed()) {
                            callback.onSucceed(responseBean);
                        } else {
                            callback.onError(responseBean.errmsg);
                        }
                    } else {
                        callback.onError("当前网络不可用或连接不到服务器");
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
    public void deleteChainOrg(int rbiid, final BaseCallback<BaseResponseBean> callback) {
        // Only the record id is sent, so a delete the server rejects surfaces through onError with
        // its errmsg.
        mApi.deleteChainOrg(rbiid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if(callback!=null){
                    BaseResponseBean responseBean=response.body();
                    if(responseBean!=null) {
                        if (responseBean.isSucceed()) {
                            callback.onSucceed(responseBean);
                        } else {
                            callback.onError(responseBean.errmsg);
                        }
                    } else {
                        callback.onError("当前网络不可用或连接不到服务器");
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
    public void saveChainList(int mbRbiid, String mbSalerorgrbiids, final BaseCallback<BaseResponseBean> callback) {
        // The ids travel as one pre-built string next to mbRbiid; this method neither splits nor
        // checks it.
        mApi.saveChainOrgs(mbRbiid,mbSalerorgrbiids).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // This method and the three after it use callback without a null check, so they
                // require a non-null callback.
                BaseResponseBean responseBean=response.body();
                if (responseBean!=null){
                    if (responseBean.isSucceed()){
                        callback.onSucceed(responseBean);
                    }else{
                        callback.onError(responseBean.errmsg);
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
    public void updateSalersNum(final BaseCallback<BaseResponseBean> callback) {
        // Takes no arguments and sends none, so the request is identical on every call.
        mApi.updateSalersShowAll().enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Same mapping as above: an absent body reports the fixed connection message, not
                // the empty one used by getSortTotal.
                BaseResponseBean responseBean=response.body();
                if (responseBean!=null){
                    if (responseBean.isSucceed()){
                        callback.onSucceed(responseBean);
                    }else{
                        callback.onError(responseBean.errmsg);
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
    public void changeOrgHieStatus(int rbiId, String conceal, final BaseCallback<BaseResponseBean> callback) {
        // Sends the current auth id with rbiId and conceal, whereas setOrgWeight sends conceal
        // without any auth id.
        mApi.changeOrgHideStatus(UserRepository.getInstance().getAuthId(),rbiId,conceal).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean=response.body();
                if (responseBean!=null){
                    if (responseBean.isSucceed()){
                        callback.onSucceed(responseBean);
                    }else{
                        callback.onError(responseBean.errmsg);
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
    public void getSortTotal(String startTime, String endTime, final BaseCallback<SpecialTotalBean> callback) {
        // startTime and endTime are forwarded as given, without parsing or range checks, so an end
        // before the start is not rejected here.
        mApi.getSortSpecialTotal(UserRepository.getInstance().getAuthId(),startTime,endTime).enqueue(new Callback<SpecialTotalBean>() {
            @Override
            public void onResponse(Call<SpecialTotalBean> call, Response<SpecialTotalBean> response) {
                SpecialTotalBean totalBean=response.body();
                // Unlike the other methods, a missing body is reported with an empty message, so
                // callers must handle blank error text.
                if(totalBean==null){
                    callback.onError("");
                }else{
                    if(totalBean.isSucceed()){
                        callback.onSucceed(totalBean);
                    }else{
                        callback.onError(totalBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<SpecialTotalBean> call, Throwable t) {
                // Transport failures keep the fixed message, so a caller can tell them apart from
                // a missing body, which yields an empty string.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
