/*
 * Defines the contract between the person space screen and its presenter. The view supplies the
 * shown user's id and renders data, dialogs, progress and navigation. The presenter loads the
 * space data, handles following and unfollowing, and opens chat.
 */
package com.brarerio.vgmap.activitys.person_space;

import com.brarerio.vgmap.activitys.person_space.bean.PersonSpaceBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface PersonSpaceContract {

    interface View extends BaseView<Presenter> {

        String getUid();

        void showSpaceData(PersonSpaceBean spaceBean);

        void toastMsg(String msg);

        boolean isViewFinish();

        void showHud();

        void disMissHud();

        void showCancelAttendtionDialog();

        void toLoginActivity();
    }

    interface Presenter extends BasePresenter{
        void getSpaceData(String uid);

        void onUserClickAttend(PersonSpaceBean itemSpaceBean);

        void addOrCancelAttend(PersonSpaceBean spaceBean);

        boolean isMySpace();

        void toChatActivity(String accid);
    }
}
