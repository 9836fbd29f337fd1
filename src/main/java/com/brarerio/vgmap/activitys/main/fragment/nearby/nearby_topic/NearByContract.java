/*
 * Pairs View and Presenter interfaces for the nearby feed of dynamics and topics. The View exposes
 * only UI operations: navigation to other activities, dialogs, a hud, toasts and refresh-layout
 * control. The Presenter owns the NearByItem list, the two list data sources and the click
 * handlers. Click handlers receive both the item and its position, and the View offers
 * position-based notifyAdapterDataChange and removeDynamicItem so a single row can be redrawn or
 * removed.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByExpandTopicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface NearByContract {

    public interface View extends BaseView<Presenter> {

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void toLoginActivity();

        boolean isActivityFinish();

        void refreshLayoutFinishLoadMore();

        void refreshLayoutFinishRefresh();

        void refreshLayoutEnableLoadMore(boolean enable);

        void notifyAdapterDataChange(int position);

        /**
         * Takes an int visibility rather than a boolean, in the same form as
         * setRlRefreshVisibility and setPublishBtnVisibility.
         */
        void setTopBarVisibility(int visibility);

        void setRlRefreshVisibility(int visibility);

        void finishActivity();

        void setPublishBtnVisibility(int visibility);

        void toPublishActivity();

        void showLimitPublishDialog();

        void toDynamicDetailActivity(String dynamicId);

        void toTopicDetailActivity(String topicId);

        void removeDynamicItem(int index);

        void setRecyclerViewScrollTop();
    }


    public interface Presenter extends BasePresenter {

        List<NearByItem> getNearByList();

        /**
         * Dynamics and topics come from two separate BaseListLiveDataSource instances, one per
         * response bean type; showDynamicListInfo and showTopicListInfo accept the same two bean
         * types.
         */
        BaseListLiveDataSource<NearByDynamicListBean> getDynamicListDataSource();

        BaseListLiveDataSource<NearByTopicListBean> getTopicListDataSource();

        /**
         * 收到推送 设置项目
         * @param bean
         */
        void showNewMessage(RedHintBean.MapBean bean);

        void onClickPraiseDynamic(NearByDynamicItem item, int position);

        void onClickCollectDynamic(NearByDynamicItem item, int position);

        void initPublishBtn();

        void onClickPublishBtn();

        void onClickListItem(NearByItem item, final int position);

        void onClickDynamicItem(NearByDynamicItem item, final int position);

        void onClickDeleteDynamic(NearByDynamicItem item, final int position);

        void onClickPackUpTopic(NearByExpandTopicItem item, final int position);

        void resetListStatus();

        void setIsFirstLoadDynamicInfo(boolean isFirstLoadDynamicInfo);

        void showTopicListInfo(NearByTopicListBean listBean);

        void showDynamicListInfo(NearByDynamicListBean listBean);

        /**
         * Takes only an rfpoid, not a position, so the presenter has to find the matching item
         * itself.
         */
        void recevicePriseEvent(String rfpoid);

        /**
         * 当前删除的item的index
         * @return
         */
        int getResultDeleteDynamicItemIndex();
    }
}
