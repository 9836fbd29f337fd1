/*
 * Fetches the full-size image URL for an org and picture through MasterImageUrlDataSource and
 * passes it to the view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import com.brarerio.vgmap.bean.StartPicWlpicurBean;
import com.brarerio.vgmap.data.MasterImageUrlDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartPicBrowserPresenter implements StartPicBrowserContract.Presenter {
    private StartPicBrowserContract.View mView;

    private MasterImageUrlDataSource mMasterImageUrlDataSource;

    public StartPicBrowserPresenter(StartPicBrowserContract.View mView) {
        this.mView = mView;
        // Registers itself with the view on construction, so creating it is all the activity needs
        // to do.
        mView.setPresenter(this);
        mMasterImageUrlDataSource = new MasterImageUrlDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public void getDowmLoadMasterImgUrl(String orgId, String picId) {
        mMasterImageUrlDataSource.getMasterImgUrl(orgId, picId, new Callback<StartPicWlpicurBean>() {
            @Override
            public void onResponse(Call<StartPicWlpicurBean> call, Response<StartPicWlpicurBean> response) {
                StartPicWlpicurBean body = response.body();
                // Checked before any view call, so a reply that arrives after the screen closes is
                // dropped.
                if (mView.isFinished()) {
                    return;
                }
                // An empty body or an unsuccessful reply is ignored silently, which leaves the
                // download button hidden.
                if (body != null && body.isSucceed()) {
                    mView.setDownLoadMasterImgUrl(body.getWlpicurl());
                }

            }

            @Override
            public void onFailure(Call<StartPicWlpicurBean> call, Throwable t) {
                if (mView.isFinished()) {
                    return;
                }
                // Only transport failures reach here; HTTP error codes arrive in onResponse with a
                // null body.
                mView.showMsg("当前网络不可用或连接不到服务器");
            }
        });
    }
}
