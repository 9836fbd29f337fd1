/*
 * Declares the calls between the recommended-team list screen and its presenter: the view exposes
 * redraw, load-more, empty-state, refresh-panel and toast controls, and the presenter supplies the
 * paged data source, the shared item list, page handling and item clicks.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.recommend_team_list;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface RecommendTeamListContract {

    interface View extends BaseView<Presenter>{

        /**
         * The fragment treats -99 as a whole-list change and any other value as one row's
         * position.
         */
        void notifyAdapterDataChange(int position);

        void refreshLayoutEnableLoadMore(boolean enable);
        void refreshLayoutFinishLoadMore();

        void setNoDataViewVisibility(int visibility);

        void setRlRefreshVisibility(int visibility);

        /**
         * Presenters check this before touching the view from callbacks that can arrive after the
         * screen has finished.
         */
        boolean isActivityFinish();

        void toastMsg(String msg);

    }

    interface  Presenter extends BasePresenter{
        BaseListLiveDataSource<NearByIMListBean> getIMGroupListDataSource();

        List<NearByIMListBean.Item> getIMGroupList();

        void showListInfo(@NonNull NearByIMListBean bean);

        void onClickItem(NearByIMListBean.Item item, int position);

    }

}
