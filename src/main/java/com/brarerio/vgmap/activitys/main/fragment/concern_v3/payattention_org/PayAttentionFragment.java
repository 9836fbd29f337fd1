/*
 * Shows a pull-to-refresh, paged feed of followed-organization content, with a header row and
 * empty-state wording that depend on whether the user is logged out or has a normal, org or sale
 * identity. Startup runs view setup, presenter creation, data loading and listeners in that order.
 * For logged-in users the follow and fan counts are fetched first, and their callback copies them
 * into a shared header row before the paged list source is built. Each page arrives through a
 * LiveData observer into handlerData, which rebuilds one backing list of header row, optional
 * new-message row and server rows for a single adapter. A red-hint LiveData keeps the new-message
 * row in step, RxBus events trigger scrolling or refreshing, and results from detail screens patch
 * single rows in place.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ConcernEvent;
import com.brarerio.vgmap.event.ConcernRedCountReadEvent;
import com.brarerio.vgmap.event.ConcernTopEvent;
import com.brarerio.vgmap.event.DoubleClickTabOneEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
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
 * Acts as the view half of PayAttentionContract; all presenter access goes through mPresenter,
 * which is only assigned in setPresenter.
 */
public class PayAttentionFragment extends BaseFragment implements PayAttentionContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    private PayAttentionContract.Presenter mPresenter;
    /**
     * Shared guard for both like callbacks. It is set true when a like request is sent and cleared
     * by showMsg or showCallZanMsg. Until then, a second like tap is answered with the
     * already-liked toast instead of a new request.
     */
    private boolean mflg;//判断是否点赞  true代表点过赞

    /**
     * Request codes matched in onActivityResult; goCallDetail starts its screen with
     * REQUEST_CALL_DETAIL.
     */
    private static final int REQUEST_CODE_DYNAMIC_COMMENT = 19;
    private static final int REQUEST_CALL_DETAIL = 20;
    /**
     * Created in requestListData, so it stays null until that has run; onLoadmore and setGetSum
     * dereference it without a check.
     */
    private BaseListLiveDataSource<ConcernBean> mListDataSource;

    /**
     * Backing list for the adapter: index 0 is mHeadData for logged-in users, an optional
     * mNewMessageData row may follow, then the server rows. Every position used by callbacks and
     * results indexes this list directly, header rows included.
     */
    private List<ConcernBean.ListBean> mListBean = new ArrayList<>();
    /**
     * One header row object reused across refreshes; setOrgNum and setGetSum overwrite its count
     * fields, and notHasHeadItem marks it as the header.
     */
    private ConcernBean.ListBean mHeadData = new ConcernBean.ListBean();
    /**
     * A single final instance, so showNewMessage and handlerData insert, detect and remove the
     * same object each time instead of creating new rows.
     */
    private final ConcernBean.ListBean mNewMessageData = new ConcernBean.ListBean();
    /**
     * Written by setUserVisibleHint; the tab double-click event acts only while this is true.
     */
    private boolean mVisibleFlg; // 是否可见
    /**
     * Position of the row whose call detail screen was opened, kept so the result can patch or
     * remove that same row.
     */
    private int madapterPosition;
    /**
     * Latest red-hint map, or an empty MapBean when the hint carries none; it is sent as JSON to
     * the new-message screens and read when building the first page.
     */
    private RedHintBean.MapBean mThisRedBean = new RedHintBean.MapBean();
    /**
     * Per-user flag store; keys are the uid plus a suffix, written when the tip or the
     * normal-identity header is dismissed.
     */
    private ACache mOrgAcache;
    private PayAttentionAdapter mAdapter;

    /**
     * Returns a new fragment with no arguments; newInstance does the same.
     */
    public static PayAttentionFragment getInstance() {
        return new PayAttentionFragment();
    }

    /**
     * Order matters: initView creates mAdapter, initPresenter sets mPresenter, which initData and
     * every callback use, and initData may build the list source. The RxBus subscription comes
     * last, once the views and presenter exist.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initPresenter();
        initData();
        initListener();

        rxBusRegister();
    }

    public static PayAttentionFragment newInstance() {
        return new PayAttentionFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Subscribes to every RxBus object and filters by type in the action; the subscription is
     * stored under this fragment so onDestroy can drop it.
     */
    private void rxBusRegister() {
        Subscription rxbSubscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // ConcernEvent jumps to the top and calls autoRefresh, which fires the same
                // refresh listener as a manual pull.
                if (o instanceof ConcernEvent) {
                    recyclerview.scrollToPosition(0);
                    srl.autoRefresh();
                } else if (o instanceof ConcernTopEvent) {
                    recyclerview.scrollToPosition(0);
                } else if (o instanceof DoubleClickTabOneEvent && mVisibleFlg) {
                    if (recyclerview.canScrollVertically(-1)) {
                        recyclerview.scrollToPosition(0);
                    } else {
                        refreshList();
                    }
                } else if (o instanceof ChangeIdentyEvent || o instanceof LoginEvent || o instanceof LogoutEvent) {
                    //刷新
                    refreshList();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this, rxbSubscription);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases every subscription registered under this fragment in rxBusRegister.
        RxBus.getInstance().unSubscribe(this);
    }

    private void initView() {
        mOrgAcache = ACache.get(MyApplication.getContext());
        // All three branches hide the tip; the key checked here is the one onViewClicked writes
        // when the tip is closed.
        if (TextUtils.isEmpty(mOrgAcache.getAsString(UserRepository.getInstance().getUid().concat("org_dynamic")))) {
            if (UserRepository.getInstance().isOrgIdenty()) {
                rlTips.setVisibility(View.GONE);
            } else {
                rlTips.setVisibility(View.GONE);
            }
        } else {
            rlTips.setVisibility(View.GONE);
        }
        rlRefresh.setVisibility(View.VISIBLE);
        // The first matching case wins, so a logged-out user gets the follow prompt whatever
        // identity is stored.
        if (!UserRepository.getInstance().userIsLogin()) {
            tvNoData.setText("您还未关注任何机构，快去地图里搜索关注吧！");
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            tvNoData.setText("您还未关注任何机构，快去地图里搜索关注吧！");
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            tvNoData.setText("您还未发布动态，赶快点击右上角发布吧~");
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            tvNoData.setText("暂无动态");
        }
        srl.setEnableRefresh(true);
        // With a drag rate of 0.5 the refresh header moves half as far as the finger.
        srl.setDragRate(0.5f);
        // The adapter takes four callbacks: call rows, picture or video rows, the normal-identity
        // header and the shield action.
        mAdapter = new PayAttentionAdapter(
                new PayAttentionCallViewHolder.CallBack() {
                    @Override
                    public void setZan(String cid, boolean iszan, ConcernBean.ListBean listBean) {
                        // Like flow: logged-out users are sent to login and the sale identity is
                        // refused. A request is sent only if none is pending and iszan is true;
                        // anything else shows the already-liked toast, and showMsg also clears the
                        // guard.
                        if (!UserRepository.getInstance().userIsLogin()) {
                            showMsg("请先登录！");
                            Intent i = new Intent(getContext(), LoginActivity.class);
                            i.putExtra("00", "00");
                            startActivity(i);
                        } else if (UserRepository.getInstance().isSaleIdenty()) {
                            showMsg("销售身份无法点赞！");
                        } else if (!mflg && iszan) {
                            mflg = true;
                            setCallZan(cid, iszan, listBean);
                        } else {
                            showMsg("您已点赞~");
                        }
                    }

                    @Override
                    public void callComment(String cid) {
                        mPresenter.intentCallComment(cid);
                    }

                    @Override
                    public void setOrgDetail(ConcernBean.ListBean listBean) {
                        // IntentOrgModelImpl decides from rbiid which organization screen to open.
                        IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
                        intentOrgModel.judgeGoToWitchActivity(getContext(), listBean.rbiid);
                    }

                    @Override
                    public void setSingleChat(ConcernBean.ListBean listBean, int position) {
                        // Chat opens only when the row has an accid; an empty one gives a failure
                        // toast.
                        if (!TextUtils.isEmpty(listBean.accid)) {
                            Intent intent = new Intent(getContext(), UserSpaceActivity.class);
                            intent.putExtra("arg_im_uid", listBean.accid);
                            startActivity(intent);
                        } else {
                            ToastUtil.toastCenter(getContext(), "创建会话失败");
                        }
                    }
                }, new PayAttentionPicVideoViewHolder.CallBack() {
            @Override
            public void setDynamicZan(String iszan, boolean zans, ConcernBean.ListBean listBean) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    i.putExtra("00", "00");
                    startActivity(i);
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    showMsg("销售身份无法点赞！");
                } else if (!mflg && zans) {
                    mflg = true;
                    setOrgDynamicZan(iszan, zans, listBean);
                } else {
                    showMsg("您已点赞~");
                }
            }

            @Override
            public void commentPicVideo(String rdsid, int position, boolean isZan) {
                mPresenter.intentDynamicComment(rdsid, position, isZan);
            }

            @Override
            public void setOrgDetail(ConcernBean.ListBean listBean) {
                IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
                intentOrgModel.judgeGoToWitchActivity(getContext(), listBean.rbiid);
            }

            @Override
            public void setGroupInfo(ConcernBean.ListBean listBean, int position) {
                //加入群组。。查看
                if (TextUtils.equals(listBean.inentity, "01") || TextUtils.equals(listBean.inentity, "02")) {
                    if (TextUtils.isEmpty(listBean.accid)) {
                        ToastUtil.toastCenter(getContext(), "创建会话失败");
                    } else {
                        UserSpaceActivity.start(getContext(), listBean.accid);
                    }
                } else {
                    if (UserRepository.getInstance().userIsLogin()) {
                        if (TextUtils.isEmpty(listBean.tid)) {
                            ToastUtil.toastCenter(getContext(), "查看失败");
                        } else {
                            TeamSpaceActivity.start(getContext(), listBean.tid);
                        }
                    } else {
                        login();
                    }
                }

            }

            @Override
            public void completeTextClick(ConcernBean.ListBean listBean, int position) {
//                                全文
                listBean.showComplete = true;
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void gotoPicVideoDetail(ConcernBean.ListBean listBean, int position) {
                mPresenter.goDetail(listBean, position);
            }
        }, new PayAttentionNormalIdentityHeadViewHolder.CallBack() {
            @Override
            public void deleteItem() {
                // Removes index 0, where the header sits, and stores the dismissal under uid plus
                // "normal_identity_head" in the cache.
                mListBean.remove(0);
                mAdapter.notifyDataSetChanged();
                mOrgAcache.put(UserRepository.getInstance().getUid().concat("normal_identity_head"), UserRepository.getInstance().getUid().concat("normal_identity_head"));
            }
        }, new ShieldCallBack() {
            @Override
            public void setShileLogin(final int type, final int acId) {
                // Only the confirm button's listener passes type and id on to userClickShield;
                // cancel does nothing.
                new IOSStyleDialog(getContext(), "屏蔽提示", "您确定要屏蔽该机构?", "取消", "确认屏蔽",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                userClickShield(type, acId);
                            }
                        }).show();

            }
        });
        // Header click opens the organization list for the org identity and a different list for
        // every other identity.
        mAdapter.setTopHeadClickCallBack(new PayAttentionOrgTopShadowHeadViewHolder.TopHeadClickCallBack() {
            @Override
            public void topClick(ConcernBean.ListBean t, int i) {
                //跳转到列表页面..
                if (UserRepository.getInstance().isOrgIdenty()) {
                    Intent intent = new Intent(getActivity(), OrgListViewActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NormalSaleOrgListActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Leaves the choice of detail screen to the presenter, which receives the row and its
        // position.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConcernBean.ListBean>() {
            @Override
            public void onItemClick(ConcernBean.ListBean listBean, int i) {
                mPresenter.goDetail(listBean, i);
            }
        });

        mAdapter.setNewMessageListener(new PayAttentionNewMessageViewHolder.NewMessageListener() {
            @Override
            public void onClickNewMessage(ConcernBean.ListBean listBean, final int position) {
                // Opens the org or normal new-message screen; the sale identity opens nothing, but
                // the row is still removed.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    gotoOrgNewMessageActivity();
                } else if (UserRepository.getInstance().isNormalIdenty()) {
                    gotoNormalNewMessageActivity();
                }
                // The row at the clicked position is removed 500 ms later on a Handler created on
                // the current thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListBean.remove(position);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 500);
            }
        });
        // Disabling change animations keeps notifyItemChanged, used for likes and full text, from
        // cross-fading the rebound row.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records visibility before delegating, for the double-click check in rxBusRegister.
        mVisibleFlg = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void gotoOrgNewMessageActivity() {
        Intent intent = new Intent(getContext(), ConcernOrgNewMessageActivity.class);
        // The current red-hint map is passed as JSON under "arg_redbean";
        // gotoNormalNewMessageActivity builds the same extra.
        String redhintJson = new Gson().toJson(mThisRedBean);
        intent.putExtra("arg_redbean", redhintJson);
        startActivity(intent);
    }

    private void gotoNormalNewMessageActivity() {
        Intent intent = new Intent(getContext(), ConcernNormalNewMessageActivity.class);
        String redhintJson = new Gson().toJson(mThisRedBean);
        intent.putExtra("arg_redbean", redhintJson);
        startActivity(intent);
    }

    private void initListener() {
        //刷新监听
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull does not reload the list directly: it asks the presenter for fresh
                // counts, and setGetSum copies them and refreshes the data source. The header flag
                // is set again at the same time.
                mPresenter.requestOrgNumSecond();
                mHeadData.notHasHeadItem = true;
            }
        });
        //加载监听
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requires mListDataSource to exist, which holds once requestListData has run.
                mListDataSource.onPullToLoadMore();
            }
        });
    }

    private void initData() {

        // Marks the shared row once as the new-message type before any list is built.
        mNewMessageData.isNewMessageItem = true;
        // Logged-in users request the counts first, and setOrgNum then builds the list; logged-out
        // users get the list straight away.
        if (UserRepository.getInstance().userIsLogin()) {
            //请求关注机构的数量
            mPresenter.requestOrgNum();
            mHeadData.notHasHeadItem = true;
        } else {
            requestListData();
        }
        // Bound to the fragment lifecycle. A hint without a map resets mThisRedBean to an empty
        // MapBean so later getters have an object to read; a map also updates the new-message row.
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                if (redHintBean.map == null) {
                    mThisRedBean = new RedHintBean.MapBean();
                } else {
                    mThisRedBean = redHintBean.map;
                    showNewMessage(redHintBean.map);
                }
            }
        });

    }

    //请求网络数据
    private void requestListData() {
        // URL and parameters come from the presenter according to identity. The cache key joins
        // that URL with the uid, so cached pages from different users or identities never share a
        // key.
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
        // Both callbacks return early once the view is finished. No more data disables load-more;
        // an error stops both spinners and shows the notice.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinish()) return;

                srl.setEnableLoadmore(false);
            }

            @Override
            public void onLoadError(String notice) {
                if (isViewFinish()) return;
                srl.finishLoadmore();
                srl.finishRefresh();
                ToastUtil.toastCenter(getContext(), notice);
            }
        });
        // Every page, from cache or network, goes through handlerData.
        mListDataSource.getListLiveData().observe(this, new Observer<ConcernBean>() {
            @Override
            public void onChanged(@NonNull ConcernBean concernBean) {
                handlerData(concernBean);
            }
        });
        // With a cached copy the cache is read on a worker thread via ThreadUtils; otherwise a
        // first-page network request starts.
        if (mListDataSource.isHasCache()) {
            /*读取缓存*/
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

    //获取到关注机构丶销售的数量
    @Override
    public void setOrgNum(ConcernOrgNumBean bean) {
        // Copies the counts into the shared header row and only then builds the list source, so
        // the first page already shows them. setGetSum does the same copy but refreshes the
        // existing source.
        mHeadData.mycrecnt = bean.map.mycrecnt;
        mHeadData.tomycrecnt = bean.map.tomycrecnt;
        mHeadData.myfanscnt = bean.map.myfanscnt;
        mHeadData.zbfanscnt = bean.map.zbfanscnt;
        mHeadData.myorgcnt = bean.map.myorgcnt;
        //普通用户+机构
        mHeadData.MyClientTotal = bean.map.MyClientTotal;
        mHeadData.stdAttentionTotal = bean.map.stdAttentionTotal;
        mHeadData.stdCreditTotal = bean.map.stdCreditTotal;
        requestListData();
    }

    //更新关注列表好关注机构列表
    public void refreshList() {
        // Guarded because it can be called from RxBus events while the views are unbound;
        // autoRefresh fires the refresh listener.
        if (recyclerview != null && srl != null) {
            recyclerview.scrollToPosition(0);
            srl.autoRefresh();
        }
    }

    //用户点击屏蔽
    private void userClickShield(int type, int i) {
        // Shield requests go to different presenter calls depending on login state; both receive
        // the same type and id.
        if (UserRepository.getInstance().userIsLogin()) {
            mPresenter.loginUserShield(type, i);
        } else {
            mPresenter.noLoginUserShield(type, i);
        }
    }

    @Override
    public void showCallZanMsg(String msg) {
        // Shows the result, clears the pending-like guard and rebinds every row so the new like
        // state appears.
        showMsg(msg);
        mflg = false;
        mAdapter.notifyDataSetChanged();
    }

    //设置打call赞
    private void setCallZan(String cid, boolean iszan, ConcernBean.ListBean listBean) {
        mPresenter.setCallZan(cid, iszan, listBean);

    }

    @Override
    public void login() {
        Intent i = new Intent(getContext(), LoginActivity.class);
        i.putExtra("00", "00");
        startActivity(i);
    }

    @Override
    public void intentDynamicComment(String rdsid, int position, boolean isZan) {
        // An empty rdsid means the item is gone. Otherwise the org screen opens with the rdsid for
        // the row at position, which must be a valid index in mListBean, header rows included.
        if (!TextUtils.isEmpty(rdsid)) {
            IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
            intentOrgModel.judgeGoToWitchActivity(getContext(), mListBean.get(position).rbiid, false, true, rdsid);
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
        // position indexes mListBean including the header and new-message rows, so it must be an
        // adapter position, not a server index.
        mListBean.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGetSum(ConcernOrgNumBean bean) {
        mHeadData.mycrecnt = bean.map.mycrecnt;
        mHeadData.tomycrecnt = bean.map.tomycrecnt;
        mHeadData.myfanscnt = bean.map.myfanscnt;
        mHeadData.zbfanscnt = bean.map.zbfanscnt;
        mHeadData.myorgcnt = bean.map.myorgcnt;
        //普通用户+机构
        mHeadData.MyClientTotal = bean.map.MyClientTotal;
        mHeadData.stdAttentionTotal = bean.map.stdAttentionTotal;
        mHeadData.stdCreditTotal = bean.map.stdCreditTotal;
        // Unlike setOrgNum, this assumes mListDataSource already exists and reloads its first
        // page.
        mListDataSource.onPullToRefresh();
    }

    @Override
    public void setNoDataView() {
        // Shows the empty view and disables both pull-to-refresh and load-more, so the user cannot
        // pull to retry from this state.
        llNoData.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        //取消刷新
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(false);
    }

    private void showNewMessage(RedHintBean.MapBean redbean) {
        // Does nothing while the list is empty. The count comes from the org or normal fields by
        // identity; a sale identity keeps the old count.
        if (mListBean.size() != 0) {
            if (UserRepository.getInstance().isOrgIdenty()) {
                mNewMessageData.newCount = (redbean.getAdmnewscomcnt() + redbean.getAdmnewslikcnt());
            } else if (UserRepository.getInstance().isNormalIdenty()) {
                mNewMessageData.newCount = (redbean.getTranewscomcnt() + redbean.getTranewslikcnt());
            }
            mNewMessageData.newMessageLogo = redbean.newsHeadpic;
            if (mNewMessageData.newCount > 0) {
                // Inserts only if neither index 0 nor 1 already holds the row and the list has
                // more than one entry. Example: [head, a, b] with count 3 becomes [head, new, a,
                // b]; without a header, [a, b] becomes [new, a, b].
                if (!mListBean.get(0).isNewMessageItem && mListBean.size() > 1 && !mListBean.get(1).isNewMessageItem) {
                    if (mListBean.get(0).notHasHeadItem) {
                        mListBean.add(1, mNewMessageData);
                    } else {
                        mListBean.add(0, mNewMessageData);
                    }
                }
            } else {
                // With a zero count the row is removed from index 0 or 1, wherever it sits.
                if (mListBean.get(0).isNewMessageItem) {
                    mListBean.remove(0);
                }
                if (mListBean.size() > 1 && mListBean.get(1).isNewMessageItem) {
                    mListBean.remove(1);
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    @SuppressWarnings("ConstantConditions")
    private void handlerData(@NonNull ConcernBean concernBean) {
        // Any delivered page hides the loading placeholder, even when its list is null.
        rlRefresh.setVisibility(View.GONE);
        List<ConcernBean.ListBean> dataList = concernBean.list;
        if (dataList != null) {
            // A non-null page posts a read event for the red counts and reports the page flag to
            // the presenter.
            RxBus.getInstance().post(new ConcernRedCountReadEvent());
            mPresenter.onGetListData(concernBean.flag);
            // First page: load-more is re-enabled and the list rebuilt from scratch. Logged-out
            // users stop both spinners, disable refresh and load-more, show the empty view and
            // return, so they never see rows.
            if (mListDataSource.isFirstPage()) {
                srl.setEnableLoadmore(true);
                mListBean.clear();
                if (UserRepository.getInstance().userIsLogin()) {
                    recyclerview.setVisibility(View.VISIBLE);
                    if (dataList.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                } else {
                    srl.finishRefresh();
                    srl.finishLoadmore();
                    srl.setEnableRefresh(false);
                    srl.setEnableLoadmore(false);
                    llNoData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                    return;

                }
                if (UserRepository.getInstance().userIsLogin()) {
                    recyclerview.setVisibility(View.VISIBLE);
                    // The header row always goes first for logged-in users.
                    mListBean.add(0, mHeadData);
                }
                // The new-message row follows the header if a count is already known; otherwise
                // the count is recomputed from the last red-hint map for the org or normal
                // identity.
                if (mNewMessageData.newCount > 0) {
                    mListBean.add(mNewMessageData);
                } else {
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        if (mThisRedBean.getAdmnewscomcnt() + mThisRedBean.getAdmnewslikcnt() > 0) {
                            mNewMessageData.newCount = mThisRedBean.getAdmnewcomcnt() + mThisRedBean.getAdmnewslikcnt();
                            mListBean.add(mNewMessageData);
                        }
                    } else if (UserRepository.getInstance().isNormalIdenty()) {
                        if (mThisRedBean.getTranewscomcnt() + mThisRedBean.getTranewslikcnt() > 0) {
                            mNewMessageData.newCount = mThisRedBean.getTranewscomcnt() + mThisRedBean.getTranewslikcnt();
                            mListBean.add(mNewMessageData);
                        }
                    }
                }
                // The adapter is set again on each first page, which resets the RecyclerView to
                // it.
                recyclerview.setAdapter(mAdapter);

            }
            mPresenter.onGetListData(concernBean.flag);
            mListBean.addAll(dataList);
            //加载是否完成的监听
            if (mListBean.size() >= 10 && concernBean.pager.totalPages != concernBean.pager.currentPage) {
                srl.setEnableLoadmore(true);
                srl.setEnableOverScrollDrag(true);
            } else {
                //这是当最后一条数据的时候，取消上拉加载的开关...
                srl.setEnableLoadmore(false);
                srl.setEnableOverScrollDrag(false);
            }
            // After rebinding and stopping both spinners, fresh red-hint counts are requested;
            // they come back through the observer in initData and may insert the new-message row.
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();
            RedHintRepository.getInstance().requestRedHintNum();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_attention;
    }

    private void initPresenter() {
        // The new presenter is not kept here; mPresenter must already be assigned through
        // setPresenter when start() runs, or this line throws.
        new PayAttentionPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(PayAttentionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        // Any non-empty message also ends the pending-like guard; an empty message does neither.
        if (!TextUtils.isEmpty(msg)) {
            mflg = false;
            ToastUtil.toastCenter(getContext(), msg);
        }

    }

    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public void goCallDetail(String cid, int adapterPosition) {
        Intent intent = new Intent(getContext(), CallDetailActivity.class);
        intent.putExtra("arg_cid", cid);
        // The position is stored before launching so onActivityResult knows which row to patch or
        // remove.
        madapterPosition = adapterPosition;
        startActivityForResult(intent, REQUEST_CALL_DETAIL);
    }

    @Override
    public void jumpToOrgInfo(ConcernBean.ListBean listBean) {
        // A result of 0 means no organization id was found in the url, so the information detail
        // opens by nid; otherwise the organization screen opens with the row's own rbiid.
        int rbiid = CommonUtil.getRbiidFromWebLink(listBean.url);
        if (rbiid == 0) {
            InformationDetailActivity.start(getActivity(), listBean.nid, false, null);
        } else {
            IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
            intentOrgModel.judgeGoToWitchActivity(getContext(), listBean.rbiid);

        }
    }

    @Override
    public void jumpToOrgDetail(ConcernBean.ListBean listBean) {
        IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
        intentOrgModel.judgeGoToWitchActivity(getContext(), listBean.rbiid);
    }

    //图片或视频组件列表点赞
    private void setOrgDynamicZan(String iszan, boolean zans, ConcernBean.ListBean listBean) {
        mPresenter.setOrgDynamicZan(iszan, zans, listBean);
    }

    @Override
    public void jumpToEntry(ConcernBean.ListBean listBean) {
        Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
        intent.putExtra("arg_myentrynid", listBean.nid);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20 from the dynamic comment screen removes the row at the returned position.
        // An OK call detail result patches counts, and a delete result removes the row saved in
        // madapterPosition.
        if (requestCode == REQUEST_CODE_DYNAMIC_COMMENT && resultCode == 20) {
            notifyConcernView(data.getIntExtra("arg_dynamic_position", 0));
        } else if (requestCode == REQUEST_CALL_DETAIL && resultCode == Activity.RESULT_OK) {
            setListnotify(data.getIntExtra("arg_link_cnt", 0), data.getIntExtra("arg_com_cnt", 0), data.getIntExtra("arg_fav_type", 0));
        } else if (requestCode == REQUEST_CALL_DETAIL && resultCode == CallDetailActivity.RESULT_DELETE_CALL) {
            notifyConcernView(madapterPosition);
        }
    }

    private void setListnotify(int link_cnt, int calcomcnt, int fav_type) {
        // A value of 2 toggles the like state between "00" and "01" and moves the count by one.
        // Example: "00" with 4 likes becomes "01" with 5. fav_type 2 toggles favsta the same way,
        // and the comment count is always overwritten.
        if (link_cnt == 2) {
            if (TextUtils.equals(mListBean.get(madapterPosition).calliksta, "00")) {
                mListBean.get(madapterPosition).calliksta = "01";
                mListBean.get(madapterPosition).callikcnt = mListBean.get(madapterPosition).callikcnt + 1;
            } else {
                mListBean.get(madapterPosition).calliksta = "00";
                mListBean.get(madapterPosition).callikcnt = mListBean.get(madapterPosition).callikcnt - 1;
            }
        }
        if (fav_type == 2) {
            if (TextUtils.equals(mListBean.get(madapterPosition).favsta, "00")) {
                mListBean.get(madapterPosition).favsta = "01";

            } else {
                mListBean.get(madapterPosition).favsta = "00";
            }
        }
        mListBean.get(madapterPosition).calcomcnt = calcomcnt;
        mAdapter.notifyItemChanged(madapterPosition);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        // Hides the tip and stores uid plus "org_dynamic", the key initView checks when it decides
        // on the tip.
        rlTips.setVisibility(View.GONE);
        mOrgAcache.put(UserRepository.getInstance().getUid().concat("org_dynamic"), UserRepository.getInstance().getUid().concat("org_dynamic"));
    }
}
