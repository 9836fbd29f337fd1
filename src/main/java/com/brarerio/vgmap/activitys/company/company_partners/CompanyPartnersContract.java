/*
 * Presenter and view interfaces for the image grid screen. The presenter handles loading, sorting,
 * deleting and uploading; the view exposes HUD, toast, refresh bar, finish and list callbacks.
 */
package com.brarerio.vgmap.activitys.company.company_partners;

import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface CompanyPartnersContract {
    interface Presenter extends BasePresenter {
        /**
         * flag is true when the refresh bar should be shown while loading.
         */
        void getCompanyParentesList(String rbiid,boolean flag);
        void changeCompanyListSort(List<String> list,String rbiid);
        void deleteCompanyItem(String copid,int position);

        void uploadImage(List<String> list,String rbiid);
    }

    interface View extends BaseView<Presenter> {
        void showHud(String msg);
        void dismissHud();
        void showMessage(String msg);
        boolean isViewFinished();
        void finishActivity();
        void setListBean(AddCompanyImageBean bean);
        /**
         * Called after a successful delete with the deleted item's position.
         */
        void deleteFinish(int position);
        void showRefresh();
        void dismissRefresh();

    }
}
