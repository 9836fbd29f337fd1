/*
 * Declares the two-sided agreement for the joined-groups screen. The View side lists what the
 * presenter may ask the screen to do, and the Presenter side lists what the screen calls. That
 * covers passing the user id and flag, reaching the paged data source, handling row taps and
 * showing loaded results.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.bean.JoinTeamListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface JoinTeamListContract {

    interface View extends BaseView<Presenter>{

        /**
         * The activity treats -99 as a request to redraw every row, and any other value as one row
         * position.
         */
        void notifyAdapterDataChange(int pos);

        void toLoginActivity();

        void refreshLayoutEnableLoadMore(boolean state);

        void refreshLayoutFinishLoadMore();

        /**
         * The value is passed straight to setVisibility, so it takes View visibility constants.
         */
        void setNoDataViewVisibility(int state);

        void toTeamSessionActivity(String tid);

        void setRlRefreshVisibility(int value);

        boolean isViewFinish();

        void toastMsg(String msg);
    }

    interface Presenter extends BasePresenter{
        /**
         * The activity observes this source's LiveData and calls onPullToRefresh and
         * onPullToLoadMore on it.
         */
        BaseListLiveDataSource<JoinTeamListBean>getIMGroupListDataSource();

        void onClickItem(NearByIMListBean.Item item, int pos);

        void showListInfo(@NonNull JoinTeamListBean nearByTalkListBean);

        List<NearByIMListBean.Item> getIMGroupList();

        void setImUid(String stringExtra);

        /**
         * Despite the parameter name, this receives the boolean "from anonymous team" flag, which
         * defaults to false.
         */
        void setIsFromAnony(boolean stringExtra);
    }

}
