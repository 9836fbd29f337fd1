/*
 * Pairs the browser screen's view and presenter: the presenter fetches a full-size image URL by
 * org and picture id, and the view receives it or an error message and drives the HUD.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public class StartPicBrowserContract {
    interface View extends BaseView<Presenter>{
        void setDownLoadMasterImgUrl(String wlpicurl);

        void showMsg(String s);

        boolean isFinished();

        void showHub();

        void disHUb();
    }

    interface Presenter extends BasePresenter{

        void getDowmLoadMasterImgUrl(String mOrgid, String mPicid);
    }
}
