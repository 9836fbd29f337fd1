/*
 * Pairs the institution fans screen with its presenter. The presenter loads the institution list
 * and the per-type fan counts for an institution id, and reports back through the View methods.
 */
package com.brarerio.vgmap.activitys.institutional_fans;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

import java.util.List;

public interface InstitutionContract {
    interface Presenter extends BasePresenter {
        void getFansTypesCountS(String rbiid);

        void getNewConcrenList();
    }

    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        void showHud();

        void dismissHud();

        /**
         * Lets the presenter check whether the screen is finishing.
         */
        boolean onViewFinished();

        //设置粉丝总共多少
        void setFansCount(int allfanscnt);

        //设置机构列表
        void setMyOrgList(List<NewConcrenMarketListBeans.ListBean> listBeans);

        //设置各个粉丝类型的数量
        void setFansCounts(int allonscnt, int adcerfanscnt, int adbatfanscnt);

    }
}
