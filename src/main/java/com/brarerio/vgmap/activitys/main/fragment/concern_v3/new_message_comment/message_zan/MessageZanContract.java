/*
 * Defines the contract between the praise-message list screen and its presenter. The view exposes
 * its finish state, load-status callbacks, an rbiid filter and toasts. The presenter exposes one
 * paged list data source that the view observes.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.message_zan;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernNewMessagePraiseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface MessageZanContract {

    interface View extends BaseView<Presenter>{

        boolean isViewFinished();

        void onPraiseListNoMoreData();

        void onPraiseListOnLoadError();

        String getRbiid();

        void showMsg(String msg);
    }

    interface Presenter extends BasePresenter{

        BaseListLiveDataSource<ConcernNewMessagePraiseBean> getPraiseListDataSource();
    }

}
