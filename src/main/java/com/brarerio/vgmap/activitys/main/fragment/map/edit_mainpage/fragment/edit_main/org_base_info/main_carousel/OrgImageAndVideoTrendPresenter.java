/*
 * Fetches a record's dynamic images and videos through DynamicImgVideoDataSource and sends the
 * outcome to the view. A null body gets the empty-state view, a successful bean goes to
 * setDynamicData, and a failed bean or network error becomes a toast. Callbacks that arrive after
 * the view is finishing are dropped.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.datasource.DynamicImgVideoDataSource;
import com.brarerio.vgmap.bean.DynamicImageVideoBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgImageAndVideoTrendPresenter implements OrgImageAndVideoTrendContract.Presenter {

    private OrgImageAndVideoTrendContract.View mView;

    /**
     * Registers itself with the view at once, so creating the presenter is enough to wire both
     * sides.
     */
    public OrgImageAndVideoTrendPresenter(OrgImageAndVideoTrendContract.View view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    @Override
    public void getUserDynamicBean(String rbiid) {

        DynamicImgVideoDataSource dataSource = new DynamicImgVideoDataSource();

        dataSource.getUserDynamicImageVideo(rbiid, new Callback<DynamicImageVideoBean>() {
            @Override
            public void onResponse(Call<DynamicImageVideoBean> call, Response<DynamicImageVideoBean> response) {
                // The view may have closed while the request ran; returning early keeps the
                // callback away from a finishing activity.
                if (mView.isViewFinished()) return ;
                DynamicImageVideoBean bean = response.body();
                if(bean == null)
                {
                    mView.setBeanNullView();
                }else{
                    if(bean.isSucceed())
                    {
                        mView.setDynamicData(bean);
                    }else{
                        mView.toastMsg(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<DynamicImageVideoBean> call, Throwable t) {
                if (mView.isViewFinished()) return ;
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });

    }
}
