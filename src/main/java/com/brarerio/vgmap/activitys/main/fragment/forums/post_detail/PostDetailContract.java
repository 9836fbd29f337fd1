/*
 * Declares the View and Presenter pair for the post detail screen. The presenter receives user
 * actions such as back, top bar, attention, zan, collect, reply, top image and delete. It answers
 * through View methods that show or dismiss a hud, toast, update counts and flags, open dialogs or
 * finish the screen.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

import java.util.List;

public interface PostDetailContract {

    /**
     * Typed on this contract's Presenter through BaseView, so a view implementation is tied to
     * exactly this presenter type.
     */
    interface View extends BaseView<Presenter> {

        void refreshChildFragmentWithoutSort();

        void showHud(String msg);

        void toastMsg(String msg);

        void dismissHud();

        void showReplyDialogFragment();

        void finishActivity();

        void setHasZanFlg(String data);

        void setNeedChangeView(ForumsPostDetailBean data);

        void setConcernAchieved(boolean data);

        void setCollectAchieved(boolean data);

        void setAssistCount(int assistCount);

        void setAssistEnable(boolean assistFlg);

        /**
         * The only View method that returns a value, letting the presenter query the view's state.
         */
        boolean isViewFinished();

        void setTopInfoData(ForumsPostDetailBean data, boolean isActiveClick);


        void notifyTopInfoAdapter(List<PostDetailJsonBean.PostDetailContentBean> recommendMaterialList);

        void showHasDeleteDialog();

        void showRemoveConcernDialog();

    }

    interface Presenter extends BasePresenter {

        void clickOnBackPressed();

        void clickTopBar();

        void receiveEvent(Object event);

        void clickWriteReply();

        void operateTopInfoData(ForumsPostDetailBean data);

        void setOrRemoveAttention();

        void clickAttention();

        /**
         * Implementations rely on the parameter position, so any reordering must be matched at
         * every call site.
         */
        void commentPicJson(String postId, String commentId, String userId, String content, List<ForumsPublishPicJson>
                list, String type);

        void clickZan(String postId);

        void clickCollect(String postId);

        void clickTopImage(PostDetailJsonBean.PostDetailContentBean postDetailContentBean, int position);

        /**
         * The only Presenter method that returns data; it returns a
         * ForumsPostDetailBean.PostInfoBean rather than the whole detail bean.
         */
        ForumsPostDetailBean.PostInfoBean getPostInfo();

        void deletePostFromDetail(String projid);

    }
}
