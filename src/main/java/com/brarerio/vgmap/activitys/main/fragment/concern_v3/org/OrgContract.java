/*
 * Defines the presenter and view roles for the organization screen. The view creates a presenter,
 * which reports itself back through setPresenter. The view then asks the presenter for counts and
 * for the endpoint paths and parameters each list page uses. Count results come back through
 * setOrgNum and failures through showMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

import java.util.Map;

/**
 * com.brarerio.vgmap.activitys.main.fragment.concern_v3.org
 * <p>
 * 描述：组织协议类
 */

public interface OrgContract {

    interface Presenter extends BasePresenter{

        /**
         * 获取组织数量
         */
        void requestOrgNum();


        /**
         * 【接口】我的机构
         *
         * */
        String getRequestUrlByOrgMyOrg();

        /**
         * 【接口】担保我的
         *
         * */
        String getRequestUrlByOrgGetguar();

        /**
         * 【接口】我担保的
         *
         * */
        String getRequestUrlBySetguar();

        /**
         * 根据经纬度、authid获取数据
         *
         * */
        Map<String,String> getRequestParams();

        void onGetListData(String flag);
    }

    interface View extends BaseView<Presenter>{

        /**
         * 设置数量
         * @param ConcernOrgNumBean
         */
        void setOrgNum(ConcernOrgNumBean ConcernOrgNumBean);

        /**
         * 显示toast
         * @param msg
         */
        void showMsg(String msg);


        /**
         * Reports whether the view is finishing, using the fragment's own isViewFinish check.
         */
        boolean isViewFinished();
    }
}
