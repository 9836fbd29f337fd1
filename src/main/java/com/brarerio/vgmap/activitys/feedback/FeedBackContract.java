/*
 * Defines the view and presenter interfaces for the feedback screen. The view reports whether it
 * is finishing, and the presenter submits feedback with a Retrofit callback and fetches
 * organization information.
 */
package com.brarerio.vgmap.activitys.feedback;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.BaseResponseBean;

import java.io.File;

import retrofit2.Callback;

/**
 * 意见反馈契约类
 */

interface FeedBackContract {
    interface View extends BaseView<Presenter> {
        boolean isFinsih();
    }

    interface Presenter extends BasePresenter {
        /**
         * The result comes asynchronously through callback; compressedFiles may be null or contain
         * null slots.
         */
        void createFeedback(Context context, String text, String phone, String acceptFlag, File[] compressedFiles, Callback<BaseResponseBean> callback);

        String[] getOrgInfo();
    }
}
