/*
 * Loads the teams a given IM user has joined, page by page, and turns each page into list items
 * for the view. start creates a paged data source whose request parameters come from imUid and
 * isFromAnonymousTeam, so setImUid and setIsFromAnony should run before the first request. Its
 * status listener reacts to end-of-data and load errors by stopping the view's load-more. Each
 * page the view forwards to showListInfo is mapped through IMTeamListMapper and appended to mList,
 * which the view's adapter reads directly. Until start runs, getIMGroupListDataSource returns
 * null.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.bean.JoinTeamListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.mapper.IMTeamListMapper;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：我参与的聊天群
 */
public class JoinTeamListPresenter implements JoinTeamListContract.Presenter {

    /**
     * Assigned once in the constructor, which also hands this presenter back to the view through
     * setPresenter.
     */
    private JoinTeamListContract.View mView;
    private BaseListLiveDataSource<JoinTeamListBean> mIMGourpListDataSource;
    /**
     * Final so that the view's adapter can keep this same reference. Pages are added in place, and
     * the list is cleared in place on the first page, never replaced.
     */
    private final List<NearByIMListBean.Item> mList = new ArrayList<>();
    private String imUid;
    /**
     * Chooses the requestType parameter: true sends "01" and false sends "00".
     */
    private boolean isFromAnonymousTeam;

    public JoinTeamListPresenter(JoinTeamListContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    /**
     * Runs on every start call, and each run replaces the data source and its listener with new
     * ones.
     */
    private void initData() {
        mIMGourpListDataSource = new BaseListLiveDataSource<JoinTeamListBean>() {
            @Override
            protected boolean isCacheable() {
                // Caching is turned off, which is why getCacheKey can return null.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/allJoinTeamsByImUid";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A new map is built on each request, so later calls to setImUid or setIsFromAnony
                // affect the next page fetched. If imUid was never set, its value goes in as null.
                Map<String, String> map = new HashMap<>();
                map.put("imUid", imUid);
                // Sends the current location, or GpsManager's defaults, so the result can be tied
                // to position.
                map.put("lng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                map.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
                map.put("requestType",isFromAnonymousTeam?"01":"00");
                return map;
            }
        };
        mIMGourpListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // This check and the one in onLoadError keep callbacks that arrive after the view
                // has finished from touching its widgets.
                if (!mView.isViewFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (!mView.isViewFinish()) {
                    // On error, load-more is switched off and the pending load is closed. The
                    // refresh area is hidden and the server message is shown.
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                    mView.setRlRefreshVisibility(View.GONE);
                    mView.toastMsg(errorMsg);
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<JoinTeamListBean> getIMGroupListDataSource() {
        return mIMGourpListDataSource;
    }

    @Override
    public List<NearByIMListBean.Item> getIMGroupList() {
        return mList;
    }

    @Override
    public void setImUid(String imUid){this.imUid=imUid;}

    @Override
    public void setIsFromAnony(boolean isAnonymousTeam) {
        this.isFromAnonymousTeam = isAnonymousTeam;
    }

    @Override
    public void showListInfo(@NonNull JoinTeamListBean bean) {
        // A first page starts a fresh list: the refresh area is hidden and earlier items are
        // dropped before the new ones are added.
        if (mIMGourpListDataSource.isFirstPage()) {
            mView.setRlRefreshVisibility(View.GONE);
            mList.clear();
        }
        // A null or empty AllAttention counts as "no more". The empty view appears only when this
        // is also the first page, and load-more is disabled either way.
        if (bean.AllAttention != null && !bean.AllAttention.isEmpty()) {
            List<NearByIMListBean.Item> list = new ArrayList<>();
            IMTeamListMapper mapper = new IMTeamListMapper();
            for (UserSpaceInfoBean.JoinTeamsBean item : bean.AllAttention) {
                list.add(mapper.transform(item));
            }
            mList.addAll(list);
            // Passes -99 as the position; the nearby fragment's view treats that value as a full
            // data-set refresh.
            mView.notifyAdapterDataChange(-99);
            mView.refreshLayoutFinishLoadMore();
        } else {
            if (mIMGourpListDataSource.isFirstPage()) {
                mView.setNoDataViewVisibility(View.VISIBLE);
            }
            mView.refreshLayoutEnableLoadMore(false);
        }
    }

    @Override
    public void onClickItem(NearByIMListBean.Item item, int position) {
        // Users who are not logged in are sent to login. Otherwise the team space opens, which
        // casts mView to Activity, so the view must be an Activity.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else {
            TeamSpaceActivity.start((Activity) mView, item.tid);
        }
    }
}
