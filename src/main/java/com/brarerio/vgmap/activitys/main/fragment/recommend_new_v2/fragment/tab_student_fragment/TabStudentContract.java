/*
 * Pairs the student tab's view and presenter. The presenter loads pages and tells the view to show
 * the accumulated list, set the load-more state, toast messages or start a refresh. On success it
 * first checks isViewFinished.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface TabStudentContract {

    interface View extends BaseView<Presenter> {

        void setStudentLiveData(List<TabStudentBean.ListBean> data);

        void toToastMsg(String msg);

        boolean isViewFinished();

        void setLoadMoreStatus(boolean status);

        void setAutoRefresh();
    }

    interface Presenter extends BasePresenter {
        void getStudentList();

        void refreshList();

        void handRefresh();
    }
}
