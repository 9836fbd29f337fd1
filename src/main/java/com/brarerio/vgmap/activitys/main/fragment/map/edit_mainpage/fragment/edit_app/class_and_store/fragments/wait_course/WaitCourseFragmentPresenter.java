package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model.WaitCourseFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

/**
 * Presenter for the wait-course list. It registers itself with the view when constructed.
 */
public class WaitCourseFragmentPresenter implements WaitCourseFragmentContact.Presenter {
    private WaitCourseFragmentContact.View mView;

    public WaitCourseFragmentPresenter(WaitCourseFragmentContact.View  view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }


    @Override
    public void getWaitCourseFragmentList() {
        // The page number is read when the request is built, so the counter has already moved on;
        // a failed request gives it back.
        new WaitCourseFragmentModelImp().getWaitCourseFragmentList(
                UserRepository.getInstance().getAuthId(),
                mView.getOrgId(),
                mView.getAppId(),
                mView.getPageNo(),
                new BaseCallback<SmallAppWaitBean>() {
                    @Override
                    public void onSucceed(SmallAppWaitBean listBean) {
                        // Results that arrive after the activity is gone or finishing are dropped
                        // so the fragment's views are not touched.
                        if (!mView.isViewFinished()) {
                            mView.addLiveData(listBean);
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // Errors are shown without the finished check; the view is told of the
                        // failure only while it is not finishing.
                        mView.toToastMsg(errorMsg);
                        if (!mView.isViewFinished()) {
                            mView.onLoadFailed();
                        }
                    }
                });
    }
}
