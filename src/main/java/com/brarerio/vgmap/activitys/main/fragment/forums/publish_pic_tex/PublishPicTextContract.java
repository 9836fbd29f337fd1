/*
 * Defines the two sides of the publish-picture-and-text screen. The Presenter holds the post's
 * media lists, its forum or area choice and the upload steps. The View is driven by the presenter
 * to show toasts, dialogs and progress, refresh the adapter, navigate, and start the upload
 * service. The presenter receives the View when it is built and registers itself through
 * setPresenter. Results from the description, forum and area screens come back through the
 * presenter's Intent-taking methods.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex;

import android.app.Activity;
import android.content.Intent;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean.ForumsContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface PublishPicTextContract {
    interface Presenter extends BasePresenter {
        void uploadPublishPicText();

        /**
         * Positions index the adapter list and the two media lists alike; moves that touch the
         * default add row are ignored.
         */
        void adapterMoveOperate(int fromPosition,int toPosition);

        /**
         * isDefault selects between the add-media dialog and opening the media item at
         * truePosition.
         */
        void clickImageOperate(boolean isDefault, int truePosition);

        void descIntent(Intent data,int position);

        void ForumsResultIntent(Intent data);

        void AreaResultIntent(Intent data);

        void checkCanPush();

        /**
         * Can hold one trailing default add row that the media list and the picture list lack.
         */
        List<ForumsPublishAdapterData> getAdapterList();

        List<ImageVideoItem> getMediaList();

        void clickItemDel(int truePosition);

        void setUploadForumsId(String forumsId);

        void finalUploadToService();

        void selectForumsOperate();

        void clickReturnOperate();

        void onReultImage(List<String> pathList);

        boolean hasDefault();

        boolean hasVideo();

        List<ForumsPublishPicJson> getPicList();

        int getVideoCount();
    }

    interface View extends BaseView<Presenter> {
        String getContent();

        void toastMsg(String string);

        void gotoMediaActivity(int position);

        void showHud(String loading);

        void dismissHud();

        Activity getActivity();

        void showUploadDialog();

        void removeAdapterPosition(int truePosition);

        void longTimeToast(String string);

        void notidyAdapterFromAndTo(int fromPosition, int toPosition);

        void notifyAdapterItemData(int position);

        /**
         * Receives the serialized upload draft together with the local feed item built for it.
         */
        void gotoStartService(String json, ForumsContentItem item);

        void notifyAdapterData();

        void setTitle(String title);

        void setContent(String content);

        /**
         * Paired with nowCountReduce to keep the View's item count in step with added and deleted
         * media.
         */
        void nowCountIncrease();

        void nowCountReduce();

        void setRightTextColor(int color);

        void setForumsName(String forumsName);

        void showChooseForumsDialog();

        void showCheckDialog();

        void finishActivity();

        void gotoCheckForums(boolean areaIs, String relateForumsId);

        boolean isViewFiished();

        void showPublishVideoConfirmDialog();
    }

}
