/*
 * Contract between the like-notice list screen and its presenter. The presenter loads pages and
 * pushes results through the View methods, and checks isViewFinish before applying a successful
 * load.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface TabCircleNoticeLikeContract {
    interface View extends BaseView<Presenter>{
        boolean isViewFinish();
        void toToastMsg(String message);
        void setLoadMoreStatus(boolean canLoadMore);
        void setListData(List<TabCircleNoticeBean.ListBean> listData);
    }

    interface Presenter extends BasePresenter{
        /**
         * Loads the next page and appends it, while the refresh method resets to the first page
         * and clears the list first.
         */
        void getCircleNoticeLikeList();
        void refreshCircleNoticeLikeList();
    }
}
