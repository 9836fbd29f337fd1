/*
 * Every overload forwards to toOrgdetailActivity, filling the flags it lacks with false and dyid
 * with null. That method shows a progress HUD and asks OrgInfoApi.getOrgType for the rbiid's type.
 * If the reply succeeds, it starts CompanyDetailActivity when cate is "S03" and OrgDetailActivity
 * otherwise, copying every flag into Intent extras. It then finishes the caller when asked and the
 * context is an Activity. Each step that touches the UI first checks
 * ContextUtils.isContextFinishing.
 */
package com.brarerio.vgmap.domain.intent_org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.activitys.company.CompanyDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.api.OrgInfoApi;
import com.brarerio.vgmap.bean.OrgTypeBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntentOrgModelImpl implements IntentOrgModel {

    /**
     * Created once per instance and reused by every navigation request.
     */
    private OrgInfoApi api = RequestUtils.createService(OrgInfoApi.class);

    @Override
    public void judgeGoToWitchActivity(Context context, int rbiid) {
        // For example, judgeGoToWitchActivity(ctx, 5) opens the detail screen for rbiid 5 with all
        // flags false and dyid null.
        toOrgdetailActivity(context, rbiid, false, false, false, false, null, false);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int rbiid, boolean fromSplash, boolean fromPreview, boolean finishSelf) {
        // Only the splash, preview and finish flags come from the caller; the flags tied to dyid
        // stay false or null.
        toOrgdetailActivity(context, rbiid, fromSplash, fromPreview, finishSelf, false, null, false);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int rbiid, boolean finishSelf, boolean fromDy, String dyid) {
        // dyid is passed through as given, so a null here arrives as a null arg_dyid extra.
        toOrgdetailActivity(context, rbiid, false, false, finishSelf, fromDy, dyid, false);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int rbiid, boolean fromDy, String dyid, boolean isPopShare) {
        // This overload never finishes the calling screen, since finish_self is fixed at false.
        toOrgdetailActivity(context, rbiid, false, false, false, fromDy, dyid, isPopShare);
    }

    @Override
    public void judgeGoToWitchActivity(Context context, int rbiid, boolean finishSelf, boolean fromDy, boolean isPopShare, String dyid) {
        // isPopShare goes into the arg_is_pop_up_share slot, so it
        // maps to the same extra as the other isPopShare overload.
        toOrgdetailActivity(context, rbiid, false, false, finishSelf, fromDy, dyid, isPopShare);
    }

    /**
     * If the context is already finishing, nothing happens at all: no HUD, no request and no
     * navigation.
     */
    public void toOrgdetailActivity(Context context, int rbiid, boolean from_splash, boolean from_preview, boolean finish_self, boolean fromDy, String arg_dyid, boolean arg_is_pop_up_share) {
        if (!ContextUtils.isContextFinishing(context)) {
            KProgressHUD kProgressHUD = HUDUtils.create(context);
            // setCancellable(false) stops the user from dismissing the HUD, so it stays up until a
            // callback dismisses it.
            kProgressHUD.setCancellable(false);
            kProgressHUD.show();
            // The auth id is read at request time and sent with the rbiid.
            api.getOrgType(rbiid, UserRepository.getInstance().getAuthId())
                    .enqueue(new Callback<OrgTypeBean>() {
                        @Override
                        public void onResponse(Call<OrgTypeBean> call, Response<OrgTypeBean> response) {
                            // The context is checked again because it may have finished while the
                            // request was in flight.
                            if (!ContextUtils.isContextFinishing(context)) {
                                kProgressHUD.dismiss();
                                OrgTypeBean orgBean = response.body();
                                // A null body leaves the HUD dismissed with no toast and no
                                // navigation.
                                if (orgBean != null) {
                                    if (orgBean.isSucceed()) {
                                        Intent intent = new Intent();
                                        // TextUtils.equals handles null, so a missing cate gives
                                        // false and opens OrgDetailActivity.
                                        if (TextUtils.equals(orgBean.cate, "S03")) {
                                            intent.setClass(context, CompanyDetailActivity.class);
                                        } else {
                                            intent.setClass(context, OrgDetailActivity.class);
                                        }
                                        // ismyorg is true only when ismeOrg is exactly "00"; null
                                        // or any other value gives false.
                                        intent.putExtra("ismyorg", TextUtils.equals("00", orgBean.ismeOrg));
                                        intent.putExtra("from_splash", from_splash);
                                        intent.putExtra("from_preview", from_preview);
                                        // rbiid is stored as an int extra, so the receiving screen
                                        // has to read it as an int.
                                        intent.putExtra("rbiid", rbiid);
                                        intent.putExtra("arg_from_dy", fromDy);
                                        intent.putExtra("arg_dyid", arg_dyid);
                                        intent.putExtra("arg_is_pop_up_share", arg_is_pop_up_share);
                                        context.startActivity(intent);
                                        // finish runs after startActivity; for a context that is
                                        // not an Activity, the flag has no effect.
                                        if (finish_self) {
                                            if (context instanceof Activity)
                                                ((Activity) context).finish();
                                        }
                                    } else {
                                        // A reply whose isSucceed() is false shows the server's
                                        // errmsg in a centered toast and does not navigate.
                                        ToastUtil.toastCenter(context, orgBean.errmsg);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OrgTypeBean> call, Throwable t) {
                            // On a transport failure the HUD is dismissed and a fixed message is
                            // shown, but only while the context is still alive.
                            if (!ContextUtils.isContextFinishing(context)) {
                                kProgressHUD.dismiss();
                                ToastUtil.toastCenter(context, "当前网络不可用或连接不到服务器");
                            }
                        }
                    });
        }
    }
}
