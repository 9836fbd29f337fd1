/*
 * Fetches the full store list for one small app and hands it to the view. The request uses the
 * user's auth id from UserRepository and the app id the view reports. The constructor registers
 * this presenter with the view through setPresenter, so the view holds it before any request is
 * made.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class ClassAndStorePresenter implements ClassAndStoreContact.Presenter {

    private ClassAndStoreContact.View mView;

    public ClassAndStorePresenter(ClassAndStoreContact.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getSmallAppAllStoresList() {
        // A new model is created for each request; no model state is kept between calls.
        SmallAppOperateModelImpl smallAppOperateModel = new SmallAppOperateModelImpl();
        smallAppOperateModel.getSmallAppAllStoresList(UserRepository.getInstance().getAuthId(), mView.getAppId(), new BaseCallback<SmallAppAllStoresBean>() {
            @Override
            public void onSucceed(SmallAppAllStoresBean data) {
                // A successful result is delivered only while the view is still active, so a reply
                // that arrives after the screen closes is dropped.
                if(!mView.isViewFinished()){
                    mView.getAllStoresListFinish(data);
                }
            }

            @Override
            public void onError(String msg) {
                mView.toToastMsg(msg);
            }
        });
    }
}
