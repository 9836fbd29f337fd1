/*
 * Splits the chain-organization screen into a Presenter, which owns the item list and the network
 * calls, and a View, which draws the list and the dialogs and reports the result. The presenter
 * asks the view for its rbiid and its lifecycle state, and then tells it what to show. Positions
 * passed between them are indexes into getAdapterList().
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface SpecialCheckChainContract {

    interface Presenter extends BasePresenter {
        /**
         * 获取列表数据
         * @return
         */
        List<SpecialChainBean.InfoBean> getAdapterList();

        /**
         * 刷新列表
         * @param rbiid
         */
        void refreshList(int rbiid);

        /**
         * 点击删除键
         * @param infoBean
         * @param position
         */
        void clickDeleteItem(SpecialChainBean.InfoBean infoBean,int position);

        /**
         * 删除连锁机构
         * @param rbiid
         * @param position
         */
        void deleteChainItem(int rbiid,int position);

        /**
         * 获取列表中所有机构的rbiid
         * @return
         */
        List<String> getRbiidList();

        /**
         * 保存连锁机构列表
         */
        void saveChainList();

        /**
         * 得到真实返回的机构数目
         * @return
         */
        int getRealOrgSize();

        /**
         * 获取选择的总数
         * @return
         */
        int getTotalSize();
    }

    interface View extends BaseView<Presenter> {

        /**
         * 当前是否销毁
         * @return
         */
        boolean isViewFinished();

        /**
         * 提示toast
         * @param msg
         */
        void toastMsg(String msg);

        /**
         * 适配器进行了改变
         */
        void adapterChange();

        /**
         * 没有数据View
         */
        void setNoDataView();

        /**
         * 显示删除
         */
        void showCheckDeleteDialog(SpecialChainBean.InfoBean rbiid, int position);

        /**
         * 删除item
         * @param position
         */
        void deleteAdapterItem(int position);

        /**
         * 设置topbar标题
         */
        void setTopBarTitle(String title);

        /**
         * 得到rbiid
         * @return
         */
        int getRbiid();

        /**
         * 结束页面
         */
        void finishActivity();

        /**
         * 显示hud
         */
        void showHud(String text);

        /**
         * 结束hud
         */
        void dismissHud();
    }

}
