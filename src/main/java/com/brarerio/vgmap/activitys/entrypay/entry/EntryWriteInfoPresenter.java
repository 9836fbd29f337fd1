/*
 * Submits the entry form through WriteInfoImpl and then routes the user by payment method and
 * login state. judgeSummitInfo sends free entries (paymethod "02") on to a second request through
 * PayModelImpl, which ends in a success dialog. Other methods, and every judgeSummitBottom
 * success, go to the pay screen when the user is logged in and to registration otherwise. Every
 * callback first checks isViewFinish, so a late response never touches a finishing screen.
 */
package com.brarerio.vgmap.activitys.entrypay.entry;

import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.entry_write_info.WriteInfoImpl;
import com.brarerio.vgmap.domain.pay.PayModelImpl;

/**
 * 机构加入再完善——填写信息界面
 */

public class EntryWriteInfoPresenter implements EntryWriteInfoContract.Presenter {

    private EntryWriteInfoContract.View mView;

    /**
     * Registers itself on the view right away, so the view can call start() as soon as this
     * constructor returns.
     */
    public EntryWriteInfoPresenter(EntryWriteInfoContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Prefills the phone only for a logged-in user with a non-empty cached login_phone;
        // otherwise the field is left untouched.
        if(UserRepository.getInstance().userIsLogin()){
            String phone = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("login_phone");
            if (!TextUtils.isEmpty(phone))
                mView.setPhoneText(phone);
        }
    }

    @Override
    public void judgeSummitInfo(final AddEntryData data){
        new WriteInfoImpl().addEntry(data, new BaseCallback() {
            @Override
            public void onSucceed(Object bean) {
                if( !mView.isViewFinish()) {
                    mView.disMissHud();
                    // Code "02" is the free-entry path, so it triggers the second submission in
                    // addEntry instead of navigating to payment or registration.
                    if(TextUtils.equals(data.paymethod,"02")){
                        addEntry(data);
                    }else {
                        // Users who are not logged in go to registration carrying the chosen
                        // payment method.
                        if(UserRepository.getInstance().userIsLogin())
                            mView.toPayActivity();
                        else
                            mView.toRegisterActivity(data.paymethod);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if( !mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void judgeSummitBottom(final AddEntryData data){
        new WriteInfoImpl().addEntry(data, new BaseCallback() {
            @Override
            public void onSucceed(Object bean) {
                if( !mView.isViewFinish()) {
                    mView.disMissHud();
                    if(UserRepository.getInstance().userIsLogin())
                        mView.toPayActivity();
                    else
                        mView.toRegisterActivity(data.paymethod);
                }
            }

            @Override
            public void onError(String msg) {
                if( !mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    /**
     * 免费入驻提交数据
     */
    private void addEntry(AddEntryData data){
        // Shows the progress indicator again because the first request's success has just
        // dismissed it; both outcomes dismiss it.
        mView.showHud();
        new PayModelImpl().requestEntry(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean bean) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.showEntrySuccessDialog();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastEntryMes(msg);
                }
            }
        });
    }
}
