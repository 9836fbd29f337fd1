/*
 * Shows a pull-to-refresh feed of followed organizations' posts in a RecyclerView, with a fixed
 * header item that depends on the user's identity. initData3 builds the adapter and views, then
 * the presenter, then starts loading. Organization users load their counts first, and setOrgNum
 * then starts the list. A BaseListLiveDataSource emits each page as a ConcernBean through LiveData
 * into handlerData, which rebuilds mListBean and hands it to the adapter. RxBus events, visibility
 * changes and activity results feed back into refreshList or edit single items. Shared state is
 * mListBean (whose indices are adapter positions), mHeadData, the like gate mflg and the pending
 * position madapterPosition.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.CallCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_detail.CallDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.DynamicAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.DynamicCallViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.DynamicNormalIdentityHeadViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.DynamicPicVideoViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.ShieldCallBack;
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
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ConcernRedCountReadEvent;
import com.brarerio.vgmap.event.ConcernTopEvent;
import com.brarerio.vgmap.event.DoubleClickTabOneEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RefreshDynamicEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 关注-动态界面
 */

public class DynamicFragment extends BaseFragment implements DynamicContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.header)
    ClassicsHeader mHeader;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Shown in initView and hidden by handlerData when the first data arrives, so it stays visible
     * until some page or cache load succeeds.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Tip banner for organization users; it stays hidden once onViewClicked has cached the
     * per-user "org_dynamic" key.
     */
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;

    /**
     * Used as the refresh header's primary color for every identity branch in initData.
     */
    @BindColor(R.color.color_107)
    int greyColor;
    @BindColor(R.color.white)
    int whiteColor;
    /**
     * App-wide ACache holding per-user flags keyed by uid plus "org_dynamic" or
     * "normal_identity_head". Any non-empty value stored under a key hides the matching UI for
     * that uid.
     */
    private ACache mOrgAcache;
    /**
     * Updated in setUserVisibleHint; DoubleClickTabOneEvent is ignored while this is false.
     */
    private boolean mVisibleFlg;//当前是否显示在主页面上

    /**
     * @return DynamicFragment
     */
    public static DynamicFragment getInstance() {
        // Creates a new instance with no arguments; all state is built later in initData3.
        return new DynamicFragment();
    }

    private DynamicAdapter mAdapter;
    /**
     * Backing list for the adapter. Index 0 may be a header item, so positions used by
     * notifyConcernView, setListnotify and intentDynamicComment index this list directly.
     */
    private List<ConcernBean.ListBean> mListBean = new ArrayList<>();
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Request code matched in onActivityResult; result code 20 with it removes the item at the
     * returned position.
     */
    private static final int REQUEST_CODE_DYNAMIC_COMMENT = 19;//动态图片，视频评论；视频集评论
    private static final int REQUEST_CALL_DETAIL = 20;//动态文章，活动详情跳转
    /**
     * Like gate: set to true when a like request is sent and cleared by showMsg with a non-empty
     * message or by showCallZanMsg. While it is true, further like taps only show a toast.
     */
    private boolean mflg;

    /**
     * Position of the item opened through goCallDetail, read back in onActivityResult; only one
     * pending detail can be tracked at a time.
     */
    private int madapterPosition;

    //机构身份头部数据/普通身份头部数据（固定item）
    private ConcernBean.ListBean mHeadData = new ConcernBean.ListBean();

    //新消息数据
    private final ConcernBean.ListBean mNewMessageData = new ConcernBean.ListBean();
    /**
     * Assigned only through setPresenter.
     */
    private DynamicContract.Presenter mPresenter;
    /**
     * Stays null until requestListData runs, which for organization users happens only after
     * setOrgNum. The refresh and load-more listeners therefore null-check it.
     */
    private BaseListLiveDataSource<ConcernBean> mListDataSource;

    /**
     * 初始化页面
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Order matters: the adapter must exist before data arrives, and the presenter must be set
        // before initData, which calls requestOrgNum and builds a data source that asks the
        // presenter for its URL and params.
        initView();
        initPresenter();
        initData();
        initListener();
        rxBusRegister();
    }

    /**
     * 事件监听
     */
    private void rxBusRegister() {
        // Subscribes to every object on the bus and dispatches by event type; the subscription is
        // tied to this fragment and released in onDestroy.
        Subscription sub = RxBus.getInstance().doSubscribe(Object.class
                , new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof RefreshDynamicEvent) {//刷新动态界面数据
                            recyclerview.scrollToPosition(0);
                            refreshList();
                        } else if (o instanceof ConcernTopEvent) {//回到首页置顶
                            recyclerview.scrollToPosition(0);
                        } else if (o instanceof ChangeIdentyEvent
                                || o instanceof LoginEvent
                                || o instanceof LogoutEvent) {//身份切换，刷新相对应身份的数据。
                            refreshList();
                        } else if (o instanceof DoubleClickTabOneEvent) {//双击切换刷新动态
                            if (mVisibleFlg) {
                                // canScrollVertically(-1) is true when the list is not at the top.
                                // The first double tap scrolls up, and a double tap at the top
                                // refreshes.
                                if (recyclerview.canScrollVertically(-1)) {
                                    recyclerview.scrollToPosition(0);
                                } else {
                                    refreshList();
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Bus errors are swallowed.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance().addSubscription(this, sub);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * 页面初始化
     */
    private void initView() {
        // The tip shows only when the user has organization identity and nothing is cached under
        // uid + "org_dynamic".
        mOrgAcache = ACache.get(MyApplication.getContext());
        String org_dynamic = mOrgAcache.getAsString(UserRepository.getInstance().getUid()
                .concat("org_dynamic"));
        if (TextUtils.isEmpty(org_dynamic) && UserRepository.getInstance().isOrgIdenty()) {
            rlTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
        }
        rlRefresh.setVisibility(View.VISIBLE);
        // Normal and sale users see the "no followed organization posts" text; others are prompted
        // to publish.
        if (UserRepository.getInstance().isNormalIdenty() || UserRepository.getInstance().isSaleIdenty()) {
            tvNoData.setText("暂无关注机构动态");
        } else {
            tvNoData.setText("暂无机构动态，赶快去点击右上角发布吧～");
        }
        srl.setEnableRefresh(true);
        // A drag rate of 0.5 means the header moves half as far as the finger.
        srl.setDragRate(0.5f);

        // The adapter takes four callbacks: announcement/article rows, picture/video rows, the
        // normal-identity header, and shielding.
        mAdapter = new DynamicAdapter(new DynamicCallViewHolder.CallBack() {//公告文章点赞
            @Override
            public void setZan(String cid, boolean zan, ConcernBean.ListBean bean) {
                // Guests are sent to login instead of liking; sale identity is refused.
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    if (UserRepository.getInstance().isSaleIdenty()) {
                        showMsg("销售身份无法点赞！");
                    } else {
                        // A request is sent only for a like (zan true) while no other like is in
                        // flight. A second quick tap, or an unlike, shows the "already liked"
                        // toast instead.
                        if (!mflg && zan) {
                            mflg = true;
                            setCallZan(cid, zan, bean);
                        } else {
                            showMsg("您已点赞~");
                        }
                    }
                }
            }

            @Override
            public void callComment(String cid) {//公告评论
                mPresenter.intentCallComment(cid);
            }

            @Override
            public void setOrgDetail(ConcernBean.ListBean bean) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
            }

            @Override
            public void setSingleChat(ConcernBean.ListBean bean, int position) {
                // An empty accid means there is no user space to open, so only a toast is shown.
                if(!TextUtils.isEmpty(bean.accid)) {
                    UserSpaceActivity.start(DynamicFragment.this.getActivity(), bean.accid);
                }else{
                    ToastUtil.toastCenter(getContext(),"创建会话失败");
                }
            }
        }, new DynamicPicVideoViewHolder.CallBack() {
            @Override
            public void setDynamicZan(String cid, boolean zan, ConcernBean.ListBean bean) {//动态点赞
                if (!UserRepository.getInstance().userIsLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    if (UserRepository.getInstance().isSaleIdenty()) {
                        showMsg("销售身份无法点赞！");
                    } else {
                        if (!mflg && zan) {
                            mflg = true;
                            setOrgDynamicZan(cid, true, bean);
                        } else {
                            showMsg("您已点赞~");
                        }
                    }
                }
            }

            @Override
            public void commentPicVideo(String cid, int position, boolean isVideo) {//照片/视频评论;图片集评论
                mPresenter.intentDynamicComment(cid, position, isVideo);
            }

            @Override
            public void setOrgDetail(ConcernBean.ListBean bean) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
            }

            @Override
            public void setGroupInfo(ConcernBean.ListBean bean, int position) {//查看群资料
                // For inentity "01" or "02" the row opens a user space by accid. Any other value
                // needs a logged-in user and opens a team space by tid.
                if (TextUtils.equals(bean.inentity,"01")||TextUtils.equals(bean.inentity,"02")){
                    if(!TextUtils.isEmpty(bean.accid)) {
                        UserSpaceActivity.start(DynamicFragment.this.getContext(), bean.accid);
                    }else{
                        ToastUtil.toastCenter(getContext(),"创建会话失败");
                    }
                }else {
                    if (UserRepository.getInstance().userIsLogin()) {
                        if(!TextUtils.isEmpty(bean.tid)) {
                            TeamSpaceActivity.start(DynamicFragment.this.getContext(), bean.tid);
                        }else{
                            ToastUtil.toastCenter(getContext(),"查看失败");
                        }
                    } else {
                        gotoLoginActivity();
                    }
                }
            }

            @Override
            public void completeTextClick(ConcernBean.ListBean bean, int position) {
                // Marks the row as fully expanded and redraws only that position.
                bean.showComplete=true;
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void gotoPicVideoDetail(ConcernBean.ListBean bean, int position) {
                mPresenter.goDetail(bean, position);
            }
        }
                , new DynamicNormalIdentityHeadViewHolder.CallBack() {
            @Override
            public void deleteItem() {
                // Assumes the header sits at index 0. It also caches uid + "normal_identity_head"
                // so handlerData stops re-adding the header for this user.
                mListBean.remove(0);
                mAdapter.notifyDataSetChanged();
                mOrgAcache.put(UserRepository.getInstance().getUid().concat("normal_identity_head")
                        , UserRepository.getInstance().getUid().concat("normal_identity_head"));
            }
        }
                , new ShieldCallBack() {
            @Override
            public void setShileLogin(final int type, final int id) {

                // userClickShield runs only when the confirm button is pressed.
                new IOSStyleDialog(getContext(), "屏蔽提示", "您确定要屏蔽该机构?", "取消", "确认屏蔽"
                        , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userClickShield(type, id);
                    }
                }).show();
            }
        });


        // Plain row taps go through the same presenter route as tapping the picture/video content.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernBean.ListBean>() {
            @Override
            public void onItemClick(ConcernBean.ListBean data, int position) {
                mPresenter.goDetail(data, position);
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        //刷新item时不闪烁
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void gotoLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    /**
     * 上拉加载，下拉刷新监听
     */
    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //判断是不是机构身份
                if (UserRepository.getInstance().isOrgIdenty()) {
                    mHeadData.isNormalHeadItem = false;
                    mHeadData.isOrgHeadItem = true;
                } else {
                    mHeadData.isOrgHeadItem = false;
                    mHeadData.isNormalHeadItem = true;
                }
                if(mListDataSource != null) {
                    mListDataSource.onPullToRefresh();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Does nothing for organization users until setOrgNum has created the data source.
                if(mListDataSource != null) {
                    mListDataSource.onPullToLoadMore();
                }

            }
        });
    }

    /**
     * 页面数据初始化
     */
    private void initData() {
        // Organization users first fetch their counts, and setOrgNum fills the header and then
        // calls requestListData. Sale and normal/guest users load the list at once with a normal
        // header.
        if (UserRepository.getInstance().isOrgIdenty()) {
            //初始化身份
            mPresenter.requestOrgNum();
            mHeadData.isOrgHeadItem = true;
            mHeadData.isNormalHeadItem = false;
            mHeader.setPrimaryColor(greyColor);

        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mHeader.setPrimaryColor(greyColor);
            requestListData();
            mHeadData.isNormalHeadItem = true;
            mHeadData.isOrgHeadItem = false;
        } else {//普通用户身份和游客
            mHeader.setPrimaryColor(greyColor);
            requestListData();
            mHeadData.isNormalHeadItem = true;
            mHeadData.isOrgHeadItem = false;
        }

        // Bound to this fragment's lifecycle; a red-hint update only redraws rows through
        // showNewMessage.
        RedHintRepository.getInstance().getRedHintLiveData().observe(DynamicFragment.this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                if (redHintBean.map != null) {
                    showNewMessage(redHintBean.map);
                }
            }
        });
    }

    private void requestListData() {
        // Each call builds a new source. The cache key combines the identity-dependent URL with
        // the uid, so cached pages are kept per user and per identity.
        mListDataSource = new BaseListLiveDataSource<ConcernBean>() {

            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrlByIndetity();
            }

            @Override
            protected String getCacheKey() {
                return mPresenter.getRequestUrlByIndetity() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams();
            }
        };
        // isViewFinish guards against touching views after the fragment's view is gone.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if(!isViewFinish()) {
                    // Disables load-more once the source reports the last page.
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if(!isViewFinish()) {
                    // Both finish calls are made so whichever indicator is spinning stops.
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(getContext(), msg);
                }
            }
        });
        // Every emitted page, whether from cache or network, goes through handlerData.
        mListDataSource.getListLiveData().observe(this, new Observer<ConcernBean>() {
            @Override
            public void onChanged(@NonNull ConcernBean concernBean) {
                handlerData(concernBean);
            }
        });

        // When a cache exists it is read on a worker thread via ThreadUtils.exec; otherwise a
        // network refresh starts.
        if (mListDataSource.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mListDataSource.loadCacheData();
                }
            });
        } else {
            mListDataSource.onPullToRefresh();
        }
    }

    @Override
    public void setOrgNum(ConcernOrgNumBean bean) {
        // Copies the organization counts into the shared header item, then starts loading the list
        // so the header is ready on the first page.
        mHeadData.mycrecnt = bean.map.mycrecnt;
        mHeadData.tomycrecnt = bean.map.tomycrecnt;
        mHeadData.myfanscnt = bean.map.myfanscnt;
        mHeadData.zbfanscnt = bean.map.zbfanscnt;
        requestListData();
    }

    /**
     * 刷新列表，强制请求服务器
     */
    public void refreshList() {
        // Both views may still be unbound if an event arrives early, so it does nothing until they
        // exist.
        if (recyclerview != null && srl != null) {
            recyclerview.scrollToPosition(0);
            srl.autoRefresh();
        }
    }

    /**
     * 用户点击屏蔽
     * @param type 被屏蔽的类型
     * @param data_id 被屏蔽id
     */
    private void userClickShield(int type, int data_id) {
        // Logged-in and guest users use separate presenter paths for the same type and id.
        if (UserRepository.getInstance().userIsLogin()) {
            mPresenter.loginUserShield(type, data_id);
        } else {
            mPresenter.noLoginUserShield(type, data_id);
        }
    }

    @Override
    public void showCallZanMsg(String msg){
        showMsg(msg);
        mflg=false;
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 公告文章点赞
     * @param cid  公告文章id
     * @param zan 点赞状态
     */
    private void setCallZan(String cid, boolean zan, ConcernBean.ListBean bean) {
        mPresenter.setCallZan(cid, zan,bean);
    }

    @Override
    public void login() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    @Override
    public void intentDynamicComment(String remark, int position, boolean url) {
        // An empty remark means the recommended post is gone. Otherwise the organization page is
        // opened for the row at position in mListBean, header included.
        if (!TextUtils.isEmpty(remark)) {
            new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), mListBean.get(position).rbiid, false, true, remark);
        } else {
            ToastUtil.toastCenter(getContext(), "该推荐动态已失效！");
        }
    }

    @Override
    public void intentCallComment(String cid) {
        Intent intent = new Intent(getContext(), CallCommentActivity.class);
        intent.putExtra("arg_cid", cid);
        startActivity(intent);
    }

    @Override
    public void notifyList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyConcernView(int position) {
        // Positions include any header item at index 0; the whole list is then redrawn.
        mListBean.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 红点数据变化时刷新列表
     */
    private void showNewMessage(RedHintBean.MapBean bean) {
        // The list is redrawn only when it has rows.
        if (mListBean.size()!= 0){
            mAdapter.notifyDataSetChanged();
        }
    }

    private void handlerData(@NonNull ConcernBean concernBean) {
        // Hides the initial loading view on any page, even one with a null list.
        rlRefresh.setVisibility(View.GONE);
        List<ConcernBean.ListBean> listBeans = concernBean.list;
        // Records when and where data was loaded; setUserVisibleHint uses both to decide whether
        // to refresh.
        SharedPrefrenceManager.getInstance(getContext()).putLong("key_refresh_recomend_time", System.currentTimeMillis());
        SharedPrefrenceManager.getInstance(getContext()).putString("key_refresh_recomend_gps", GpsManager.getInstance().getSaveGps());

        // A null list leaves the rows untouched and does not finish the refresh or load-more
        // indicators.
        if (listBeans != null) {
            RxBus.getInstance().post(new ConcernRedCountReadEvent());
            mPresenter.onGetListData(concernBean.flag);
            // On the first page the list is rebuilt from scratch: cleared, then header and
            // new-message items, then the page's rows.
            if (mListDataSource.isFirstPage()){
                srl.setEnableLoadmore(true);
                mListBean.clear();
                // Even with an empty page, the organization branch and the header branch below
                // make the recycler visible again, so the header shows next to the empty view.
                if (listBeans.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                if (UserRepository.getInstance().isOrgIdenty()) {
                    recyclerview.setVisibility(View.VISIBLE);
                    mListBean.add(0, mHeadData);
                } else if(UserRepository.getInstance().isNormalIdenty()||!UserRepository.getInstance().userIsLogin()){
                    String ispp = mOrgAcache.getAsString(UserRepository.getInstance().getUid()
                            .concat("normal_identity_head"));
                    if (TextUtils.isEmpty(ispp)) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // normalFlg is set to 19 on the shared header before it is inserted.
                        mHeadData.normalFlg = 19;
                        mListBean.add(0, mHeadData);
                    }
                }
                // The new-message item follows the header and is added only when newCount is
                // positive.
                if (mNewMessageData.newCount > 0) {
                    mListBean.add(mNewMessageData);
                }
                // The adapter is reattached on each first page.
                recyclerview.setAdapter(mAdapter);
            }
            mPresenter.onGetListData(concernBean.flag);
            mListBean.addAll(listBeans);
            // The size count includes header items. With a header plus 9 rows (10), totalPages 3
            // and currentPage 1, load-more is enabled; when currentPage equals totalPages it is
            // disabled.
            if (mListBean.size() >= 10 && concernBean.pager.totalPages != concernBean.pager.currentPage) {
                srl.setEnableLoadmore(true);
                srl.setEnableOverScrollDrag(true);
            } else {
                srl.setEnableLoadmore(false);
                srl.setEnableOverScrollDrag(false);
            }

            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();

            // Each successful page triggers a red-hint request, which feeds the observer set up in
            // initData.
            RedHintRepository.getInstance().requestRedHintNum();
        }
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // start() is then called on mPresenter, the field filled by setPresenter.
        new DynamicPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(DynamicContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        // An empty message is ignored and leaves the like gate unchanged.
        if (!TextUtils.isEmpty(msg)) {
            mflg=false;
            ToastUtil.toastCenter(getContext(),msg);

        }
    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//对用户是否可见
        // Recorded before the super call so the flag is current even when it returns early.
        mVisibleFlg = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {// 切换回来时检查需不需要刷新一下
            String gps = SharedPrefrenceManager.getInstance(DynamicFragment.this.getContext()).getAsString("key_refresh_recomend_gps");
            long lastTime = SharedPrefrenceManager.getInstance(DynamicFragment.this.getContext()).getAsLong("key_refresh_recomend_time");

            long nowTime = System.currentTimeMillis();
            // 1000 * 60 * 60 is 3,600,000 ms, or one hour. The view refreshes when that much time
            // has passed since the last load or the saved GPS is more than 1000 apart from the
            // current one.
            if (nowTime - lastTime > 1000 * 60 * 60 || CommonUtil.compareDiatance(gps, GpsManager.getInstance().getSaveGps()) > 1000) {//超过1小时或超过1千米,刷新
                refreshList();
            }
        }
    }

    @Override
    public void goCallDetail(String cid, int position) {
        Intent intent = new Intent(getContext(), CallDetailActivity.class);
        intent.putExtra("arg_cid", cid);
        // Saved so the result in onActivityResult can be applied to the same row.
        madapterPosition = position;
        startActivityForResult(intent, REQUEST_CALL_DETAIL);
    }

    @Override
    public void jumpToOrgInfo(ConcernBean.ListBean bean) {
        // A result of 0 opens the information detail by nid. Otherwise the organization page opens
        // by the bean's own rbiid, not by the parsed value.
        int i = CommonUtil.getRbiidFromWebLink(bean.url);
        if (i == 0) {
            InformationDetailActivity.start(this.getContext(), bean.nid, false, null);
        }else {
            new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
        }
    }

    /**
     * 点击跳转机构详情页
     * @param bean
     */
    @Override
    public void jumpToOrgDetail(ConcernBean.ListBean bean) {
        new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), bean.rbiid);
    }

    /**
     * 动态点赞
     *
     * @param id  动态id
     * @param zan 点赞状态
     */
    private void setOrgDynamicZan(String id, boolean zan, ConcernBean.ListBean bean) {
        mPresenter.setOrgDynamicZan(id, zan,bean);
    }

    @Override
    public void jumpToEntry(ConcernBean.ListBean bean) {
        // The entry detail is identified only by the bean's nid.
        Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
        intent.putExtra("arg_myentrynid", bean.nid);
        this.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_concren_dynamic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DYNAMIC_COMMENT && resultCode == 20) {//评论的回调,图片集；视频集
            // The returned position defaults to 0 when the extra is missing.
            int madpterPosition = data.getIntExtra("arg_dynamic_position", 0);
            notifyConcernView(madpterPosition);
        } else if (requestCode == REQUEST_CALL_DETAIL && resultCode == Activity.RESULT_OK) {//动态文章，活动详情的回调
            // The detail screen reports a like change type, the new comment count and a favorite
            // change type.
            int callitkcnt = data.getIntExtra("arg_link_cnt", 0);
            int calcomcnt = data.getIntExtra("arg_com_cnt", 0);
            int favType = data.getIntExtra("arg_fav_type", 0);
            setListnotify(callitkcnt, calcomcnt, favType);
        }else if (requestCode == REQUEST_CALL_DETAIL && resultCode == CallDetailActivity.RESULT_DELETE_CALL) {
            notifyConcernView(madapterPosition);
        }
    }

    private void setListnotify(int likeType, int calcomcnt, int favType) {
        // A type of 2 toggles the like. For example, calliksta "00" with callikcnt 5 becomes "01"
        // with 6; any other state becomes "00" and the count drops by one.
        if (likeType == 2) {
            if (TextUtils.equals(mListBean.get(madapterPosition).calliksta, "00")) {
                mListBean.get(madapterPosition).calliksta = "01";
                mListBean.get(madapterPosition).callikcnt = mListBean.get(madapterPosition).callikcnt + 1;
            } else {
                mListBean.get(madapterPosition).calliksta = "00";
                mListBean.get(madapterPosition).callikcnt = mListBean.get(madapterPosition).callikcnt - 1;
            }
        }
        // A type of 2 toggles favsta between "00" and "01"; other values leave it unchanged.
        if (favType == 2) {
            if (TextUtils.equals(mListBean.get(madapterPosition).favsta, "00")) {
                mListBean.get(madapterPosition).favsta = "01";
            } else {
                mListBean.get(madapterPosition).favsta = "00";
            }
        }
        // The comment count is overwritten on every result, even when the like and favorite flags
        // are untouched.
        mListBean.get(madapterPosition).calcomcnt = calcomcnt;
        mAdapter.notifyItemChanged(madapterPosition);
    }

    /**
     * 关闭提示语
     */
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // Hides the tip and caches uid + "org_dynamic" so initView keeps it hidden for this user.
        rlTips.setVisibility(View.GONE);
        mOrgAcache.put(UserRepository.getInstance().getUid().concat("org_dynamic")
                ,UserRepository.getInstance().getUid().concat("org_dynamic"));
    }
}
