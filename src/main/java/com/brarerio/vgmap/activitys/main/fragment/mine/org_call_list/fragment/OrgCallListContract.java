/*
 * Defines the calls between the org call list screen and its presenter. The view offers toasts, a
 * liveness check and row updates. The presenter offers delete and like requests for a row.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface OrgCallListContract {
    interface View extends BaseView<Presenter> {

        void toastMsg(String msg);

        boolean isViewFinished();

        void setCallDeleteView(int position, String rbiid);

        void showCallZanMsg(String message);

        void setPariseView(int position);
    }

    interface Presenter extends BasePresenter {

        void deleteCallItem(String cid, String orgid, String rbiid, int position);

        void setCallZan(String cid, boolean b, int position);
    }
}
