/*
 * Declares the view–presenter contract for the smart poster screen. The view offers toasts, a
 * progress HUD, a finished check and its Activity, and takes a single MyPoster through
 * setOnDisplay or setOnPosterData. The presenter takes an index or a MarkerListBean of
 * organisations to act on.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster;

import android.app.Activity;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewPosterBean;

/**
 * 智能海报
 */

public interface SmartPosterContract {

    interface View extends BaseView<Presenter>{

        void toastMsg(String msg);

        void showHud(String label);

        void dismissHud();

        boolean isViewFinish();

        Activity getActivity();

        /**
         *  视图的数据填充
         * @param list
         */
        void setOnDisplay(NewPosterBean.MyPoster list);
        void setOnPosterData(NewPosterBean.MyPoster list);


    }

    interface Presenter extends BasePresenter{

        void getMyOrgCode(int index);

        void judgeMyOrgListNeedQrCode(MarkerListBean myOrgsList);

    }

}
