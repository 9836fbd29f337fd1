/*
 * Loads the paged list of nearby people from the server and turns each page into the rows of the
 * nearby-people list. start() builds a BaseListLiveDataSource whose request parameters are read
 * afresh from the login state, GPS position and filterType on each request. Its LiveData is
 * observed with the view as LifecycleOwner, so every loaded page flows into showPeopleInfo, which
 * rebuilds or extends mList and asks the view to refresh. The view must be both a LifecycleOwner
 * and an Activity, and start() must run before getNearByPeopleListDataSource returns a non-null
 * source. Anonymous-profile changes are sent to the server and then patch the user's own row in
 * mList.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.common.util.VgMapUtils;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.IMMainModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.adapter.NearByPeopleAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.NearByPeopleListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.ChangeAnonymousInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.GrayLineItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.NearByPeopleBaseItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.bean.item.PeopleInfoItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.module.AnonymousEx;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.EditPersonalMsgDataSource;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearByPeoplePresenter implements NearByPeopleContract.Presenter {

    /**
     * Cast to LifecycleOwner in initData and to Activity when opening user spaces or setting
     * anonymous info, so the view implementation has to be both.
     */
    private NearByPeopleContract.View mView;

    /**
     * The one list behind the screen's rows; getPeopleList hands out this same instance, so the
     * changes made in showPeopleInfo and notifyMySelfAnonyInfo are what the view sees after it is
     * told to refresh.
     */
    private final List<NearByPeopleBaseItem> mList = new ArrayList<>();

    /**
     * Null until start() runs initData; a call to getNearByPeopleListDataSource before that
     * returns null.
     */
    private BaseListLiveDataSource<NearByPeopleListBean> mListLiveDataSource;

    /**
     * Read each time the request parameters are built, so a new value only takes effect on the
     * next request; a null or empty value leaves the parameter out.
     */
    private String filterType;

    public NearByPeoplePresenter(NearByPeopleContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        // No caching: isCacheable is false and getCacheKey is null, so each load goes to the
        // server.
        mListLiveDataSource = new BaseListLiveDataSource<NearByPeopleListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapImNearbyPeopleList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Built per request, so the latest GPS position and filterType are sent; accid is
                // included only while a user is logged in.
                Map<String, String> params = new HashMap<>();
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("accid", UserRepository.getInstance().getIMAccount());
                }
                params.put("lng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                params.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
                if (!TextUtils.isEmpty(filterType)) {
                    params.put("filterType", filterType);
                }
                return params;
            }
        };
        // Both callbacks check isActivityFinish first, so nothing touches the view after the
        // screen has finished.
        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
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
                    mView.toastMsg(msg);
                    mView.dissHud();
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                    mView.setRlRefreshVisibility(View.GONE);
                }
            }
        });
        // Every page the source delivers, first or later, arrives here; tying the observer to the
        // view's lifecycle stops delivery once that lifecycle is destroyed.
        mListLiveDataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<NearByPeopleListBean>() {
            @Override
            public void onChanged(@Nullable NearByPeopleListBean bean) {
                showPeopleInfo(bean);
            }
        });
        // Requests the first page; its result reaches showPeopleInfo through the observer above,
        // which is why the observer is attached before this call.
        mListLiveDataSource.onPullToRefresh();
    }

    @Override
    public BaseListLiveDataSource<NearByPeopleListBean> getNearByPeopleListDataSource() {
        return mListLiveDataSource;
    }

    @Override
    public List<NearByPeopleBaseItem> getPeopleList() {
        return mList;
    }

    /**
     * Only stores the value; the server sees it on the next load, because getRequestParams reads
     * it at request time.
     */
    @Override
    public void setFilterType(String typeValue) {
        this.filterType = typeValue;
    }

    @Override
    public String getFilterType() {
        return filterType;
    }

    @Override
    public void showPeopleInfo(NearByPeopleListBean bean) {
        // The first page replaces the list and resets the no-data, refresh, filter-button and HUD
        // states; later pages skip this block and append. Example for a logged-in user without
        // anonymous info: the rows are ChangeAnonymousInfoItem, own PeopleInfoItem, GrayLineItem,
        // then the server list; with anonymous info the first row is left out; logged out, only
        // the server list.
        if (mListLiveDataSource.isFirstPage()) {
            mList.clear();
            mView.setRlRefreshVisibility(View.GONE);
            mView.setNoDataViewVisibility(View.GONE);
            mView.setFilterBtnClickable(true);
            mView.dissHud();

            //添加第一个界面的item(当前登录用户的信息)
            if (UserRepository.getInstance().userIsLogin()){
                if (!VgMapUtils.isHasAnonyInfo()){
                    ChangeAnonymousInfoItem changeAnonymousInfoItem= new ChangeAnonymousInfoItem();
                    mList.add(changeAnonymousInfoItem);
                }

                PeopleInfoItem peopleInfoItem=IMMainModelImpl.getUserSelfPeopleInfoItem();
                mList.add(peopleInfoItem);

                mList.add(new GrayLineItem());
            }

            // An empty first page keeps the header rows, shows the no-data view and turns
            // load-more off; returning here keeps addAll from running on a missing list.
            if (bean.list == null || bean.list.isEmpty()) {
                mView.notifyAdapterDataChange(-99);
                mView.setNoDataViewVisibility(View.VISIBLE);
                mView.refreshLayoutFinishLoadMore();
                mView.refreshLayoutEnableLoadMore(false);
                return;
            }
        }
        // Later pages are appended after the rows already present.
        mList.addAll(bean.list);
        mView.notifyAdapterDataChange(-99);
        mView.refreshLayoutFinishLoadMore();
    }

    @Override
    public void onClickItem(NearByPeopleBaseItem item, int position) {
        // viewType is written by NearByPeopleAdapter.getItemViewType, so only rows the adapter has
        // typed as people open a user space; header and divider rows do nothing. When both
        // anonymous fields are non-empty the start overload with true is used, otherwise the
        // two-argument one.
        if (item.viewType == NearByPeopleAdapter.PEOPLE_INFO_ITEM) {
            PeopleInfoItem peopleInfoItem = (PeopleInfoItem) item;
            if (!TextUtils.isEmpty(peopleInfoItem.anonyName) && !TextUtils.isEmpty(peopleInfoItem.anonyLogo)) {
                UserSpaceActivity.start((Activity) mView, peopleInfoItem.accid, true);
            } else {
                UserSpaceActivity.start((Activity) mView, peopleInfoItem.accid);
            }
        }
    }

    @Override
    public void requestEditSignature() {
        // A null body shows nothing; a failed result shows the server's errmsg and a network
        // failure a fixed message, each skipped once the screen has finished.
        new EditPersonalMsgDataSource().editpersonal(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null && !mView.isActivityFinish()) {
                    if (bean.isSucceed()) {
                        mView.toastMsg("设置成功");
                    } else {
                        mView.toastMsg(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!mView.isActivityFinish()) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void clearGpsInfo() {
        // Delegates to a fresh IMMainModelImpl; no state held here changes.
        new IMMainModelImpl().clearGpsInfo();
    }

    @Override
    public void onClickOneKeyChangeAnonymousInfo() {
        // The callback hands the random name and logo to requestSetAnonyInfo, which sends them to
        // the server.
        new AnonymousEx()
                .setAnonyNameAndLogoListener(new AnonymousEx.AnonyNameAndLogoListener() {
                    @Override
                    public void onRandomNameAndLogo(String name, String logo) {
                        requestSetAnonyInfo(name, logo);
                    }
                });
    }

    //请求设置匿名资料
    private void requestSetAnonyInfo(final String anonyName, final String anonyLogo) {
        // The user's own row is patched only after the server accepts the change, so the list does
        // not show an anonymous name the server refused.
        VgMapUtils.requestSetAnonyInfo((Activity) mView, anonyName, anonyLogo, new VgMapUtils.RequestListener() {
            @Override
            public void onSuccess() {
                if (!mView.isActivityFinish()){
                    notifyMySelfAnonyInfo(anonyName,anonyLogo);
                }
            }

            @Override
            public void onFailed() {
                if (!mView.isActivityFinish()){
                    mView.toastMsg("设置匿名资料失败");
                }
            }
        });
    }

    //修改匿名信息通知更新自身item的信息
    @Override
    public void notifyMySelfAnonyInfo(String anonyName,String anonyLogo) {
        // Scans for the first PeopleInfoItem whose accid equals NimUIKitImpl.getAccount(), updates
        // its anonymous fields in place, refreshes only that index and stops. On a first page
        // built for a logged-in user this row sits at index 0 or 1; if no row matches, nothing
        // changes.
        if (!mList.isEmpty()){
            for (int i = 0; i <mList.size(); i++) {
                if (mList.get(i) instanceof PeopleInfoItem){//列表中每个item数据
                    if (TextUtils.equals(((PeopleInfoItem)mList.get(i)).accid, NimUIKitImpl.getAccount())){
                        ((PeopleInfoItem)mList.get(i)).anonyName=anonyName;
                        ((PeopleInfoItem)mList.get(i)).anonyLogo=anonyLogo;
                        mView.notifyAdapterDataChange(i);
                        return;
                    }
                }
            }
        }
    }
}
