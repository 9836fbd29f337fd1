/*
 * Pairs the release-dynamic screen with its presenter. The view supplies the draft, the media list
 * and its host activity, and shows dialogs and results. The presenter starts the upload, builds
 * the upload-choice options and loads the user's info.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic;

import android.app.Activity;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.IconDialogMultiSelectBean;

import java.util.List;

public interface RecommendReleaseDynamicContract {

    interface View extends BaseView<Presenter> {

        Activity getActivity();

        boolean isViewFinish();

        void toastMsg(String msg);

        void safetyDeleteFileExit();

        void registerRxBusUploadFinishAndLoading();

        /**
         * The presenter serialises whatever this returns, null included, and passes it to the
         * upload service.
         */
        RecommendReleaseDynamicBean getReleaseDynamicBean();

        List<ImageVideoItem> getImageVideoList();

        void showUploadSelectList();

        void showCheckDialog();

        void showTipsDialog();

        void setUserInfo(FindUserVBean userVBean);

    }

    interface Presenter extends BasePresenter {

        /**
         * 发布动态
         */
        void serviceReleaseDynamic();

        void initDialogBeans(ImageVideoItem imageVideoItem, int index);

        List<IconDialogMultiSelectBean> getDialogIconBeans();

        void intentMediaBrowerActivity(int position);

        /**
         * True for a non-null item with an empty type, which is the trailing add slot in the media
         * list.
         */
        boolean isLastAddSignItem(ImageVideoItem imageVideoItem);

        void getFindUserVInfo();

    }
}
