/*
 * Sends a request through DeleteEnsureMsgDataSource.deleteCredit to refuse a guarantee and reports
 * the result to the view. The view shows a progress indicator while the request runs. The callback
 * ignores the result if the view has finished. Otherwise it hides the indicator and shows a
 * message, and on success it has the view remove the list row.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.DeleteEnsureMsgDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 待回复申请
 */

public class GoBailPresenter implements GoBailContract.Presenter {
    private GoBailContract.View mView;
    public GoBailPresenter(GoBailContract.View view){
        mView=view;
        // Registers this presenter with the view so the view can call refuseGuarantee.
        view.setPresenter(this);
    }

    @Override
    public void refuseGuarantee(String orgId,String oid,int position) {
        mView.showHud();
        new DeleteEnsureMsgDataSource().deleteCredit(orgId,oid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean baseBean = response.body();
                // This check comes before dismissHud so that a view which finished while the
                // request was in flight is never touched.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                // Retrofit gives a null body for non-success HTTP statuses, so these are reported
                // like a network failure.
                if (baseBean == null) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                    return;
                }
                // The position and oid are passed back so the view can remove the matching row.
                if (baseBean.isSucceed()) {
                    mView.toastMsg("操作成功");
                    //移除指定条目,并且刷新列表
                    mView.setRefuseView(position,oid);
                } else {
                    mView.toastMsg(baseBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Does nothing, so work starts only when refuseGuarantee is called.
     */
    @Override
    public void start() {

    }
}
