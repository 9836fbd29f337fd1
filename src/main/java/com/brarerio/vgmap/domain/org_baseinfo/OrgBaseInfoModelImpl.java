/*
 * Fetches an organization's basic info and its home-page detail through two Retrofit services
 * created in the constructor, sending the current auth id with each request. The detail request
 * also sends the saved GPS value, a device UUID from UUIDUtil and an optional visitor flag. Both
 * methods enqueue their calls and report through BaseCallback: success bodies to onSucceed,
 * failure errmsg and transport failures to onError. Only the detail request treats a null body as
 * an error; the basic-info request then calls neither method.
 */
package com.brarerio.vgmap.domain.org_baseinfo;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.OrgDetailApi;
import com.brarerio.vgmap.api.OrgInfoApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgBaseInfoModelImpl implements OrgBaseInfoModel {
    /**
     * Sent as the last findOrgDetail argument only when the caller asks to add a visitor.
     */
    private static final String NEED_VISTOR = "00";
    private OrgInfoApi service;
    private OrgDetailApi mOrgDrtailApi;

    public OrgBaseInfoModelImpl(){
        service = RequestUtils.createService(OrgInfoApi.class);
        mOrgDrtailApi = RequestUtils.createService(OrgDetailApi.class);
    }

    @Override
    public void getOrgBaseInfoByRbiid(String rbiid, final BaseCallback<OrgInfoBean> callback) {
        // Here rbiid comes before the auth id, the reverse of the fan-count requests, so keep the
        // order in step with getOrgInfo's parameters.
        Call<OrgInfoBean> call = service.getOrgInfo(rbiid, UserRepository.getInstance().getAuthId());
        call.enqueue(new Callback<OrgInfoBean>() {
            @Override
            public void onResponse(Call<OrgInfoBean> call, Response<OrgInfoBean> response) {
                OrgInfoBean bean = response.body();
                if (bean!=null){
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<OrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getOrgHomePageInfo(int orgId, boolean isAddVisitor, final BaseCallback<OrgDetailBean> callback) {
        // For example getOrgHomePageInfo(5, false, cb) sends null as the flag, while true sends
        // "00".
        String needAddVisitor = isAddVisitor ? NEED_VISTOR : null;
        // Arguments must stay in the order findOrgDetail declares: org id, auth id, saved GPS
        // value, device UUID, visitor flag.
        Call<OrgDetailBean> call = mOrgDrtailApi.findOrgDetail(
                orgId,
                UserRepository.getInstance().getAuthId(),
                GpsManager.getInstance().getSaveGpsWithDefault(),
                UUIDUtil.getMyUUID(MyApplication.getContext()),
                needAddVisitor);
        call.enqueue(new Callback<OrgDetailBean>() {
            @Override
            public void onResponse(Call<OrgDetailBean> call, Response<OrgDetailBean> response) {
                // A null body (for example an HTTP error status with no parsable JSON) is reported
                // through onError.
                OrgDetailBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    // Uses the same text as onFailure, so the caller cannot tell an empty body
                    // from a dropped connection.
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<OrgDetailBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

}
