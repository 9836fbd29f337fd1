/*
 * Shows one post in detail: a header with author or organisation info, an image or video banner,
 * like, favourite, share and delete actions, a paged list of comments, and a bottom box for
 * writing a comment or a reply. initViews3 runs the setup steps in order: it reads the intent
 * extras and builds the adapter, creates the presenter, then starts the list source, which asks
 * the presenter for its URL and parameters. Each loaded page passes through handlerData; the first
 * non-deleted page fills mMapBean, which then drives the header, banner, share data and most click
 * actions. The presenter reports results back through the DynamicCommentContract.View callbacks,
 * which update local state such as like counts, reply previews and the comment list.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.adapter.DynamicCommentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.adapter.DynamicCommentViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.DynamicCommentReplyActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.banner_adapter.BannerDynamicDetailViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.moreorg.NearbyMoreOrgActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.DynamicCommentBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ClipboardUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 描述：动态详情
 * <p>
 * arg_is_pop_up_share :自动弹出分享框
 * <p>
 */
public class DynamicCommentActivity extends BaseActivity implements TextWatcher, DynamicCommentContract.View {

    /**
     * Intent key; when true, onBackPressed starts MainActivity in a fresh task instead of doing a
     * normal back.
     */
    public static final String ARG_FROM_SPLASH = "arg_from_splash";
    public static final String ARG_MARKERLISTBEAN = "arg_marker_list_bean";
    public static final String ARG_RBIID = "arg_rbiid";

    /**
     * Request code for the organisation chooser opened from rl_org_info; onActivityResult only
     * reacts to this code together with RESULT_OK.
     */
    public static final int REQ_MORE_ORG = 4;

    /**
     * Values compared with mMapBean.type in setShareData to choose which cover picture goes into
     * the share card.
     */
    public static final String IMAGE = "00", VIDEO = "01";

    /**
     * Read from ARG_IS_POP_UP_SHARE; handlerData opens the share dialog once and then clears the
     * flag, so later pages do not reopen it.
     */
    private boolean mIsPopupShare = false;
    public static final String ARG_IS_POP_UP_SHARE = "arg_is_pop_up_share";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.img_addv)
    ImageView mImgAddv;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.img_collection)
    ImageView imgCollection;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.tv_org_content)
    TextView tvOrgContent;
    @BindView(R.id.rl_dynamic_detail)
    RelativeLayout rlDynamicDetail;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rv_comments)
    AutoLoadMoreRecycleView rvComments;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.ll_publish_comment)
    LinearLayout llPublishComment;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * redColor colours the confirm button of both delete dialogs; grayColor and blueColor colour
     * the send label in afterTextChanged.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindColor(R.color.color_103)
    int grayColor;
    @BindColor(R.color.color_001)
    int blueColor;
    @BindView(R.id.img_delete_dynamic)
    ImageView mImgDeleteDynamic;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.img_person_logo)
    ImageView imgPersonLogo;
    @BindView(R.id.rl_org_info)
    RelativeLayout rlOrgInfo;
    @BindView(R.id.tv_show_org_info)
    TextView tvShowOrgInfo;
    @BindView(R.id.img_from)
    ImageView imgFrom;
    @BindView(R.id.tv_top_org_name)
    TextView tvTopOrgName;
    /**
     * Bound to R.id.tv_time, but setmMapBean fills it with mMapBean.getTag(), not a time.
     */
    @BindView(R.id.tv_time)
    TextView tvIntro;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.ll_view)
    RelativeLayout llView;
    @BindView(R.id.img_org_logo)
    CircleImageView imgOrgLogo;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.rl_org_logo)
    RelativeLayout rlOrgLogo;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.scroll)
    ObservableScrollView scroll;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Assigned only through setPresenter, so the presenter's constructor must call setPresenter
     * before initPresenter calls start().
     */
    private DynamicCommentContract.Presenter mPresenter;

    //动态ID
    private String mDyid, mUname;
    /**
     * mCid and mUid are the comment and user a reply targets, set by setReply. mReplyComment keeps
     * the sent reply text so replySuccend can add a local preview row without reloading.
     */
    private String mCid, mUid, mReplyComment;
    /**
     * mIsReply decides whether tv_comment_send replies or posts a new comment. replyFlg picks the
     * delete dialog text: true for the reply-delete callback, false for a long-pressed comment.
     * mPersonDynamicFlg comes from "args_dyflg" and selects the title and the share link format.
     */
    private boolean mIsReply, replyFlg, mPersonDynamicFlg;
    /**
     * Built in initData. Its URL and parameters come from the presenter at request time.
     */
    private BaseListLiveDataSource<DynamicCommentBean> mListDataSource;
    private DynamicCommentAdapter mAdapter;
    /**
     * Filled by the observer in getOrgInfor and stays null for guests or until that LiveData
     * emits. setEditTextFocus checks for null, but tv_show_org_info and replySuccend read it
     * directly.
     */
    private MarkerListBean mMarkerListBean;
    /**
     * mOrgSta and mRoleSta are recomputed in setEditTextFocus and sent with every comment or
     * reply. mRbiid is the organisation picked in tv_show_org_info or in the chooser result, and
     * is attached to new comments.
     */
    private String mOrgSta, mRoleSta, mRbiid;
    private KProgressHUD hud;

    /**
     * Taken from the first page only, because handlerData assigns it while it is still null. Later
     * pages do not redraw the header or rebuild the banner.
     */
    private DynamicCommentBean.MapBean mMapBean;
    /**
     * Every loaded page is appended here and the adapter always receives this whole list.
     * showCommentMsg clears it so that a reload starts fresh.
     */
    private List<DynamicCommentBean.ListBean> mList = new ArrayList<>();
    /**
     * mPicList holds banner images (or the single video cover) and mListSize holds size entries
     * aligned with picurl. mVideoList holds the single video URL for the browser.
     */
    private List<String> mPicList = new ArrayList<>();
    private List<String> mListSize = new ArrayList<>();
    private List<String> mVideoList = new ArrayList<>();

    private DialogMultiSelect deleteDynamicBottomDialog;

    /**
     * List position of this post in the caller's list, returned by deleteSuccend so the caller can
     * locate the deleted entry.
     */
    private int position;
    private boolean mFromSplashFlg;
    /**
     * Aspect value passed to every banner holder. setmMapBean derives it from the size data and
     * keeps it at 1 or above.
     */
    private float than;
    private ShareInfoData mShareInfoData = new ShareInfoData();
    /**
     * Index of the last picture opened in the photo browser. The banner is positioned on it when
     * set up.
     */
    private int mPosition;
    //指定评论上置顶
    private String toppingCommentId;
    /**
     * Guard against overlapping comment-like requests: it is set when a like starts and cleared
     * only in showMsg.
     */
    private boolean mFlg;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_dynamic_comment;
    }

    /**
     * The order matters: initView reads the extras and creates mAdapter before anything uses them,
     * initPresenter must run before initData because the data source asks mPresenter for its URL,
     * and getOrgInfor and initRxBus only add observers.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initListener();
        initPresenter();
        initData();
        getOrgInfor();
        initRxBus();
    }

    private void initView() {
        hud = HUDUtils.create(this);

        // Pull-to-refresh is turned off, so the list reloads only through code (first load, after
        // posting). Paging works through load-more.
        srl.setEnableRefresh(false);

        // All these extras are optional; missing booleans default to false, missing strings to
        // null, and the position defaults to 0.
        mDyid = getIntent().getStringExtra("arg_dyid");
        position = getIntent().getIntExtra("arg_dynamic_position", 0);
        mFromSplashFlg = getIntent().getBooleanExtra(ARG_FROM_SPLASH, false);
        mPersonDynamicFlg = getIntent().getBooleanExtra("args_dyflg", false);
        mIsPopupShare = getIntent().getBooleanExtra(ARG_IS_POP_UP_SHARE, false);
        toppingCommentId = getIntent().getStringExtra("arg_topping_comment_id");

        // Adapter callbacks all go back to this activity: both reply levels share setReply, and
        // likes and deletes go to the presenter.
        mAdapter = new DynamicCommentAdapter(new DynamicCommentViewHolder.CallBack() {
            @Override
            public void replyComment(String coid, String uid, String repName, String name, DynamicCommentBean.ListBean listBean) {
                setReply(coid, uid, repName, name, listBean);
            }

            @Override
            public void setCommentZan(String mCoid, DynamicCommentBean.ListBean listBean, boolean isZan) {
                // A second like tap is ignored until showMsg clears mFlg. This holds for every
                // outcome that reaches showMsg, including the guest redirect in setCommentPlayZan.
                if (!mFlg) {
                    mFlg = true;
                    setCommentPlayZan(mCoid, listBean, isZan);
                }
            }

            @Override
            public void replySecLevComment(String coid, String uid, String repName, String name, DynamicCommentBean.ListBean listBean) {
                setReply(coid, uid, repName, name, listBean);
            }

            @Override
            public void setDeleteReply(DynamicCommentBean.ListBean bean, String coid, String uid) {
                // Marks the pending delete as a reply, so deleteDialog shows the single-reply
                // wording. The presenter checks permission against the post creator's uid in
                // mMapBean.
                replyFlg = true;
                mPresenter.setDeleteWhether(bean.canDelete(), mMapBean.createuid, coid, uid);
            }
        });
        // Tapping a comment opens its full reply thread, keyed by the comment id as a string.
        mAdapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(DynamicCommentActivity.this, DynamicCommentReplyActivity.class);
            intent.putExtra("arg_coid", String.valueOf(bean.coid));
            startActivity(intent);
        });

        // Long press on a comment asks the presenter whether it can be deleted. replyFlg is reset
        // so the warning says all replies under the comment will go too.
        mAdapter.setOnItemLongClickListener((bean, position) -> {
            replyFlg = false;
            mPresenter.setDeleteWhether(bean.canDelete(), mMapBean.createuid, bean.coid, bean.uid);
        });

        // Focus switches the bottom bar between compose mode (keyboard, send label) and idle mode.
        etCommentContent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setEditTextFocus();
            } else {
                setEditTextNormal();
            }
        });

        // Guests and sales accounts get an input that cannot take focus, so a tap reaches the
        // click listener: guests are sent to login, sales accounts see a refusal toast.
        // setEditTextStatus can replace this listener later.
        if (!UserRepository.getInstance().userIsLogin()) {
            etCommentContent.setFocusable(false);
            etCommentContent.setOnClickListener(v -> {
                showMsg("请先登录！");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("00", "00");
                startActivity(intent);
            });
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            etCommentContent.setFocusable(false);
            etCommentContent.setOnClickListener(v -> showMsg("销售身份无法发表评论"));
        }

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                mListDataSource.onPullToLoadMore();
            }
        });
        // Scrolling near the end of the list also triggers loading the next page. The argument 5
        // is handed to AutoLoadMoreRecycleView's own bottom detection.
        rvComments.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        }, 5);
        etCommentContent.addTextChangedListener(this);
        rvComments.setLayoutManager(new LinearLayoutManager(this));

        if (mPersonDynamicFlg) {
            topBar.setTitle("动态详情");
        } else {
            topBar.setTitle("互动详情");
        }

        // Long press copies the post text. Returning false leaves the long-click event unconsumed.
        tvOrgContent.setOnLongClickListener(v -> {
            ClipboardUtils.copyText(DynamicCommentActivity.this, tvOrgContent.getText().toString());
            showMsg("文字复制成功");
            return false;
        });

        topBar.getLeftImage().setOnClickListener(view -> onBackPressed());
    }

    /**
     * Registers the scroll-to-bottom, refresh and load-more triggers; each one forwards to
     * mListDataSource.
     */
    private void initListener() {
        rvComments.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        }, 5);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mListDataSource.onPullToRefresh();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

    }

    /**
     * Guests are redirected to login and sales accounts get a toast. Otherwise reply mode is
     * entered. setEditTextFocus resets the hint, so the "reply to" hint must be set after it to
     * stay visible.
     */
    private void setReply(String coid, String uid, String repName, String name, DynamicCommentBean.ListBean listBean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            showMsg("请先登录！");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("00", "00");
            startActivity(intent);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            showMsg("销售身份无法发表回复");
        } else {
            mIsReply = true;
            setEditTextFocus();
            mCid = coid;
            mUid = uid;
            mUname = repName;
            etCommentContent.setHint("回复 " + name);
        }
    }

    /**
     * Creates an uncached list source (no cache key) whose endpoint and per-request parameters,
     * built from mDyid, come from the presenter. It then observes the pages and requests page one.
     */
    private void initData() {
        mListDataSource = new BaseListLiveDataSource<DynamicCommentBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrl();
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams(mDyid);

            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Callbacks can arrive after finish() has started. The view updates are skipped
                // then.
                if (!isViewFinished()) {
                    srl.finishLoadmore();

                    // Once the source reports no more data, load-more is switched off, so neither
                    // trigger fires again until a first page re-enables it.
                    srl.setEnableLoadmore(false);
                }

            }

            @Override
            public void onLoadError(String errorMsg) {
                if (!isViewFinished()) {
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(DynamicCommentActivity.this, errorMsg);

                    // An error whose text contains "删除" (deleted) closes the screen after the
                    // toast, because the post can no longer be shown.
                    if (errorMsg.contains("删除")) {
                        finish();
                    }
                }

            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<DynamicCommentBean>() {
            @Override
            public void onChanged(@NonNull DynamicCommentBean dynamicCommentBean) {
                handlerData(dynamicCommentBean);
            }
        });

        mListDataSource.onPullToRefresh();
    }

    /**
     * After any LoginEvent the presenter re-evaluates whether the comment box is usable. Bus
     * errors are ignored. The subscription is registered under this activity with RxBus.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getInstance().doSubscribe(
                Object.class,
                event -> {
                    if (event instanceof LoginEvent) {
                        mPresenter.initEditTextStatus();
                    }
                }, e -> {

                });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * A deleted post only shows a dialog that closes the screen. For any other post the refresh
     * placeholder is hidden, the header is filled once, and the page is appended. Only the first
     * page sets list visibility and load-more: 0 rows shows the empty view, 10 or more rows
     * enables load-more, and for example 7 rows shows the list with load-more off.
     */
    private void handlerData(DynamicCommentBean bean) {
        if (bean != null) {
            if (bean.isDelete()) {
                new GreyBackCommitDialog(this, "该内容已删除，无法查看详情", () -> finish());
            } else {
                rlRefresh.setVisibility(View.GONE);
                if (mMapBean == null) {
                    mMapBean = bean.map;
                    setmMapBean();
                }
                List<DynamicCommentBean.ListBean> list = bean.list;

                if (list != null) {
                    // Ends any running load-more animation for every page, not only the first.
                    srl.finishLoadmore();
                    if (mListDataSource.isFirstPage()) {
                        if (list.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            rvComments.setVisibility(View.GONE);
                            srl.setEnableLoadmore(false);
                        } else if (list.size() >= 10) {
                            llNoData.setVisibility(View.GONE);
                            rvComments.setVisibility(View.VISIBLE);
                            rvComments.setAdapter(mAdapter);
                            srl.setEnableLoadmore(true);
                        } else {
                            rvComments.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            rvComments.setAdapter(mAdapter);
                            srl.setEnableLoadmore(false);
                        }
                    }

                    // Rows are appended to the shared list and the adapter is given the whole
                    // list, so page two with 10 rows after a first page of 10 leaves 20 rows
                    // shown.
                    mList.addAll(list);
                    mAdapter.setListData(mList);
                    mAdapter.notifyDataSetChanged();

                    // Each page carries the current comment total, so the count label follows the
                    // latest page rather than only the header data.
                    if (bean != null && bean.map != null) {
                        updateCommentCount(bean.map.comcnt);
                    }

                    if (mIsPopupShare) {
                        showShareDialog();
                        mIsPopupShare = false;
                    }
                }
            }
        }
    }

    /**
     * For a count of 3 the label reads "共3条评论" (3 comments in total). Zero or a negative count
     * hides the label.
     */
    private void updateCommentCount(int commentCount) {
        if (commentCount > 0) {
            tvCommentNum.setText("共" + commentCount + "条评论");
            tvCommentNum.setVisibility(View.VISIBLE);
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header and banner from mMapBean. Picture and video lists are emptied first, so a
     * repeat call does not duplicate entries.
     */
    private void setmMapBean() {
        mPicList.clear();
        mVideoList.clear();
        if (mMapBean != null) {
            if (TextUtils.equals(mMapBean.liksta, "01")) {//点赞
                imgZan.setImageResource(R.mipmap.zan1_dongtai);
            } else {
                imgZan.setImageResource(R.mipmap.zan_dongtai);
            }
            tvZanNum.setText(String.valueOf(mMapBean.likcnt));
            if (TextUtils.equals(mMapBean.favsta, "01")) {//收藏
                imgCollection.setImageResource(R.mipmap.shoucang_1_dongtai);
            } else {
                imgCollection.setImageResource(R.mipmap.shoucang_0_dongtai);
            }

            if (TextUtils.isEmpty(mMapBean.content)) {
                tvOrgContent.setVisibility(View.GONE);
            } else {
                tvOrgContent.setVisibility(View.VISIBLE);
                tvOrgContent.setText(mMapBean.content);
            }

            // The inentity code picks the header layout. "02" and "01" show a badge with the
            // creator's name and logo. An empty code shows the personal avatar, plus the delete
            // icon for the viewer's own post or the favourite icon for others. Any other value
            // shows the organisation's name and logo.
            if (TextUtils.equals(mMapBean.inentity, "02")) {
                imgFrom.setImageResource(R.mipmap.fensi_tuijian_ico);
                imgFrom.setVisibility(View.VISIBLE);
                tvTopOrgName.setText(mMapBean.createname);
                GlideUtils.displayImage(imgLogo, mMapBean.createpicsurl, R.mipmap.user_default, 5);
            } else if (TextUtils.equals(mMapBean.inentity, "01")) {
                imgFrom.setImageResource(R.mipmap.xueyuan_tuijian_ico);
                imgFrom.setVisibility(View.VISIBLE);
                tvTopOrgName.setText(mMapBean.createname);
                GlideUtils.displayImage(imgLogo, mMapBean.createpicsurl, R.mipmap.user_default, 5);
            } else if (TextUtils.isEmpty(mMapBean.inentity)) {
                imgFrom.setVisibility(View.INVISIBLE);
                tvTopOrgName.setText(mMapBean.createname);
                imgLogo.setVisibility(View.INVISIBLE);
                imgPersonLogo.setVisibility(View.VISIBLE);
                GlideUtils.displayImage(imgPersonLogo, mMapBean.createpicsurl, R.mipmap.user_default);
                if (TextUtils.equals(mMapBean.createuid, UserRepository.getInstance().getUid())) {//判断是否可以删除观点
                    mImgDeleteDynamic.setVisibility(View.VISIBLE);
                } else {
                    imgCollection.setVisibility(View.VISIBLE);
                }
            } else {
                imgFrom.setVisibility(View.GONE);
                tvTopOrgName.setText(mMapBean.rbioname);
                GlideUtils.displayImage(imgLogo, mMapBean.rbilogosurl, R.mipmap.user_default, 5);
            }

            tvCreateTime.setText(TimeUtils.informationTimeNoYear(mMapBean.createtime));
            tvIntro.setText(mMapBean.getTag());

            // && binds tighter than ||, so the V badge shows either for identificationtype "02"
            // with inentity "00", or whenever CommonUtil.isHasV accepts vflg.
            if (TextUtils.equals(mMapBean.identificationtype, "02") && TextUtils.equals(mMapBean.inentity, "00")
                    || CommonUtil.isHasV(mMapBean.vflg)) {
                mImgAddv.setVisibility(View.VISIBLE);
            } else {
                mImgAddv.setVisibility(View.GONE);
            }

            //显示评论数量
            if (mMapBean.comcnt > 0) {
                tvCommentNum.setText("共" + mMapBean.comcnt + "条评论");
                tvCommentNum.setVisibility(View.VISIBLE);
            } else {
                tvCommentNum.setVisibility(View.GONE);
            }

            // Type "00" makes the banner square at screen width. Any other type uses a 3:2 box.
            // With a 1080 px wide screen that is 1080×1080 or 1080×720.
            if (TextUtils.equals(mMapBean.type, "00")) {
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                para.height = ViewUtils.getPhoneWidth(this);
                para.width = para.height;
            } else {
                RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                para.height = ViewUtils.getPhoneWidth(this) * 2 / 3;
                para.width = ViewUtils.getPhoneWidth(this);
            }

            // picurl and sizeurl are comma-separated lists, so "a,b,c" gives three pages. A value
            // without a comma becomes a single page.
            if (TextUtils.equals(mMapBean.type, "00")) {//图片类型
                if (mMapBean.picurl.contains(",")) {
                    String[] tmps = mMapBean.picurl.split(",");
                    mPicList = CommonUtil.arraytolist(tmps, null);
                } else {
                    mPicList.add(mMapBean.picurl);
                }
                if (mMapBean.sizeurl.contains(",")) {
                    String[] tmps = mMapBean.sizeurl.split(",");
                    mListSize = CommonUtil.arraytolist(tmps, null);
                } else {
                    mListSize.add(mMapBean.sizeurl);
                }
            } else if (TextUtils.equals(mMapBean.type, "01") && !TextUtils.isEmpty(mMapBean.videocover) && !mMapBean.videocover.contains(",")) {
                //视频类型，只有一张封面
                mPicList.add(mMapBean.videocover);
                mVideoList.add(mMapBean.video);
            }

            // The banner area is hidden when there is no type, or when there is neither a picture
            // list nor a video cover. Otherwise the page counter starts at "1/N".
            if (TextUtils.isEmpty(mMapBean.type)) {
                rlDynamicDetail.setVisibility(View.GONE);  //没有type，隐藏banner
                tvPicNum.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(mMapBean.picurl) && TextUtils.isEmpty(mMapBean.videocover)) {
                //有type但没有图片和视频封面，隐藏banner
                rlDynamicDetail.setVisibility(View.GONE);
                tvPicNum.setVisibility(View.GONE);
            } else {
                rlDynamicDetail.setVisibility(View.VISIBLE);
                tvPicNum.setText("1/".concat(String.valueOf(mPicList.size())));
                if (mPicList.size() > 1) {
                    banner.setIndicatorVisible(true);
                } else {
                    banner.setIndicatorVisible(false);
                }
                banner.setIndicatorRes(R.drawable.bg_126_banner, R.drawable.bg_blue_banner);
                // Keeps the counter in step with swipes: selecting index 2 of 5 pictures shows
                // "3/5".
                banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        tvPicNum.setText(String.valueOf(i + 1).concat("/").concat(String.valueOf(mPicList.size())));
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // The ratio is only computed for a single image whose size entry contains ":;".
                // The part before ":;" is split on "!@" and its second piece is divided by the
                // part after. For example "x!@1200:;800" gives 1.5, while "x!@600:;800" gives
                // 0.75, which is raised to 1. Several images or a video always use 1.
                if (TextUtils.equals(mMapBean.type, "00")) {

                    if (mListSize.size() == 1) {
                        if (mListSize.get(0).contains(":;")) {
                            String[] pix = mListSize.get(0).split(":;");
                            float a1 = Float.valueOf(pix[0].split("!@")[1]);
                            float a2 = Float.valueOf(pix[1]);
                            than = a1 / a2;
                            if (than < 1) {
                                than = 1f;
                            }
                        }
                    } else {
                        than = 1f;
                    }

                } else {
                    than = 1f;
                }
                // The banner is moved to mPosition both before and after the pages are set, so it
                // opens on the picture last viewed in the browser.
                banner.getViewPager().setCurrentItem(mPosition);
                banner.setPages(mPicList, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        // Image posts get holders built with false and open the browser with the
                        // picture list. Video posts get holders built with true and also pass the
                        // video list, so the browser can play it.
                        if (TextUtils.equals(mMapBean.type, "00")) {
                            return new BannerDynamicDetailViewHolder(false, than, new BannerDynamicDetailViewHolder.CallBack() {
                                @Override
                                public void setPicPosition(int mPosition) {
                                    Intent intent = new Intent(DynamicCommentActivity.this, PhotoVideoBrowserActivity.class);
                                    intent.putExtra("position", mPosition);
                                    intent.putExtra("describe", mMapBean.picdesc);
                                    intent.putStringArrayListExtra("list", (ArrayList<String>) mPicList);
                                    startActivity(intent);
                                    DynamicCommentActivity.this.mPosition = mPosition;
                                }
                            });
                        } else {
                            return new BannerDynamicDetailViewHolder(true, than, new BannerDynamicDetailViewHolder.CallBack() {
                                @Override
                                public void setPicPosition(int mPosition) {
                                    Intent intent = new Intent(DynamicCommentActivity.this, PhotoVideoBrowserActivity.class);
                                    intent.putExtra("position", mPosition);
                                    intent.putExtra("describe", mMapBean.picdesc);
                                    intent.putExtra("video", (ArrayList<String>) mVideoList);
                                    intent.putStringArrayListExtra("list", (ArrayList<String>) mPicList);
                                    startActivity(intent);
                                    DynamicCommentActivity.this.mPosition = mPosition;
                                }
                            });
                        }
                    }
                });
                banner.getViewPager().setCurrentItem(mPosition);
            }

        }
    }

    /**
     * Leaves compose mode: hides the keyboard and the send label, and makes the input unfocusable
     * again so the next tap reaches its click listener. It also hides the organisation selector.
     */
    private void setEditTextNormal() {
        KeyboardUtils.hideKeyBoard(this, etCommentContent);
        tvCommentSend.setVisibility(View.GONE);
        tvWriteComment.setVisibility(View.VISIBLE);
        etCommentContent.setFocusable(false);
        etCommentContent.setFocusableInTouchMode(false);
        tvShowOrgInfo.setVisibility(View.GONE);
        rlOrgLogo.setVisibility(View.GONE);
        rlOrgInfo.setVisibility(View.GONE);
    }

    /**
     * Enters compose mode and works out the flags sent with a post. mOrgSta is "01" only for
     * organisation or normal accounts with an organisation whose marker list is not only a test
     * organisation, and "00" otherwise. mRoleSta is "01" only for organisation accounts. Only
     * organisation accounts have their own avatar loaded into imgOrgLogo.
     */
    private void setEditTextFocus() {

        etCommentContent.setFocusable(true);
        etCommentContent.setFocusableInTouchMode(true);
        etCommentContent.requestFocus();
        KeyboardUtils.showKeyBoard(this, etCommentContent);
        tvCommentSend.setVisibility(View.VISIBLE);
        etCommentContent.setHint("输入您的评论...");
        tvWriteComment.setVisibility(View.GONE);

        if (UserRepository.getInstance().isOrgIdenty()) {//机构身份
            if (mMarkerListBean != null && mMarkerListBean.isOnlyHasTestOrg()) {//如果是测试机构
                rlOrgLogo.setVisibility(View.GONE);
                tvShowOrgInfo.setVisibility(View.GONE);
                mOrgSta = "00";
            } else {
                mOrgSta = "01";
                Glide.with(this)
                        .load(UserRepository.getInstance().getUser().getUserBean().user.picsurl)
                        .into(imgOrgLogo);
            }
        } else if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().isNormalIdenty()
                && UserRepository.getInstance().isHasOrgIdentity()) {
            if (mMarkerListBean != null && mMarkerListBean.isOnlyHasTestOrg()) {//如果是测试机构
                mOrgSta = "00";
            } else {
                mOrgSta = "01";
            }
            tvShowOrgInfo.setVisibility(View.GONE);
            rlOrgLogo.setVisibility(View.GONE);

        } else {
            rlOrgLogo.setVisibility(View.GONE);
            mOrgSta = "00";
            tvShowOrgInfo.setVisibility(View.GONE);
        }
        if (UserRepository.getInstance().isOrgIdenty()) {//机构身份
            mRoleSta = "01";
        } else {
            mRoleSta = "00";
        }
    }

    /**
     * The presenter is not stored here directly. Its constructor must hand itself back through
     * setPresenter before start() is called.
     */
    private void initPresenter() {
        new DynamicCommentPresenter(this);
        mPresenter.start();
    }

    /**
     * Guests are sent to login. The showMsg call also clears mFlg, so the like guard is released
     * without a request.
     */
    private void setCommentPlayZan(String coid, DynamicCommentBean.ListBean listBean, boolean isZan) {
        if (!UserRepository.getInstance().userIsLogin()) {
            showMsg("请先登录！");
            Intent intent = new Intent(DynamicCommentActivity.this, LoginActivity.class);
            intent.putExtra("00", "00");
            startActivity(intent);
        } else {
            mPresenter.setCommentZan(coid, listBean, isZan);
        }
    }

    @Override
    public void setPresenter(DynamicCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Used by the presenter as the general result callback: it always ends reply mode, releases
     * the comment-like guard and redraws the list. An empty message shows no toast.
     */
    @Override
    public void showMsg(String msg) {
        mIsReply = false;
        mFlg = false;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * After a successful post, the composer is reset, the pinned comment id is dropped, and the
     * list is reloaded from page one. mList is cleared so the first page replaces the old rows,
     * and the view scrolls to the top to show the new comment. A failure changes nothing here.
     */
    @Override
    public void showCommentMsg(boolean success, String msg) {
        if (success) {
            mIsReply = false;
            ToastUtil.toastCenter(this, msg);
            setEditTextNormal();
            etCommentContent.setText("");
            etCommentContent.setHint("");
            etCommentContent.setFocusable(true);
            etCommentContent.setFocusableInTouchMode(true);
            KeyboardUtils.hideInputForce(this);
            toppingCommentId = null;
            mListDataSource.onPullToRefresh();
            mList.clear();
            rvComments.scrollToPosition(0);
        }
    }

    /**
     * Instead of reloading, the replied comment (matched by mCid) gets its reply count raised by
     * one. A local preview row with the sender's name, text and current time is added only while
     * fewer than two previews are shown. A comment with 1 preview gets a second one; with 2, only
     * the count rises.
     */
    @Override
    public void replySuccend(String result) {
        ToastUtil.toastCenter(DynamicCommentActivity.this, result);

        mIsReply = false;
        setEditTextNormal();
        etCommentContent.setText("");
        etCommentContent.setHint("");
        etCommentContent.setFocusable(true);
        etCommentContent.setFocusableInTouchMode(true);
        KeyboardUtils.hideInputForce(DynamicCommentActivity.this);

        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).coid, mCid)) {

                //回复数加1
                ++mList.get(i).repcnt;
                if (mList.get(i).repList.size() < 2) {
                    DynamicCommentBean.ListBean.RepListBean replyBean = new DynamicCommentBean.ListBean.RepListBean();
                    replyBean.repuid = UserRepository.getInstance().getUid();
                    replyBean.repeduname = mUname;
                    replyBean.repuname = UserRepository.getInstance().getUser().getUserBean().user.uname;
                    replyBean.content = mReplyComment;
                    // Organisation accounts that also hold a sales identity get orgsta "00" on the
                    // local row unless their marker list is only a test organisation. Everyone
                    // else gets the mOrgSta used when sending.
                    if (UserRepository.getInstance().isOrgIdenty() && UserRepository.getInstance().isHasSaleIdentity()
                            && !mMarkerListBean.isOnlyHasTestOrg()) {
                        //如果是机构身份并且是销售账号
                        replyBean.orgsta = "00";
                    } else {
                        replyBean.orgsta = mOrgSta;
                    }
                    replyBean.createtime = TimeUtils.getDateWithFormater("yyyy-MM-dd HH:mm:ss");
                    mList.get(i).repList.add(mList.get(i).repList.size(), replyBean);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dimissHud() {
        hud.dismiss();
    }

    /**
     * Updates the local state to match the server: liked flag set and count raised, for example
     * from 5 to 6. zanCancelSuccend reverses both.
     */
    @Override
    public void zanSucend() {
        mMapBean.liksta = "01";
        mMapBean.likcnt++;
        tvZanNum.setText(String.valueOf(mMapBean.likcnt));
        imgZan.setImageResource(R.mipmap.zan1_dongtai);
    }

    @Override
    public void zanCancelSuccend() {
        mMapBean.liksta = "00";
        mMapBean.likcnt--;
        tvZanNum.setText(String.valueOf(mMapBean.likcnt));
        imgZan.setImageResource(R.mipmap.zan_dongtai);
    }

    /**
     * Only the local favourite flag and icon change. The next tap passes the new favsta to the
     * presenter, which decides whether to add or remove.
     */
    @Override
    public void collectionSuccned() {
        mMapBean.favsta = "01";
        imgCollection.setImageResource(R.mipmap.shoucang_1_dongtai);
    }

    @Override
    public void collectionCancelSuccend() {
        mMapBean.favsta = "00";
        imgCollection.setImageResource(R.mipmap.shoucang_0_dongtai);
    }

    /**
     * Presenter-driven switch for the comment box. The new click listener replaces the earlier
     * one: guests go to login and sales accounts get a toast.
     */
    @Override
    public void setEditTextStatus(boolean isEnabled) {

        etCommentContent.setFocusableInTouchMode(isEnabled);
        etCommentContent.setFocusable(isEnabled);
        etCommentContent.setOnClickListener(v -> {
            if (!UserRepository.getInstance().userIsLogin()) {
                Intent intent = new Intent(DynamicCommentActivity.this, LoginActivity.class);
                intent.putExtra("00", "00");
                startActivity(intent);
            } else if (UserRepository.getInstance().isSaleIdenty()) {
                showMsg("销售身份无法评论");
            }
        });
    }

    /**
     * Returns result code 20 with the post's list position so the caller can remove it, then
     * closes.
     */
    @Override
    public void deleteSuccend() {
        Intent intent = new Intent();
        intent.putExtra("arg_dynamic_position", position);
        setResult(20, intent);
        finish();
    }

    /**
     * contentId comes from the presenter's permission check. The wording depends on replyFlg, and
     * only a confirm sends the delete request.
     */
    @Override
    public void deleteDialog(String contentId) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示",
                replyFlg ? "确定要删除这条回复吗？" : "删除评论后，评论下所有的回复都会被删除", "取消", "确认", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {

                        mPresenter.setDeleteDynamicComment(contentId);

                    }

                    @Override
                    public void cancel() {

                    }
                });
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The send label turns blue once the input holds anything other than whitespace, and grey
     * otherwise.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(etCommentContent.getText().toString().trim())) {
            tvCommentSend.setTextColor(grayColor);
        } else {
            tvCommentSend.setTextColor(blueColor);
        }
    }

    /**
     * One handler for all header and composer clicks. Several branches read mMapBean, which is
     * filled when the first page arrives.
     */
    @OnClick({R.id.img_logo, R.id.img_share, R.id.img_zan, R.id.tv_spread, R.id.img_collection, R.id.tv_comment_send, R.id.img_comment,
            R.id.img_delete_dynamic, R.id.img_person_logo, R.id.rl_org_info,
            R.id.tv_show_org_info
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_collection:
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(DynamicCommentActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else {
                    // The current favsta is passed along, so one tap both adds and removes a
                    // favourite depending on the state.
                    mPresenter.setCollectionDynamic(mDyid, mMapBean.uid, mMapBean.favsta, mMapBean.orgid);
                }
                break;
            case R.id.img_comment:
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("请先登录！");
                    Intent intent = new Intent(DynamicCommentActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else if (UserRepository.getInstance().isSaleIdenty()){
                    ToastUtil.toastCenter(this, "销售人员不可回复！");
                }else{
                    mIsReply = false;
                    setEditTextFocus();
                }
                break;
            case R.id.img_delete_dynamic:
                showDeleteBottomDialog();
                break;
            case R.id.img_logo:
                // The header logo opens the creator's personal space for every inentity value
                // except "00".
                if (!TextUtils.equals(mMapBean.inentity, "00")) {
                    PersonSpaceActivity.start(DynamicCommentActivity.this, mMapBean.createuid);
                }
                break;
            case R.id.img_person_logo:
                PersonSpaceActivity.start(DynamicCommentActivity.this, mMapBean.createuid);
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            case R.id.img_zan:
                if (!UserRepository.getInstance().userIsLogin()) {
                    Intent intent = new Intent(DynamicCommentActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                } else if (UserRepository.getInstance().isSaleIdenty()) {
                    ToastUtil.toastCenter(this, "销售人员不可点赞！");
                } else {
                    // A like is only sent while liksta is "00". An already liked post only shows a
                    // toast, so unliking is not offered here.
                    if (TextUtils.equals(mMapBean.liksta, "00")) {
                        mPresenter.setDynamicZan(mDyid, true);
                    } else {
                        showMsg("您已点赞~");
                    }
                }
                break;
            // Opens the organisation chooser with the marker list as JSON and the current
            // selection. The choice comes back in onActivityResult under REQ_MORE_ORG.
            case R.id.rl_org_info: {
                Intent intent = new Intent(DynamicCommentActivity.this, NearbyMoreOrgActivity.class);
                intent.putExtra(ARG_MARKERLISTBEAN, new Gson().toJson(mMarkerListBean));
                intent.putExtra(ARG_RBIID, mRbiid);
                startActivityForResult(intent, REQ_MORE_ORG);
                break;
            }
            case R.id.tv_comment_send:

                if (TextUtils.isEmpty(etCommentContent.getText().toString())) {
                    ToastUtil.toastCenter(this, "请输入内容");
                } else {

                    // The text is stored before a reply is sent so replySuccend can show it
                    // locally. A new comment also carries the selected organisation id.
                    if (mIsReply) {
                        mReplyComment = etCommentContent.getText().toString();
                        mPresenter.replyDynamicComment(mCid, mDyid, mUid, etCommentContent.getText().toString(), mOrgSta, mRoleSta);
                    } else {
                        mPresenter.releaseDynamicComment(mDyid, etCommentContent.getText().toString(), mOrgSta, mRoleSta, mRbiid);
                    }
                }
                break;
            // The first tap shows and selects the first organisation in the marker list. The
            // activated state prevents it from running again until onActivityResult clears the
            // selection.
            case R.id.tv_show_org_info: {
                if (!tvShowOrgInfo.isActivated()) {
                    tvShowOrgInfo.setActivated(true);
                    rlOrgInfo.setVisibility(View.VISIBLE);
                    tvShowOrgInfo.setVisibility(View.GONE);
                    mRbiid = String.valueOf(mMarkerListBean.list.get(0).rbiid);
                    tvOrgName.setText(mMarkerListBean.list.get(0).rbioname);
                    tvOrgAddress.setText(mMarkerListBean.list.get(0).rbiaddress);
                }
                break;
            }
            case R.id.tv_spread:
                tvOrgContent.setText(mMapBean.content);
                tvSpread.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * mShareInfoData is filled only when a platform is chosen: the share is first recorded with
     * the presenter, then setShareData fills the object the dialog was built with.
     */
    private void showShareDialog() {
        ShareDialog dialog = new ShareDialog(this, mShareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int platform) {
                mPresenter.recordDyShare(platform, mDyid, mMapBean.orgid);
                setShareData();
            }
        });
        dialog.show();
    }

    /**
     * Personal posts link to the user page with the post id and creator name (null becomes empty).
     * Organisation posts link with the organisation id, post id and name. In both cases newlines
     * are removed from the summary, and a fixed text is used when there is no content.
     */
    private void setShareData() {

        if (mPersonDynamicFlg) {//个人空间分享

            mShareInfoData.shareUrl = "https://www.app.example/jsp/webh5/picAndVideoList_user.html".concat("?dyid=").concat(mDyid).concat("&userName=").concat(mMapBean.createname == null ? "" : mMapBean.createname);
            // Image posts use the first entry of picurl as the share picture, video posts use
            // their cover, and any other case or missing picture falls back to a fixed default
            // image.
            if (TextUtils.equals(mMapBean.type, IMAGE)) {
                if (TextUtils.isEmpty(mMapBean.picurl)) {
                    mShareInfoData.logoUrl = "http://static.app.example/bigc/image/20190812/1_162105812454.jpg";
                } else {
                    String[] tmps = mMapBean.picurl.split(",");
                    // String.split drops trailing empty strings, so the array is empty only when
                    // picurl is made of commas alone, such as ",".
                    if (tmps.length < 1) {
                        mShareInfoData.logoUrl = "http://static.app.example/bigc/image/20190812/1_162105812454.jpg";
                    } else {
                        mShareInfoData.logoUrl = tmps[0];
                    }
                }
                //个人空间视频，动态使用视频封面分享，不使用视频
            } else if (TextUtils.equals(mMapBean.type, VIDEO)) {
                if (TextUtils.isEmpty(mMapBean.videocover)) {
                    mShareInfoData.logoUrl = "http://static.app.example/bigc/image/20190812/1_162105812454.jpg";
                } else {
                    mShareInfoData.logoUrl = mMapBean.videocover;
                }
            } else {
                mShareInfoData.logoUrl = "http://static.app.example/bigc/image/20190812/1_162105812454.jpg";
            }

            if (!TextUtils.isEmpty(mMapBean.content)) {
                mShareInfoData.summary = mMapBean.content.replace("\n", "");
                // The title is the creator name, a full-width colon and the summary, for example
                // "Name：first line second line".
                mShareInfoData.title = mMapBean.createname + "：" + mShareInfoData.summary;
            } else {
                mShareInfoData.summary = "查看更多详情";
                mShareInfoData.title = mMapBean.createname + "：示例应用";
            }
        } else {//机构空间分享

            mShareInfoData.shareUrl = "https://www.app.example/jsp/webh5/picAndVideoList.jsp".concat("?rbiid=").concat("" + mMapBean.rbiid).concat("&dyid=").concat(mDyid).concat("&orgname=").concat(mMapBean.rbioname == null ? "" : mMapBean.rbioname);
            mShareInfoData.logoUrl = mMapBean.rbilogosurl;
            mShareInfoData.title = mMapBean.rbioname;
            if (!TextUtils.isEmpty(mMapBean.content)) {
                mShareInfoData.summary = mMapBean.content.replace("\n", "");
            } else {
                mShareInfoData.summary = "查看更多详情";
            }
        }
    }

    /**
     * A bottom sheet with a single option. Picking it closes the sheet and asks for confirmation
     * before anything is deleted.
     */
    private void showDeleteBottomDialog() {

        String[] list = new String[1];
        list[0] = "删除本条动态";
        deleteDynamicBottomDialog = new DialogMultiSelect(this, true, null, list, (adapterView, view, i, j) -> {
            deleteDynamicBottomDialog.dismiss();
            showDeleteConfirmDialog();
        });
        deleteDynamicBottomDialog.show();
    }


    private void showDeleteConfirmDialog() {

        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除该条动态吗？", "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {
                // The person flag goes with the request so the presenter can choose how to delete
                // this post.
                mPresenter.setDeleteDynamic(mPersonDynamicFlg, mDyid);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 获取机构信息
     */
    private void getOrgInfor() {
        // Only logged-in organisation or normal accounts load their organisation list. The
        // observer is attached before getMyOrgList starts the load, so the result is not missed.
        if (UserRepository.getInstance().userIsLogin() && (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isNormalIdenty())) {
            UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@NonNull MarkerListBean data) {
                    mMarkerListBean = data;

                    // 机构身份，且机构list为空，对评论进行不可编辑
                    if (UserRepository.getInstance().isOrgIdenty() && (mMarkerListBean.list == null || mMarkerListBean.list.size() == 0)) {
                        etCommentContent.setFocusableInTouchMode(false);
                        etCommentContent.setFocusable(false);
                        etCommentContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMsg("机构未加V认证，无法发布评论");
                            }
                        });
                    }
                }
            });
            UserRepository.getInstance().getMyOrgList();
        }
    }

    /**
     * Read by the presenter when building requests: the comment to pin, the person flag and the
     * post id.
     */
    @Override
    public String getToppingCoid() {
        return toppingCommentId;
    }

    @Override
    public boolean getPersonDynamicFlg() {
        return mPersonDynamicFlg;
    }

    @Override
    public String getDyid() {
        return mDyid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty organisation id from the chooser clears the selection, hides both organisation
        // views and resets the activated state. Otherwise the chosen id, name and address replace
        // the shown ones.
        if (requestCode == REQ_MORE_ORG && resultCode == RESULT_OK) {
            String rbiid = data.getStringExtra("result_rbiid");
            String rbiname = data.getStringExtra("result_rbiname");
            String address = data.getStringExtra("result_rbiaddress");
            if (TextUtils.isEmpty(rbiid)) {
                mRbiid = null;
                rlOrgInfo.setVisibility(View.GONE);
                tvShowOrgInfo.setVisibility(View.GONE);
                tvShowOrgInfo.setActivated(false);
            } else {
                mRbiid = rbiid;
                tvOrgName.setText(rbiname);
                tvOrgAddress.setText(address);
            }
        }
    }

    @Override
    public void onBackPressed() {
        KeyboardUtils.hideInputForce(this);
        // When opened from the splash screen, back starts MainActivity with NEW_TASK|CLEAR_TASK,
        // which removes this activity with the old task instead of leaving the app.
        if (mFromSplashFlg) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
