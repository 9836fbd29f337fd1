/*
 * MVP contract for the page of applications waiting for a reply. The presenter refuses a
 * guarantee, and the view gives feedback and removes the refused row by its position.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * 待回复的申请
 */

public interface GoBailContract {
    interface Presenter extends BasePresenter {
        //操作拒绝申请
        void refuseGuarantee(String rbiid, String oid, int postion);
    }
    /**
     * GoBailFragment implements this view, and its isViewFinished returns true when the host
     * activity is gone or finishing.
     */
    interface View extends BaseView<Presenter> {
        //提示文案
        void toastMsg(String msg);
        //加载框显示
        void showHud();
        //加载框消失
        void dismissHud();
        //推出界面
        boolean isViewFinished();
        //移除指定条目
        void setRefuseView(int postion,String baiId);

    }
}
