/*
 * Links the tag screen and its presenter: the view offers toast, progress and finish hooks, and
 * the presenter submits the chosen tag string for rbiid.
 */
package com.brarerio.vgmap.activitys.special_topic.tag_identity;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface TagIdentityContract {

    interface View extends BaseView<Presenter>{

        boolean isViewFinished();

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        void finishActivity();

    }

    interface Presenter extends BasePresenter{

        void setOrgTag(int rbiid, String rzList);

    }
}
