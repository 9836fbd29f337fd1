/*
 * Defines the two-sided contract between the post-publishing screen and the logic behind it, each
 * side extending the app's base view or presenter type. The view side exposes the UI effects the
 * presenter triggers: adapter refresh and focus, toasts, a progress indicator, dialogs, and a
 * check on whether the screen is finishing. The presenter side receives user actions and results,
 * such as taken or selected images, deletions, edits, history data and events. It also holds the
 * post data and item list that the view displays.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.FocusEditInfo;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.ContentItem;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.item.PostPublishItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.List;

public interface PublishPostContract {
    interface View extends BaseView<Presenter> {
        void notifyAdapterDataChange(int type, boolean focus);

        void setAdapterFocusPosition(int pos);

        void toastMsg(String s);

        void showHud(boolean show);

        void showPublishVideoConfirmDialog();

        void setBottomOrgname(ForumsPostDetailBean.PostInfoBean infoBean);

        void showCommitSuccessDialog();

        void showLoginDialogFragment();

        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {
        void onPublishPost();

        void onResultTakeImage(String imagePath, FocusEditInfo focusPostPublishItemInfo);

        PostPublishData getPublishData();

        void onReultImage(List<String> selectList, FocusEditInfo focusPostPublishItemInfo);

        void insertImageVideoItem(List<ContentItem> selectList, FocusEditInfo focusPostPublishItemInfo);

        void setHistoryData(String imgs, String contents, int type);

        void makeUpPublishData();

        void onClickDeleteImageVideo(int position);

        void onClickEditBack(int position);

        void reMakePublishData();

        void receiveEvent(Object o);

        List<PostPublishItem> getList();

        void setTidAndType(String tId, int type);

        void reOnPublishPost();
    }
}
