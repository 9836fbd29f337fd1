/*
 * Backs a searchable list of nearby teams. start builds a paged data source whose request carries
 * the current GPS position and the search keyword, and showListInfo turns each page it delivers
 * into changes to one list that the view's adapter shows. On a first page with an empty keyword it
 * also snapshots the page and asks separately for one recommended team, which is later put at the
 * head of both the snapshot and the shown list. onSearch changes the keyword and restarts paging,
 * showing the snapshot at once when the keyword is cleared.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.nearby_team_list;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.IMMainModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearByIMTeamListPresenter implements NearByIMTeamListContract.Presenter {
    private NearByIMTeamListContract.View mView;

    /**
     * Created only in start(), so it stays null until start has run.
     */
    private BaseListLiveDataSource<NearByIMListBean> mIMGourpListDataSource;

    /**
     * The list handed out by getIMGroupList. It is cleared and filled in place rather than
     * replaced, so an adapter holding this reference sees every change after a notify.
     */
    private final List<NearByIMListBean.Item> mList = new ArrayList<>();
    /**
     * Snapshot of the first page loaded with an empty keyword, plus the recommended team at its
     * head. Clearing the search shows it at once while the first page is reloaded. It stays null until such a page
     * arrives.
     */
    private List<NearByIMListBean.Item> mDefaultList;

    private final KeyWordData mKeyWordData = new KeyWordData();


    /**
     * Registers itself with the view at once, so the view's presenter reference is set when
     * construction returns.
     */
    public NearByIMTeamListPresenter(NearByIMTeamListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        mIMGourpListDataSource = new BaseListLiveDataSource<NearByIMListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapGetNearbyTeamListByGPS";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            // Built again for each request, so every page uses the keyword and position current
            // when it is fetched; after onSearch changes the keyword, the next first page is
            // filtered by it.
            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();

                params.put("lng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                params.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));

                params.put("liketeamname", mKeyWordData.keyWord);
                return params;
            }
        };

        // Both callbacks check isActivityFinish first, since they can arrive after the screen is
        // gone. Either one turns load-more off and stops the footer; an error also hides the
        // refresh panel and shows the message.
        mIMGourpListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isActivityFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!mView.isActivityFinish()) {
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                    mView.setRlRefreshVisibility(View.GONE);
                    mView.toastMsg(msg);
                }
            }
        });

    }

    @Override
    public BaseListLiveDataSource<NearByIMListBean> getIMGroupListDataSource() {
        return mIMGourpListDataSource;
    }

    @Override
    public List<NearByIMListBean.Item> getIMGroupList() {
        return mList;
    }

    @Override
    public KeyWordData getKeyWordData() {
        return mKeyWordData;
    }

    @Override
    public void onSearch(String keyWord) {
        // Stored before any load is started so getRequestParams sends the new keyword.
        mKeyWordData.keyWord = keyWord;

        mList.clear();

        // The shown list is emptied and redrawn at once, so old results never remain under a new
        // keyword while it loads.
        mView.notifyAdapterDataChange(-99);
        mView.setNoDataViewVisibility(View.GONE);
        mView.refreshLayoutEnableLoadMore(true);

        if (TextUtils.isEmpty(mKeyWordData.keyWord)) {
            // TextUtils.isEmpty is true for null as well as "", so a null keyword is stored as ""
            // before it reaches the request parameters.
            mKeyWordData.keyWord = "";

            // With an empty keyword and a cached default list, the cached list is shown and the
            // first page is reloaded so paging starts over. If there is no cache yet, or it is
            // empty, the code falls through to a fresh load.
            if (mDefaultList != null && !mDefaultList.isEmpty()) {
                mList.addAll(mDefaultList);
                mView.notifyAdapterDataChange(-99);
                mView.refreshLayoutEnableLoadMore(true);
                // The refresh still runs, so showListInfo later clears this cached copy and
                // replaces it with the fresh first page.
                mIMGourpListDataSource.onPullToRefresh();
                return;
            }

        }

        mIMGourpListDataSource.onPullToRefresh();
    }

    @Override
    public void showListInfo(@NonNull NearByIMListBean bean) {
        if (mIMGourpListDataSource.isFirstPage()) {
            mView.setRlRefreshVisibility(View.GONE);
            mList.clear();

            if (TextUtils.isEmpty(mKeyWordData.keyWord)) {
                // Rebuilt from scratch on each empty-keyword first page, so it never holds rows
                // from later pages or a keyword search; a first page of 20 teams gives 20 items,
                // then 21 once the recommended team arrives.
                mDefaultList = new ArrayList<>();
                if (bean.list != null) {
                    mDefaultList.addAll(bean.list);
                }
            }

            // Called for every first page; the method returns at once when a keyword is set.
            requestNormalUserRecommendTeam();
        }

        // An empty first page shows the no-data view; any empty page turns load-more off, since no
        // later page is expected.
        if (bean.list == null || bean.list.isEmpty()) {
            if (mIMGourpListDataSource.isFirstPage()) {
                mView.setNoDataViewVisibility(View.VISIBLE);
            }
            mView.refreshLayoutEnableLoadMore(false);

            mView.refreshLayoutFinishLoadMore();
            return;
        }

        mList.addAll(bean.list);

        mView.notifyAdapterDataChange(-99);
        mView.refreshLayoutFinishLoadMore();

    }

    /**
     * 关键字为空时，额外请求一个推荐的团队，放在第一个
     */
    private void requestNormalUserRecommendTeam() {
        if (!TextUtils.isEmpty(mKeyWordData.keyWord)) {
            return;
        }

        // A new model is made per request, and both callbacks are skipped once the screen is
        // finished, so a late reply never touches a finished view.
        new IMMainModelImpl().requestNoramlRecommendTeam(new BaseCallback<NearByIMListBean>() {

            @Override
            public void onSucceed(NearByIMListBean body) {
                if (!mView.isActivityFinish()) {
                    showNormalRecommendTeamInfo(body);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isActivityFinish()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    private void showNormalRecommendTeamInfo(NearByIMListBean bean) {
        if (bean.list == null || bean.list.isEmpty()) {
            return;
        }

        // Only the first returned team is used. It is flagged and put at index 0 of both lists, so
        // the cached list that onSearch restores also starts with it.
        bean.list.get(0).isRecommendTeam = true;
        mDefaultList.add(0, bean.list.get(0));
        mList.add(0, bean.list.get(0));

        mView.notifyAdapterDataChange(-99);

    }

    @Override
    public void onClickItem(NearByIMListBean.Item item, int position) {
        // A logged-out user is sent to log in instead of opening the team space.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
            return;
        }

        // The cast requires the view to be a Fragment; its context starts the team space for the
        // item's tid.
        TeamSpaceActivity.start(((Fragment) mView).getContext(), item.tid);

    }

}
