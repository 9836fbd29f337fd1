/*
 * Declares the forums screen's view and presenter. The presenter loads the main forums data,
 * exposes the area forums id and the circle title list, and handles rotation and publish taps. The
 * view shows area info, refreshes its adapter from a last rotation position, shows toasts and
 * offers a republish dialog for a dyid.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsCircleTitleItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsMainBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ForumsContract {

    interface Presenter extends BasePresenter {

        void getMainForumsInfo();

        String getAreaForumsId();

        List<ForumsCircleTitleItem> getCircleTitleList();

        void onClickRotationOrg(int rotationType);

        void onClickPublishBtn();
    }

    interface View extends BaseView<Presenter> {

        boolean isActivityFinished();

        void showAreaForumsInfo(ForumsMainBean.AreaForumsInfo areaForumsInfo);

        void notifyAdapterDataChange(int lastRotationOrgPosition);

        void toastMsg(String msg);

        void showRePublishDialog(String dyid);
    }
}
