/*
 * Checks a delete request for one administrator before sending it, calls the server, and reports
 * the outcome to the view. The constructor registers itself with the view through setPresenter, so
 * the view has its presenter as soon as it is constructed. deleteInvitePerson refuses the
 * signed-in user and the role codes "09" and "08" with a toast; every other entry is passed to
 * deleteInviteMan. The network callbacks stop once the view is finishing. Otherwise a success
 * makes the view reload, and a failure shows the server's message or a network message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.bean.SmallAppManagerBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.DeleteWMDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 小程序管理员管理页面
 */
public class SmallAppManagerPresenter implements SmallAppManagerContract.Presenter {

    private SmallAppManagerContract.View mView;

    public SmallAppManagerPresenter(SmallAppManagerContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void deleteInvitePerson(String mOrgid, SmallAppManagerBean.ListBean bean, int postion) {

        // TextUtils.equals accepts nulls and treats two nulls as equal, so an entry with no uid is
        // also refused while the current uid is null.
        if (TextUtils.equals(UserRepository.getInstance().getUid(), bean.uid)) {
            mView.toastMsg("无法删除自己");
            return;
        }

        if (TextUtils.equals(bean.ridchildren, "09") || TextUtils.equals(bean.ridchildren, "08")) {
            mView.toastMsg("无法删除超级管理员");
            return;
        }


        if (TextUtils.equals(bean.ridchildren, "07") || TextUtils.equals(bean.ridchildren, "06") || TextUtils.equals(bean.ridchildren, "05")) {
            deleteInviteMan(mOrgid, bean);
            return;
        }


        deleteInviteMan(mOrgid, bean);
    }

    //删除管理员
    private void deleteInviteMan(String mOrgid, SmallAppManagerBean.ListBean bean) {
        new DeleteWMDataSource().deleteWM(UserRepository.getInstance().getAuthId(), bean.uid, mOrgid,
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        final BaseResponseBean responseBody = response.body();
                        // A null body, which Retrofit returns for a non-success HTTP status, ends
                        // the call with no message.
                        if (responseBody == null || mView.isViewFinished()) {
                            return;
                        }
                        if (responseBody.isSucceed()) {
                            // Success does not remove the row locally; the view reloads the whole
                            // list from the server.
                            mView.setInviteView();
                        } else {
                            mView.toastMsg(responseBody.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void start() {

    }
}
