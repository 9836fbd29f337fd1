package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragments;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.GuaranteeBean;

import java.util.List;

/**
 * Contract between the guarantee list fragment and its presenter; one fragment shows either the
 * launched or the received list, chosen by its page type.
 */
public interface GuaranteeContract {
    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        boolean isViewFinished();

        /**
         * Removes the item at position from the launched list and posts a count-reduction event
         * for the given org id.
         */
        void setRefuseLaunchView(int position,String msg);

        void setRefuseReceiveView(int position,String msg);

        void setLaunchView();

        void setReceiveView();

        int getFragmentType();

        String getOrgid();

        void setNoDataView(int visibility);

        void refreshVis(int visibility);

        void notifyLaunchAdapter();

        void notifyReceiceAdapter();

        void setNoMoreDataView();

        void setLaunchRecyclerView();

        void setReceiveRecyclerView();
    }

    interface Presenter extends BasePresenter {
        void refreshWithType();

        void loadMoreWithType();

        void judgeRecyclerviewWithType();

        /**
         * Both refuse methods carry the adapter position so the view can remove exactly that row
         * once the call finishes.
         */
        void refuseLaunchGuarantee(String myorgid, String orgid, int position);

        void refuseReceiveGuarantee(String orgid, String myorgid,int position);

        void judgePageType();

        List<GuaranteeBean.ListBean> getLaunchList();

        List<GuaranteeBean.ListBean> getReceiveList();
    }
}
