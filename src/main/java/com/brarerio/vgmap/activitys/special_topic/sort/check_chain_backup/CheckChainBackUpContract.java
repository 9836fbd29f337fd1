/*
 * Contract for a screen that searches a paged list of organisations by name, lets the user tick
 * rows and hands the ticked ones back as a result Intent. The presenter fetches and keeps the
 * rows, and the view shows them and reports the chain id.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup;

import android.content.Intent;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface CheckChainBackUpContract {

    interface View extends BaseView<Presenter>{
        void setNoDataView();

        void adapterChange();

        void setOrgSum(int totalRows);

        boolean isViewFinished();//view是否销毁

        void setEnableLoad(boolean b);

        void finishLoad();

        void toastMsg(String msg);

        void dismissHud();

        void setResult(Intent data);


        void showHud(String msg);

        /**
         * Sent as the "chainid" request parameter with every search.
         */
        String getChainid();
    }

    interface Presenter extends BasePresenter {

        List<SpecialChainBean.InfoBean> getAdapterList();

        void getOrgListByKey(String key);

        /**
         * Collects the ticked rows and passes them to setResult as JSON.
         */
        void confirmCLick();

        void loadMoreList();
    }
}
