/*
 * Declares the view/presenter pair for a person's "all" feed list. The presenter loads and
 * refreshes pages and handles like, collect and share actions addressed by list position; the view
 * receives the list, the header map, load-more state, single-row refreshes and the share dialog
 * request.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.ShareInfoData;

import java.util.List;

public interface PersonSpaceAllContract {

    interface View extends BaseView<Presenter> {

        /**
         * The fragment implementation returns true when the host activity is gone or finishing.
         */
        boolean isViewFinish();

        /**
         * The fragment implementation returns "" rather than null when no target uid is available.
         */
        String getTouid();

        void toToastMsg(String msg);

        void proccessErrorData(String msg);

        void setPersonSpaceAllListData(List<PersonSpaceAllBean.ListBean> listData);

        void setPersonSpaceAllMap(PersonSpaceAllBean.MapBean mapBean);

        void setLoadMoreStatus(boolean enabled);

        /**
         * Positions passed to the presenter actions are the adapter positions the fragment was
         * given by its row callbacks.
         */
        void notifityChangeItem(int position);

        void showShareDialog(ShareInfoData infoData);

    }

    interface Presenter extends BasePresenter {

        void loadPersonSpaceAllList();

        void refreshPersonSpaceAllList();

        //动态点赞
        void dynamicLikeClick(int position);
        //话题及话题动态点赞
        void topicAndTopicDynamicLikeClick(int position);
        //话题动态收藏
        void topicAndTopicDynamicCollectClick(int position);
        //论坛点赞
        void forumPostLikeClick(int position);
        //论坛分享
        void forumPostShareClick(int position);

    }
}
