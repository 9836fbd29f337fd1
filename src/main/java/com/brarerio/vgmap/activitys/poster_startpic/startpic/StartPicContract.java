/*
 * Declares the presenter and view roles for setting a start picture by org id, life id and
 * full-size URL, with HUD, toast and completion callbacks on the view.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public class StartPicContract {
    interface Presenter extends BasePresenter{
        void setStartpic(String orgId,String lifeId,String masterUrl);
    }
    interface View extends BaseView<StartPicContract.Presenter>{

        void showHud();
        void dissMissHud();
        void notiftStartView();
        void toastSetCenter(String msg);
        boolean isViewFinsih();

        void toastMsg(String s);
    }
}
