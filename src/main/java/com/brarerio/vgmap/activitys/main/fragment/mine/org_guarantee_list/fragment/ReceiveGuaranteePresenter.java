/*
 * Runs the refuse-guarantee action for a view: it shows a progress hud, calls
 * DeleteEnsureMsgDataSource.deleteCredit asynchronously, and reports the outcome through the view.
 * Both callbacks first check isViewFinished, so a closed view is never touched, and the hud is
 * dismissed on every path that reaches a live view.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.DeleteEnsureMsgDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiveGuaranteePresenter implements ReceiveGuaranteeContract.Presenter{
    private ReceiveGuaranteeContract.View mView;

    /**
     * Registers itself with the view, so the view can call back into this presenter.
     */
    public ReceiveGuaranteePresenter(ReceiveGuaranteeContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void refuseGuarantee(String orgId, final String myorgid, final int position) {
        mView.showHud();
        new DeleteEnsureMsgDataSource().deleteCredit(orgId, myorgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        // A null body gets the same network-failure message as onFailure.
                        if (body == null) {
                            mView.toastMsg("当前网络不可用或连接不到服务器");
                        } else if (body.isSucceed()) {
                            mView.toastMsg("操作成功");
                            mView.setRefuseView(position,myorgid);
                        } else {
                            // On a server-side failure the server's errmsg is shown and the view's
                            // data is left unchanged.
                            mView.toastMsg(body.errmsg);
                        }

                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if(!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }
}
