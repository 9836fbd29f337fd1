/*
 * Defines the presenter and view roles for the organization list screen. The presenter supplies
 * one endpoint per group, shared request parameters and the count request. The view receives the
 * count and messages, and reports whether it is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

import java.util.Map;

public interface OrgListViewContract {
    interface Presenter extends BasePresenter {
        String getRequestUrlByOrgMyOrg();

        String getRequestUrlByOrgGetguar();

        String getRequestUrlBySetguar();

        Map<String, String> getRequestParams();

        /**
         * Hands a flag string to the presenter, which stores it.
         */
        void onGetListData(String flag);
        void requestOrgNum();
    }

    interface View extends BaseView<Presenter> {
        void setOrgNum(ConcernOrgNumBean bean);

        void showMsg(String msg);

        boolean isViewFinished();
    }
}
