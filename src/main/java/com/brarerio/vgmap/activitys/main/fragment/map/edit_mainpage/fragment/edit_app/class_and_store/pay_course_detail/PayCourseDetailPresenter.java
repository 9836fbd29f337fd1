/*
 * Fetches one payment record for the view. The constructor hands itself to the view.
 * getPayCourseDetail sends the current user's authId and the view's bill id through a new
 * PayAndLoadDetailModelImp. It then passes a result to setLiveData unless the view is finishing,
 * or passes an error text to toToastMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model.PayAndLoadDetailModelImp;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;

public class PayCourseDetailPresenter implements PayCourseDetailContact.Presenter {
    private PayCourseDetailContact.View mView;

    public PayCourseDetailPresenter(PayCourseDetailContact.View mView) {
        this.mView = mView;
        // Registering here means the view gets its presenter as soon as this object is built, with
        // no separate call.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getPayCourseDetail() {
        new PayAndLoadDetailModelImp().getPayCourseDetail( UserRepository.getInstance().getAuthId(), mView.getBillid(),
               new BaseCallback<SmallAppPayBean>() {
                   @Override
                   public void onSucceed(SmallAppPayBean bean) {
                       // Skips the update when the activity is already finishing; onError toasts
                       // without this check.
                       if(!mView.isViewFinished()){
                           mView.setLiveData(bean);
                       }
                   }

                   @Override
                   public void onError(String errMsg) {
                       mView.toToastMsg(errMsg);
                   }
               });
    }
}
