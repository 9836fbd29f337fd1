/*
 * Defines the contract between the nearby search screen and its presenter. The presenter exposes
 * two paged list sources, one for topics and one for dynamics, and handles collect, praise and
 * delete taps on dynamic items. The view supplies the search text, receives separate end-of-data
 * and load-error signals for each list, and applies item status changes and removals by list
 * position.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface NearBySearchContract {
    interface Presenter extends BasePresenter {
        /**
         * Each list has its own source, so the view binds and pages the two result lists
         * separately.
         */
        BaseListLiveDataSource<NearByTopicListBean> getTopicListDataSource();
        BaseListLiveDataSource<NearByDynamicListBean> getDynamicListDataSource();

        /**
         * position is the item's index in the dynamic list; it is handed back to the view so the
         * same row is updated.
         */
        void onClickCollectDynamic(NearByDynamicItem item,int position);
        void onClickPraiseDynamic(NearByDynamicItem item,int position);
        void onClickDeleteDynamic(NearByDynamicItem item, int position);
    }

    interface View extends BaseView<NearBySearchContract.Presenter> {
        String getSearchContent();

        void onTopicListNoMoreData();

        void onTopicListOnLoadError();

        void onDynamicListNoMoreData();

        void onDynamicListOnLoadError();

        void finishActivity();

        void toLoginActivity();

        void setDynamicCollectStatus(boolean isCollect,int position, NearByDynamicItem item);

        void setDynamicPraiseStatus(boolean isPraise, int position, NearByDynamicItem item);

        void removeDynamicItem(int position);

        void showHud();

        void disMissHud();

        /**
         * The presenter checks this before touching the view from any listener or request
         * callback.
         */
        boolean isActivityFinish();

        void toastMsg(String msg);

    }
}
