/*
 * Drives the contact list: it builds a paged data source whose URL depends on the list type,
 * merges each loaded page into a list shared with the view, and turns item clicks into opening a
 * user space or entering a group chat. The fragment must call setType before the first request and
 * start before using getListDataSource, and must observe the source's LiveData so pages reach
 * showInfo. Every asynchronous result (load status, group lookup, join request) checks
 * isActivityFinish before touching the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.contact_list;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.bean.AddressBooksListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model.UpdateTeamInfoModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarerio.vgmap.neteaseim.api.NetEaseIM;
import brarerio.vgmap.neteaseim.callback.IMRequestCallBackWithErrorCode;

/**
 * @desc  通讯录列表
 */

public class AddressBooksListPresenter implements AddressBooksListContract.Presenter {

    private AddressBooksListContract.View mView;
    private BaseListLiveDataSource<AddressBooksListBean> mListLiveDataSource;
    /**
     * One list for the presenter's whole life; it is handed to the adapter through getList, so it
     * is cleared and appended in place, never replaced.
     */
    private final List<AddressBooksListBean.Item> mList = new ArrayList<>();
    private int type;
    public AddressBooksListPresenter(AddressBooksListContract.View view) {

        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

        initData();
    }

    private void initData(){

        // Each call builds a new source, so a second start would replace the one the view already
        // observed.
        mListLiveDataSource = new BaseListLiveDataSource<AddressBooksListBean>() {

            @Override
            protected boolean isCacheable() {
                // Caching is off, which matches the null cache key below.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                // Evaluated on each request, so it uses the type set last; any value other than
                // FRIENDS selects the group endpoint.
                return type == AddressBooksListFragment.FRIENDS ?
                        "code/appMapImMyFriendsList" : "code/appMapImMyTeamsList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String,String> params = new HashMap<>();
                // The only parameter is the signed-in user's IM account.
                params.put("accid",UserRepository.getInstance().getIMAccount());
                return params;
            }
        };

        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {

                // No more pages: turn off pull-up and end any running load animation.
                if (!mView.isActivityFinish()){
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                }
            }

            @Override
            public void onLoadError(String msg) {

                // On error, also hide the loading layout and show the message.
                if (!mView.isActivityFinish()){
                    mView.refreshLayoutEnableLoadMore(false);
                    mView.refreshLayoutFinishLoadMore();
                    mView.setRlRefreshVisibility(View.GONE);
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void setType(int type) {

        this.type = type;
    }

    @Override
    public BaseListLiveDataSource<AddressBooksListBean> getListDataSource() {
        return mListLiveDataSource;
    }

    @Override
    public List<AddressBooksListBean.Item> getList() {
        return mList;
    }

    @Override
    public void showInfo(AddressBooksListBean bean) {

        // On the first page the loading layout is hidden; a null or empty list shows the empty
        // hint, turns off load-more and leaves mList untouched. Example: a refresh returns 5
        // items, mList is cleared and refilled with those 5; a next page of 5 is appended, giving
        // 10.
        if (mListLiveDataSource.isFirstPage()){
            mView.setRlRefreshVisibility(View.GONE);

            if (bean.list == null || bean.list.isEmpty()){
                mView.setNoDataViewVisibility(View.VISIBLE);
                mView.refreshLayoutEnableLoadMore(false);
                return;
            }

            mList.clear();
            mView.setNoDataViewVisibility(View.GONE);
        }

        // Later pages append without clearing.
        mList.addAll(bean.list);
        // -99 refreshes the whole list
        mView.notifyAdapterDataChange(-99);
        mView.refreshLayoutFinishLoadMore();
    }

    @Override
    public void onClickItem(AddressBooksListBean.Item item, int adapterPosition) {

        // The view is cast to Fragment to get a Context, so the view must be a Fragment; types
        // other than FRIENDS and TEAM ignore the click.
        if (type == AddressBooksListFragment.FRIENDS){
            UserSpaceActivity.start(((Fragment) mView).getContext(),item.accid);
        }
        if (type == AddressBooksListFragment.TEAM){
            onClickJoinTeam(item.tid,item.teamType);
        }
    }

    private void onClickJoinTeam(final String tid, final String teamType) {

        // An empty group id or a logged-out user makes the click do nothing.
        if (TextUtils.isEmpty(tid)) {
            return;
        }

        if (!UserRepository.getInstance().userIsLogin()){
            return;
        }

        // The locally known group is checked first and fetched only when unknown; either way
        // membership decides between opening the chat and applying to join.
        Team team = NimUIKit.getTeamProvider().getTeamById(tid);
        if (team != null){
            if (team.isMyTeam()){
                NetEaseIM.startTeamSession(((Fragment) mView).getContext(),tid);
            }else {
                applyJoinTeam(tid,teamType);
            }
        }else {
            NimUIKit.getTeamProvider().fetchTeamById(tid, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (!mView.isActivityFinish()){
                        if (success && result != null){
                            if (result.isMyTeam()){
                                NetEaseIM.startTeamSession(((Fragment) mView).getContext(),tid);
                            }else {
                                applyJoinTeam(tid,teamType);
                            }
                        }else {
                            // A failed fetch or an empty result is reported as the group not
                            // existing.
                            mView.toastMsg("该群不存在");
                        }
                    }
                }
            });
        }
    }

    private void applyJoinTeam(final String tid, final String teamType) {

        NetEaseIM.applyJoinTeam(tid, new IMRequestCallBackWithErrorCode<Team>() {
            @Override
            public void onSuccess(Team team) {

                if (!mView.isActivityFinish()){
                    // After a successful join the chat opens and the join is also recorded through
                    // UpdateTeamInfoModelImpl with the group type.
                    NetEaseIM.startTeamSession(((Fragment) mView).getContext(),tid);
                    UpdateTeamInfoModelImpl updateTeamInfoModel = new UpdateTeamInfoModelImpl();
                    updateTeamInfoModel.joinTeam(tid,teamType);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                if (!mView.isActivityFinish()){
                    // 808 only shows a notice, 809 opens the chat as if already joined, 806 and
                    // 801 show the member-limit notice, and any other code is shown raw.
                    if(errorCode == 808){
                        mView.toastMsg("申请已发出");
                    }else if(errorCode == 809){
                        NetEaseIM.startTeamSession(((Fragment) mView).getContext(), tid);
                    }else if(errorCode == 806 || errorCode == 801){
                        mView.toastMsg("群成员数量已达上限");
                    }else{
                        mView.toastMsg("failed, error code =" + errorCode);
                    }
                }
            }
        });
    }
}
