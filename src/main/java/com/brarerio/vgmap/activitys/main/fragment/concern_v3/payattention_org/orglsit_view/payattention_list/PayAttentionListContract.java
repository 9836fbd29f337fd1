/*
 * Declares the two sides of the followed-organization list screen. The Presenter takes user
 * actions such as opening an item, liking, shielding an organization and loading counts, and the
 * View receives results and navigation requests back. Several actions carry a list position so the
 * view can refresh that one row.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view.payattention_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

public interface PayAttentionListContract {

    interface Presenter extends BasePresenter {

        void requestOrgNumSecond(ConcernBean concernBean);

        void goDetail(ConcernBean.ListBean listBean, int position);

        void intentDynamicComment(String dyid, int position, boolean isLike);

        void intentCallComment(String cid);

        void loginUserShield(int orgId, int position);

        void noLoginUserShield(int orgId, int position);

        void setOrgDynamicZan(String dyid, boolean isZan, ConcernBean.ListBean listBean);

        void setCallZan(String cid, boolean isZan, ConcernBean.ListBean listBean);
    }

    interface View extends BaseView<Presenter> {

        /**
         * The presenter queries this inside network callbacks so that results arriving after the
         * screen has closed are dropped instead of touching the view.
         */
        boolean isViewFinished();

        void showMsg(String msg);

        void setOrgNum(ConcernBean concernBean, ConcernOrgNumBean orgNumBean);

        void notifyConcernView(int position);

        void goCallDetail(String cid, int position);

        void intentDynamicComment(String dyid, int position, boolean isLike);

        void intentCallComment(String cid);

        void showCallZanMsg(String msg);

        void notifyList();

        void jumpToOrgInfo(ConcernBean.ListBean listBean);

        void jumpToEntry(ConcernBean.ListBean listBean);

        void login();

        void jumpToOrgDetail(ConcernBean.ListBean listBean);
    }
}
