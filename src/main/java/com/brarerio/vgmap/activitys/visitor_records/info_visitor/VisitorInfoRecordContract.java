/*
 * Contract between the info visitor record screen and its presenter. The View side exposes UI
 * actions the presenter drives: HUD, toasts, list and empty states, and load-more status. It also
 * supplies the current org id and info id as query inputs. The Presenter owns the record list and
 * the refresh and load-more flow. The view reads data back through getInfoVisitorList and
 * getInfoVisitorBean.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

import java.util.List;

public interface VisitorInfoRecordContract {
    interface View extends BaseView<Presenter> {

        boolean isViewFinished();

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        /**
         * The org id and info id are read by the presenter when it builds a request. An empty info
         * id stands for no single info selected.
         */
        String getOrgid();

        String getNid();

        void finishLoadMore();

        void setNoDataView();

        void notifyAdapterChange();

        void finishLoadMoreInTotal();

        void setInfoBaseView(InfoVisitorRecordBean bean);

        void resetRefresh();

        void gotoVisitotGpsActivity(int position, InfoVisitorRecordBean.ListBean listBean);

        void jumpToVisitorActivity();

        void setEnableLoadMore(boolean isRefresh);
    }

    interface Presenter extends BasePresenter {

        void refreshRecordList();
        void operateCacheOrNot();
        void loadMoreRecordList();

        List<InfoVisitorRecordBean.ListBean> getInfoVisitorList();

        void clickItemGps(int position, InfoVisitorRecordBean.ListBean listBean);

        int getVistorCount();

        void gotoVisistorDistribute();

        boolean isRefreshing();

        InfoVisitorRecordBean getInfoVisitorBean();
    }
}
