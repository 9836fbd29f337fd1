/*
 * Sends the request that applies a start picture and reports the result through the view's HUD,
 * toast and reload methods.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.StartPicDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 开机图列表Presenter
 */
public class StartPicPresenter implements StartPicContract.Presenter {

    private StartPicContract.View mView;
    private StartPicDataSource mStartPicDataSource;


    public StartPicPresenter(StartPicContract.View view) {
        mView = view;
        // Registering here gives the view its presenter, so creating the presenter is enough to
        // link the two.
        mView.setPresenter(this);
        mStartPicDataSource = new StartPicDataSource();
    }


    @Override
    public void start() {

    }

    @Override
    public void setStartpic(String picId, String orgId, String picType) {
        mView.showHud();
        mStartPicDataSource.setStartImage(picId, orgId, picType, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                // The HUD is dismissed before the other checks so it never stays up. A null body,
                // as Retrofit returns for a non-2xx response, ends with no message.
                mView.dissMissHud();
                if (result == null || mView.isViewFinsih()) {
                    return;
                }
                if (result.isSucceed()) {
                    // On success the list is reloaded before the toast; on failure the server's
                    // errmsg is shown.
                    mView.notiftStartView();
                    mView.toastSetCenter("应用成功");
                } else {
                    mView.toastMsg(result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Network or conversion failures show a fixed connection message unless the view
                // is gone.
                mView.dissMissHud();
                if (mView.isViewFinsih()) {
                    return;
                }
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }
}
