/*
 * Defines the contract between the publish screen and its presenter. View gives the presenter ways
 * to drive the UI, such as the progress HUD, upload and compress progress, dialogs, toasts,
 * edit-mode prefill and result delivery. It also lets the presenter read the context, the chosen
 * organization and the selection position. Presenter accepts the form data for checking,
 * submitting or edit-submitting, uploads video, and maps visible labels to areas, tabs, industries
 * and column names.
 */
package com.brarerio.vgmap.activitys.org_interact.publish;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.InteractColumnBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.OrgInteractEditInfoBean;
import com.brarerio.vgmap.bean.PublishLocationBean;
import com.brarerio.vgmap.data.AddInteractPublishData;

interface InteractPublishContract {
    /**
     * Extending BaseView with this contract's Presenter pairs each view type with the matching
     * presenter interface.
     */
    interface View extends BaseView<Presenter> {

        void setResultToList();

        void finishActivity();

        void showHud();

        void disMissHud();

        Context getContext();

        void showTestOrgDialog();

        void getAreaList(String name, PublishLocationBean bean);

        void setOnlyOneAddVOrg();

        MarkerListBean getMyOrgBean();

        void onUploadProcess(float process);

        void onUploadDone();

        void showTwoCommitDialog(String number);

        void showEditInteractInfo(OrgInteractEditInfoBean bean);

        void uploadSuccess(String localPath);

        void setResult();

        void onProcess(float process);

        void compressFile();

        void compressSuccess();

        int getMoreOrgSelectedPosition();

        /**
         * The presenter can call isViewFinish to check whether the screen has finished before it
         * pushes more updates.
         */
        boolean isViewFinish();

        void toastMsg(String msg);
    }

    /**
     * The package-private outer interface limits implementations of both roles to this package.
     */
    interface Presenter extends BasePresenter {

        void getAreaList(String tabName);

        void judgeSubmit(AddInteractPublishData data, boolean isEdit);

        void getEditInteractInfo(int id, String encIdStr);

        String getAreaNameByVisible(String tabName);

        void editSubmit(AddInteractPublishData data);

        void submit(AddInteractPublishData data);

        void uploadVideo(String localPath, String url);

        int getTabByVisible(String string);

        String columnTransFormName(InteractColumnBean interactColumnBean, String no_other_column);

        boolean isToastHaveLimit(int size);

        boolean[] initGrayPosition();

        String getIndustryNameByTrade(String trailOneClassfy, boolean isEdit);
    }

}
