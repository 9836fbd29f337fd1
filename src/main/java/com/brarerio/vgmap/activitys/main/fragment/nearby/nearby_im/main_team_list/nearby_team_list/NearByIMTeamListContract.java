/*
 * Contract between the nearby team list fragment and its presenter. The presenter owns the data
 * source, the item list and the search keyword. The view exposes refresh, empty-state, login and
 * toast operations the presenter drives.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.nearby_team_list;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public class NearByIMTeamListContract {

    interface View extends BaseView<Presenter> {

        /**
         * notify Adapter DataChange
         * @param itemPosition -99 表示 NotifyDataSetChanged
         *                     itemPosition表示 NotifyItemChange
         */
        void notifyAdapterDataChange(int itemPosition);

        void toLoginActivity();

        /**
         * refresh layout set is Enable Load More
         * @param isEnable
         */
        void refreshLayoutEnableLoadMore(boolean isEnable);

        /**
         * refresh layout finish LoadMore
         */
        void refreshLayoutFinishLoadMore();

        /**
         * set data empty layout visibility
         * @param visibility
         */
        void setNoDataViewVisibility(int visibility);

        void setRlRefreshVisibility(int visibility);


        /**
         * Lets the presenter skip view updates once the host is finishing.
         */
        boolean isActivityFinish();

        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter {
        /**
         * Each page this source publishes is a NearByIMListBean. The view passes each page to
         * showListInfo.
         */
        BaseListLiveDataSource<NearByIMListBean> getIMGroupListDataSource();

        /**
         * The same list instance is given to the adapter, so the presenter must change it in
         * place.
         */
        List<NearByIMListBean.Item> getIMGroupList();

        /**
         * Shared object: the adapter gets it, and the view reads its keyWord to choose which empty
         * layout to show.
         */
        KeyWordData getKeyWordData();

        void onClickItem(NearByIMListBean.Item item,int position);

        void showListInfo(@NonNull NearByIMListBean bean);

        /**
         * Called with the whole search text on each edit, and with "" when search is cancelled.
         */
        void onSearch(String s);
    }
}
