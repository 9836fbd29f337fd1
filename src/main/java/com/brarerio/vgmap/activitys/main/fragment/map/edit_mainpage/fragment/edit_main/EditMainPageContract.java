/*
 * Presenter–view contract for the main edit page. The presenter loads the edit state, organization
 * info and copyable map data and pushes results back through View setters. The view offers show
 * and dismiss hooks for refresh, a progress hud and the copy entry, plus getRbiid and
 * isViewFinished, which the presenter can query for the current id and the view's state.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.OrgInfoBean;

import retrofit2.Callback;

public interface EditMainPageContract {
    interface Presenter extends BasePresenter{
        /** 获取当前的编辑状况 */
        void getMainEditBean(boolean isRefresh);
        /** 获取机构基本信息 */
        void getOrgInfo(String rbiid);
        /** 编辑机构基本信息 */
        void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean, Callback callback);
        /** 获取地图的可被复制的数据 */
        void getCopyListData(String rbiid);
    }


    interface View extends BaseView<Presenter> {

        void setMainView(MainEditedBean.MapBean mainView);

        void showRefresh();

        void dismissRefresh();

        void toastMsg(String msg);

        void setOrgInfoBean(OrgInfoBean bean);

        void showCopyTextView();

        void dismissCopyTextView();

        void finishedActivity();

        void showHud();

        void dismissHud();

        /**
         * Tells whether the hosting screen has finished, so callers can check before touching it.
         */
        boolean isViewFinished();

        String getRbiid();
    }
}
