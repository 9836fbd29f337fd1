/*
 * Sends user feedback and loads the list of organisation names for the feedback screen, passing
 * both through a FeedBackDataSource. createFeedback picks an identity and a route: a logged-in
 * user is sent by auth id and anyone else by a device UUID, and requests that carry files go
 * through the upload call instead of the plain one. start fills the shared address field once
 * location loading completes, and each later feedback request carries that value. getOrgInfo
 * delivers its result by calling back into the view, which must be a FeedBackActivity.
 */
package com.brarerio.vgmap.activitys.feedback;

import android.content.Context;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.FeedBackOrgInfoBean;
import com.brarerio.vgmap.data.FeedBackDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackPresenter implements FeedBackContract.Presenter {

    private FeedBackContract.View mView;
    /**
     * Created in the constructor; every request this presenter makes goes through it.
     */
    private FeedBackDataSource dataSource;
    /**
     * Formatted district text set by the location callback in start; null until that callback
     * runs, so feedback sent earlier carries a null address.
     */
    private String address;

    public FeedBackPresenter(FeedBackContract.View view){
        this.mView = view;
        // Registers this presenter with the view before the view can call into it.
        mView.setPresenter(this);
        dataSource = new FeedBackDataSource();
    }

        @Override
        public void createFeedback(Context mContext, String orgTypes, String content, String contact,
                                   File[] files, Callback<BaseResponseBean> callback) {
        // Exactly one of auth id and device UUID is passed to the data source; the other argument
        // is null.
        if (UserRepository.getInstance().userIsLogin()){
            // A null array and an empty array are both treated as no attachments.
            if (files ==null || files.length==0) {
                dataSource.createFeedback(UserRepository.getInstance().getAuthId(),null,orgTypes,null,content,contact,address,callback);
            }else {
                dataSource.upLoadFiles(UserRepository.getInstance().getAuthId(),null,orgTypes,content,contact,files,address,callback);
            }
        }else {
            if (files ==null || files.length==0) {
                dataSource.createFeedback(null, UUIDUtil.getMyUUID(mContext),orgTypes,null,content,contact,address,callback);
            }else {
                dataSource.upLoadFiles(null, UUIDUtil.getMyUUID(mContext),orgTypes,content,contact,files,address,callback);
            }
        }
    }

    @Override
    public String[] getOrgInfo() {
        dataSource.getOrgInfo(UserRepository.getInstance().getAuthId(), new Callback<FeedBackOrgInfoBean>() {
            @Override
            public void onResponse(Call<FeedBackOrgInfoBean> call, Response<FeedBackOrgInfoBean> response) {
                // Drops the response if the screen is already finishing, so the casts below never
                // touch a closing activity.
                if (mView.isFinsih()){
                    return;
                }
                if (response.body() != null){
                    FeedBackOrgInfoBean bean = response.body();
                    // Collects each entry's name in list order; the dialog is built only when at
                    // least one name exists, while org info and the sales view are set up for any
                    // non-null body.
                    List list = new ArrayList();
                    if (bean.getList() != null)
                        for (FeedBackOrgInfoBean.ListBean b:bean.getList()){
                            list.add(b.getRbioname());
                        }
                    if (list.size()>0)
                        ((FeedBackActivity)mView).initDialog((String[]) list.toArray(new String[]{}));
                    FeedBackActivity activity = ((FeedBackActivity)mView);
                    activity.initOrgInfo(bean.getList());
                    ((FeedBackActivity)mView).initSalesView();
                }
            }

            @Override
            public void onFailure(Call<FeedBackOrgInfoBean> call, Throwable t) {

            }
        });
        // The names reach the view asynchronously through the callback above; the return value
        // here is always null.
        return null;
    }

    @Override
    public void start() {
        // The callback may run later; until it does, address keeps its previous value.
        LocationModelImpl.getInstance().isLoadingSuccess(new LocationModelImpl.CompleteCallback() {
            @Override
            public void initSuccess() {
                address = LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict());
            }
        });
    }

}
