/*
 * Fetches the original-image address for an organisation and picture id through
 * MasterImageUrlDataSource and hands it to the view. The constructor registers itself with the
 * view, so creating the presenter is enough to wire the pair. Both Retrofit callbacks check
 * isFinished before touching the view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.startpiccheck_fragment;

import com.brarerio.vgmap.bean.StartPicWlpicurBean;
import com.brarerio.vgmap.data.MasterImageUrlDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartPicCheckPresenter implements StartPicCheckContract.Presenter {

    private StartPicCheckContract.View mView;
    private MasterImageUrlDataSource mMasterImageUrlDataSource;

    public StartPicCheckPresenter(StartPicCheckContract.View view)
    {
        this.mView=view;
        mView.setPresenter(this);
        mMasterImageUrlDataSource=new MasterImageUrlDataSource();
    }

    /**
     * No start-up work; loading begins only when the view calls getDowmLoadMasterImgUrl.
     */
    @Override
    public void start() {

    }

    @Override
    public void getDowmLoadMasterImgUrl(String orgid,String picid) {

        mMasterImageUrlDataSource.getMasterImgUrl(orgid, picid, new Callback<StartPicWlpicurBean>() {
            @Override
            public void onResponse(Call<StartPicWlpicurBean> call, Response<StartPicWlpicurBean> response) {
                StartPicWlpicurBean startPicWlpicurBean=response.body();
                // A null body, or a response not marked as succeeded, is dropped silently; only a
                // failed call shows a message.
                if (!mView.isFinished()) {
                    if (startPicWlpicurBean != null && startPicWlpicurBean.isSucceed()) {
                        mView.setDownLoadMasterImgUrl(startPicWlpicurBean.getWlpicurl());
                    }
                }


            }

            @Override
            public void onFailure(Call<StartPicWlpicurBean> call, Throwable t) {

                if (!mView.isFinished()) {
                    mView.showMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }
}
