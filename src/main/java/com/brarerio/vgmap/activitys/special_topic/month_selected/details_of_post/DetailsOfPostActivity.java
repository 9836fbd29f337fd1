/*
 * Shows one post in detail: a collapsible header with title, author, counts and organisation info,
 * a two-page ViewPager of comment lists, and a bottom bar for commenting, sharing, liking and
 * collecting. The activity is the View side of DetailsOfPostContract. It builds a
 * DetailsOfPostPresenter, forwards clicks and RxBus events to it, and the presenter pushes data
 * back through the set…/notify… callbacks. The post id and optional collect index arrive as intent
 * extras. Posts with an outside link swap the native header for a web view created on demand. The
 * sort picked in a dialog is pushed into both comment fragments.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.RvPostDetailMoveEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.StopRvScrollEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.adapter.TheradDetailViewPagerAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.ThreadCommentListFragment;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter.ThreadDetailInfoImgViewHolder;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter.ThreadDetailTopInfoAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.CollapsingWebView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.ForumsDetailCenterView;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Most fields are bound by ButterKnife from activity_details_of_post. They are usable only after
 * the base class binds the layout, which happens before initViews3 runs.
 */
public class DetailsOfPostActivity extends BaseActivity implements DetailsOfPostContract.View {
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.ll_topbar_title)
    LinearLayout llTopbarTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.img_orgRight)
    ImageView imgOrgRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.forums_tab_bar)
    ForumsDetailCenterView forumsTabBar;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_uploadimage)
    LinearLayout llUploadimage;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rel_collect)
    RelativeLayout relCollect;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.webview)
    CollapsingWebView webview;
    @BindView(R.id.web_pb)
    ProgressBar webPb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_see_original)
    TextView tvSeeOriginal;
    @BindView(R.id.ll_webview)
    NestedScrollView relWebview;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_orgInfo)
    TextView tvOrgInfo;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.tv_little_notconcern)
    TextView tvLittleNotconcern;
    /**
     * Assigned only in setPresenter. Every click handler and callback below dereferences it, so
     * the presenter must have been handed back before any user interaction.
     */
    private DetailsOfPostContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private ThreadDetailTopInfoAdapter mTopAdapter;
    private PostDetailReplyDialogFragment mDialogFragment;
    /**
     * Defaults to 0 when the activity is opened through the one-argument start method. The
     * presenter reads it through getCollectIndex.
     */
    private int collectIndex = 0;
    private String mPostId = "";
    /**
     * Sent with every comment submitted from the reply dialog. No code in this file reassigns it,
     * so submissions carry "00".
     */
    private String commentType = "00";
    private DialogMultiSelect dialogMultiSelect;
    /**
     * Sort labels shown by the sort dialog. Their indices 0, 1 and 2 map to the sort codes "00",
     * "01" and "02" in initDialog.
     */
    private String[] dataSource = new String[]{"热门评论", "正序排序", "倒序排序"};
    /**
     * Index of the selected sort option. It starts at 0, which matches the right-hand tab text set
     * in initAdapter.
     */
    private int nowPosition = 0;
    // 1: expanded, 2: collapsed, 3: in between
    private int appBarStatus = 1;
    /**
     * Stays null until setNormalView calls setShareData, and showShareDialog does nothing while it
     * is null.
     */
    private ShareInfoData mShareInfoData;

    @BindColor(R.color.color_006)
    int redColor;

    /**
     * One-shot guard. After the first setOutLinkView call it is false, so repeated calls never add
     * a second web view to flWebview.
     */
    private boolean hasSetLink = true;

    /**
     * Starts the screen without a collect index, so initData reads the default 0 for it.
     */
    public static void start(Context context, String mPostId) {
        Intent starter = new Intent(context, DetailsOfPostActivity.class);
        starter.putExtra("arg_post_id", mPostId);
        context.startActivity(starter);
    }

    /**
     * Same as the one-argument start, but also carries the collect index that the presenter reads
     * through getCollectIndex.
     */
    public static void start(Context context, int collectIndex, String mPostId) {
        Intent starter = new Intent(context, DetailsOfPostActivity.class);
        starter.putExtra("arg_collect_index", collectIndex);
        starter.putExtra("arg_post_id", mPostId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details_of_post;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        new DetailsOfPostPresenter(this);
        initAdapter();
        initView();
        initData();
        initRxBus();
        initDialog();
    }

    /**
     * Overwrites the "" default. When the extra is absent, getStringExtra returns null, so mPostId
     * becomes null and click handlers pass null on to the presenter.
     */
    private void initData() {
        Intent intent = getIntent();
        mPostId = intent.getStringExtra("arg_post_id");
        collectIndex = intent.getIntExtra("arg_collect_index", 0);
    }

    /**
     * Sets up the header RecyclerView that shows the post body blocks. Change animations are
     * turned off so that rebinding after notifyDataSetChanged updates items in place without a
     * cross-fade.
     */
    private void initAdapter() {
        forumsTabBar.setRightText("热门");
        mTopAdapter = new ThreadDetailTopInfoAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvPostDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPostDetail.setAdapter(mTopAdapter);
        mTopAdapter.setImageCallBack(new ThreadDetailInfoImgViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(PostDetailJsonBean.PostDetailContentBean bean, int position) {
                // The whole media list from the presenter is serialised to JSON. The start index
                // is the bean's own position field, not the adapter position argument, so the
                // browser opens at that media item.
                MediaBrowerActivity.start(DetailsOfPostActivity.this, new Gson().toJson(mPresenter.getMediaList()), bean.position);
            }
        });
    }

    /**
     * Wires the top bar, the reply dialog, the comment pager, the tab bar, app bar tracking and
     * the web progress display. The top bar title stays disabled until setTopInfoData enables it.
     */
    private void initView() {
        llTopbarTitle.setEnabled(false);
        tvTopbarTitle.setText("蔚来地图");
        tvLzName.setCompoundDrawables(null, null, null, null);
        tvTopbarTitle.setCompoundDrawables(null, null, null, null);
        imgMore.setVisibility(View.GONE);
        tvLzName.setCompoundDrawablePadding(ViewUtils.dp2px(this, 4.0F));
        mHud = HUDUtils.createLight(this);
        initDialogFragmetn();
        viewPager.setAdapter(new TheradDetailViewPagerAdapter(getSupportFragmentManager()));
        // Keeps the tab bar in step when the page is changed by swiping. The tab click listener
        // below handles the other direction.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                forumsTabBar.setSelectedTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        List<ForumsTabItem> list = new ArrayList<>();
        list.add(new ForumsTabItem(0, "全部评论"));
        list.add(new ForumsTabItem(1, "只看作者"));
        // Tab clicks switch the pager page. The right-hand button opens the sort dialog built in
        // initDialog.
        forumsTabBar.init(list, new ForumsDetailCenterView.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onClickRightBtn() {
                dialogMultiSelect.show();
            }
        });
        // Tracks the app bar position for moveCommentToTop. Offset 0 means fully expanded (1).
        // With a total scroll range of 600, an offset of -600 gives collapsed (2) and -200 gives
        // in between (3).
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (appBar == null)
                    return;
                if (verticalOffset == 0) {
                    appBarStatus = 1;
                } else if (Math.abs(verticalOffset) >= appBar.getTotalScrollRange()) {
                    appBarStatus = 2;
                } else {
                    appBarStatus = 3;
                }
            }
        });

        // Advances the progress bar while the page loads. At 100 it hides both the progress bar
        // and the refresh row. Once the activity is finishing, updates stop so views being torn
        // down are not touched.
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (isViewFinished())
                    return;
                webPb.setProgress(newProgress);
                if (newProgress == 100) {
                    webPb.setVisibility(View.GONE);
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        };
        webview.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Creates the reply dialog and its submit callback. The callback posts the text and pictures
     * against mPostId, with an empty second argument, the post author's uid from the presenter's
     * info data, and commentType.
     */
    private void initDialogFragmetn() {
        mDialogFragment = PostDetailReplyDialogFragment.newInstance("写评论", "请输入", 5000, "00");
        mDialogFragment.setCallBack(new PostDetailReplyDialogFragment.PostDetailCallBack() {
            @Override
            public void finishClick(List<ForumsPublishPicJson> mUploadPicture, String str) {
                mPresenter.commentPicJson(mPostId, "", mPresenter.getInfoData().userUid,
                        str, mUploadPicture, commentType);
            }
        });
    }

    /**
     * Subscribes to every event type on the bus and leaves it to the presenter's receiveEvent to
     * pick out what it handles. Errors are swallowed. The subscription is keyed to this activity
     * so that onDestroy can release it with unSubscribe(this).
     */
    private void initRxBus() {
        Subscription sub = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mPresenter.receiveEvent(o);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        RxBus.getInstance().addSubscription(this, sub);
    }

    /**
     * Routes bottom bar and header clicks. Like and collect pass the current post id, the
     * organisation row opens a screen chosen from the post's rbiid, and the author row opens the
     * author's personal space.
     */
    @OnClick({R.id.img_back, R.id.ll_topbar_title, R.id.img_more, R.id.rel_collect, R.id.rel_comment,
            R.id.rel_orginfo, R.id.rel_right, R.id.rel_share, R.id.rel_upload, R.id.rel_zan, R.id.rl_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_more:
                showMoreOperateDialog();
                break;
            case R.id.rel_collect:
                mPresenter.clickCollect(mPostId);
                break;
            case R.id.rel_comment:
                moveCommentToTop();
                break;
            case R.id.rel_orginfo:
                new IntentOrgModelImpl().judgeGoToWitchActivity(this, mPresenter.getInfoData().rbiid);
                break;
            case R.id.rel_right:
                mPresenter.clickAttention();
                break;
            case R.id.rel_share:
                showShareDialog();
                break;
            case R.id.rel_upload:
                mPresenter.clickWriteReply();
                break;
            case R.id.rel_zan:
                mPresenter.clickZan(mPostId);
                break;
            case R.id.rl_info:
                PersonSpaceActivity.start(DetailsOfPostActivity.this,
                        mPresenter.getInfoData().userUid);
                break;
        }
    }

    /**
     * Each option sets the tab bar's right text and re-sorts both comment lists. It then records
     * the choice and syncs the dialog's highlight, so the dialog opens on the last pick next time.
     */
    private void initDialog() {
        dialogMultiSelect = new DialogMultiSelect(this, nowPosition, true, false, dataSource, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position==0){
                    forumsTabBar.setRightText("热门");
                    refreshChildFragmentWithSort("00");
                }
                else if (position==1){
                    forumsTabBar.setRightText("正序");
                    refreshChildFragmentWithSort("01");
                }
                else if (position==2){
                    forumsTabBar.setRightText("倒序");
                    refreshChildFragmentWithSort("02");
                }
                nowPosition = position;
                dialogMultiSelect.setCurrentPosition(position);
                dialogMultiSelect.dismiss();
            }
        });
    }

    /**
     * Walks the first two fragments held by the support fragment manager and re-sorts each one
     * that is a ThreadCommentListFragment. It expects the two pager pages at indices 0 and 1; the
     * instanceof checks skip any other fragment found there.
     */
    private void refreshChildFragmentWithSort(String sortCode){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.get(0) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)fragments.get(0)).refreshListWithSortType(sortCode);
        }
        if (fragments.get(1) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)fragments.get(1)).refreshListWithSortType(sortCode);
        }
    }

    @Override
    public void refreshChildFragmentWithoutSort(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.get(0) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)fragments.get(0)).refreshData();
        }
        if (fragments.get(1) instanceof ThreadCommentListFragment){
            ((ThreadCommentListFragment)fragments.get(1)).refreshData();
        }
    }

    @Override
    public void showRemoveConcernDialog() {
        new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    mPresenter.setOrRemoveAttention();
            }
        }).show();
    }

    /**
     * Count formatting is left to CommonUtil, the same helper setNormalView uses for the initial
     * praise count.
     */
    @Override
    public void setAssistCount(int assistCount) {
        CommonUtil.setCountWithoutZero(tvZannum,assistCount);
    }
    @Override
    public void setConcernAchieved(boolean isConcerned) {
        imgGuanzhuButton.setActivated(isConcerned);
    }

    @Override
    public void setCollectAchieved(boolean isCollected) {
        imgCollect.setActivated(isCollected);
    }

    @Override
    public int getCollectIndex() {
        return collectIndex;
    }

    @Override
    public void setOutLinkView(ForumsPostDetailBean bean) {
        if (hasSetLink) {
            llAll.setVisibility(View.GONE);
            relWebview.setVisibility(View.GONE);
            flWebview.setVisibility(View.VISIBLE);
            hasSetLink = false;
            MyWebView webView = new MyWebView(this);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            flWebview.addView(webView, param);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (isViewFinished())
                        return;
                    webPb.setProgress(newProgress);
                    if (newProgress == 100) {
                        webPb.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.GONE);
                    }
                }
            });
            webView.loadUrl(bean.postInfo.outsideLink);
        }
    }

    @Override
    public void setNormalView(ForumsPostDetailBean bean) {
        //分享信息加载
        setShareData();

        imgMore.setVisibility(UserRepository.getInstance().userIsLogin() ?
                (TextUtils.equals(UserRepository.getInstance().getUid(), bean.postInfo.userUid) ? View.VISIBLE : View.GONE)
                : View.GONE);
        imgMore.setVisibility(View.GONE);

        tvPostTitle.setVisibility(View.VISIBLE);
        tvPostTitle.setText(bean.postInfo.title);
        CommonUtil.setCountWithoutZero(tvZannum, bean.postInfo.praiseCount);
        tvLzUploadTime.setText(TimeUtils.informationTime(bean.postInfo.createTime));
        GlideUtils.displayImage(imgLzHead, bean.postInfo.userLogo, R.mipmap.pre_default_image);
        // The like icon is activated and its button disabled once a like exists, so a post cannot
        // be liked twice from this screen. setAssistEnable can re-enable it later.
        imgZan.setActivated(bean.postInfo.assistHasMade());
        relZan.setEnabled(!bean.postInfo.assistHasMade());
        imgCollect.setActivated(bean.postInfo.collectHasMade());
        imgGuanzhuButton.setActivated(bean.postInfo.concernHasMade());
        // Follow button visibility: a logged-out user sees it; a logged-in user with sale identity
        // does not; a logged-in user viewing their own post does not; everyone else does.
        relRight.setVisibility(UserRepository.getInstance().userIsLogin() ?
                (UserRepository.getInstance().isSaleIdenty() ? View.GONE :
                        (TextUtils.equals(bean.postInfo.userUid, UserRepository.getInstance().getUid()) ?
                                View.GONE : View.VISIBLE))
                : View.VISIBLE);
        // The organisation row and the address are each hidden when their text is empty, which
        // keeps blank rows out of the header.
        relOrginfo.setVisibility(TextUtils.isEmpty(bean.postInfo.orgName)?View.GONE : View.VISIBLE);
        tvOrgInfo.setText(bean.postInfo.orgName);
        tvAddress.setText(bean.postInfo.rbiaddress);
        tvAddress.setVisibility(TextUtils.isEmpty(bean.postInfo.rbiaddress)?View.GONE:View.VISIBLE);
    }

    @Override
    public void showReplyDialogFragment() {
        if (mDialogFragment == null) {
            initDialogFragmetn();
        }
        mDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setTopInfoData(ForumsPostDetailBean bean, boolean isLoading) {
        relWebview.setVisibility(View.GONE);
        llAll.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
        webPb.setVisibility(View.GONE);

        tvLzName.setText(bean.postInfo.userName);
        tvPostTitle.setText(bean.postInfo.title);
        llTopbarTitle.setEnabled(true);
        tvReadnum.setText(bean.postInfo.lookCount + "阅读");
        tvReplynum.setText(bean.postInfo.replyCount + "回复");
        tvContent.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setNeedChangeView(ForumsPostDetailBean bean) {
        CommonUtil.setCountWithoutZero(tvCommentNum, bean.postInfo.replyCount);
        tvReplynum.setText(bean.postInfo.replyCount + "回复");
    }

    @Override
    public void notifyTopInfoAdapter(List<PostDetailJsonBean.PostDetailContentBean> list) {
        mTopAdapter.setListData(list);
        mTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(DetailsOfPostContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setHasZanFlg(String status) {
        imgZan.setActivated(true);
    }

    @Override
    public void setAssistEnable(boolean enable) {
        relZan.setEnabled(enable);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Deletion happens only on confirm; cancel does nothing. The postId is captured when the
     * dialog opens.
     */
    private void showCheckDialog(String postId) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除此条内容吗？", "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
            @Override
            public void confirm() {
                mPresenter.deletePostFromDetail(postId);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Does nothing until share data exists. The dialog dismisses itself after any share type is
     * chosen.
     */
    private void showShareDialog() {
        if (mShareInfoData != null) {
            ShareDialog shareDialog = new ShareDialog(this, mShareInfoData);

            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int shareType) {
                    shareDialog.dismiss();
                }
            });

            shareDialog.show();
        }
    }

    /**
     * Builds the share URL, summary, title and logo from the presenter's post info. The first
     * argument is 2 for out-link posts and 1 otherwise, and all four fields use the same choice.
     */
    private void setShareData() {
        mShareInfoData = new ShareInfoData();
        ForumsPostDetailBean.PostInfoBean bean = mPresenter.getInfoData();
        if (bean.isOutLinkType()) {
            mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(2, bean, null);
            mShareInfoData.summary = CommonUtil.getSpecialShareDesc(2, bean, null);
            mShareInfoData.title = CommonUtil.getSpecialShareTitle(2, bean, null);
            mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(2, bean, null);
        } else {
            mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(1, bean, null);
            mShareInfoData.summary = CommonUtil.getSpecialShareDesc(1, bean, null);
            mShareInfoData.title = CommonUtil.getSpecialShareTitle(1, bean, null);
            mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(1, bean, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDialogFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offers a single delete option, and choosing it goes through the confirmation in
     * showCheckDialog before anything is deleted.
     */
    private void showMoreOperateDialog() {
        DialogUtil.detailDeleteDialogFragment(getSupportFragmentManager(), new String[]{"删除本条内容"}, 0, true, new DialogUtil.detailDeleteListener() {
            @Override
            public void itemClick() {
                showCheckDialog(mPostId);
            }
        });
    }

    /**
     * Brings the comment list into view. If the app bar is not fully collapsed, the comment list
     * scroll is stopped and the bar collapses at once without animation; for example, status 3
     * collapses it. If it is already collapsed (2), an event asks the list to move instead.
     */
    private void moveCommentToTop(){
        if (appBarStatus!=2){
            RxBus.getInstance().post(new StopRvScrollEvent());
            appBar.setExpanded(false,false);
        }else {
            RxBus.getInstance().post(new RvPostDetailMoveEvent());
        }
    }

    @Override
    public void finish() {
        super.finish();
        mPresenter.clickOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDialogFragment = null;
        RxBus.getInstance().unSubscribe(this);
    }
}
