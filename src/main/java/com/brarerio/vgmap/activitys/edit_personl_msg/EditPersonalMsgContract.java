/*
 * Pairs the personal-info screen with its presenter. The View offers a finished-check, toasts, a
 * progress hud and the location label. The Presenter saves a new district with its province and
 * city, or edits the profile with optional picture files.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.io.File;

import retrofit2.Callback;

interface EditPersonalMsgContract {

    interface View extends BaseView<EditPersonalMsgContract.Presenter> {

        /**
         * The presenter calls this in its asynchronous callbacks before touching the view.
         */
        boolean isViewFinished();

        void toastMsg(String msg);

        void setLocationName(String district);

        void showHud(String tips);

        void dismissHud();
    }

    interface Presenter extends BasePresenter {

        void editpersonal(File[] pic_files, Callback<BaseResponseBean> callback);

        void onChangeDistrict(String district, String pronviceName, String cityName);
    }

}
