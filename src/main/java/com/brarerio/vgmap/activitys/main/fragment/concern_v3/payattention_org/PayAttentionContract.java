/*
 * Defines the contract between the followed-organizations list screen and its presenter. The
 * presenter decides where a tapped item leads, builds the list request's URL and parameters, and
 * runs like, block and count requests. The view then navigates, shows messages or refreshes rows
 * when the presenter calls back.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

import java.util.Map;

public interface PayAttentionContract {
    /**
     * The presenter hands itself to the view through setPresenter inherited from BaseView, which
     * the presenter's constructor calls.
     */
    interface View extends BaseView<Presenter>{
        void jumpToOrgInfo(ConcernBean.ListBean listBean);

        void jumpToOrgDetail(ConcernBean.ListBean listBean);

        void goCallDetail(String cid,int position);
        void intentDynamicComment(String dyid, int positions, boolean isMyOrg);
        void intentCallComment(String cid);

        void jumpToEntry(ConcernBean.ListBean listBean);
        void showCallZanMsg(String msg);
        void setNoDataView();
        void setOrgNum(ConcernOrgNumBean concernOrgNumBean);
        void setGetSum(ConcernOrgNumBean concernOrgNumBean);
        void notifyConcernView(int position);
        /**
         * The presenter checks this in some async callbacks so that responses arriving after the
         * screen closes are dropped.
         */
        boolean isViewFinished();
        void showMsg(String msg);
        void notifyList();
        void login();
    }
    interface Presenter extends BasePresenter{
        /**
         * Only stores the flag; the list request reads it later through getRequestParams.
         */
        void onGetListData(String flag);
        void goDetail(ConcernBean.ListBean listBean, int adapterPosition);

        void requestOrgNum();

        void requestOrgNumSecond();

        void intentDynamicComment(String dynid,int positions ,boolean isMyOrg);
        void intentCallComment(String cid);

        void loginUserShield(int userId, int position);

        void noLoginUserShield(int userId, int position);

        void setOrgDynamicZan(String dyid,boolean isZan,ConcernBean.ListBean listBean);
        void setCallZan(String cid, boolean zan, ConcernBean.ListBean listBean);
        Map<String,String> getRequestParams();
        String getRequestUrlByIndetity();
    }
}
