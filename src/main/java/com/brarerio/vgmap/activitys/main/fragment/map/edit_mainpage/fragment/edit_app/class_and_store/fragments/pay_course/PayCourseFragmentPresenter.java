/*
 * Fetches one page of paid courses per call and hands the result back to the view. Each request
 * reads the auth id from UserRepository and the org id, app id and page from the view, so every
 * call to getPayCourseFragmentList advances the view's page counter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.model.PayCourseFragmentModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

/**
 * 小程序支付课程Presenter
 */
public class PayCourseFragmentPresenter implements PayCourseFragmentContact.Presenter {
    private PayCourseFragmentContact.View mView;

    public PayCourseFragmentPresenter(PayCourseFragmentContact.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPayCourseFragmentList() {
        // A new model object is built for every request.
        new PayCourseFragmentModelImp().getPayCourseFragmentList(UserRepository.getInstance().getAuthId(), mView.getOrgId(), mView.getAppId(), mView.getPageNo(), new BaseCallback<SmallAppPayBean>() {
            @Override
            public void onSucceed(SmallAppPayBean data) {
                if (!mView.isViewFinished())
                    mView.addLiveData(data);
            }

            @Override
            public void onError(String msg) {
                // The message is shown before the finishing check; onLoadFailed runs only while
                // the view is still live.
                mView.toToastMsg(msg);
                if (!mView.isViewFinished())
                    mView.onLoadFailed();
            }
        });
    }
}
