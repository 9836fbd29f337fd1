/*
 * Defines the two sides of the visitor record screen. The Presenter fetches the Brance list and
 * the paged visitor list for an entity and org id, can load cached data for an org id, and reports
 * whether a refresh is running. The View receives results through setBranceBean, handleData and
 * showCacheInfo, shows the empty state, and toggles the hud and the refresh indicator around
 * requests.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface SmallAppVisitorRecordContract {
    interface Presenter extends BasePresenter{
        void getBranceList(String entity, String orgid);

        /**
         * The page argument selects which page of visitor records to request.
         */
        void getVisitorList(String entity, String orgid, int page);

        boolean isRefreshingFlg();

        void loadCache(String orgid);
    }

    interface View extends BaseView<Presenter> {

        /**
         * Lets the presenter check whether the screen is already finishing before it pushes
         * results to it.
         */
        boolean isViewFinished();

        void setNoDataView();

        void showCacheInfo(SmallAppRecordBean tempBean);

        void saveListAcache(BranceListBean bean);

        void setBranceBean(BranceListBean bean);

        void handleData(SmallAppRecordBean bean);

        void finishActivity();

        void dismissHud();

        void showHud();

        void dismissRefresh();

        void showRefresh();

        void toastMsg(String message);
    }
}
