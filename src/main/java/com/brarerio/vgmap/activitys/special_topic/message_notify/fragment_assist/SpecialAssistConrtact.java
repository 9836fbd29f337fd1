/*
 * Pairs the assist list screen with its presenter. The presenter drives refresh and paging. It
 * calls back into the view to stop the load-more spinner, turn paging on or off, show errors or
 * the empty state, and redraw from getCommentList.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_assist;

import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgAssistBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SpecialAssistConrtact {

    interface View extends BaseView<Presenter>{

        void finishLoadMore();

        boolean isViewFinished();

        void toastMsg(String msg);

        void setEnableLoadMore(boolean isEnableLoadMore);

        void setNoDataView();

        void adapterNotify();

        String getStid();

    }

    interface Presenter extends BasePresenter{

        void refreshData();

        void loadMore();

        List<SpecialMsgAssistBean.ListBean> getCommentList();

    }
}
