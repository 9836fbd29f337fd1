/*
 * Contract between the edit screen and its presenter. The view shows toasts and a progress hud,
 * reports when it is finishing, takes the loaded bean and the three field texts, and closes
 * itself. The presenter loads data for an org id and checks and saves the entered texts.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.edit_startpic_self;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.StartPictureBean;

public interface EditStartPicSelfContract {
    interface View extends BaseView<Presenter> {
        void toastMsg(String text);
        void showHud();
        void dismissHud();
        /**
         * Returning true tells the presenter to ignore a late callback.
         */
        boolean isViewBindFinished();
        void setStartPicture(StartPictureBean bean);
        void finishActivity();

        void setOrgNames(String orgName);
        void setOrgTyoes(String orgTyoes);
        void setOrgShort(String orgShort);

    }
    interface Presenter extends BasePresenter {
        void getStartPicturePoster(String orgId);
        /**
         * Checks the three texts and saves them only when all are non-empty.
         */
        void judgePrintText(String orgId, String picId, String orgName, String orgType,String orgShort);
    }
}
