/*
 * Pairs the question-detail screen with its presenter: the view supplies the HUD, toasts and a
 * finishing check, and the presenter reports a posted reply through onReplySuccess.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.open_question_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OpenQuestionBean;

public interface OpenQuestionDetailContract {


    interface Presenter extends BasePresenter{

        void onReplyConsult(String content, OpenQuestionBean.ListBean data);

    }

    interface View extends BaseView<Presenter>{

        void showHud();

        void disMissHud();

        boolean isViewFinish();

        void toastMsg(String msg);


        void onReplySuccess();

    }



}
