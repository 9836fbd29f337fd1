/*
 * Hosts the nearby chat tab. A child recent-contacts list sits on top of a header that is inflated
 * separately. The header holds the nearby people and team counts, two cards that open list
 * screens, and a recommended-team list. mPresenter is assigned only in setPresenter. It must be
 * set before initView runs, because initView ends in addRecentContactsFragment, which calls
 * mPresenter.start(). RxBus events can rebuild the child list, make it scroll or refresh, reload
 * the recommended teams, or recheck the notification prompt. Online status is observed from
 * onStart to onStop, and only while the user is logged in.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter.NearByIMTeamAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.IMMainPeopleAndTeamCountBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.event.JoinStudentTeamEvent;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.MainTeamListActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people.NearByPeopleActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ChatMainFragmentChangeEvent;
import com.brarerio.vgmap.event.IMUnreadCountEvent;
import com.brarerio.vgmap.event.NearByEvent;
import com.brarerio.vgmap.event.OpenedNotifyEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NearByIMFragment extends BaseFragment implements NearByIMContract.View{

    @BindView(R.id.status_desc_label)
    TextView notifyBarText;
    @BindView(R.id.status_notify_bar)
    LinearLayout notifyBar;
    @BindView(R.id.messages_fragment)
    LinearLayout messagesFragment;
    @BindView(R.id.rl_open_notify)
    RelativeLayout rlOpenNotify;

    private CardView cvNearbyPeople, cvNearbyTeam;
    private TextView tvPeopleNum,tvTeamNum;
    private NearByIMContract.Presenter mPresenter;
    /**
     * True from the end of initView until onDestroyView. checkNotify reads rlOpenNotify only while
     * this is set.
     */
    private boolean isViewPrepared;
    private TextView mTvRecommendTeam;
    private RecyclerView mTeamRecyclerView;
    /**
     * Reused backing list for the adapter. showStudentRecommendTeamInfo clears it on every call,
     * so each presenter result replaces the list rather than adding to it.
     */
    private final List<NearByIMListBean.Item> mRecommendTeamList = new ArrayList<>();
    private NearByIMTeamAdapter mAdapter;
    /**
     * Header built once in initView. The same view object is handed to each RecentContactsFragment
     * that addRecentContactsFragment creates.
     */
    private View headView;

    public static NearByIMFragment newInstance() {
        return new NearByIMFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_session_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Runs before initView because initView reaches mPresenter.start(), which needs the
        // presenter that setPresenter stores.
        initData();
        initView();
        initRxBus();
    }

    private void initView() {
        // The header is inflated with a null parent because the child list fragment places it, not
        // this layout.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_nearby_im, null, false);
        cvNearbyPeople = headView.findViewById(R.id.cv_nearby_people);
        tvPeopleNum = headView.findViewById(R.id.tv_people_num);
        cvNearbyTeam = headView.findViewById(R.id.cv_nearby_team);
        tvTeamNum = headView.findViewById(R.id.tv_team_num);
        mTvRecommendTeam = headView.findViewById(R.id.tv_recommend_team);
        mTeamRecyclerView = headView.findViewById(R.id.recyclerview);
        cvNearbyPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NearByPeopleActivity.class));
            }
        });

        cvNearbyTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MainTeamListActivity.class));
            }
        });
        mTeamRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NearByIMTeamAdapter();
        mTeamRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByIMListBean.Item>() {
            @Override
            public void onItemClick(NearByIMListBean.Item data, int position) {
                // The presenter receives both the item and its adapter position.
                mPresenter.onClickRecommendTeamItem(data,position);
            }
        });
        // Building the child list also hides the recommendation views and asks the presenter for
        // fresh data.
        addRecentContactsFragment();
        // The flag is set only after the child list exists, so that checkNotify has views to
        // update.
        isViewPrepared = true;
        checkNotify();
    }

    private void initData() {
        new NearByIMPresenter(this);
    }

    private void initRxBus() {
        // A single subscriber takes every Object posted on the bus and dispatches by event type.
        // RxBusUtils releases the subscription when this fragment is destroyed.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof ChatMainFragmentChangeEvent) {
                    // Replaces the child list with a new instance, which reruns
                    // mPresenter.start(), and then lets the presenter handle the logged-out join
                    // case.
                    addRecentContactsFragment();
                    mPresenter.judgeNoLoginStatusJoinRecommendTeam();
                } else if (obj instanceof NearByEvent){
                    // The cast relies on every child being a RecentContactsFragment, the only
                    // fragment type this class adds.
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment:fragments){
                        ((RecentContactsFragment)fragment).scrollOrRefressh();
                    }
                } else if (obj instanceof JoinStudentTeamEvent){
                    // Reloads the recommended teams, passing true.
                    mPresenter.requestStudentRecommendTeam(true);
                } else if(obj instanceof OpenedNotifyEvent){
                    checkNotify();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the call in onStop, so the status observer is attached only while the
        // fragment is started.
        registerObservers(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        registerObservers(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While the tab is visible, every session is marked as being viewed. When the tab is
            // hidden, that mark is cleared with the NONE account.
            NIMClient.getService(MsgService.class).setChattingAccount("all", SessionTypeEnum.None);
            checkNotify();
        } else {
            NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        }
    }

    /**
     * Drives the top status bar from the online status of the instant-messaging client.
     * NET_BROKEN, CONNECTING and LOGINING show the bar with matching text. UNLOGIN updates the
     * text but hides the bar, and any other status just hides it.
     */
    private Observer<StatusCode> netObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            // Returns early when the bound views are not there, or when the status will not lead
            // to an automatic login, so the bar stays as it was.
            if (notifyBar == null || notifyBarText == null || status.wontAutoLogin()) {
                return;
            }
            if (status == StatusCode.NET_BROKEN) {
                notifyBar.setVisibility(View.VISIBLE);
                notifyBarText.setText(R.string.net_broken);
            } else if (status == StatusCode.UNLOGIN) {
                notifyBar.setVisibility(View.GONE);
                notifyBarText.setText(R.string.nim_status_unlogin);
            } else if (status == StatusCode.CONNECTING) {
                notifyBar.setVisibility(View.VISIBLE);
                notifyBarText.setText(R.string.nim_status_connecting);
            } else if (status == StatusCode.LOGINING) {
                notifyBar.setVisibility(View.VISIBLE);
                notifyBarText.setText(R.string.nim_status_logining);
            } else {
                notifyBar.setVisibility(View.GONE);
            }
        }
    };

    private void registerObservers(boolean register) {
        // When the user is logged out, no registration or removal happens at all.
        if(UserRepository.getInstance().userIsLogin()) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(netObserver, register);
        }
    }

    /**
     * Each call swaps a fresh RecentContactsFragment into the container. The callback, header and
     * refresh listener are attached to that new instance, and presenter data is requested again.
     */
    private void addRecentContactsFragment() {
        RecentContactsFragment recentContactsFragment = new RecentContactsFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.messages_fragment, recentContactsFragment);
        // This commit is scheduled rather than run at once. Allowing state loss lets it go through
        // even after the host state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
        recentContactsFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                // The unread total is posted as an IMUnreadCountEvent for other screens to read.
                RxBus.getInstance().post(new IMUnreadCountEvent(unreadCount));
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // Only team and one-to-one sessions open a chat; any other session type is ignored
                // on click.
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    NimUIKit.startP2PSession(getActivity(), recent.getContactId());
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
                // Returns null for both digest hooks, so no custom summary text is supplied.
                return null;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }
        });
        recentContactsFragment.setHeadView(headView);
        recentContactsFragment.setRefreshListener(new RecentContactsFragment.RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh on the child list reloads counts and teams through the
                // presenter.
                mPresenter.start();
            }
        });
        // The recommendation views start hidden. showStudentRecommendTeamInfo shows the list again
        // once there are items to display.
        mTvRecommendTeam.setVisibility(View.GONE);
        mTeamRecyclerView.setVisibility(View.GONE);
        mPresenter.start();
    }

    @Override
    public void showPeopleAndTeamCount(@NonNull IMMainPeopleAndTeamCountBean bean) {
        // The counts are followed by fixed suffix text. For example, peopleNum 12 is shown as "12"
        // followed by that suffix.
        tvPeopleNum.setText(bean.peopleNum+"个人在活跃");
        tvTeamNum.setText(bean.groupsNum+"个群在活跃");
    }

    @Override
    public void showStudentRecommendTeamInfo(@NonNull NearByIMListBean bean) {
        mRecommendTeamList.clear();
        // A null or empty list hides the recycler view and leaves the adapter untouched.
        if(bean.list!=null&&!bean.list.isEmpty()){
            mTeamRecyclerView.setVisibility(View.VISIBLE);
            if(!UserRepository.getInstance().userIsLogin()){
                //未登录状态
                bean.list.get(0).isShowBottomGrayLine=false;
                for (NearByIMListBean.Item item:bean.list){
                    item.isRecommendTeam=true;
                }
                mRecommendTeamList.addAll(bean.list);
                mAdapter.setListData(mRecommendTeamList);
                mAdapter.notifyDataSetChanged();

            } else if(UserRepository.getInstance().userIsLogin()){
                //已登录状态
                if(UserRepository.getInstance().isHasOrgIdentity()&&!UserRepository.getInstance().isHasSaleIdentity()){
                    //机构身份 并且没有销售身份 不显示 否则依然显示
                    mTeamRecyclerView.setVisibility(View.GONE);
                } else {
                    // Teams the user already belongs to are dropped. For example, given A (mine),
                    // B and C, the list becomes [B, C], and C gets isShowBottomGrayLine set to
                    // true.
                    for (NearByIMListBean.Item item:bean.list){
                        // These flags are written onto the bean's own items, so the bean passed in
                        // is changed.
                        if(!item.isMyTeam()){
                            item.isRecommendTeam=true;
                            mRecommendTeamList.add(item);
                        }
                    }
                    if(!mRecommendTeamList.isEmpty()){
                        mRecommendTeamList.get(mRecommendTeamList.size()-1).isShowBottomGrayLine=true;
                    }
                    mAdapter.setListData(mRecommendTeamList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else{
            mTeamRecyclerView.setVisibility(View.GONE);
        }
    }

    //通知被关闭时显示开启通知的提示
    private void checkNotify() {
        // Shows the prompt only when notifications are disabled. Before the view is prepared, or
        // after onDestroyView, nothing happens.
        if (isViewPrepared) {
            rlOpenNotify.setVisibility(NotificationManagerCompat.from(getContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh indicator on the child list. The cast follows the same
        // single-child-type rule as the NearByEvent branch.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment:fragments){
            ((RecentContactsFragment)fragment).onFinishRefresh();
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public boolean isActivityFinish() {
        // Delegates to isViewFinish from BaseFragment, which the presenter can use before touching
        // views.
        return isViewFinish();
    }

    @Override
    public void onLoadNoMoreDataOrError() {
        // Handles no-more-data and errors the same way as finishRefresh, by only stopping the
        // refresh indicator.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment:fragments){
            ((RecentContactsFragment)fragment).onFinishRefresh();
        }
    }

    @Override
    public void setPresenter(NearByIMContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 with RESULT_OK triggers a reload of the recommended teams.
        if(requestCode == 99){
            if(resultCode == Activity.RESULT_OK){
                mPresenter.requestStudentRecommendTeam(true);
            }
        }
    }

    @OnClick({R.id.status_notify_bar, R.id.rl_open_notify})
    public void onViewClicked(View view) {
        // Only rl_open_notify takes an action. A click on the status bar falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_open_notify:
                intentToNotificationSetting();
                break;
            default:
                break;
        }
    }

    private void intentToNotificationSetting() {
        try {
            // If the helper's intent throws, any exception falls back to the app-details settings
            // page built from this app's package name.
            startActivity(ContextUtils.getNotificationSettingIntent(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            startActivity(intent);
        }
    }
}
