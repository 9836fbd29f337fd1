/*
 * Links the external-link editing view with its presenter. The presenter reads input through
 * getUploadData, getPostId and getUploadType, and drives the screen back through toasts, the HUD,
 * dialogs and the two detail setters.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink;

import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

/**
 * 本地添加外链
 */
public interface EditContributionLinkContract {
    //view 回调
    interface View extends BaseView<Presenter> {

        UploadSelecedData getUploadData();//获取数据

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        boolean isViewFinish();

        void finishActivity();

        void showLoginDialog();

        void showSuccessDialog();

         void resetView();

         void setMonthDetail(ForumsPostDetailBean postDetailBean);

         void setCourseDetail(ForumsPostDetailBean courseDetailBean);

         String getPostId();

        int getUploadType();
    }

    //P 触发 View更新
    interface Presenter extends BasePresenter {

        /**
         * Used for new submissions, when getPostId is null or empty.
         */
        void clickRightOperate();//提交


        void getLinkDetail(String aid);
        /**
         * Used instead of clickRightOperate when a post is being re-edited, that is when getPostId
         * is non-empty.
         */
        void reClickRightOperate();
        /**
         * Receives every object posted on RxBus while the view is subscribed.
         */
        void receiveEvent(Object event);
    }
}
