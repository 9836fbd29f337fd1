/*
 * Defines how ChangeOrgActivity and its presenter talk to each other. The View side offers the
 * screen operations the presenter drives: toasts, the refresh bar, adapter notifications, the
 * load-more state and the floating filter bar. The Presenter side offers the item list, the filter
 * item and its index, the paged data source and the request parameters that the activity reads and
 * changes.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.ChangeOrgListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.RequestParamsData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.ChangeOrgItem;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.bean.recycler_item.GrayTextItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface ChangeOrgContract {
    interface View extends BaseView<Presenter>{
        boolean isViewFinish();
        void toastMsg(String msg);

        void setRlRefreshVisibility(int visibility);

        /**
         * In ChangeOrgActivity, -99 redraws the whole list, and any other value redraws only that
         * position.
         */
        void notifyAdapterDataChange(int index);

        void refreshLayoutEnableLoadMore(boolean enable);
        void refreshLayoutFinishLoadMore();
        void refreshChangOrgView(GrayTextItem grayTextItem);
    }

    interface Presenter extends BasePresenter{
        List<ChangeOrgItem> getChangeOrgList();
        void showOrgInfo(ChangeOrgListBean changeOrgListBean);
        void onClickFilterLastUpdate(GrayTextItem grayTextItem);
        void onClickFilterPerfected(GrayTextItem grayTextItem);
        GrayTextItem getFilterItem();
        /**
         * The activity compares this with the first visible position to decide whether to show the
         * floating filter bar.
         */
        int getFilterItemIndex();

        /**
         * The activity observes this source's LiveData and calls onPullToRefresh and
         * onPullToLoadMore on it.
         */
        BaseListLiveDataSource<ChangeOrgListBean> getOrgListDataSource();

        /**
         * A mutable object: the activity writes the rbiid, defaultCode and the area codes into it
         * before starting a refresh.
         */
        RequestParamsData getRequestParamsData();
    }
}
