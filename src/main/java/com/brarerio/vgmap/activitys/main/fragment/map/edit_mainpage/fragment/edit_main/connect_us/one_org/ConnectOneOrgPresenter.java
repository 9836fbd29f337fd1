/*
 * Drives the organization contact screen: it fetches the organization record, splits a
 * semicolon-separated phone string into as many as three input fields, and saves the edited
 * record. A save with a nonzero flag and a set wechatPath first uploads that picture and stores
 * the returned urls in the bean before committing. Each request shows the progress HUD first, and
 * its callbacks hide it. Each callback checks isViewFinish before touching the view, and returns
 * early when the screen has already finished.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.connect_us.ConnectOneOrgModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.ArrayList;
import java.util.List;

public class ConnectOneOrgPresenter implements ConnectOneOrgContract.Presenter{
    private ConnectOneOrgContract.View mView;
    /**
     * Registers itself through setPresenter inside the constructor, so the view must be able to
     * take the presenter as soon as this object is built.
     */
    public ConnectOneOrgPresenter(ConnectOneOrgContract.View view){
        mView = view;
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void requestOrgInfo() {
        mView.showHud();
        new ConnectOneOrgModelImpl().getConnectOrgInfo(mView.getRbiid(), new BaseCallback<ConnectOrgBean>() {
            @Override
            public void onSucceed(ConnectOrgBean data) {
                // Once the view has finished, the callback returns before hideHud, because nothing
                // on screen is left to update.
                if (mView.isViewFinish()){
                    return;
                }
                mView.hideHud();
                // Only the first entry is shown; a null or empty list gives a toast and
                // initializeData instead.
                if (data.list != null && !data.list.isEmpty()){
                    mView.showOrgInfo(data.list.get(0));
                } else {
                    mView.showToast("当前没有可编辑的机构");
                    mView.initializeData();
                }
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinish()){
                    return;
                }
                mView.hideHud();
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void handldePhone(String phone) {
        // Null or empty input returns at once, so the phone fields keep whatever the view already
        // shows.
        if (TextUtils.isEmpty(phone)){
            return;
        }

        // Java's split drops trailing empty strings, so "111;" gives one entry and ";222" gives ""
        // and "222". For "111;222;333", showPayCount is called with 1, 2 and 3 in turn, and both
        // visibilities become VISIBLE.
        String[] array = phone.split(";");

        String phoneOne , phoneTwo = "" , phoneThree = "";

        //默认有一个编辑电话
        phoneOne = array[0];
        mView.showPayCount(1);
        int visibleOne = View.GONE , visibleTwo = View.GONE;
        if (array.length > 1){//有第二个电话
            phoneTwo = array[1];
            visibleOne = View.VISIBLE;
            mView.showPayCount(2);
        }
        if (array.length > 2) {//有第三个电话
            phoneThree = array[2];
            visibleTwo = View.VISIBLE;
            mView.showPayCount(3);
            // Only a third number triggers dismissFirstPhoneVis; with one or two numbers it is
            // never called.
            mView.dismissFirstPhoneVis();
        }

        //显示电话输入框
        mView.showTwoAndThreePhone(visibleOne,visibleTwo);

        //显示电话号码
        mView.setPhoneText(phoneOne,phoneTwo,phoneThree);

    }

    @Override
    public void onUserClickSave(final MainEditedBean.MapBean bean, final int flag, final String microblogid) {
        mView.showHud();
        // A flag of 0 commits at once with no upload. With any other flag, an empty wechatPath
        // also skips the upload.
        if (flag == 0){
            commit(bean,flag,microblogid);
        } else {
            if (TextUtils.isEmpty(bean.wechatPath)){//微信图片路径
                commit(bean,flag,microblogid);
            } else {
                List<String> files = new ArrayList<>();
                files.add(bean.wechatPath);
                // Uploads the single picture with fixed arguments "05", "26" and false. On
                // success, data.urls is written into the bean field chosen by flag before the
                // commit.
                new UploadFileModelImpl().upLoadFiles(files, "05", "26", false, new BaseCallback<UploadImageBean>() {
                    @Override
                    public void onSucceed(UploadImageBean data) {
                        // A null result or a finished view skips the commit entirely.
                        if (data != null && !mView.isViewFinish()){
                            if (flag == 0){
                                bean.rbiwechat = data.urls;
                            } else {
                                bean.wechat = data.urls;
                            }
                            commit(bean,flag,microblogid);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinish()){
                            mView.hideHud();
                            mView.showToast(msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends the bean with flag and microblogid. Success hides the HUD, shows a toast and closes
     * the activity; failure hides the HUD, shows the message and leaves the screen open.
     */
    private void commit(MainEditedBean.MapBean bean,final int flag,final String microblogid){
        new ConnectOneOrgModelImpl().saveConnectOrgInfo(bean, flag, microblogid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinish()){
                    mView.hideHud();
                    mView.showToast("保存成功");
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()){
                    mView.hideHud();
                    mView.showToast(msg);
                }
            }
        });
    }
}
