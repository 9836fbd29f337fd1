/*
 * Defines the two-way contract between the nearby-organization list screen and its presenter. The
 * presenter takes intent data, filter choices and load-more requests, and answers by calling the
 * view to redraw filter records, list data and loading state.
 */
package com.brarerio.vgmap.activitys.nearby_org.nearby_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.NearbyListBean;

import java.util.List;

public interface NearbyOrgContract {

    interface View extends BaseView<Presenter> {
        //移除所有的筛选记录
        void removeAllRecord();

        //新增一条筛选记录
        void addRecordView(String otype);

        //刷新界面数据
        void refreshListData(List<NearbyListBean.ListBean> listBean);

        // 设置筛选类型和搜索框文字
        void setFilterView(String otype);

        //停止刷新
        void finishLoadMore();

        void showLoading();

        void hideLoading();

        void toastMsg(String msg);

        /**
         * Reports whether the screen is finishing, so callers can check this before touching
         * views.
         */
        boolean isViewFinsih();
    }

    interface Presenter extends BasePresenter {
        void onUserFilterOtype(String otype);

        void onListLoadMore();

        void handleIntentData(String rec_list, String gps);

        String getLa();

        String getLo();
    }
}
