/*
 * Drives the small-program editing screen. Each public method starts one request on a fresh
 * SmallAppOperateModelImpl, and its callback pushes the result or the error message into the view.
 * The only state shared across calls is mView. Every callback checks isViewFinished before
 * touching it, so responses that arrive after the screen has finished are dropped. Listing,
 * eligibility checking, submission, record paging, payment and poster sharing are independent of
 * each other; payment and sharing bracket their request with the view's progress hud.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import butterknife.BindDrawable;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.ShareSmallAppData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

public class EditSmallProgramPresenter implements EditSmallProgramContract.Presenter{
    /**
     * Filled by EditSmallProgramPresenter_ViewBinding, which loads each resource through
     * ContextCompat; these stay null unless that binding is constructed for this presenter.
     */
    @BindDrawable(R.drawable.bg_radius_335_red)
    Drawable orangeBg;
    @BindDrawable(R.drawable.bg_grey_color)
    Drawable greyBg;

    /**
     * The view this presenter reports to, set once in the constructor and read by every callback.
     */
    private EditSmallProgramContract.View mView;

    /**
     * Compared against the flag returned by the eligibility check; only an exact "01" match
     * enables the apply button.
     */
    public static final String CAN_COMMIT = "01";
    public static final String CANT_COMMIT = "00";

    /**
     * Registers itself with the view straight away, so the view holds this presenter before any
     * request can start.
     */
    public EditSmallProgramPresenter(EditSmallProgramContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getSmallAppList() {
        new SmallAppOperateModelImpl().getSmallAppList(new BaseCallback<SmallAppListBean>() {
            @Override
            public void onSucceed(SmallAppListBean bean) {
                if(!mView.isViewFinished()){
                    mView.setSmallAppBean(bean);
                    // A null list is handled like an empty one. Zero and one item both set the
                    // has-only-one flag to true, and only two or more items switch to the
                    // many-apps view; for example, a list of size 1 calls showOneSmallAppView with
                    // element 0.
                    if(bean.list == null || bean.list.size() == 0){
                        //没有小程序
                        mView.setHasOnlyOne(true);
                        mView.showNoSmallAppView();
                    }else if(bean.list.size() == 1){
                        mView.setHasOnlyOne(true);
                        mView.showOneSmallAppView(bean.list.get(0));
                    }else{
                        mView.setHasOnlyOne(false);
                        mView.showManySmallAppsView(bean);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void judgeIfCanApplyForSmallApp() {
        new SmallAppOperateModelImpl().judgeCanApplySmallApp(new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinished()){
                    // TextUtils.equals accepts null, so a missing flag falls through to the
                    // disabled, already-applied state instead of throwing.
                    if(TextUtils.equals(bean.flag,CAN_COMMIT)){
                        mView.setApplyBtnOrangeBg();
                        mView.setApplyButtonEnable(true);
                        mView.setApplyBtnTex("立即申请");
                    }else{
                        mView.setApplyBtnGreyBg();
                        mView.setApplyButtonEnable(false);
                        mView.setApplyBtnTex("已申请");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void commitSmallApp(String posCode, String posName, String posAdress, String telnum, String contact, String contype) {
        new SmallAppOperateModelImpl().commitSmallApp(posCode, posName, posAdress, telnum, contact, contype, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(!mView.isViewFinished()){
                    // On success only the dialog is shown; the response body is not inspected.
                    mView.showCommitSuccessDialog();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void getSmallAppRecordList(int page, String startdate, String enddate) {
        // The model takes the date range first and the page last, so the arguments are reordered
        // here.
        new SmallAppOperateModelImpl().getSmallAppRecordList(startdate, enddate, page, new BaseCallback<SmallAppRecordBean>() {
            @Override
            public void onSucceed(SmallAppRecordBean data) {
                if(!mView.isViewFinished()){
                    //返回记录列表
                    mView.setSmallRecordList(data);
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void payForSmallApp(final SmallAppPayData payData) {
        // The hud is shown before the request; both callbacks dismiss it, but only while the view
        // is still alive.
        mView.showHud();
        // Sets the status on the caller's own object before it is sent, so the caller sees the
        // change too.
        payData.status = "00";
        new SmallAppOperateModelImpl().payForSmallApp(payData, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean data) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    // Any payment type other than exactly "appAliPay" goes down the WeChat path.
                    if(TextUtils.equals(payData.paymenttype, "appAliPay")){
                        mView.toShowAliPay(data.respBody);
                    }else{
                        //微信
                        AliPayOrgInfoBean.RespBean resp = data.resp;
                        // If resp is null, the hud is already gone and no payment screen opens.
                        if(resp != null){
                            // Builds the WeChat SDK request mostly from server-issued fields;
                            // packageValue and extData are constants set here.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = resp.partnerid;
                            request.prepayId = resp.prepayid;
                            request.nonceStr = resp.noncestr;
                            request.timeStamp = resp.timestamp;
                            request.packageValue = "Sign=WXPay";
                            request.sign = resp.sign;
                            request.extData	= "vgmap";
                            mView.toShowWeChatPay(request);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void shareFromApp(final int shareType) {
        String type = null;

        // Maps the view's share code to the two-digit type sent to the server, e.g. 5 → "03", 1 →
        // "02", 100 → "05". Any other code leaves type null, and it is passed on as is.
        if(shareType == 5){
            type = "03";
        }else if(shareType == 1){
            type = "02";
        }else if(shareType == 4){
            type = "04";
        }else if(shareType == 2){
            type = "00";
        }else if(shareType == 3){
            type = "01";
        }else if(shareType == 100){
            type = "05";
        }
        mView.showHud();
        new SmallAppOperateModelImpl().shareSmallAppPoster(type, new BaseCallback<ShareSmallAppData>() {
            @Override
            public void onSucceed(ShareSmallAppData data) {
                if(!mView.isViewFinished()){
                    // Code 100 opens the check screen with the returned share id. Other codes hand
                    // the id back to the view, and on that path the presenter does not dismiss the
                    // hud.
                    if(shareType == 100){
                        mView.dismissHud();
                        mView.gotoCheckSmallAppActivity(data.appletshaid);
                    }else{
                        mView.getSharePosterId(shareType, data.appletshaid);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void start() {

    }
}
