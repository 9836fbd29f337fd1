/*
 * Pairs the view and presenter interfaces for the followed-organization list. The view offers
 * toast messages, a finished check and row removal, and the presenter supplies the request URL and
 * parameters, keeps the list flag and handles shield actions.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.normal_sale_view;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.Map;

public interface NormalSaleOrgListContract {

    //VIEW 的公共接口
    public interface View extends BaseView<Presenter> {
        void showMsg(String msg);
        boolean isViewFinished();
        void notifyConcernView(int position);
    }

    //PRESENTER的公共接口
    public interface Presenter extends BasePresenter {
        //保存列表数据返回的flag
        void onGetListData(String flag);
        //根据用户身份获取请求
        String getRequestUrlByIndetity();
        //获取请求参数
        Map<String,String> getRequestParams();
        //登录用户屏蔽机构
        void loginUserShield(int orgId,int positon);
        //未登录用户屏蔽机构
        void noLoginUserShield(int orgId,int position);
    }

}
