/*
 * Declares the contract between the topic detail screen and its presenter. The presenter supplies
 * the paged list of dynamics under one topic and handles taps on the topic (more, attention,
 * publish, delete) and on its dynamics (collect, praise, delete, topping). The view supplies the
 * topic id and a context and carries out the screen changes, dialogs and navigation the presenter
 * requests.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.topic_detail;

import android.content.Context;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByDynamicListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByDynamicItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicDetailItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface TopicDetailContract {
    interface Presenter extends BasePresenter {
        BaseListLiveDataSource<NearByDynamicListBean> getDynamicListDataSource();

        void initPublishBtn();

        void onClickMoreBtn(NearByTopicDetailItem item);

        void onClickAttentionTopic(NearByTopicDetailItem item);

        void onClickPublishBtn();

        void onClickCollectDynamic(NearByDynamicItem item,int position);
        void onClickPraiseDynamic(NearByDynamicItem item,int position);
        void onClickDeleteDynamic(NearByDynamicItem item, int position);
        /**
         * Topping and topic deletion take only an id, unlike the other dynamic actions, which also
         * take the item and its list position.
         */
        void onClickToppingDynamic(String ndyid);
        void onClickDeleteTopic(String topicId);
    }

    interface View extends BaseView<Presenter> {
        String getTopicId();

        void onDynamicListNoMoreData();

        void onDynamicListOnLoadError();

        void setTopicAttentionStatus(boolean hasAttention);

        /**
         * Takes an int visibility value rather than a boolean.
         */
        void setPublishBtnVisibility(int visibility);

        void toLoginActivity();

        void toPublishActivity();

        void showLimitPublishDialog();

        void finishActivity();

        void setResultToNearBy();

        void setDynamicCollectStatus(boolean isCollect, int position, NearByDynamicItem item);

        void setDynamicPraiseStatus(boolean isPraise, int position, NearByDynamicItem item);

        void removeDynamicItem(int position);

        void showHud();

        void disMissHud();

        /**
         * Counterpart of isActivityFinish in the search contract: tells whether the screen is
         * already finished.
         */
        boolean isViewFinish();

        void toastMsg(String msg);

        void showMoreBottomDialog(int position, String[] params, int type, int status);

        void toppingDynamicSuccess();

        void showHasDeleteDialog();

        void showDeleteBottomDialog(NearByDynamicItem item,int position,int type);

        /**
         * Exposes the screen's Context to the presenter through the contract.
         */
        Context getContext();
    }
}
