/*
 * Pairs a view with a presenter: getDowmLoadMasterImgUrl takes authuid and rbiid strings, and the
 * view receives a URL, reports isFinished and shows messages.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.startpiccheck_fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface StartPicCheckContract {
    interface  View extends BaseView<Presenter> {
        void setDownLoadMasterImgUrl(String url);
        boolean isFinished();
        void showMsg(String msg);
    }
    interface  Presenter extends BasePresenter{
        void getDowmLoadMasterImgUrl(String authuid,String rbiid);
    }

}
