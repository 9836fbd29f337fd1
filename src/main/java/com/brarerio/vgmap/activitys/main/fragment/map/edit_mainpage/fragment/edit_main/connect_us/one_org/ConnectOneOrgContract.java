/*
 * Declares the contract between the organization contact screen and its presenter: the view shows
 * progress, toasts, organization data and up to three phone fields, and the presenter loads the
 * organization, splits phone strings and saves edits.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;

public interface ConnectOneOrgContract {
    interface View extends BaseView<Presenter>{
        void showHud();
        void hideHud();
        boolean isViewFinish();
        /**
         * Returns the id the presenter sends with its organization info request.
         */
        int getRbiid();
        void showToast(String msg);
        void showOrgInfo(ConnectOrgBean.ListBean bean);//展示机构信息
        void initializeData();
        void showPayCount(int count);//显示可编辑的电话输入框
        /**
         * Each argument is a View visibility constant; the presenter passes only View.GONE or
         * View.VISIBLE.
         */
        void showTwoAndThreePhone(int visOne,int visTwo);//显示第二个第三个电话

        void setPhoneText(String first,String secont,String third);//默认电话

        void dismissFirstPhoneVis();

        void finishActivity();
    }

    interface Presenter extends BasePresenter{
        void requestOrgInfo();//请求机构信息
        void handldePhone(String phone);//处理电话显示
        void onUserClickSave(MainEditedBean.MapBean bean,int flag,String microblogid);//点击机构保存
    }
}
