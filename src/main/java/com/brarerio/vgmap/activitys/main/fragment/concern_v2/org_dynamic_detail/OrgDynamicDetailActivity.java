/*
 * Shows one organization's feed of posts: a header with logo, name, fan count and a follow button,
 * then a paged RecyclerView of posts. initViews3 runs setup in a fixed order: it builds the views
 * and adapter callbacks, then the presenter, then the list data source, then the refresh
 * listeners. A BaseListLiveDataSource builds each request from the presenter's URL and parameters
 * and delivers every page through LiveData to handlerData. handlerData updates the header, inserts
 * a header row on the first page and appends items to mListBean. Item actions such as like,
 * collect, share and delete go to the presenter, which answers through the Contract.View methods
 * like Succend, followSuccend and deleteSuccend.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.companydynamic.bean.BaseDynamicBean;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.OrgDynamicDetailHeadViewHolder;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicAdapter;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.adapter.OrgDynamicViewHolder;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.bean.DynamicHeaderBean;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment.CommentDialogFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.CommentListDialogFragment;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgDynamicDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RefreshCommentEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 机构动态详情界面
 */
public class OrgDynamicDetailActivity extends BaseActivity implements OrgDynamicDetailContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.bt_attetion)
    Button btAttetion;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Hidden as soon as the first response reaches handlerData.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Shown in place of topBar once the list has scrolled far enough; see the scroll listener in
     * initView.
     */
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopbar;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_org_info)
    LinearLayout llOrgInfo;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Used as the confirm button color in the delete confirmation dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;


    private OrgDynamicAdapter mAdapter; //适配器
    private OrgDynamicDetailContract.Presenter mPresenter;
    /**
     * Latest page response, replaced on every page. The header, the follow button and the share
     * logo and title read its map. It stays null until the first page arrives.
     */
    private OrgDynamicDetailBean mBeanMap;
    /**
     * Intent extra keys. initView reads ARG_RBIID and ARG_ORG_NAME; the post id comes from the
     * literal key "arg_dyid".
     */
    public static final String ARG_RBIID = "arg_rbiid";
    public static final String ARG_ORG_LOGO = "arg_org_logo";
    public static final String ARG_ORG_NAME = "arg_org_name";
    /**
     * Running total of the negated scroll deltas, so it grows more negative as the list scrolls
     * down and returns toward zero when scrolling back up.
     */
    private int y;//滑动距离

    //列表数据
    private List<BaseDynamicBean> mListBean = new ArrayList<>();
    /**
     * Built in initData and driven by the pull-to-refresh, load-more and delete handlers.
     */
    private BaseListLiveDataSource<OrgDynamicDetailBean> mListDataSource;
    private CommentDialogFragment mCommentDialogFragment;
    /**
     * Last item whose comment dialog was opened. The RxBus handler reuses it to reopen the comment
     * list, so it is null until a comment dialog has been shown.
     */
    private OrgDynamicDetailBean.ListBean mClickBean;
    /**
     * Adapter position of the most recent like or collect request. Succend refreshes this row, so
     * a second request sent before the first answers overwrites it.
     */
    private int mPosition;
    /**
     * Organization id from the intent; it is 0 when the extra is absent and is sent to the
     * presenter as the string "0".
     */
    private int mRbiid;
    private String mOrgName;
    /**
     * The same instance is handed to every ShareDialog; setShareItemData fills it in after a share
     * target is chosen.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();
    private CommentListDialogFragment mCommentListDialogFragment;
    /**
     * Filled by setShareData on each non-empty first page and passed to selfShare.
     */
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();
    /**
     * Taken from the "ismyorg" extra, false by default, and forwarded to the adapter.
     */
    private boolean myStaBool;
    private DialogMultiSelect deleteDynamicBottomDialog;

    /**
     * The order matters. initView creates mAdapter, and initPresenter sets mPresenter before
     * initData calls onPullToRefresh, whose request reads the presenter's URL and parameters.
     * initListener comes last, once mListDataSource exists.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initPresenter();
        initData();
        initListener();

    }

    private void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the caller passes no organization id.
        mRbiid = intent.getIntExtra(ARG_RBIID, 0);
        mOrgName = intent.getStringExtra(ARG_ORG_NAME);
        myStaBool = intent.getBooleanExtra("ismyorg", false);
        //设置列表
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: after scrolling down a total of 300 px, y is -300. At a density of 3
                // this converts to -100 dp, which is at or below -71, so the plain top bar hides
                // and rlTopbar shows. Scrolling back above the threshold restores topBar.
                y = y - dy;
                if (ViewUtils.px2dp(OrgDynamicDetailActivity.this, y) <= -71) {
                    topBar.setVisibility(View.GONE);
                    rlTopbar.setVisibility(View.VISIBLE);
                    rlTopbar.setAlpha(1);
                } else {
                    topBar.setVisibility(View.VISIBLE);
                    rlTopbar.setVisibility(View.GONE);
                    topBar.setAlpha(1);
                }
            }
        });

        mAdapter = new OrgDynamicAdapter(new OrgDynamicViewHolder.CallBack() {
            @Override
            public void lookAllComment(OrgDynamicDetailBean.ListBean bean) {
                //展示评论对话框
                mClickBean = bean;
                showCommentDialog(bean);
            }

            @Override
            public void setItemDynamicZan(String dyid, boolean isZan, OrgDynamicDetailBean.ListBean bean, int position) {
                // The identity check runs before the login check, so an account with this identity
                // is refused even when logged in.
                if (UserRepository.getInstance().isSaleIdenty()) {
                    showMsg("\u9500\u552e\u8eab\u4efd\u65e0\u6cd5\u70b9\u8d5e\uff01");
                    return;
                }

                // When no user is logged in, the user is sent to LoginActivity with a fixed extra
                // and the like is dropped instead of queued.
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("\u8bf7\u5148\u767b\u5f55\uff01");
                    Intent intent = new Intent(OrgDynamicDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                    return;
                }

                // Only an isZan of true reaches the presenter; false shows a message and stops
                // here.
                if (!isZan) {
                    showMsg("\u60a8\u5df2\u70b9\u8d5e~");
                    return;
                }

                // Stored so that Succend can refresh this row when the presenter reports success.
                OrgDynamicDetailActivity.this.mPosition = position;
                setDynamicZan(dyid, isZan, bean);
            }

            @Override
            public void hideProgressBar(int position) {

            }

            @Override
            public void collectionDynamic(String dyid, String orgid, final String type, OrgDynamicDetailBean.ListBean bean, int position) {
                if (!UserRepository.getInstance().userIsLogin()) {
                    showMsg("\u8bf7\u5148\u767b\u5f55\uff01");
                    Intent intent = new Intent(OrgDynamicDetailActivity.this, LoginActivity.class);
                    intent.putExtra("00", "00");
                    startActivity(intent);
                    return;
                }
                // Same login gate as liking, but with no identity check; the position is kept for
                // Succend.
                OrgDynamicDetailActivity.this.mPosition = position;
                setCollectionDynamic(dyid, orgid, type, bean);
            }

            @Override
            public void lookDigImg(int position, String describe, List videos, List list) {
                Intent intent = new Intent(OrgDynamicDetailActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("describe", describe);
                // The caller must pass ArrayList instances, since both lists are cast before being
                // put into the intent.
                intent.putExtra("video", (ArrayList<String>) videos);
                intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                startActivity(intent);
            }

            @Override
            public void shareData(OrgDynamicDetailBean.ListBean bean) {
                showShareDialog(bean);
            }

            @Override
            public void moreClick(OrgDynamicDetailBean.ListBean bean, int position) {
                // The position is ignored; deletion goes by dyid, and the list reloads from the
                // first page afterwards.
                showDeleteBottomDialog(bean.dyid);
            }

            @Override
            public void showAllComment(OrgDynamicDetailBean.ListBean bean) {
                showCommentListDialog(bean);
            }

            @Override
            public void completeTextClick(OrgDynamicDetailBean.ListBean bean, int position) {
                // The adapter reads showComplete when binding, and notifyItemChanged rebinds only
                // this row.
                bean.showComplete = true;
                mAdapter.notifyItemChanged(position);
            }

        }, true);

        mAdapter.setmHeadCallBack(new OrgDynamicDetailHeadViewHolder.CallBack() {

            @Override
            public void goOrgDetail(int rbiid, String rbioname) {
                // Only rbiid is used to choose the destination screen; rbioname is not passed on.
                new IntentOrgModelImpl().judgeGoToWitchActivity(OrgDynamicDetailActivity.this, rbiid);
            }
        });
        // Must run after the adapter exists; handlerData attaches the adapter to the RecyclerView
        // later.
        mAdapter.setMyStaBool(myStaBool);
    }

    /**
     * 显示评论列表对话框
     *
     * @param bean
     */
    private void showCommentListDialog(OrgDynamicDetailBean.ListBean bean) {
        // Guards the RxBus path, which passes mClickBean, and mClickBean is null until a comment
        // dialog has been opened.
        if (bean == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new fragment is created on each call, and the field keeps only the latest one for the
        // RxBus visibility check.
        mCommentListDialogFragment = CommentListDialogFragment.getInstance(bean, false);
        mCommentListDialogFragment.show(fragmentManager, "comment_list_dialog");
    }

    /**
     * 显示评论对话框
     *
     * @param bean
     */
    private void showCommentDialog(OrgDynamicDetailBean.ListBean bean) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Unlike the list dialog, this one has no null check, because it is reached only from an
        // adapter callback with its item.
        mCommentDialogFragment = CommentDialogFragment.getInstance(bean, false);
        mCommentDialogFragment.show(fragmentManager, "comment_dialog");
    }

    /**
     * 显示删除底部对话框
     */
    private void showDeleteBottomDialog(final String dyid) {
        // The menu has a single entry, so any click on it leads to the confirmation step.
        String[] stringArray = {"\u5220\u9664\u672c\u6761\u52a8\u6001"};
        deleteDynamicBottomDialog = new DialogMultiSelect(this, true
                , null, stringArray, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bottom sheet is dismissed before the confirmation dialog opens, so the two
                // never stack.
                deleteDynamicBottomDialog.dismiss();
                showDeleteConfirmDialog(dyid);
            }
        });
        deleteDynamicBottomDialog.show();
    }

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirmDialog(final String dyid) {
        // Only confirm acts: it asks the presenter to delete, and deleteSuccend then reloads from
        // the first page. Cancel does nothing.
        DialogUtil.showConcernReminderWithColorDialog(this, "\u63d0\u793a", "\u60a8\u786e\u8ba4\u8981\u5220\u9664\u8be5\u6761\u52a8\u6001\u5417\uff1f"
                , "\u53d6\u6d88", "\u786e\u8ba4\u5220\u9664", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.setDeleteDynamic(dyid);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private void initListener() {
        //设置下拉刷新
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts paging, and resetNoMoreData re-enables load-more in case an
                // earlier page had reported the end.
                mListDataSource.onPullToRefresh();
                srl.resetNoMoreData();
            }
        });
        //设置加载更多
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
    }

    /**
     * 显示分享对话框
     *
     * @param bean
     */
    private void showShareDialog(final OrgDynamicDetailBean.ListBean bean) {
        // The dialog holds mShareInfoData itself, so the fields written by setShareItemData live
        // in the same object the dialog was built with.
        final ShareDialog shareDialog = new ShareDialog(this, mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int shareType) {
                //记录分享
                mPresenter.recordDyShare(shareType, bean.dyid, bean.orgid);

                setShareItemData(bean);
            }
        });
        shareDialog.show();
    }

    /**
     * 设置分享条目数据
     *
     * @param bean
     */
    private void setShareItemData(OrgDynamicDetailBean.ListBean bean) {
        // Items of type "03" build their link from cid; all other types use rbiid and dyid. For
        // example, rbiid 5 and dyid "d1" give the query "?rbiid=5&dyid=d1".
        if (TextUtils.equals(bean.type, "03")) {
            if (TextUtils.isEmpty(bean.cid)) {
                // A missing id leaves mShareInfoData as it was and shows a message instead.
                showMsg("\u8bf7\u91cd\u65b0\u8bf7\u6c42\uff01");
                return;
            }
            mShareInfoData.shareUrl = "https://www.orgdynamic.example/".concat("jsp/webh5/stdCallDetail.jsp")
                    .concat("?cid=").concat(bean.cid);

            if (!TextUtils.isEmpty(bean.descrip)) {
                mShareInfoData.summary = bean.descrip;
            } else {
                mShareInfoData.summary = "\u67e5\u770b\u66f4\u591a\u8be6\u60c5";
            }
        } else {
            if (TextUtils.isEmpty(bean.dyid)) {
                showMsg("\u8bf7\u91cd\u65b0\u8bf7\u6c42\uff01");
                return;
            }
            mShareInfoData.shareUrl = "https://www.orgdynamic.example/".concat("jsp/webh5/picAndVideoList.jsp")
                    .concat("?rbiid=").concat("" + bean.rbiid)
                    .concat("&dyid=").concat(bean.dyid);

            if (!TextUtils.isEmpty(bean.content)) {
                // Newlines are stripped so the summary stays on one line.
                mShareInfoData.summary = bean.content.replace("\n", "");
            } else {
                mShareInfoData.summary = "\u67e5\u770b\u66f4\u591a\u8be6\u60c5";
            }
        }

        // The logo and title come from the latest page's organization map, not from the item being
        // shared.
        mShareInfoData.logoUrl = mBeanMap.map.rbilogosurl;
        mShareInfoData.title = mBeanMap.map.rbioname;
    }

    private void initData() {
        // Caching is off, so getCacheKey returning null is never needed. Each request reads the
        // presenter's URL and parameters at call time.
        mListDataSource = new BaseListLiveDataSource<OrgDynamicDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return OrgDynamicDetailActivity.this.mPresenter.getRequestUrl();
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // The post id comes from the "arg_dyid" extra and may be null when the extra is
                // absent.
                return OrgDynamicDetailActivity.this.mPresenter.getRequestParams(String.valueOf(OrgDynamicDetailActivity.this.mRbiid),
                        OrgDynamicDetailActivity.this.getIntent().getStringExtra("arg_dyid"));
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {


            @Override
            public void onListNoMoreData() {
                // Every status callback checks isViewFinished so that it does not touch views
                // while the activity is finishing.
                if (!isViewFinished()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }


            @Override
            public void onLoadError(String errorMessage) {
                if (!isViewFinished()) {
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(OrgDynamicDetailActivity.this, errorMessage);
                    // An error text containing a fixed substring closes the screen after the
                    // toast, instead of leaving the empty list open.
                    if (errorMessage.contains("\u5220\u9664")) {
                        finish();
                    }
                }
            }
        });
        // observe(this) binds delivery to this activity's lifecycle, so pages arriving after
        // destruction are not handled.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgDynamicDetailBean>() {
            @Override
            public void onChanged(@NonNull OrgDynamicDetailBean bean) {
                handlerData(bean);
            }

        });
        // Issues the first request; the page comes back asynchronously through the observer above.
        mListDataSource.onPullToRefresh();

        //注册RefreshCommentEvent监听
        RxBusUtils.registerWithOnDestoryRelease(this, this,
                RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The subscription receives every Object posted on the bus, so only
                        // RefreshCommentEvent is acted on.
                        if (o instanceof RefreshCommentEvent) {
                            //评论列表对话框未显示时才重新显示
                            if (mCommentListDialogFragment == null
                                    || mCommentListDialogFragment.getDialog() == null
                                    || !mCommentListDialogFragment.getDialog().isShowing()) {
                                // Reopens the comment list only when none is showing, so repeated
                                // events do not stack dialogs.
                                showCommentListDialog(mClickBean);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                }));
    }

    /**
     * Called for every page. Header and follow state are refreshed each time; the list is reset
     * only on the first page.
     */
    private void handlerData(@NonNull OrgDynamicDetailBean mBeanMap) {
        this.mBeanMap = mBeanMap;
        // The loading view is hidden whatever the payload, including when the list is null.
        rlRefresh.setVisibility(View.GONE);
        if (this.mBeanMap != null && this.mBeanMap.map != null) {
            tvOrgName.setText(this.mBeanMap.map.rbioname);
            Glide.with(this).load(this.mBeanMap.map.rbilogosurl).into(imgLogo);
            tvFanNum.setText(String.valueOf(this.mBeanMap.map.concerncnt).concat("\u7c89\u4e1d"));

            // A mysta of "01" hides the follow button for everyone. Otherwise a normal identity
            // sees it, organization and sale identities do not, and a user who matches none of
            // these, such as one not logged in, sees it.
            if (TextUtils.equals(this.mBeanMap.map.mysta, "01")) {
                btAttetion.setVisibility(View.GONE);
            } else {
                if (UserRepository.getInstance().isNormalIdenty()) { //个人身份显示关注
                    btAttetion.setVisibility(View.VISIBLE);
                } else {
                    if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isSaleIdenty()) {
                        btAttetion.setVisibility(View.GONE);
                    } else { //未登录默认显示
                        btAttetion.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The activated state stands for "following"; onViewClicked reads it to decide which
            // way to toggle.
            if (TextUtils.equals(this.mBeanMap.map.consta, "01")) {
                btAttetion.setActivated(true);
            } else {
                btAttetion.setActivated(false);
            }
        }

        List<OrgDynamicDetailBean.ListBean> list = mBeanMap.list;
        if (list != null) {
            //把机构名称和logo赋值给list下的每个item
            if (mBeanMap.map != null) {
                // Each item gets the organization name and logo copied in, so item rows and share
                // links can use them without the map.
                for (OrgDynamicDetailBean.ListBean listBean : list) {
                    listBean.rbioname = mBeanMap.map.rbioname;
                    listBean.rbilogosurl = mBeanMap.map.rbilogosurl;
                }
            }

            // On an empty first page the list and adapter stay detached and the empty view shows.
            // Example: a first page of 10 items becomes 11 entries, with the header row at index
            // 0.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
                if (list.size() == 0) {
                    srl.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    setFistOrgData(mBeanMap.map, list);
                    // list is mBeanMap.list, so get(0) here returns the header bean that
                    // setFistOrgData just inserted.
                    setShareData(mBeanMap.list.get(0));
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // The adapter is attached only when the first page has items, which is why the
                    // empty case never shows a list.
                    recyclerview.setAdapter(mAdapter);
                }
            }

            // Later pages append to the earlier ones; an empty later page appends nothing but
            // still ends the loading indicators.
            mListBean.addAll(list);
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();

            // Both indicators are finished because this method cannot tell whether a refresh or a
            // load-more produced the page.
            srl.finishLoadmore();
            srl.finishRefresh();
        }
    }

    private void setShareData(OrgDynamicDetailBean.ListBean listBean) {
        shareWeightsBean.activity = this;
        shareWeightsBean.shareFrom = 10;
        shareWeightsBean.title = listBean.rbioname;
        // If the "arg_dyid" extra is missing, string concatenation puts the text "null" into the
        // link; a null name becomes an empty string.
        shareWeightsBean.shareUrl = "https://www.orgdynamic.example/".concat("jsp/webh5/picAndVideoList.jsp")
                .concat("?rbiid=").concat(String.valueOf(mRbiid))
                .concat("&dyid=").concat("" + getIntent().getStringExtra("arg_dyid"))
                .concat("&orgname=").concat(listBean.rbioname == null ? "" : listBean.rbioname);
        if (!TextUtils.isEmpty(listBean.content)) {
            shareWeightsBean.summary = listBean.content.replace("\n", "");
        } else {
            shareWeightsBean.summary = "\u67e5\u770b\u66f4\u591a\u8be6\u60c5";
        }
        shareWeightsBean.logoUrl = listBean.rbilogosurl;

        selfShare.setData(shareWeightsBean);
    }

    /**
     * Mutates the caller's list by inserting the header at index 0, so DynamicHeaderBean has to be
     * a ListBean subtype. Only organization fields are copied into it.
     */
    private void setFistOrgData(OrgDynamicDetailBean.MapBean map, List<OrgDynamicDetailBean.ListBean> list) {
        DynamicHeaderBean bean = new DynamicHeaderBean();
        bean.rbilogo = map.rbilogo;
        bean.rbilogosurl = map.rbilogosurl;
        bean.rbioname = map.rbioname;
        bean.rbiotype = map.rbiotype;
        bean.rbiid = map.rbiid;
        bean.orgid = map.orgid;
        list.add(0, bean);
    }

    private void setDynamicZan(String dyid, boolean isZan, OrgDynamicDetailBean.ListBean bean) {
        mPresenter.setDynamicZan(dyid, isZan, bean);
    }

    private void setCollectionDynamic(String dyid, String orgid, final String type, OrgDynamicDetailBean.ListBean bean) {
        mPresenter.setCollectionDynamic(dyid, orgid, type, bean);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dynamic_detail;
    }

    private void initPresenter() {
        // mPresenter is assigned only through setPresenter, and start() is called on it right
        // after construction.
        new OrgDynamicDetailPresenter(this);
        mPresenter.start();
    }

    @Override
    public void setPresenter(OrgDynamicDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages are dropped, so callers can pass through server text without
        // checking it.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(this, msg);
        }
    }

    @Override
    public boolean isViewFinished() {
        // The data source callbacks rely on this to skip UI work while the activity is closing.
        return isFinishing();
    }

    @Override
    public void Succend() {
        // The payload 1 asks the adapter for a partial rebind of the row stored in mPosition,
        // instead of a full redraw.
        mAdapter.notifyItemChanged(mPosition, 1);
    }

    @Override
    public void removeDialog(final String followId) {
        new IOSStyleDialog(this, "\u786e\u8ba4\u53d6\u6d88\u5173\u6ce8\uff1f"
                , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The unfollow request goes out only after the user confirms in the dialog.
                mPresenter.removeFollow(followId);
            }
        }).show();
    }

    @Override
    public void followLogin() {
        // Opens login with the same fixed extra as the item actions.
        Intent intent = new Intent(OrgDynamicDetailActivity.this, LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    @Override
    public void followSuccend(boolean consta) {
        // The new state becomes what the next tap on the follow button toggles against.
        btAttetion.setActivated(consta);
    }

    @Override
    public void deleteSuccend() {
        // Reloads from the first page, which clears mListBean and rebuilds the header row.
        mListDataSource.onPullToRefresh();
    }

    @OnClick({R.id.bt_attetion, R.id.img_back, R.id.rl_top_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_attetion:
                // The tap toggles based on the button's activated state, which handlerData sets
                // from consta and followSuccend updates after each change. It also
                // assumes mBeanMap and its map are loaded.
                if (btAttetion.isActivated()) {
                    mPresenter.setClickFollow(mBeanMap.map.rbiid, false);
                } else {
                    mPresenter.setClickFollow(mBeanMap.map.rbiid, true);
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rl_top_bar:
                // Navigation happens only once a page with organization data has loaded.
                if (mBeanMap != null && mBeanMap.map != null) {
                    new IntentOrgModelImpl().judgeGoToWitchActivity(this, mBeanMap.map.rbiid);
                }
                break;
            default:
                break;
        }
    }

}
