/*
 * Defines the two halves of the personal-space forum list screen. The View is told what to show:
 * list data, load-more state, single-item changes, share dialogs and errors. The Presenter is
 * asked to load pages, refresh, like and share, with posts addressed by their list position.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.ShareInfoData;

import java.util.List;

public interface PersonSpaceForumContract {

    interface View extends BaseView<PersonSpaceForumContract.Presenter>{

        void toToastMsg(String msg);

        /**
         * Lets asynchronous callbacks find out whether the host screen is gone before they touch
         * the UI.
         */
        boolean isViewFinish();

        /**
         * Returns the id of the user whose space is shown, used as the owner id in list requests.
         */
        String getTouid();

        void proccessErrorData(String msg);

        void setPersonSpaceForumListData(List<PersonSpaceForumBean.ListBean> list);

        void setPersonSpaceForumMap(PersonSpaceForumBean.MapBean mapBean);

        void setLoadMoreStatus(boolean status);

        /**
         * Redraws one row after its item object has been changed in place, for example after a
         * like.
         */
        void notifityChangeItem(int position);

        void showShareDialog(ShareInfoData info);

    }

    interface Presenter extends BasePresenter{

        //加载列表数据
        void loadPersonSpaceForumList();

        //刷新列表数据
        void refreshPersonSpaceForumList();

        /**
         * Position indexes the presenter's accumulated list, which the view displays, so positions
         * must match between the two.
         */
        void forumPostLikeClick(int position);

        void forumPostShareClick(int position);
    }
}
