/*
 * Defines the two sides of the post publisher: the presenter owns the item list and decides what
 * to do on clicks and results, and the view refreshes the list, moves focus, scrolls and shows
 * dialogs. The activity calls presenter methods on user input and results; the presenter answers
 * through the view methods.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.FocusEditInfo;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ForumsPublishPostContract {

    interface Presenter extends BasePresenter {
        void setForumsIdAndName(String forumsId, String forumsName);

        void setPostPublishData(PostPublishData postPublishData);

        /**
         * The activity hands this list to its adapter and also edits items in it directly, so it
         * must be the same list object on each call.
         */
        List<PostPublishItem> getList();

        void onClickDeleteImageVideo(int position);

        /**
         * The FocusEditInfo tells where in the list the new items go.
         */
        void onReultImage(List<String> imageList, FocusEditInfo element);

        void insertImageVideoItem(List<ContentItem> imageVideoList, FocusEditInfo element);

        void onResultTakeImage(String currentPhotoPath, FocusEditInfo element);

        void onClickSelectForums();

        void makeUpPublishData();

        void onPublishPost();

        void onClickEditBack(int position);

      /**
       * The activity sets this from the cover screen's result before calling onPublishPost.
       */
      void setPicJson(String picJson);
    }


    interface View extends BaseView<Presenter> {
        void toastMsg(String s);

        /**
         * needFocus asks the adapter to give input focus to the row at position after it is
         * rebound.
         */
        void notifyAdapterDataChange(int position, boolean needFocus);

        void setAdapterFocusPosition(int focusPosition);

        void recyclerScrollToTop();

        void showPublishVideoConfirmDialog();

        void showChooseForumsDialog();
    }
}
