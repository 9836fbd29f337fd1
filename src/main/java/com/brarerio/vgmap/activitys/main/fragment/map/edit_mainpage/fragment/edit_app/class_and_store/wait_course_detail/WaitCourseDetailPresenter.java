/*
 * Loads one waiting-course record and pushes the result to its view. Each call to
 * getWaitCourseDetail builds a new model and passes it the user's auth id and the view's recourid.
 * The callback renders success only while the view is not finishing, and toasts errors.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model.WaitCourseFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class WaitCourseDetailPresenter implements WaitCourseDetailContact.Presenter {
    private WaitCourseDetailContact.View mView;

    public WaitCourseDetailPresenter(WaitCourseDetailContact.View mView) {
        this.mView = mView;
        // Registers itself with the view, which is how the view obtains its presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getWaitCourseDetail() {
        // Both ids are read at call time, so the view's record must already be parsed.
        new WaitCourseFragmentModelImp().getWaitCourseDetail(UserRepository.getInstance().getAuthId(),mView.getrecourid(), new BaseCallback<SmallAppWaitBean>() {
            @Override
            public void onSucceed(SmallAppWaitBean mWaitCourseBean) {
                // Results that arrive after the screen started finishing are discarded.
                if(!mView.isViewFinished()){
                    mView.setLiveData(mWaitCourseBean);
                }
            }

            @Override
            public void onError(String errormessage) {
                // Errors are toasted without the finishing check used on success.
                mView.toToastMsg(errormessage);
            }
        });
    }
}
