/*
 * Drives the recommended-team list. start builds a non-cached paged source whose request describes
 * the user: account and uid when logged in, a device id otherwise, plus position, district and a
 * user type code. Pages arriving through the fragment's observer go to showListInfo, which resets
 * the shared list on the first page, appends later ones and tells the view to redraw. Item clicks
 * open the team's space, or the login screen when nobody is logged in.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.recommend_team_list;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendTeamListPresenter implements RecommendTeamListContract.Presenter {

    private RecommendTeamListContract.View mView;

    private BaseListLiveDataSource<NearByIMListBean> mIMGourpListDataSource;

    /**
     * The same list instance the fragment's adapter holds; it is changed in place and never
     * replaced.
     */
    private final List<NearByIMListBean.Item> mList = new ArrayList<>();

    /**
     * 无机构身份
     */
    public static final String NO_ORG_IDEN = "00";

    /**
     * 有过机构身份
     */
    public static final String HAS_ORG_IDEN = "01";
    /**
     * 有过销售身份
     */
    public static final String HAS_SALE_IDEN = "02";

    public RecommendTeamListPresenter(RecommendTeamListContract.View view) {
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
                return "code/appMapImRecommendTeam";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // Logged-in requests identify the user by account and uid and send no device id;
                // logged-out requests send only the device id from UUIDUtil.
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("accid", UserRepository.getInstance().getIMAccount());
                    params.put("uid", UserRepository.getInstance().getUid());
                } else {
                    params.put("deviceId", UUIDUtil.getMyUUID(MyApplication.getContext()));
                }

                params.put("lng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                params.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));

                // Worked out again for each request, so a change in the user's identities shows in
                // the next page fetched.
                params.put("userType", getUserType());

                params.put("district", GpsManager.getInstance().getSaveDistrictWithDeault());

                return params;
            }
        };

        // Both callbacks skip the view once the screen is finished. Either one stops load-more; an
        // error also hides the refresh panel and shows the message.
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
    public void showListInfo(@NonNull NearByIMListBean bean) {
        // The first page replaces whatever was shown; later pages append to it.
        if (mIMGourpListDataSource.isFirstPage()) {
            mView.setRlRefreshVisibility(View.GONE);
            mList.clear();
        }

        // An empty first page shows the no-data view and redraws the now-empty list; any empty
        // page turns load-more off.
        if (bean.list == null || bean.list.isEmpty()) {
            if (mIMGourpListDataSource.isFirstPage()) {
                mView.setNoDataViewVisibility(View.VISIBLE);
                mView.notifyAdapterDataChange(-99);
            }
            mView.refreshLayoutEnableLoadMore(false);
            return;
        }

        mList.addAll(bean.list);

        mView.notifyAdapterDataChange(-99);
        mView.refreshLayoutFinishLoadMore();

    }

    @Override
    public void onClickItem(NearByIMListBean.Item item, int position) {
        // The cast requires the view to be a Fragment, which RecommendTeamListFragment is.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Fragment)mView).getContext());
            return;
        }
        TeamSpaceActivity.start(((Fragment)mView).getContext(), item.tid);

    }


    /**
     * The sale identity is checked first, so a user with both identities gets HAS_SALE_IDEN
     * ("02"); a user with neither gets NO_ORG_IDEN ("00").
     */
    private String getUserType() {
        if (UserRepository.getInstance().isHasSaleIdentity()) {
            return HAS_SALE_IDEN;
        } else if (UserRepository.getInstance().isHasOrgIdentity()) {
            return HAS_ORG_IDEN;
        }
        return NO_ORG_IDEN;
    }

}
