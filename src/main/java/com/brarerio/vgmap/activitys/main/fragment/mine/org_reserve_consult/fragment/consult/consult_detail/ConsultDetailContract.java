/*
 * Defines how the consultation detail screen and its presenter talk: the presenter offers ignore
 * and reply actions, and the view receives success callbacks, HUD control, toasts and a finishing
 * check, with setPresenter coming from BaseView.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.consult_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgAuditionListBean;

public class ConsultDetailContract {

    interface Presenter extends BasePresenter{
        void onIgnoreCounsult(OrgAuditionListBean.ListBean data);
        void onReplyConsult(String content,OrgAuditionListBean.ListBean data);
    }

    interface View extends BaseView<Presenter>{

        void onReplySuccess();
        void onIgnoreSuccess();
        void showHud();
        void disMissHud();
        boolean isViewFinish();
        void toastMsg(String msg);
    }
}
