/*
 * Defines the contract between the visitor-record screen and its presenter. The View side offers
 * UI operations: the progress HUD, load-more state, the empty state, the totals line and
 * navigation to the GPS or distribution screens. The Presenter side holds the visitor list and
 * drives refresh, paging, item-click decisions and the cache choice, and it gets the current
 * organization id from the view through getOrgid.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgVisitorBean;

import java.util.List;

public interface VisitorMainRecordContract {

    interface View extends BaseView<Presenter>{
        String getOrgid();
        void setNoDataView();
        void setEnableLoadMore(boolean isEnable);
        void dismissHud();
        boolean isViewFinished();
        void showHud(String msg);
        void finishLoadMore();
        void notifyAdapterChange();
        void setVisitorBaseInfo(OrgVisitorBean orgVisitorBean);
        void toastMsg(String msg);
        /**
         * The position is passed with the item so the view can redraw just that row after changing
         * it.
         */
        void intentToGpsActivity(int position,OrgVisitorBean.ListBean listBean);
        void showWhiteDialog();
        void toVisitorDistributeActivity(int flag);
        /**
         * Ends paging for good, unlike finishLoadMore, which only closes the current load.
         */
        void finishLoadMoreInTotal();
    }

    interface Presenter extends BasePresenter{
        void refreshRecordList();
        boolean isRefreshIng();
        void loadMoreRecordList();
        /**
         * The fragment hands this list to its adapter on every notifyAdapterChange, so it must
         * reflect the rows to display.
         */
        List<OrgVisitorBean.ListBean> getVisitorList();
        void clickVisitorSpread(String orgid, NewConcrenMarketListBeans marketListBeans);
        void judgeVisGpsIntent(int position, OrgVisitorBean.ListBean listBean);
        void operateCacheOrNot();
    }
}
