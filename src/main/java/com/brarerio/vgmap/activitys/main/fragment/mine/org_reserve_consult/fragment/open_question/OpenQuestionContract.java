/*
 * Pairs the open-question list screen with its presenter: the view shows list and reply outcomes
 * and supplies the rbiid filter, while the presenter owns the paged list source and sends replies.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OpenQuestionBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface OpenQuestionContract {

    interface View extends BaseView<Presenter> {

        void onReplySuccess();

        void onQuestionListNoMoreData();

        void onQuestionListOnLoadError();

        /**
         * Returns the filter that the presenter sends as the rbiid request parameter, and only for
         * a logged-in user.
         */
        String getRbiid();

        boolean isActivityFinish();

        void toastMsg(String msg);

        void showHud();

        void disMissHud();
    }

    interface Presenter extends BasePresenter{
        /**
         * 获取列表数据数据
         */
        BaseListLiveDataSource<OpenQuestionBean> getQuestionListDataSource();

        /**
         * 回复开放式咨询
         */
        void onReplyConsult(String replyInfo , OpenQuestionBean.ListBean listBean);
    }
}
