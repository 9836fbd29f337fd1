/*
 * Defines the pair of interfaces through which the organization base-info screen and its presenter
 * talk. The view side exposes display callbacks, a loading indicator, and progress hooks. The
 * presenter side exposes loading, editing, image upload, and video upload requests. The presenter
 * holds a View and calls back into it, and the view receives its presenter through setPresenter
 * from BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info;

import com.brarerio.vgmap.activitys.complete_org_info.subview.base_info.IUpLoadLogoListener;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInfoBean;

import java.util.List;

import retrofit2.Callback;

public interface OrgBaseInfoContract {

    /**
     * Implemented by the screen. isViewFinished lets the presenter skip UI updates after the
     * screen has closed.
     */
    interface View extends BaseView<Presenter> {
        void setOrgInfoBeanBigImage(OrgInfoBean.InfoBean infoBean);

        void setOrgInfoBean(OrgInfoBean orgInfoBean);

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        boolean isViewFinished();

        void finishActivity();

        void uploadSuccess(String playUrl, String coverPath);

        void onProcess(float progress);

        void compressFile();

        void compressSuccess();

        void onUploadProcess(float process);
    }

    /**
     * Each method starts asynchronous work and reports back through the View or through the
     * Callback it is given.
     */
    interface Presenter extends BasePresenter {

        void editMainPageImages(String rbiid, OrgInfoBean.InfoBean infoBean, Callback cb);

        void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean, IUpLoadLogoListener iUpLoadLogoListener, Callback localImgListener);

        void uploadMainUrls(String rbiid, OrgInfoBean.InfoBean infoBean, List<String> mainUrls);

        /**
         * In the presenter below, true shows a loading indicator before the request starts, and
         * false loads without one.
         */
        void getOrgInfo(String rbiid, boolean b);

        void uploadVideo(String path, String orgId, String coverPath);
    }
}
