/*
 * Defines the two sides of the organisation sort screen. The View takes UI updates and dialog
 * requests, and its isViewFinished lets the presenter check liveness before touching the UI. The
 * Presenter offers list refresh, paging, summary totals and the weighting action, and it owns the
 * list the view's adapter shows.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialOrgBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialTotalBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SpecialOrgSortContract {
    interface View extends BaseView<Presenter> {
        /**
         * Takes an android.view.View visibility constant; the presenter passes View.VISIBLE or
         * View.GONE.
         */
        void refreshVisable(int visable);

        void setSortTotalView(SpecialTotalBean.MapBean bean);

        void setNoDataView();

        void finishLoad();

        void adapterChange();

        void setEnableLoad(boolean isEnableLoad);

        boolean isViewFinished();

        void showWeightDialog(int orgId, int initialWeight, int clickItemIndex);

        void showCheckDialog(SpecialOrgBean.OrgInfo orgInfo, int clickItemIndex);

        void loadListByAuto();

        void toastMsg(String toastMsg);
    }

    interface Presenter extends BasePresenter {
        List<SpecialOrgBean.OrgInfo> getAdapterList();

        void refreshList(String otype, String mainId, String gpstype, String currentCode, boolean showDialog);

        void getTotal(String mainId, String currentRbist);

        void loadMoreList();

        void clickAddWeightOperate(SpecialOrgBean.OrgInfo orgInfo, int clickItemIndex);

        void addWeight(int clickItemIndex, int orgId, String cycleCode, int weight);

    }
}
