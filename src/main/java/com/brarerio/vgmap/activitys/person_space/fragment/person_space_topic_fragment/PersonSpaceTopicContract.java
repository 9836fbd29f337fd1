/*
 * Defines the two sides of the personal-space topic list screen. The View shows data, errors,
 * toasts and the paging state. The Presenter loads pages, refreshes the list and handles like and
 * collect actions by list position.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface PersonSpaceTopicContract {
    interface View extends BaseView<Presenter> {
        void toToastMsg(String msg);  // 推吐司消息

        boolean isViewFinish();  // 页面是否关闭

        /**
         * Returns the id of the user whose space is shown; the fragment returns an empty string
         * rather than null.
         */
        String getTouid();

        void proccessErrorData(String msg);  // 处理数据异常

        void setPersonSpaceTopicListData(List<PersonSpaceTopicBean.ListBean> list);  // 设置展示数据

        /**
         * False turns off the load-more gesture, for example after an error.
         */
        void setLoadMoreStatus(boolean isLoadMore);  // 设置是否可加载更多

        /**
         * Redraws one row after its like or collect state has changed.
         */
        void notifityChangeItem(int position);
    }

    /**
     * Like and collect take only the position, so the presenter must look the item up in its own
     * list.
     */
    interface Presenter extends BasePresenter {
        void loadPersonSpaceTopicList();  // 加载数据

        void refreshPersonSpaceTopicList();  // 刷新数据

        void topicAndTopicDynamicLikeClick(int position);  // 点赞

        void topicAndTopicDynamicCollectClick(int position);  // 收藏、取消收藏
    }
}
