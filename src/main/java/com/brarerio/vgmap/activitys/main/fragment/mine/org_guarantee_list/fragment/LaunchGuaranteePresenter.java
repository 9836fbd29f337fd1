/*
 * Carries out the withdraw request for the launched-guarantee list and reports the result to its
 * view. The constructor registers itself with the view through setPresenter, so creating it is
 * enough to connect the two. refuseGuarantee shows the HUD, sends deleteCredit with both org ids
 * and, on a response, first checks that the view is still alive. On success it toasts and asks the
 * view to drop the row at the given position; on a server error it shows errmsg, and on a null
 * body or a transport failure it shows a network message. start does nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.DeleteEnsureMsgDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaunchGuaranteePresenter implements LaunchGuaranteeContract.Presenter {

    private LaunchGuaranteeContract.View mView;

    /**
     * The view must implement setPresenter, since it receives this instance before the constructor
     * returns.
     */
    public LaunchGuaranteePresenter(LaunchGuaranteeContract.View view) {
        mView = view;
        view.setPresenter(this);
    }



    @Override
    public void refuseGuarantee(final String myOrgId, final String orgId, final int position) {
        // The HUD is dismissed once the request completes, whatever the outcome.
        mView.showHud();

        // The callback keeps a reference to mView until the request completes, which is why every
        // branch checks isViewFinished first.
        new DeleteEnsureMsgDataSource().deleteCredit(myOrgId, orgId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // An HTTP error gives a null body, which goes to the network-message branch below.
                BaseResponseBean data = response.body();
                // A null body, such as on an HTTP error, gives a network message and no row removal.
                if (!mView.isViewFinished()) {
                    // The HUD is dismissed only when the view is alive; if it has finished,
                    // nothing touches it.
                    mView.dismissHud();
                    if (data == null) {
                        mView.toastMsg("当前网络不可用或连接不到服务器");
                    } else if (data.isSucceed()) {
                        mView.toastMsg("操作成功");
                        // The view receives myOrgId, not orgId, and passes it on to the host's
                        // count reduction.
                        mView.setRefuseView(position,myOrgId);
                    } else {
                        mView.toastMsg(data.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // A transport failure shows the same message as a null body, and no row is
                // removed.
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * No initial work; all requests start from refuseGuarantee.
     */
    @Override
    public void start() {

    }
}
