/*
 * Pairs the list screen's view and presenter interfaces: the presenter loads pages and owns the
 * record list, and the view only reacts to callbacks such as setListData, which carries no data
 * and makes the view read getEntryList instead.
 */
package com.brarerio.vgmap.activitys.passer_entry;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MyEntryRecordBean;

import java.util.List;

/**
 * 我的报名记录列表的mvp
 */

public interface MyEntryListContract {
    interface View extends BaseView<Presenter>{
        boolean isViewFinished();

        void toastMsg(String s);

        void setEnableLoadMore(boolean enableLoadMore);

        void finishLoadMore();

        void finishRefresh();

        void setListData();

        void setNoDataView();

        void setPaySumTex(String paySumTex);
    }

    interface Presenter extends BasePresenter{
        /**
         * 响应事件RxBus
         * @param event
         */
        void receiveEvent(Object event);

        void loadListRefresh();

        void loadListMore();

        List<MyEntryRecordBean.ListBean> getEntryList();
    }
}
