/*
 * Shows the user's followed feed as a pull-to-refresh list of mixed rows: a summary header, an
 * optional new-message row, call items and picture/video dynamics. A BaseListLiveDataSource picks
 * the endpoint and parameters from login state and identity, and posts each page to a LiveData
 * observer. handleData passes the page to the presenter, and setOrgNum then rebuilds mRecordList
 * and asks for red-hint counts. The red-hint LiveData then drives showNewMessage, which inserts or
 * removes the new-message row. Adapter callbacks, presenter callbacks and RxBus events all act on
 * the shared mRecordList, and the RxBus subscription is dropped in onDestroy.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view.payattention_list;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.CallCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.OrgDynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.ConcernNormalNewMessageActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.new_message_comment.ConcernOrgNewMessageActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.PayAttentionAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.PayAttentionCallViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.PayAttentionNewMessageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.PayAttentionNormalIdentityHeadViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.PayAttentionOrgTopShadowHeadViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.PayAttentionPicVideoViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter.ShieldCallBack;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.normal_sale_view.NormalSaleOrgListActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view.OrgListViewActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.UserSpaceActivity;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ConcernBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ConcernEvent;
import com.brarerio.vgmap.event.ConcernTopEvent;
import com.brarerio.vgmap.event.DoubleClickTabOneEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * desc: 关注列表
 */
public class PayAttentionListFragment extends BaseFragment implements PayAttentionListContract.View {

    @BindView(R.id.rv_)
    AutoLoadMoreRecycleView mRv;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    /**
     * Loading overlay: initView shows it, and it is hidden by the first setOrgNum, or straight
     * away when the user is logged out.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    /**
     * The refresh gesture calls the data source's onPullToRefresh and load-more calls
     * onPullToLoadMore; setOrgNum and onListNoMoreData switch load-more on and off.
     */
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;

    /**
     * Row index saved by goCallDetail so the call-detail result in onActivityResult can update or
     * remove the same row; the row must still be at that index in mRecordList when the result
     * comes back.
     */
    private int madapterPosition;
    /**
     * Passed to startActivityForResult in goCallDetail and matched in onActivityResult to pick out
     * call-detail results.
     */
    private static final int REQUEST_CALL_DETAIL = 20;
    private static final int REQUEST_CODE_DYNAMIC_COMMENT = 19;

    /**
     * Copied from every response in setOrgNum and sent back as the "flag" parameter, but only
     * while logged out and when non-empty.
     */
    private String flag;
    /**
     * Disk cache whose keys are the uid plus a suffix; deleteItem stores the
     * "normal_identity_head" entry here.
     */
    private ACache mOrgAcache;
    /**
     * Set to true just before a like request goes to the presenter and cleared only in
     * showCallZanMsg; while it is true, further like taps only show the already-liked toast.
     */
    private boolean mflg;//点赞时防止用户多次点击按钮
    private PayAttentionAdapter mAdapter;
    private boolean mVisibleFlg; // 页面是否显示
    private BaseListLiveDataSource<ConcernBean> mDataSource;
    private PayAttentionListContract.Presenter mPresenter;
    /**
     * Backing list handed to the adapter; every position the adapter reports indexes into it. On
     * the first page index 0 is mHeadData, and the new-message row sits at index 0 or 1.
     */
    private List<ConcernBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * One reused header object; setTopSumData overwrites its counts and setOrgNum puts it back at
     * index 0 on every first page.
     */
    private ConcernBean.ListBean mHeadData = new ConcernBean.ListBean();
    /**
     * Latest red-hint map; it is never null, because a null map is replaced with an empty bean,
     * and it is sent as JSON to the new-message screens.
     */
    private RedHintBean.MapBean mThisRedBean = new RedHintBean.MapBean();
    /**
     * Single shared new-message row; showNewMessage updates its counts in place and inserts it at
     * most once.
     */
    private final ConcernBean.ListBean mNewMessageData = new ConcernBean.ListBean();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_attention_list;
    }

    public static PayAttentionListFragment newInstance() {
        return new PayAttentionListFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle bundle) {
        super.initData3(bundle);
        // mPresenter is set only through setPresenter, and the presenter built here is not kept.
        // initView must run before initData, because the data observers write into mAdapter and
        // the bound views.
        new PayAttentionListPresenter(this);
        initView();
        initData();
        initListener();
        rxBusRegister();
    }

    private void initView() {

        mAdapter = new PayAttentionAdapter();

        mOrgAcache = ACache.get(MyApplication.getContext());
        if (TextUtils.isEmpty(mOrgAcache.getAsString(UserRepository.getInstance().getUid().concat("org_dynamic")))
                && UserRepository.getInstance().isOrgIdenty()) {
            mRlTips.setVisibility(View.GONE);
        } else {
            mRlTips.setVisibility(View.GONE);

        }

        // The overlay stays visible until the first page reaches setOrgNum.
        mRlRefresh.setVisibility(View.VISIBLE);
        // The empty-state hint depends on login and identity: logged-out and normal users see the
        // same text. A logged-in user with none of the three identities keeps the layout's own
        // hint.
        if (!UserRepository.getInstance().userIsLogin()) {
            mNoDataView.setHint("您还未关注任何机构，快去地图里搜索关注吧！");
        } else {
            if (UserRepository.getInstance().isNormalIdenty()) {
                mNoDataView.setHint("您还未关注任何机构，快去地图里搜索关注吧！");
            } else if (UserRepository.getInstance().isOrgIdenty()) {
                mNoDataView.setHint("您还未发布动态，赶快点击右上角发布吧~");
            } else if (UserRepository.getInstance().isSaleIdenty()){
                mNoDataView.setHint("暂无动态");
            }
        }
        /*下拉刷新*/
        mSrl.setEnableRefresh(true);
        // The refresh header moves at half the finger's drag distance.
        mSrl.setDragRate(0.5f);

        /*各类条目的callback*/
        mAdapter = new PayAttentionAdapter(new PayAttentionCallViewHolder.CallBack() {
            @Override
            public void setZan(String callId, boolean isZan, ConcernBean.ListBean bean) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    if (UserRepository.getInstance().isSaleIdenty()) {
                        showMsg("销售身份无法点赞！");
                        return;
                    }
                    if (!mflg && isZan) {
                        mflg = true;
                        setCallZan(callId, isZan, bean);
                    } else {
                        showMsg("您已点赞~");
                    }
                }
            }

            @Override
            public void callComment(String callId) {
                mPresenter.intentCallComment(callId);
            }

            @Override
            public void setOrgDetail(ConcernBean.ListBean bean) {
                // IntentOrgModelImpl decides from the row's rbiid which organisation screen to
                // open.
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
            }

            @Override
            public void setSingleChat(ConcernBean.ListBean bean, int position) {
                // Opens the user-space screen for the row's accid; without an accid, only a
                // failure toast is shown.
                if (!TextUtils.isEmpty(bean.accid)) {
                    Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                    intent.putExtra("arg_im_uid", bean.accid);
                    startActivity(intent);
                } else {
                    ToastUtil.toastCenter(getContext(), "创建会话失败");
                }
            }
        }, new PayAttentionPicVideoViewHolder.CallBack() {
            @Override
            public void setDynamicZan(String dynamicId, boolean isZan, ConcernBean.ListBean bean) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    if (UserRepository.getInstance().isSaleIdenty()) {
                        showMsg("销售身份无法点赞！");
                        return;
                    }
                    if (!mflg && isZan) {
                        mflg = true;
                        setOrgDynamicZan(dynamicId, isZan, bean);
                    } else {
                        showMsg("您已点赞~");
                    }
                }
            }

            @Override
            public void commentPicVideo(String dynamicId, final int position, boolean isMyOrg) {
                // The position is passed through unchanged; intentDynamicComment reads mRecordList
                // at that index, so the row must not have moved.
                mPresenter.intentDynamicComment(dynamicId, position, isMyOrg);
            }

            @Override
            public void setOrgDetail(ConcernBean.ListBean bean) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
            }

            @Override
            public void setGroupInfo(ConcernBean.ListBean bean, int position) {
                // Rows with inentity "01" or "02" open the user space by accid even when logged
                // out. All other rows open the team space by tid, and only after login.
                if (TextUtils.equals(bean.inentity, "01") || TextUtils.equals(bean.inentity, "02")) {
                    if (TextUtils.isEmpty(bean.accid)) {
                        ToastUtil.toastCenter(getContext(), "创建会话失败");
                    } else {
                        UserSpaceActivity.start(getContext(), bean.accid);
                    }
                } else {
                    if (UserRepository.getInstance().userIsLogin()) {
                        if (TextUtils.isEmpty(bean.tid)) {
                            ToastUtil.toastCenter(getContext(), "查看失败");
                        } else {
                            TeamSpaceActivity.start(getContext(), bean.tid);
                        }
                    } else {
                        login();
                    }
                }
            }

            @Override
            public void completeTextClick(ConcernBean.ListBean bean, int position) {
                // Marks the bean as fully expanded and redraws only that row.
                bean.showComplete = true;
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void gotoPicVideoDetail(ConcernBean.ListBean bean, int position) {
                // The presenter decides the target and calls back goCallDetail or one of the
                // jumpTo methods.
                mPresenter.goDetail(bean, position);
            }
        }, new PayAttentionNormalIdentityHeadViewHolder.CallBack() {
            @Override
            public void deleteItem() {
                // Removes index 0, which must be the normal-identity header row. The uid-keyed
                // cache entry then records that the user dismissed it.
                mRecordList.remove(0);
                mAdapter.notifyDataSetChanged();
                mOrgAcache.put(UserRepository.getInstance().getUid().concat("normal_identity_head"), UserRepository.getInstance().getUid().concat("normal_identity_head"));
            }
        }, new ShieldCallBack() {
            @Override
            public void setShileLogin(final int id, final int type) {
                // Nothing is shielded until the user confirms; id and type reach userClickShield
                // unchanged.
                new IOSStyleDialog(getContext(), "屏蔽提示", "您确定要屏蔽该机构?", "取消", "确认屏蔽", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        userClickShield(id, type);
                    }
                }).show();
            }
        });

        mAdapter.setTopHeadClickCallBack(new PayAttentionOrgTopShadowHeadViewHolder.TopHeadClickCallBack() {
            @Override
            public void topClick(ConcernBean.ListBean bean, int position) {
                // Only org identity opens OrgListViewActivity; every other user, logged out
                // included, gets NormalSaleOrgListActivity.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    Intent intent = new Intent(getActivity(), OrgListViewActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NormalSaleOrgListActivity.class);
                    startActivity(intent);
                }

            }
        });


        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernBean.ListBean>() {
            @Override
            public void onItemClick(ConcernBean.ListBean listBean, int position) {
                // The presenter resolves the row type and calls back into one of this view's
                // navigation methods.
                mPresenter.goDetail(listBean, position);
            }
        });

        mAdapter.setNewMessageListener(new PayAttentionNewMessageViewHolder.NewMessageListener() {
            @Override
            public void onClickNewMessage(ConcernBean.ListBean listBean, final int position) {
                // Org and normal users open their own new-message screens, while sale users open
                // nothing, but the row is removed in every case.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    gotoOrgNewMessageActivity();
                } else if (UserRepository.getInstance().isNormalIdenty()) {
                    gotoNormalNewMessageActivity();
                }

                // The Handler is created on the main thread, so the removal runs there 500 ms
                // after the click. The position was captured at click time, so the row must still
                // be at that index when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecordList.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 500);
            }
        });
        /*初始化mRv*/
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list always shows mAdapter, which is built by the second PayAttentionAdapter
        // construction, the one carrying all the callbacks above.
        mRv.setAdapter(mAdapter);
    }

    private void initData() {
        /*红点数据监听*/
        RedHintRepository.getInstance().getRedHintLiveData().observe(
                this, new Observer<RedHintBean>() {

                    @Override
                    public void onChanged(@NonNull RedHintBean result) {
                        // This observer is tied to the fragment's lifecycle. A null map only
                        // resets mThisRedBean and leaves the list alone, so any new-message row
                        // already there stays.
                        if (result.map == null) {
                            mThisRedBean = new RedHintBean.MapBean();
                        } else {
                            mThisRedBean = result.map;
                            showNewMessage(result.map); // 展示信息数目
                        }
                    }
                });

        /*初始化mDataSource*/
        mDataSource = new BaseListLiveDataSource<ConcernBean>() {
            @Override
            protected boolean isCacheable() {
                // With caching on, initData can show a stored page before any network request.
                return true;
            }

            @Override
            protected String getRequestUrl() {
                // Read on every request, so an identity change takes effect on the next refresh.
                // Logged in, org uses the admin endpoint, sale the sales endpoint and every other
                // identity the Tra endpoint; logged out uses the code/ endpoint.
                return UserRepository.getInstance().userIsLogin() ?
                        (UserRepository.getInstance().isOrgIdenty() ?
                                "exempt/appMapListAdminAttention" :
                                (UserRepository.getInstance().isSaleIdenty() ? "exempt/appMapListSalAttention" : "exempt/appMapListTraAttention"))
                        : "code/appMapListTouAttention";
            }

            @Override
            protected String getCacheKey() {
                // Keeps caches apart per endpoint and user; for example, the Tra endpoint with uid
                // "123" gives "exempt/appMapListTraAttention123".
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Device id, status "00" and the coordinates are always sent. Logged-in requests
                // add authId and uid. Logged-out requests send an empty authId plus city and
                // province, with "暂无" as the placeholder when either is empty.
                Map<String, String> map = new HashMap<>();
                map.put("deviceid", UUIDUtil.getMyUUID(MyApplication.getContext()));
                if (UserRepository.getInstance().userIsLogin()) {
                    map.put("authId", UserRepository.getInstance().getAuthId());
                    map.put("uid", UserRepository.getInstance().getUid());
                } else {
                    map.put("authId", "");
                    if (TextUtils.isEmpty(GpsManager.getInstance().getSaveCity())) {
                        map.put("rbicity", "暂无");
                    } else {
                        map.put("rbicity",
                                GpsManager.getInstance().getSaveCity());

                    }
                    // The province code is derived from the saved district's area code and
                    // computed twice, once for the check and once for the value.
                    if (TextUtils.isEmpty(LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()))) {
                        map.put("rbiprovince", "暂无");
                    } else {
                        map.put("rbiprovince", LocationModelImpl.getInstance()
                                .getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
                    }

                }
                if (!TextUtils.isEmpty(flag) && !UserRepository.getInstance().userIsLogin()) {
                    map.put("flag", flag);
                }
                map.put("status", "00");
                map.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));
                map.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));
                return map;
            }
        };
        // No more data stops the load-more spinner and disables load-more until setOrgNum turns it
        // on again. Errors stop the spinner and show the message. Both callbacks skip UI work once
        // isViewFinish() reports the view finished.
        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isViewFinish()) {
                    mSrl.finishLoadmore();
                    mSrl.setEnableLoadmore(false);
                }

            }

            @Override
            public void onLoadError(String msg) {
                if (!isViewFinish()) {
                    mSrl.finishLoadmore();
                    ToastUtil.toastCenter(getContext(), msg);
                }
            }
        });
        // Uses the host activity as lifecycle owner, so this observation lasts as long as the
        // activity rather than the fragment.
        mDataSource.getListLiveData().observe(
                getActivity(), new Observer<ConcernBean>() {

                    @Override
                    public void onChanged(@Nullable ConcernBean result) {
                        handleData(result);
                    }
                });
        // Logged in: a cached page is loaded on a background thread through ThreadUtils, and
        // otherwise a network refresh starts. Logged out: no request is made and only the empty
        // view shows.
        if (UserRepository.getInstance().userIsLogin()) {
            if (mDataSource.isHasCache()) {//判断是否有缓存
                //有缓存
                ThreadUtils.exec(new Runnable() {
                    @Override
                    public void run() {
                        mDataSource.loadCacheData();
                    }
                });
            } else {
                //没有缓存
                mDataSource.onPullToRefresh();
            }
        } else {
            mRlRefresh.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
            mSrl.setVisibility(View.GONE);
        }


    }

    private void userClickShield(int id, int type) {
        // Login state alone decides which presenter call handles the shield.
        if (UserRepository.getInstance().userIsLogin()) {
            mPresenter.loginUserShield(id, type);
        } else {
            mPresenter.noLoginUserShield(id, type);
        }
    }

    /**
     * Both new-message screens receive the current red-hint map as JSON; mThisRedBean is never
     * null, so Gson always has an object to write.
     */
    private void gotoOrgNewMessageActivity() {
        Intent intent = new Intent(getContext(), ConcernOrgNewMessageActivity.class);
        intent.putExtra("arg_redbean", new Gson().toJson(mThisRedBean)); // 传递有关关注红点数目的信息
        startActivity(intent);
    }

    private void gotoNormalNewMessageActivity() {
        Intent intent = new Intent(getContext(), ConcernNormalNewMessageActivity.class);
        intent.putExtra("arg_redbean", new Gson().toJson(mThisRedBean)); // 传递有关关注红点数目的信息
        startActivity(intent);
    }


    private void initListener() {
        /*设置回调 */
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mDataSource.onPullToRefresh();
            }
        });
        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mDataSource.onPullToLoadMore();
            }
        });
    }

    private void setOrgDynamicZan(String dynamicId, boolean isZan, ConcernBean.ListBean bean) {
        mPresenter.setOrgDynamicZan(dynamicId, isZan, bean);
    }


    /**
     * Sets the row's count to the identity's comment count plus like count; sale and logged-out
     * users keep the previous count. Example: list [head, A, B] with 2 comments and 1 like gives a
     * count of 3, and the row goes in at index 1, giving [head, NM, A, B]. A zero count removes
     * the row from index 0 or 1.
     */
    private void showNewMessage(RedHintBean.MapBean mapBean) {
        // Without this early return, an empty list would throw at get(0) further down.
        if (mRecordList.size() == 0) {
            return;
        }

        if (UserRepository.getInstance().isOrgIdenty()) {
            mNewMessageData.newCount = mapBean.getAdmnewscomcnt() + mapBean.getAdmnewslikcnt();
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            mNewMessageData.newCount = mapBean.getTranewscomcnt() + mapBean.getTranewslikcnt();
        }
        mNewMessageData.newMessageLogo = mapBean.newsHeadpic;

        if (mNewMessageData.newCount > 0) {
            mNewMessageData.isNewMessageItem = true;
            // A list holding only the header gets no new-message row, because this needs at least
            // two rows.
            if (mRecordList.size() > 1) {

                if (!mRecordList.get(0).isNewMessageItem && !mRecordList.get(1).isNewMessageItem) {

                    // notHasHeadItem is set only by setTopSumData, so true here means index 0 is
                    // the summary header and the message row goes after it.
                    if (mRecordList.get(0).notHasHeadItem) {
                        mRecordList.add(1, mNewMessageData);
                    } else {
                        mRecordList.add(0, mNewMessageData);
                    }
                }

            }
        } else {
            // After a removal at index 0 the list has shifted, so the index-1 check then looks at
            // what was index 2.
            if (mRecordList.get(0).isNewMessageItem) {
                mRecordList.remove(0);
            }

            if (mRecordList.size() > 1) {
                if (mRecordList.get(1).isNewMessageItem) {
                    mRecordList.remove(1);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * A null page is ignored. A page is never shown directly: it goes to requestOrgNumSecond, and
     * setOrgNum is the view method that takes a page together with a ConcernOrgNumBean.
     */
    private void handleData(final ConcernBean result) {
        if (result != null) {
            mPresenter.requestOrgNumSecond(result);
        }
    }

    @Override
    public void setPresenter(PayAttentionListContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * 将请求到的数据传给adapter
     *
     * @param list
     */

    @Override
    public void setOrgNum(ConcernBean list, ConcernOrgNumBean numBean) {
        // Hides the overlay, stores the flag and stops both spinners. A first page clears the list
        // and puts the refreshed header at index 0; every page is then appended.
        mRlRefresh.setVisibility(View.GONE);
        flag = list.flag;

        mSrl.finishRefresh();
        mSrl.finishLoadmore();


        if (mDataSource.isFirstPage()) {
            mRecordList.clear();
            setTopSumData(numBean); // 为顶端头部注入数据
            mRecordList.add(mHeadData);
        }
        mRecordList.addAll(list.list);
        // The size includes the header, so with a first page of 5 items (6 rows) load-more is off.
        // With 12 items on page 1 of 3 (13 rows) it stays on, and on the last page it is always
        // turned off.
        if (mRecordList.size() < 10 || list.pager.totalPages == list.pager.currentPage) {
            mSrl.setEnableLoadmore(false);
            mSrl.setEnableOverScrollDrag(false);
        } else {
            mSrl.setEnableLoadmore(true);
            mSrl.setEnableOverScrollDrag(true);
        }
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
        // The clear above also dropped the new-message row; the red-hint request leads back to
        // showNewMessage, which puts it back.
        RedHintRepository.getInstance().requestRedHintNum();

    }

    /**
     * 为顶端头部填入数据
     */
    private void setTopSumData(ConcernOrgNumBean result) {
        // Reads result.map without a null check. The true notHasHeadItem is what lets
        // showNewMessage recognise this object as the header at index 0.
        mHeadData.mycrecnt = result.map.mycrecnt;
        mHeadData.tomycrecnt = result.map.tomycrecnt;
        mHeadData.myfanscnt = result.map.myfanscnt;
        mHeadData.zbfanscnt = result.map.zbfanscnt;
        mHeadData.myorgcnt = result.map.myorgcnt;
        mHeadData.MyClientTotal = result.map.MyClientTotal;
        mHeadData.stdAttentionTotal = result.map.stdAttentionTotal;
        mHeadData.stdCreditTotal = result.map.stdCreditTotal;
        mHeadData.notHasHeadItem = true;

    }

    private void rxBusRegister() {
        // Receives every object on the bus and filters by type. ConcernEvent scrolls to the top
        // and refreshes, and ConcernTopEvent only scrolls. A double tap acts only while
        // mVisibleFlg is set, and identity, login or logout events reload the list. Errors are
        // swallowed, and the subscription is registered under this fragment so onDestroy can
        // remove it.
        Subscription subscriptionClose = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof ConcernEvent) {
                    mRv.scrollToPosition(0);
                    mSrl.autoRefresh();
                } else if (o instanceof ConcernTopEvent) {
                    mRv.scrollToPosition(0);
                } else if (o instanceof DoubleClickTabOneEvent) {
                    // 必须是当前页面显示才执行
                    if (mVisibleFlg) {
                        // canScrollVertically(-1) is true when the list is not at its top, so the
                        // first double tap scrolls up and the next one refreshes.
                        if (mRv.canScrollVertically(-1)) {
                            mRv.scrollToPosition(0);
                        } else {
                            refreshList();
                        }
                    }
                } else if (o instanceof ChangeIdentyEvent || o instanceof LoginEvent || o instanceof LogoutEvent) {
                    refreshList();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this, subscriptionClose);
    }

    /**
     * Logged in: autoRefresh triggers the OnRefreshListener and with it onPullToRefresh, and it is
     * skipped while the views are not bound. Logged out: the list is hidden and the empty view
     * shown, with no null check.
     */
    public void refreshList() {
        if (UserRepository.getInstance().userIsLogin()) {
            if (mRv!=null&&mSrl!=null){
                mSrl.setVisibility(View.VISIBLE);
                mNoDataView.setVisibility(View.GONE);
                mRv.scrollToPosition(0);
                mSrl.autoRefresh();
            }
        } else {
            mRlRefresh.setVisibility(View.GONE);
            mSrl.setVisibility(View.GONE);
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered under this fragment, so bus events stop reaching
        // destroyed views.
        RxBus.getInstance().unSubscribe(this);
    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public boolean isViewFinished() {
        // True once the host activity is gone or finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    private void setCallZan(String callId, boolean isZan, ConcernBean.ListBean bean) {
        mPresenter.setCallZan(callId, isZan, bean);
    }

    @Override
    public void goCallDetail(String dcSn, int position) {
        Intent intent = new Intent(getContext(), CallDetailActivity.class);
        intent.putExtra("arg_cid", dcSn);
        madapterPosition = position;
        startActivityForResult(intent, REQUEST_CALL_DETAIL);

    }

    @Override
    public void jumpToOrgInfo(ConcernBean.ListBean concernBean) {
        // When the row's url yields rbiid 0, the information detail opens by nid; otherwise the
        // organisation screen opens by the row's own rbiid, not the one taken from the url.
        if (CommonUtil.getRbiidFromWebLink(concernBean.url) == 0) {
            InformationDetailActivity.start(getActivity(), concernBean.nid, false, null);
        } else {
            new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), concernBean.rbiid);
        }
    }

    @Override
    public void jumpToOrgDetail(ConcernBean.ListBean concernBean) {
        new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), concernBean.rbiid);
    }

    @Override
    public void jumpToEntry(ConcernBean.ListBean concernBean) {
        Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
        intent.putExtra("arg_myentrynid", concernBean.nid);
        startActivity(intent);
    }

    @Override
    public void showCallZanMsg(String msg) {
        showMsg(msg);
        mflg = false;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    @Override
    public void intentDynamicComment(String dynamicId, final int position, boolean isMyOrg) {
        if (!TextUtils.isEmpty(dynamicId)) {
            Intent intent = new Intent(getContext(), OrgDynamicDetailActivity.class);
            // The organisation fields come from mRecordList at the given position. The screen is
            // started without a result, so nothing comes back to onActivityResult from here.
            intent.putExtra("arg_rbiid", Integer.valueOf(mRecordList.get(position).rbiid));
            intent.putExtra("arg_org_name", mRecordList.get(position).rbioname);
            intent.putExtra("arg_org_logo", mRecordList.get(position).rbilogo);
            intent.putExtra("arg_dyid", dynamicId);
            intent.putExtra("ismyorg", isMyOrg);
            getContext().startActivity(intent);
        } else {
            ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
        }
    }

    @Override
    public void intentCallComment(String callcId) {
        Intent intent = new Intent(getContext(), CallCommentActivity.class);
        intent.putExtra("arg_cid", callcId);
        startActivity(intent);
    }

    @Override
    public void notifyList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyConcernView(int position) {
        mRecordList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 更新当条点赞，评论，收藏的数量以及状态
     *
     * @param calltype 2：切换点赞状态
     * @param comcnt   评论数
     * @param favCnt   2：切换收藏状态
     */
    private void setListnotify(int calltype, int comcnt, int favCnt) {
        // Works on the row saved in madapterPosition. Example: calliksta "00" with callikcnt 4
        // becomes "01" with 5 when calltype is 2. favCnt 2 toggles favsta. calcomcnt is always
        // overwritten, so a missing extra sets it to 0.
        if (calltype == 2) {
            if (TextUtils.equals(mRecordList.get(madapterPosition).calliksta, "00")) {
                mRecordList.get(madapterPosition).calliksta = "01";
                mRecordList.get(madapterPosition).callikcnt = mRecordList.get(madapterPosition).callikcnt + 1;
            } else {
                mRecordList.get(madapterPosition).calliksta = "00";
                mRecordList.get(madapterPosition).callikcnt = mRecordList.get(madapterPosition).callikcnt - 1;
            }
        }
        // 收藏
        if (favCnt == 2) {
            if (TextUtils.equals(mRecordList.get(madapterPosition).favsta, "00")) {
                mRecordList.get(madapterPosition).favsta = "01";
            } else {
                mRecordList.get(madapterPosition).favsta = "00";
            }
        }
        mRecordList.get(madapterPosition).calcomcnt = comcnt;
        mAdapter.notifyItemChanged(madapterPosition);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three cases: a dynamic-comment result with code 20 removes the returned position
        // (default 0); a call-detail RESULT_OK updates counts through setListnotify;
        // RESULT_DELETE_CALL removes the saved row.
        if (requestCode == REQUEST_CODE_DYNAMIC_COMMENT && resultCode == 20) {
            notifyConcernView(data.getIntExtra("arg_dynamic_position", 0));
        } else if (requestCode == REQUEST_CALL_DETAIL && resultCode == Activity.RESULT_OK) {
            //在那条推荐动态内点赞或者评论需要刷新点赞评论数量
            setListnotify(data.getIntExtra("arg_link_cnt", 0), data.getIntExtra("arg_com_cnt", 0),
                    data.getIntExtra("arg_fav_type", 0));
        } else if (requestCode == REQUEST_CALL_DETAIL && resultCode == CallDetailActivity.RESULT_DELETE_CALL) {
            //在那条推荐动态内删除
            notifyConcernView(madapterPosition);
        }
    }

}
