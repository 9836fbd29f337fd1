/*
 * Defines the contract between the organisation-search screen and its presenter: what the
 * presenter may ask the screen to show, and the follow tap it handles.
 */
package com.brarerio.vgmap.activitys.prefrence_set.search_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;

public interface AttendSearchOrgContract {

    interface View extends BaseView<Presenter>{

        void showHud();

        void disMissHud();

        void showToast(String message);

        void refreshOrgList();

        /**
         * Presenter callbacks check this before touching the screen, since network answers can
         * arrive after it has closed.
         */
        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter{

        void onUserClickAttend(MarkerListBean.ListBean listBean);

    }

}
