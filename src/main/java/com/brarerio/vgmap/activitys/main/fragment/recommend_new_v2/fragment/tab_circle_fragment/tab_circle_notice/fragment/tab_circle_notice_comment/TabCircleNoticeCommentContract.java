/*
 * Pairs the comment-notice screen's view and presenter. The presenter pushes the accumulated list
 * through setListData, toggles paging through setLoadMoreStatus and reports errors through
 * toToastMsg, while isViewFinish lets it drop results once the hosting activity is gone.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface TabCircleNoticeCommentContract {
    interface View extends BaseView<Presenter> {
        boolean isViewFinish();

        void toToastMsg(String msg);

        void setLoadMoreStatus(boolean enabled);

        void setListData(List<TabCircleNoticeBean.ListBean> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * Restarts from the first page and discards loaded items; getCircleNoticeCommentList
         * fetches the next page and appends.
         */
        void refreshCircleNoticeCommentList();

        void getCircleNoticeCommentList();
    }
}
