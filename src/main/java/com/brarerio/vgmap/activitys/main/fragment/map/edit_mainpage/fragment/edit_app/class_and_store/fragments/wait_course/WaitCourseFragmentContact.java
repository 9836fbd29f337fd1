package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * Contract between the wait-course list view and its presenter.
 */
public interface WaitCourseFragmentContact {
    interface View extends BaseView<Presenter>{
        String getAppId();

        String getOrgId();

        void toToastMsg(String toastMsg);

        void addLiveData(SmallAppWaitBean bean);

        boolean isViewFinished();

        /**
         * Returns the page to request and moves the counter on, so call it only once per request.
         */
        int getPageNo();

        /**
         * A failed request gives its page back and ends the loading state, so the next load-more
         * asks for the same page.
         */
        void onLoadFailed();
    }
    
    

    /**
     * Loads the next page of waiting courses into the view.
     */
    interface Presenter extends BasePresenter {
        void getWaitCourseFragmentList();

    }
}
