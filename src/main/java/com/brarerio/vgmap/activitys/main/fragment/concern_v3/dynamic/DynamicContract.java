/*
 * Pairs the view and presenter interfaces of the dynamic list. The presenter builds request data,
 * calls the model layer and then calls back into the view for navigation, messages and list
 * redraws.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

import java.util.Map;

public interface DynamicContract {
    interface View extends BaseView<Presenter>{
        //展示信息
        void showMsg(String msg);
        //跳转到拨打详情页
        void goCallDetail(String cid, int pos);
        //跳转历程公开列表页
        void jumpToEntry(ConcernBean.ListBean bean);
        //跳转机构详情企业页
        void jumpToOrgDetail(ConcernBean.ListBean bean);
        //跳转机构详情公益页
        void jumpToOrgInfo(ConcernBean.ListBean bean);
        //跳转到机构动态详情
        void intentDynamicComment(String dyid, int pos, boolean fromOrg);
        //跳转到电话拨打详情
        void intentCallComment(String cid);
        //跳转到登录页
        void login();
        /**
         * Called with the list position after a shield request succeeds.
         */
        void notifyConcernView(int pos);

        /**
         * Receives the result of Presenter.requestOrgNum.
         */
        void setOrgNum(ConcernOrgNumBean concernOrgNumBean);

        /**
         * Receives null after a like and a cancel text after an unlike.
         */
        void showCallZanMsg(String msg);

        /**
         * Called after a like change has been written into a list item, so the list can redraw it.
         */
        void notifyList();

        //判断界面是否结束
        boolean isViewFinished();

    }
    interface Presenter extends BasePresenter{
        //获得请求的url根据用户的身份
        String getRequestUrlByIndetity();
        //获得请求的参数根据用户身份
        Map<String,String> getRequestParams();
        //记录请求参数中的flag
        void onGetListData(String key);
        //跳转到详情
        void goDetail(ConcernBean.ListBean bean, int pos);

        void requestOrgNum();

        void intentDynamicComment(String dyid, int pos, boolean fromOrg);

        void intentCallComment(String cid);

        //登录状态屏蔽
        void loginUserShield(int uid, int pos);

        //非登陆状态屏蔽
        void noLoginUserShield(int uid, int pos);

        //机构动态点赞
        void setOrgDynamicZan(String dynid, boolean zan, ConcernBean.ListBean bean);

        //电话点赞
        void setCallZan(String cid, boolean zan, ConcernBean.ListBean model);
    }
}
