/*
 * Defines the two sides of the user space screen. The presenter calls View to show the profile and
 * team data, toasts and the limit dialogs. The screen calls Presenter to set which user is shown,
 * start the requests, and handle add-contact and chat clicks. The requests read the values passed
 * to setImUid and setIsFromAnonymousTeam, so both setters belong before them.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface UserSpaceContract {

    interface View extends BaseView<Presenter> {

        void showUserSpaceInfo(UserSpaceInfoBean userSpaceInfoBean);

        void showJoinTeamInfo(UserSpaceInfoBean userSpaceInfoBean);

        void toastMsg(String msg);

        /**
         * Lets asynchronous callbacks skip all view updates once the screen is finishing.
         */
        boolean isViewFinish();

        void setAddContactBtnActivated(boolean isHadAddedContact);

        void showAnonymousLimitAddContactDialog();

        void showOrgLimitAddContactDialog();

        void showOrgLimitLaunchChatDialog();
    }

    interface Presenter extends BasePresenter {

        void setImUid(String imUid);

        String getImUid();

        void setIsFromAnonymousTeam(boolean isFromAnonymousTeam);

        boolean isFromAnonymousTeam();

        void requestUserSpaceInfo();

        void requestUserJoinTeam();

        void onClickAddContact(UserSpaceInfoBean.BaseInfoBean baseInfoBean);

        void onClickLaunchChat();
    }

}
