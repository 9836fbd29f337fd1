/*
 * Defines the two halves of the month-selected dynamic upload screen: the View shows dialogs,
 * progress and form fields and refreshes the list adapter, while the Presenter holds the media
 * list and drives validation, detail loading and publishing. The presenter is handed to the view
 * through setPresenter from BaseView, and then calls back into it after user actions and network
 * replies. Positions passed between the two are adapter row positions, which the presenter keeps
 * in step with its media list.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.bean.UploadSelecedData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;

import java.util.List;

public interface UploadMonthDynamicContract {
    /**
     *Presenter可能调用的View方法都在此接口声明
     */
    interface View extends BaseView<Presenter> {
        /**
         * Checked by the presenter in its detail-loading and republish callbacks, so a reply that
         * arrives after the screen is finished is ignored.
         */
        boolean isViewFinished();
        Activity getActivity();
        void showHud(String msg);
        void dismissHud();
        UploadSelecedData getUploadData();
        void showSuccessDialog();
        void showLoginDialog();
        void resetView();
        void finishActivity();
        void toastMsg(String msg);
        void showPublishVideoConfirmDialog();
        void showCheckDialog();
        void setRightTextColor(int color);
        void setHistoryData(ForumsPostDetailBean.PostInfoBean postInfo);
        String getRbiid();
        String getStid();
        /**
         * Receives the same position the presenter has just removed from both of its lists.
         */
        void removeAdapterPosition(int position);
        void setContent(String content);
        String getContent();
        void setTitle(String activityTitle);
        void nowCountReduce();
        void notifyAdapterData();
        void showUploadDialog();
        void gotoMediaActivity(int position);
        void notifyAdapterItemData(int position);
        void notidyAdapterFromAndTo(int from, int to);
        void nowCountIncrease();

    }

    interface Presenter extends BasePresenter {
        void receiveEvent(Object object);
        void gotoReUploadService();
        void reClickRighgtOperate();
        void getDynamicDetail(String postId);
        void clickReturnOperate();
        void clickRightOperate();
        void onReultImage(List<String> stringList);
        int getVideoCount();
        boolean hasVideo();
        boolean hasDefault();
        void checkCanPush();
        void clickItemDel(int position);
        List<ImageVideoItem> getMediaList();
        List<ForumsPublishAdapterData> getAdapterList();
        /**
         * isDefault marks the add placeholder row: the presenter opens the upload dialog for it
         * and the media view for any other position.
         */
        void clickImageOperate(boolean isDefault,int position);
        void localPicUpload();
        void uploadMonthSelected();
        void gotoServieUpload();
        void descIntent(Intent intent,int position);
        void adapterMoveOperate(int from, int to);
    }
}
