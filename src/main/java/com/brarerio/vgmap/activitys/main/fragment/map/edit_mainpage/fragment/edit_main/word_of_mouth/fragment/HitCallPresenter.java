/*
 * Runs the delete and like requests for the call list and reports each result back through
 * HitCallContract.View. The constructor registers itself with the view, so creating the presenter
 * is enough to wire it. Each action builds a fresh data source or model and passes the row
 * position through unchanged, so that the view updates the row the user acted on.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.CallOperateDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.recomment.RecommentModelImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HitCallPresenter implements HitCallContract.Presenter {
    private HitCallContract.View mView;

    public HitCallPresenter(HitCallContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void deleteCallItem(String cid, String orgid, String rbiid,final int position) {
        CallOperateDataSource dataSource = new CallOperateDataSource();
        // The auth id is read when the request is made; cid, rbiid and orgid are passed as given.
        dataSource.deleteCall(UserRepository.getInstance().getAuthId(), cid, rbiid,orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // Retrofit returns a null body for a non-2xx response, and in that case nothing is
                // shown at all.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // Only a non-null body that reports success removes the row and notifies
                        // the host.
                        mView.setCallDeleteView(position,rbiid);
                    } else {
                        mView.toastMsg("删除失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The toast is skipped once the activity is gone or finishing.
                if(!mView.isViewFinished()) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void setCallZan(String cid, boolean isPraised,final int position) {
        RecommentModelImpl commentModel = new RecommentModelImpl();
        BaseCallback<BaseResponseBean> callback=new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // On success the message is shown and the row is updated, but only while the view
                // is still alive.
                if(!mView.isViewFinished()) {
                    mView.showCallZanMsg("点赞成功");
                    mView.setPariseView(position);
                }
            }

            @Override
            public void onError(String errMsg) {
                if(!mView.isViewFinished()) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        };
        // The request starts here; its outcome arrives through callback.
        commentModel.setCallZan(cid, callback);
    }

}
