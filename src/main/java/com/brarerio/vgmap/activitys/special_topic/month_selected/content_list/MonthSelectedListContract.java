/*
 * Defines the presenter/view pair for the month-selected list. The view forwards taps to the
 * Presenter, which owns the item list and data source. The Presenter pushes results back through
 * View callbacks such as notifyAdapterDataChange, the refresh-layout finish calls and
 * setNoDataVisiblity. It reads the current topic id and type from the view through getStid and
 * getStType.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list;

import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.MonthSelectedListBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface MonthSelectedListContract {

    interface Presenter extends BasePresenter {
        String getShareTitle(MonthSelectedItem item);

        String getShareDesc(MonthSelectedItem item);

        String getShareUrl(MonthSelectedItem item);

        String getShareLogo(MonthSelectedItem item);

        void onClickPraise(MonthSelectedItem item, int position);

        void onClickAttention(MonthSelectedItem item, int position);

        /**
         * Kept apart from onClickAttention so the view can ask for confirmation first, as
         * removeAttentionDialog does, and call this only after a click in that dialog.
         */
        void addOrRemoveAttention(MonthSelectedItem item, int position);

        void receiveEvent(Object o);

        BaseListLiveDataSource<MonthSelectedListBean> getListDataSource();

        /**
         * The fragment passes this list straight to its adapter, so updates to this same list
         * object are what the adapter draws.
         */
        List<MonthSelectedItem> getList();

    }

    interface View extends BaseView<Presenter> {
        void setNoDataVisiblity(int visible);

        /**
         * The fragment treats -99 as a request to redraw the whole list; any other value refreshes
         * just that row.
         */
        void notifyAdapterDataChange(int position);

        void removeDynamicItem(int position);

        void refreshLayoutEnableLoadMore(boolean enableLoadMore);

        void refreshLayoutFinishRefresh();

        void refreshLayoutFinishLoadMore();

        void setLoadingVisibility(int visiblility);

        boolean isActivityFinish();

        void toastMsg(String msg);

        void removeAttentionDialog(MonthSelectedItem item, int position);

        String getStid();

        String getStType();

    }
}
