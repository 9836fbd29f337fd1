/*
 * Defines the two sides of the ask/answer publish screen. Presenter receives every user action and
 * activity result, and owns the media list, the forum id and the upload steps. View exposes the UI
 * operations the presenter drives: toasts, HUD, dialogs, adapter refreshes, navigation and the
 * chosen-item counter. The activity implements View and receives its Presenter through
 * setPresenter, inherited from BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

/**
 * 发布提问回答界面的契约类
 */
public interface PublishAskAnswerContract {
    /**
     * The View holds only widget state; the media and adapter lists come from these getters.
     */
    interface Presenter extends BasePresenter {

        void selectForumsOperate();

        void clickReturnOperate();

        List<ForumsPublishPicJson> getPicList();

        List<ForumsPublishAdapterData> getAdapterList();

        void clickItemDel(int position); //adapter删除的逻辑

        void clickImageOperate(boolean isDefault, int position); //adapter的点击事件

        void adapterMoveOperate(int fromPosition, int toPosition); //adapter拖动事件

        boolean hasDefault();

        void setUploadForumsId(String forumsId);

        void ForumsResultIntent(Intent data);

        void AreaResultIntent(Intent data);

        /**
         * Receives the file paths returned by the Matisse picker.
         */
        void onReultImage(List<String> list);

        boolean hasVideo(); //数据中是否有Video的标记

        int getVideoCount(); //数据中video的数量

        /**
         * itemClickPosition is the item the View remembered when it opened the description editor.
         */
        void descIntent(Intent data, int itemClickPosition); //传递当前编辑描述位置

        void LinkVideoResultIntent(Intent data);

        void LocalVideoResultIntent(Intent data, List<String> compressList);

        void LocalImagesResultIntent(Intent data);

        void uploadAskAnswerMethod(); //提交提问、回答的上传逻辑

        /**
         * Runs after the user confirms the video warning dialog.
         */
        void finalUploadToService();

        void checkCanPush();

        List<ImageVideoItem> getMediaList();
    }

    /**
     * The Presenter type parameter gives the View its setPresenter hook.
     */
    interface View extends BaseView<Presenter> {

        void showHud(String s);

        void dismissHud();

        void gotoStartPublishService(String bean, ForumsContentItem entity);

        void toastMsg(String msf);

        boolean isViewFiished();

        void finishActivity();

        String getUploadTitle();

        String getUploadContent();

        void showUploadDialog(); //展示图片选择等dialog

        /**
         * Increase and reduce must stay paired with the presenter's list changes, because the View
         * computes the remaining picker slots as 9 minus this count.
         */
        void nowCountIncrease(); //当前选择count++

        void nowCountReduce();

        void setRightTextColor(int color);

        void setForumsName(String forumsName);

        void gotoMediaActivity(int position); //跳转到查看大图界面

        void notifyAdapterData();

        void notifyAdapterItemData(int position);

        /**
         * Called after a drag swap so the adapter animates the moved item.
         */
        void notidyAdapterFromAndTo(int fromPosition, int toPosition);

        void setContent(String contentFromFile);

        void setTitle(String titleFromFile);

        void longTimeToast(String msg);

        void gotoCheckForums(boolean isQuanwang, String type);

        void showChooseForumsDialog();

        void showPublishVideoConfirmDialog();

        /**
         * Called after an item is deleted from the list, to animate its removal at that position.
         */
        void removeAdapterPosition(int adapterPosition);

        Activity getActivity();

        void showCheckDialog();

    }
}
