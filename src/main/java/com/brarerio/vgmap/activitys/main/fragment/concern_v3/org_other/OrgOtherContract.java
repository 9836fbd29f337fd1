/*
 * Pairs the view and presenter of the other-organizations list. The view shows messages, reports
 * whether it has finished, and removes entries. The presenter supplies the request URL and
 * parameters, records the server flag, and handles shielding for logged-in and logged-out users.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.Map;

/**
 * 关注机构的其他机构的契约类.
 */
public interface OrgOtherContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示信息.
         *
         * @param msg
         */
        void showMsg(String msg);

        /**
         * 视图是否已结束.
         *
         * @return
         */
        boolean isViewFinished();

        /**
         * 通知关注列表.
         *
         * @param groupPosition
         */
        void notifyConcernView(int groupPosition);
    }

    /**
     * The list data source asks the presenter for its URL and parameters on each request, so both
     * may change with login state and the stored flag.
     */
    interface Presenter extends BasePresenter {

        /**
         * 根据角色身份获取请求ur地址.
         *
         * @return
         */
        String getRequestUrlByIndetity();

        /**
         * 获取请求参数.
         *
         * @return
         */
        Map<String, String> getRequestParams();

        /**
         * 获取列表数据.
         *
         * @param flag
         */
        void onGetListData(String flag);

        /**
         * 非登录用户屏蔽
         *
         * @param groupPosition
         * @param childPosition
         */
        void noLoginUserShield(int groupPosition, int childPosition);


        /**
         * 登录用户屏蔽.
         *
         * @param position
         * @param childPosition
         */
        void loginUserShield(int position, int childPosition);
    }
}
