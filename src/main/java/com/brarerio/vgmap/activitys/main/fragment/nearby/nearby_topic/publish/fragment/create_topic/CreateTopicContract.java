/*
 * Pairs the create-topic screen with its presenter. The View exposes HUD, toast, result and finish
 * controls, the current search text and a finished check. The Presenter receives the publish draft
 * on commit and provides the data source whose LiveData feeds the topic list.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.create_topic;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByPublishData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByTopicListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

public interface CreateTopicContract {

    interface View extends BaseView<Presenter>{
        void disMissHud();
        void showHud();

        void finishActivity();

        String getSearchContent();
        void setResultToNearBy();
        void toastMsg(String msg);
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter{
        void onClickCommit(NearByPublishData data);
        BaseListLiveDataSource<NearByTopicListBean> getTopicListDataSource();
    }
}
