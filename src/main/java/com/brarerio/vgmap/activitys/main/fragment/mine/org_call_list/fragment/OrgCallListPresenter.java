/*
 * Carries out the two row actions for the call list view and reports the results back to it.
 * deleteCallItem sends a delete with the current authId through CallOperateDataSource, and a
 * successful reply asks the view to reload. setCallZan sends a like through RecommentModelImpl,
 * and success updates the liked row. Both pass position through unchanged, so it must still match
 * the row when the reply arrives.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.CallOperateDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgCallListPresenter implements OrgCallListContract.Presenter {
    private OrgCallListContract.View mView;

    public OrgCallListPresenter(OrgCallListContract.View mView) {
        this.mView = mView;
        // Hands this instance to the view, which keeps it for its click handlers.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void deleteCallItem(String cid, String orgid, String rbiid, final int position) {
        // A fresh data source for each call. The callback keeps position and rbiid for when the
        // reply arrives.
        new CallOperateDataSource().deleteCall(UserRepository.getInstance().getAuthId(),
                cid, rbiid, orgid, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        // A null body, as Retrofit gives for a non-2xx response, produces no
                        // message at all.
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                mView.setCallDeleteView(position, rbiid);
                            } else {
                                mView.toastMsg("删除失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        // A network failure shows a toast only while the view is still alive.
                        if (!mView.isViewFinished()) {
                            mView.toastMsg("当前网络不可用或连接不到服务器");
                        }
                    }
                });
    }

    @Override
    public void setCallZan(String cid, boolean b, final int position) {
        RecommentModelImpl recommentModel=new RecommentModelImpl();
        recommentModel.setCallZan(cid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // Both outcomes check isViewFinished first, because the reply may come after the
                // screen has closed.
                if (!mView.isViewFinished()) {
                    mView.showCallZanMsg("点赞成功");
                    mView.setPariseView(position);
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }

            }
        });
    }
}
