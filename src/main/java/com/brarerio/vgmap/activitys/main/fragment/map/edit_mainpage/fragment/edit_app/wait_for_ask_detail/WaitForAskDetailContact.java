/*
 * Pairs the detail screen with its presenter: the view supplies the reid and shows the results,
 * and the presenter performs the single detail request.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface WaitForAskDetailContact {


    interface View extends BaseView<Presenter>{


        String getReId();

        void toToastMsg(String msg);


        void setLiveData(SmallAppWaitBean bean);

        boolean isViewFinished();

    }

    interface Presenter extends BasePresenter{
        void getWaitForAskDetail();
    }
}
