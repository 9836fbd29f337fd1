/*
 * Fetches the detail of one waiting entry for a CompanyServiceDetailContract.View.
 * getWaitCourseDetail pairs the current user's auth id with the view's recourid and hands both to
 * WaitCourseFragmentModelImp. The result goes to setLiveData only while the view is not finishing,
 * and an error message goes to toToastMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model.WaitCourseFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class CompanyServiceDetailPresenter implements CompanyServiceDetailContract.Presenter {
    private CompanyServiceDetailContract.View mView;

    public CompanyServiceDetailPresenter(CompanyServiceDetailContract.View view) {
        this.mView = view;
        // The presenter registers with the view here, so constructing it is all the view has to
        // do.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getWaitCourseDetail() {
        String auth = UserRepository.getInstance().getAuthId();
        String recourid = mView.getrecourid();

        new WaitCourseFragmentModelImp().getWaitCourseDetail(auth, recourid, new BaseCallback<SmallAppWaitBean>() {
            @Override
            public void onSucceed(SmallAppWaitBean msg) {
                if (!mView.isViewFinished()) {
                    mView.setLiveData(msg);
                }
            }

            @Override
            public void onError(String msg) {
                mView.toToastMsg(msg);
            }
        });

    }

}
