package com.brarerio.vgmap.activitys.personal_created_call;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.io.File;

import retrofit2.Callback;

/**
 * Pairs the personal call screen with its presenter; the presenter receives the form fields and
 * compressed pictures and reports back through a Retrofit callback.
 */
interface PersonalCallContract {
    interface Presenter extends BasePresenter {
        void personalcall(String rbiid, String orgid, String name, String content, File[] compressedFile,Callback<BaseResponseBean> callback);
    }

    interface View extends BaseView<Presenter> {

    }
}
