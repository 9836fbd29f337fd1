/*
 * Pairs the message-comment view with its presenter. The presenter exposes the paged list source
 * the view observes, and calls back into the view for no-more-data, load errors and the request's
 * rbiid.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernNewMessageCommentBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface MessageCommentContract {

    interface View extends BaseView<Presenter> {

        void showMsg(String msg);

        boolean isViewFinished();

        //当评论列表无更多数据时
        void onCommentListNoMoreData();

        //加载评论列表错误回调
        void onCommentListOnLoadError();

        /**
         * Read by the presenter when it builds request parameters for org users.
         */
        String getRbiid();
    }

    interface Presenter extends BasePresenter {

        BaseListLiveDataSource<ConcernNewMessageCommentBean> getCommentListDataSource();

    }

}
