/*
 * Pairs a view and a presenter for the comment-notification list. The presenter exposes a paged
 * list data source. The view reports whether its activity is gone and reacts to end-of-list and
 * load-error signals.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface NewMessageCommentContract {

    interface View extends BaseView<Presenter>{
        boolean isActivityFinish();

        void onCommentListNoMoreData();

        void onCommentListOnLoadError();

        void toastMsg(String error);
    }

    interface Presenter extends BasePresenter{
        BaseListLiveDataSource<NewMessageCommentBean> getNewMessageListDataSource();
    }
}
