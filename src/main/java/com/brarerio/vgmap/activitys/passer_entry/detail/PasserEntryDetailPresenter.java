/*
 * Connects the entry-detail view to the entry and payment models: each request builds a fresh
 * model, and its callback pushes the result back into the view. Success callbacks check
 * isViewFinish first, so a closed screen is not updated. For payment, userOnlyPayForMyEntry shows
 * a progress HUD and writes the chosen payment type onto the data. payForEntryWithWxOrAli then
 * either hands the Alipay body to the view or builds a WeChat PayReq. checkClickOperation decides
 * from local flags whether the user may go on to pay at all.
 */
package com.brarerio.vgmap.activitys.passer_entry.detail;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.bean.MyEntryLastTimeBean;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.domain.my_entry.MyEntryModelImpl;
import com.brarerio.vgmap.domain.pay.PayModelImpl;

public class PasserEntryDetailPresenter implements PasseerEntryDetailContract.Presenter {

    /**
     * Set once in the constructor and never replaced, and every callback reports through it.
     */
    private PasseerEntryDetailContract.View mView;

    public PasserEntryDetailPresenter(PasseerEntryDetailContract.View mView) {
        this.mView = mView;
        // The view receives its presenter as soon as this object exists, so callers need not call
        // setPresenter themselves.
        this.mView.setPresenter(this);
    }

    @Override
    public void getMyEndTime(String recruitid) {
        new MyEntryModelImpl().getMyEnryLastTime(recruitid, new BaseCallback<MyEntryLastTimeBean>() {
            @Override
            public void onSucceed(MyEntryLastTimeBean myEntryLastTimeBean) {
                if (!mView.isViewFinish()){
                    // The time value from the response is passed to startRuns unchanged.
                    mView.startRuns(myEntryLastTimeBean.time);
                }
            }

            @Override
            public void onError(String e) {
                mView.toastMsg(e);
            }
        });
    }

    @Override
    public void cancleMyEntry(String orderid) {
        new MyEntryModelImpl().cancleMyEntry(orderid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinish()){
                    mView.setCancleEntry();
                }
            }

            @Override
            public void onError(String e) {
                mView.toastMsg(e);
            }
        });
    }

    @Override
    public void getMyEntryTopInfo(String orderid) {
        new MyEntryModelImpl().getMyEntryTopInfo(orderid, new BaseCallback<MyEntryDetailTopInfoBean>() {
            @Override
            public void onSucceed(MyEntryDetailTopInfoBean topInfoBean) {
                if (!mView.isViewFinish()){
                    mView.setEntryTopInfo(topInfoBean);
                }
            }

            @Override
            public void onError(String e) {
                mView.toastMsg(e);
            }
        });
    }

    @Override
    public void userOnlyPayForMyEntry(AddEntryData data, String paymenttype) {

        // The HUD is dismissed only in the pay callbacks, and only while the view is still alive.
        mView.showHud();
        // TextUtils.equals accepts null, so null or any code other than "00" takes the WeChat
        // branch. The choice is written into the caller's data object, which the pay callback
        // reads later.
        if (TextUtils.equals(paymenttype, "00"))
            data.paymenttype = "appAliPay";
        else
            data.paymenttype = "appWxPay";

        payForEntryWithWxOrAli(data);
    }

    @Override
    public void checkClickOperation(boolean isExpired, boolean isFull, String deletestatus,String paymenttype) {
        // Checks run in priority order: expiry beats fullness, and both expired branches show the
        // same message; fullness beats deletestatus. For example, isExpired=false, isFull=false
        // and deletestatus="02" shows a dialog, while deletestatus null falls through to
        // goToPayForEntry.
        if (isExpired && isFull){
            mView.showFailDialog("该报名活动已经过期或被删除，不支持在线支付，您可直接与机构管理员联系了解详情。");
        }else if (isExpired && !isFull){
            mView.showFailDialog("该报名活动已经过期或被删除，不支持在线支付，您可直接与机构管理员联系了解详情。");
        } else if (!isExpired && isFull){
            mView.showFailDialog("该报名活动名额已满，您可直接与机构管理员联系了解详情");

        } else if (TextUtils.equals(deletestatus,"02")){
            mView.showFailDialog("该报名活动不支持在线支付，您可直接与机构管理员联系了解详情");

        } else{
            mView.goToPayForEntry();

        }
    }

    @Override
    public void start() {

    }

    public void judgeIfThisEntryIsFull(String id){
        MyEntryModelImpl myEntryModel = new MyEntryModelImpl();
        // Any successful response counts as not full, because the response body is never read. A
        // refusal has to arrive through onError.
        myEntryModel.judgeIfThisEntryIsFull(id, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinish()){
                    mView.goToPayForEntry();//如果未满可以报名，那么跳转支付
                }
            }

            @Override
            public void onError(String e) {
                if (!mView.isViewFinish()){
                    mView.toastMsg(e);
                }
            }
        });
    }

    private void payForEntryWithWxOrAli(final AddEntryData data) {
        new PayModelImpl().wxOrAliPayForEntry(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(final AliPayOrgInfoBean bean) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();

                    // Branches on the string set by userOnlyPayForMyEntry, so the two methods must
                    // use the same values.
                    if (TextUtils.equals(data.paymenttype, "appAliPay")) {
                        mView.toShowAliPay(bean.respBody);
                    } else {
                        AliPayOrgInfoBean.RespBean resp = bean.resp;
                        // With no resp nothing further happens: the HUD is already dismissed and
                        // no payment request reaches the view.
                        if (resp != null) {
                            // Copies the server's signing fields one-to-one into the WeChat open
                            // SDK request, which is then handed to the view.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = resp.partnerid;
                            request.prepayId = resp.prepayid;
                            request.nonceStr = resp.noncestr;
                            request.timeStamp = resp.timestamp;
                            request.packageValue = "Sign=WXPay";
                            request.sign = resp.sign;
                            request.extData = "vgmap";
                            mView.toShowWeChatPay(request);
                        }
                    }

                }
            }

            @Override
            public void onError(String e) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    // The pay button is re-enabled only on failure, and the success path leaves it
                    // as it is.
                    mView.setPayBtnEnabled(true);
                    mView.toastMsg(e);
                }
            }
        });
    }
}
