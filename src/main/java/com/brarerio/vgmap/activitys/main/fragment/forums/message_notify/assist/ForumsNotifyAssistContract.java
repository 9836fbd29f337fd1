/*
 * Pairs the presenter and view interfaces for the assist notification list. The presenter loads
 * pages and owns the backing list, and the view answers with toasts, a progress HUD, the empty
 * state and load-more control.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.assist;

import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyAssistBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public class ForumsNotifyAssistContract {
    interface Presenter extends BasePresenter {
        void refreshList();

        void loadMoreList();

        List<ForumsNotifyAssistBean.AssistBean> getList();
    }

    interface View extends BaseView<Presenter> {

        boolean isViewFinish();

        void tostMsg(String message);

        void showHud(String msg);

        void dismissHud();

        void setNoDataView();

        void notifyAdapter();

        void finishLoadMore();

        void setEnableLoadMore(boolean isEnable);
    }
}
