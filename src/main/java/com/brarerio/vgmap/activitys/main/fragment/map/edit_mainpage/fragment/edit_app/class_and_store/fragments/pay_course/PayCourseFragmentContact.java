package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface PayCourseFragmentContact {
    /**
     * The view supplies the request parameters and the page counter; getPageNo advances that
     * counter on each call.
     */
    interface View extends BaseView<Presenter> {

        String getAppId();

        String getOrgId();

        void toToastMsg(String msg);

        void addLiveData(SmallAppPayBean payBean);

        boolean isViewFinished();

        int getPageNo();

        /**
         * A failed request gives its page back and ends the loading state, so the next load-more
         * asks for the same page.
         */
        void onLoadFailed();
    }

    interface Presenter extends BasePresenter {


        void getPayCourseFragmentList();
    }
}
