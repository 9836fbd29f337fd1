/*
 * Fetches one page of waiting entries for the fragment. The constructor registers itself with the
 * view through setPresenter. Each getWaitCourseFragmentList call builds a fresh model and reads
 * the auth id, org id, app id and page number at call time.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model.WaitCourseFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class CompanyAppServicePresenter implements CompanyAppServiceContract.Presenter {

    private CompanyAppServiceContract.View mView;

    public CompanyAppServicePresenter(CompanyAppServiceContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getWaitCourseFragmentList() {
        // getPageNo is read when the call is made, so the fragment's counter advances before the
        // request completes.
        new WaitCourseFragmentModelImp().getWaitCourseFragmentList(UserRepository.getInstance().getAuthId(),
                mView.getOrgId(), mView.getAppId(), mView.getPageNo(), new BaseCallback<SmallAppWaitBean>() {
        @Override
            public void onSucceed(SmallAppWaitBean data) {
                // Results are dropped once the activity is gone or finishing, since addLiveData
                // works on its views.
                if (!mView.isViewFinished()){
                    mView.addLiveData(data);
                }
            }

            @Override
            public void onError(String data) {
                mView.toToastMsg(data);
            }
        });
    }
}
