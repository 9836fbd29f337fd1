/*
 * Defines the calls between the comment-notification list screen and its presenter. The presenter
 * owns the row list and drives paging, while the view only shows toasts, a progress hud, the empty
 * state and adapter redraws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.comment;

import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyCommentBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ForumsNotifyCommentContract {

    interface View extends BaseView<Presenter>{
        boolean isViewFinish();

        void tostMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        void setNoDataView();

        void notifyAdapter();

        void finishLoadMore();

        void setEnableLoadMore(boolean enable);
    }

    interface Presenter extends BasePresenter {
        void refreshList();

        void loadMoreList();

        List<ForumsNotifyCommentBean.CommentBean> getList();
    }
}
