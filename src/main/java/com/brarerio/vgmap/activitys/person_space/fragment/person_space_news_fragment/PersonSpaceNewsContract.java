/*
 * Pairs the view and presenter roles for the personal-space news list. The presenter reads the
 * viewed user's id and the lifecycle state from the view. It then pushes the list, the load-more
 * state, errors and toasts back through the view. The view gets its presenter through setPresenter
 * from BaseView.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * 描   述：个人空间发布的资讯接口
 */

public interface PersonSpaceNewsContract {

    /**
     * Calls that the presenter makes into the screen. isViewFinish is checked before a successful
     * result is applied.
     */
    interface View extends BaseView<PersonSpaceNewsContract.Presenter> {

        /**
         * 获取此个人空间查看的用户id
         * @return
         */
        String getTouid();

        /**
         * 显示toast
         * @param msg
         */
        void toToastMsg(String msg);

        /**
         * fragment生命周期是否存在
         * @return
         */
        boolean isViewFinish();

        /**
         * 错误的时候刷新界面
         * @param msg
         */
        void proccessErrorData(String msg);

        /**
         * 资讯列表
         * @param list
         */
        void setPersonSpaceNewsListData(List<PersonSpaceNewsBean.ListBean> list);

        /**
         * 设置上拉加载的状态
         * @param isEnable
         */
        void setLoadMoreStatus(boolean isEnable);

        /**
         * 指定item改变
         * @param position
         */
        void notifityChangeItem(int position);
    }

    /**
     * Paging requests the screen makes: load asks for the next page, and refresh starts again from
     * page one.
     */
    interface Presenter extends BasePresenter {

        /**
         * 加载个人创建的资讯列表
         */
        void loadPersonSpaceNewsList();

        /**
         * 刷新资讯列表
         */
        void refreshPersonSpaceNewsList();
    }
}
