/*
 * Sets the contract between the nearby-people screen and its presenter. View holds the calls the
 * presenter uses to update the list, the refresh layout, the empty state, the filter button and
 * the HUD. Presenter holds the list data, click and filter handling, location clearing and the
 * anonymous-info actions the screen calls.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.NearByPeopleListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface NearByPeopleContract {

    interface View extends BaseView<Presenter> {

        /**
         * Passing -99 redraws the whole list; any other value redraws the single row at that
         * position.
         */
        void notifyAdapterDataChange(int startPosition);

        void refreshLayoutEnableLoadMore(boolean enabled);

        void refreshLayoutFinishLoadMore();

        void setNoDataViewVisibility(int visibility);

        void setFilterBtnClickable(boolean clickable);

        void setRlRefreshVisibility(int visibility);

        /**
         * Lets the presenter check whether the screen is closing before it updates views.
         */
        boolean isActivityFinish();

        void toastMsg(String msg);

        void dissHud();
    }

    interface Presenter extends BasePresenter {

        List<NearByPeopleBaseItem> getPeopleList();

        void onClickItem(NearByPeopleBaseItem item, int position);

        /**
         * Both pull-to-refresh and load-more on the screen go through this data source.
         */
        BaseListLiveDataSource<NearByPeopleListBean> getNearByPeopleListDataSource();

        void clearGpsInfo();

        String getFilterType();

        void setFilterType(String filterType);

        void showPeopleInfo(NearByPeopleListBean bean);

        void requestEditSignature();

        void notifyMySelfAnonyInfo(String anonyName, String anonyLogo);

        void onClickOneKeyChangeAnonymousInfo();
    }
}
