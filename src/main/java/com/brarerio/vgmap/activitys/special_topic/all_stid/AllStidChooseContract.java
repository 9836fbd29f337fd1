/*
 * Defines what the topic selection screen and its presenter call on each other: the presenter
 * loads the topics and owns the list, and the view shows progress, messages, the empty state and
 * the grid.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid;

import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface AllStidChooseContract {

    interface View extends BaseView<Presenter>{

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        void setViewVis(int llNoData, int scrollView);

        void adapterChange();

        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter {

        void getAllStid();

        List<TopicsListBean.TopicsBean> getAdapterList();
    }
}
