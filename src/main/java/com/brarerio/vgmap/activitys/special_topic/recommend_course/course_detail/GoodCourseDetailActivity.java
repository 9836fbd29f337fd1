/*
 * Shows one recommended-course post: it reads the post id from the launching Intent, builds a
 * presenter and answers the presenter's calls through the GoodCourseDetailContract.View methods.
 * The presenter decides between a native layout (header, top-info RecyclerView, two-tab ViewPager
 * of comment lists) and a full-screen web view for link-type posts. Taps on the bottom bar, header
 * and dialogs are turned into presenter calls, and every RxBus event is forwarded to the presenter
 * until onDestroy drops the subscription. mPresenter is set only through setPresenter, so the
 * presenter must exist before any click, dialog or bus callback runs.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.adapter.GoodCourseDetailViewPagerAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.GoodCourseCommentListFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter.GoodCourseDetailInfoImgViewHolder;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter.GoodCourseDetailTopInfoAdapter;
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
 * 描述：推荐课程详情页
 */
public class GoodCourseDetailActivity extends BaseActivity implements GoodCourseDetailContract.View {

    /**
     * Intent extra key for the post id; both start overloads set it and initData reads it back
     * into mPostId.
     */
    private static final String ARG_POST_ID = "arg_post_id";

    /**
     * Intent extra key for the collect index; only the three-argument start sets it, and initData
     * falls back to 0 when it is absent.
     */
    private static final String ARG_COLLECT_INDEX = "arg_collect_index";

    @BindView(R.id.img_collect)
    ImageView imgCollect;

    @BindView(R.id.img_share)
    ImageView imgShare;

    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;

    @BindView(R.id.img_zan)
    ImageView imgZan;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.ll_topbar_title)
    LinearLayout llTopbarTitle;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;

    //上传评论图片列表
    @BindView(R.id.ll_uploadimage)
    LinearLayout llUploadimage;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.rel_collect)
    RelativeLayout relCollect;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.et_upload)
    EditText etUpload;


    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.web_pb)
    ProgressBar webPb;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    //帖子标题右边的  关注按钮
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead; //话题作者头像
    @BindView(R.id.img_orgRight)
    ImageView imgOrgRight;
    @BindView(R.id.img_more)
    ImageView imgMore;         //更多图标
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;     //作者信息
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;      //话题标题
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;   //发布时间
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo; //机构信息
    @BindView(R.id.tv_orgInfo)
    TextView tvOrgInfo;        //机构信息 中的  机构名称
    @BindView(R.id.tv_address)
    TextView tvAddress;        //机构信息 中的  机构地址
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;        //帖子详情内容
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;        //帖子浏览量
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;       //帖子回复量
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;   //帖子浏览量 和  回复量
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.tv_see_original)
    TextView tvSeeOriginal;

    /**
     * Copied from the Intent in initData and handed to the presenter through getCollectIndex; 0
     * when the activity was started without it.
     */
    private int collectIndex = 0;

    /**
     * Replaced in initData by the Intent extra; getStringExtra gives null if the extra was never
     * put. The zan, collect, comment and delete paths all send this id.
     */
    private String mPostId = "";

    // 分享的数据
    private final ShareInfoData mShareInfoData = new ShareInfoData();

    private GoodCourseDetailContract.Presenter mPresenter;

    /**
     * Built in initView through initDialogFragmetn and set to null in onDestroy;
     * showReplyDialogFragment rebuilds it when it is null.
     */
    private PostDetailReplyDialogFragment mDialogFragment;
    private DialogMultiSelect dialogMultiSelect;

    /**
     * Adapter of the top-info list; notifyTopInfoAdapter swaps its whole data set.
     */
    private GoodCourseDetailTopInfoAdapter mTopAdapter;

    /**
     * Sent as the last argument of commentPicJson with every new comment. Only its initializer
     * assigns it.
     */
    private String commentType = "00";
    /**
     * 排序选择弹窗的数据
     */
    private String[] dataSource = {"热门评论", "正序排序", "倒序排序"};
    /**
     * Starting selection given to DialogMultiSelect; the click handler updates it so the selection
     * is remembered.
     */
    private int nowPosition = 0;//维持选中item状态用

    /**
     * Written only by the AppBarLayout offset listener in initView; moveCommentToTop checks it for
     * the fully collapsed value 2.
     */
    private int appBarStatus = 1;   //1代表展开，2代表收缩，3代表半收缩

    @BindView(R.id.ll_webview)
    LinearLayout llWebview;

    /**
     * Guards setOutLinkView so the link URL is loaded once; set to false after the first load, so
     * later calls do nothing.
     */
    private boolean hasSetLink = true;

    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.forums_tab_bar)
    ForumsDetailCenterView forumsTabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.tv_little_notconcern)
    TextView tvLittleNotconcern;


    /**
     * Colour passed to the delete confirmation dialog in showCheckDialog.
     */
    @BindColor(R.color.color_006)
    int redColor;

    /**
     * Launches the page for a post without a collect index, so getCollectIndex later returns 0.
     */
    public static void start(Context context, String postID) {
        Intent intent = new Intent(context, GoodCourseDetailActivity.class);
        intent.putExtra(ARG_POST_ID, postID);
        context.startActivity(intent);
    }

    /**
     * Launches the page with both the collect index and the post id as extras.
     */
    public static void start(Context context, int collectIndex, String postID) {
        Intent intent = new Intent(context, GoodCourseDetailActivity.class);
        intent.putExtra(ARG_COLLECT_INDEX, collectIndex);
        intent.putExtra(ARG_POST_ID, postID);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_good_course_detail2;
    }

    @OnClick({R.id.img_back, R.id.rel_comment, R.id.rel_zan, R.id.rel_collect,
            R.id.rel_upload, R.id.rel_share, R.id.rel_right, R.id.rl_info,
            R.id.rel_orginfo})
    public void onViewClicked(View view) {
        // Like and collect send mPostId to the presenter. Write-reply lets the presenter decide
        // whether to open the editor. The comment button only scrolls, and the share button uses
        // the current mShareInfoData.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rel_zan:            //点赞
                mPresenter.clickZan(mPostId);
                break;
            case R.id.rel_collect:        //收藏
                mPresenter.clickCollect(mPostId);
                break;
            case R.id.rel_upload:
                mPresenter.clickWriteReply();
                break;
            case R.id.rel_comment:        //评论
                // Scrolls to the comments instead of opening the editor; rel_upload is the path to
                // writing a reply.
                moveCommentToTop();
                break;
            case R.id.rel_share:          //分享
                showShareDialog();
                break;
            case R.id.rel_right:
                mPresenter.clickAttention();
                break;
            case R.id.rl_info:
                // Reads createUid from the presenter's current post info at tap time, so it
                // depends on what the presenter has loaded.
                PersonSpaceActivity.start(this, mPresenter.getInfoData().createUid);
                break;
            case R.id.rel_orginfo:
                // Routing to the organisation page is left to IntentOrgModelImpl, given the rbiid
                // of the current post info.
                IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
                intentOrgModel.judgeGoToWitchActivity(this, mPresenter.getInfoData().rbiid);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initViews3() {
        // The presenter is constructed first and gets this view. The adapter, views, Intent data,
        // bus subscription and sort dialog are set up after it, and all of their callbacks call
        // through mPresenter.
        super.initViews3();
        new GoodCourseDetailPresenter(this);

        initAdapter();
        initView();
        initData();
        initRxBus();
        initDialog();
    }

    /**
     * Runs after initAdapter and initView; the listeners those install read mPostId and
     * collectIndex only when they fire, so they see the Intent values.
     */
    private void initData() {
        final Intent intent = getIntent();
        mPostId = intent.getStringExtra(ARG_POST_ID);
        collectIndex = intent.getIntExtra(ARG_COLLECT_INDEX, 0);
    }

    /**
     * Sets up the vertical top-info list and sets the sort label to the default "热门", matching
     * nowPosition 0.
     */
    private void initAdapter() {
        forumsTabBar.setRightText("热门");

        mTopAdapter = new GoodCourseDetailTopInfoAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvPostDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPostDetail.setAdapter(mTopAdapter);

        mTopAdapter.setImageCallBack(new GoodCourseDetailInfoImgViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(PostDetailJsonBean.PostDetailContentBean bean, int position) {
                // Opens the media browser with the presenter's whole media list serialised by
                // Gson, and starts at the bean's own position field, not at the adapter position
                // given to the callback.
                MediaBrowerActivity.start(GoodCourseDetailActivity.this,
                        new Gson().toJson(mPresenter.getMediaList()), bean.position);
            }
        });

    }


    private void initView() {

        // The top-bar title stays disabled until setTopInfoData enables it once native content is
        // shown.
        llTopbarTitle.setEnabled(false);
        tvTopbarTitle.setText("星河导览");
        // Removes any compound drawables the layout gave the author name and title; the 4dp
        // padding below applies only if drawables are set later.
        tvLzName.setCompoundDrawables(null, null, null, null);
        tvTopbarTitle.setCompoundDrawables(null, null, null, null);
        imgMore.setVisibility(View.GONE);
        tvLzName.setCompoundDrawablePadding(ViewUtils.dp2px(this, 4));

        // The HUD is created here, so showHud and dismissHud work only after initView has run.
        mHud = HUDUtils.createLight(this);
        initDialogFragmetn();

        // Pager and tab bar are kept in step both ways: a selected page highlights its tab, and a
        // tab click moves the pager to the same index.
        viewPager.setAdapter(new GoodCourseDetailViewPagerAdapter(getSupportFragmentManager()));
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

        // The tab position is used directly as the page index, so this list's order must match the
        // pages the pager adapter returns.
        final List<ForumsTabItem> list2 = new ArrayList<>();
        list2.add(new ForumsTabItem(0, "全部评论"));
        list2.add(new ForumsTabItem(1, "只看作者"));

        forumsTabBar.init(list2, new ForumsDetailCenterView.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onClickRightBtn() {
                //点击了最右边的筛选按钮
                dialogMultiSelect.show();
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and grows negative while collapsing. With a
                // total scroll range of 300px, -300 gives 2, -120 gives 3, and 0 gives 1.
                if (i == 0) {
                    appBarStatus = 1;
                } else if (Math.abs(i) >= appBar.getTotalScrollRange()) {
                    appBarStatus = 2;
                } else {
                    appBarStatus = 3;
                }
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Progress callbacks can arrive while the activity is finishing; the views are
                // left alone then.
                if (isViewFinished()) {
                    return;
                }

                webPb.setProgress(i);

                // At 100% the progress bar and the refresh placeholder are hidden; lower values
                // only move the bar.
                if (i == 100) {
                    webPb.setVisibility(View.GONE);
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initDialogFragmetn() {

        // Reply editor titled "写评论" with hint "请输入", a limit of 5000 and type "00" as arguments to
        // newInstance.
        mDialogFragment = PostDetailReplyDialogFragment.newInstance("写评论",
                "请输入", 5000, "00");

        mDialogFragment.setCallBack(new PostDetailReplyDialogFragment.PostDetailCallBack() {
            @Override
            public void finishClick(List<ForumsPublishPicJson> imgs, String content) {
                // On submit the comment goes to mPostId with an empty second id. It is addressed
                // to the post creator's uid read from the presenter when the user submits, with
                // the picked images and commentType.
                mPresenter.commentPicJson(mPostId, "", mPresenter.getInfoData().createUid,
                        content, imgs, commentType);
            }
        });
    }

    private void initRxBus() {
        // Subscribes to Object.class so any event the bus hands to this subscriber goes to
        // presenter.receiveEvent. Errors are ignored by the empty handler.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        // The subscription is stored under this activity so the unSubscribe(this) call in
        // onDestroy can cancel it.
        RxBus.getInstance().addSubscription(this, subscription);
    }


    private void initDialog() {

        // Sort picker over dataSource, starting at nowPosition.
        dialogMultiSelect = new DialogMultiSelect(GoodCourseDetailActivity.this, nowPosition,
                true, false, dataSource, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //0代表热门，1代表正序，2代表倒序
                if (i == 0) {
                    forumsTabBar.setRightText("热门");
                    refreshChildFragmentWithSort("00");
                } else if (i == 1) {
                    forumsTabBar.setRightText("正序");
                    refreshChildFragmentWithSort("01");
                } else if (i == 2) {
                    forumsTabBar.setRightText("倒序");
                    refreshChildFragmentWithSort("02");
                }
                nowPosition = i;
                dialogMultiSelect.setCurrentPosition(i);
                dialogMultiSelect.dismiss();
            }
        });
    }

    /**
     * 改变排序方式，刷新当前板块的回复列表
     */
    private void refreshChildFragmentWithSort(String commentType) {
        // Requires the fragment manager to list at least two fragments, because get(1) throws
        // otherwise. Entries 0 and 1 are refreshed only when they are comment-list fragments, so
        // any other fragment in those slots is skipped.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.get(0) instanceof GoodCourseCommentListFragment) {
            GoodCourseCommentListFragment fragment = (GoodCourseCommentListFragment) fragmentList.get(0);
            fragment.refreshListWithSortType(commentType);
        }
        if (fragmentList.get(1) instanceof GoodCourseCommentListFragment) {
            GoodCourseCommentListFragment fragment = (GoodCourseCommentListFragment) fragmentList.get(1);
            fragment.refreshListWithSortType(commentType);
        }
    }

    @Override
    public void refreshChildFragmentWithoutSort() {
        // Same two-slot lookup as refreshChildFragmentWithSort, but reloads each list with its
        // current order; the presenter calls it through the contract.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.get(0) instanceof GoodCourseCommentListFragment) {
            GoodCourseCommentListFragment fragment = (GoodCourseCommentListFragment) fragmentList.get(0);
            fragment.refreshData();
        }
        if (fragmentList.get(1) instanceof GoodCourseCommentListFragment) {
            GoodCourseCommentListFragment fragment = (GoodCourseCommentListFragment) fragmentList.get(1);
            fragment.refreshData();
        }
    }

    @Override
    public void showRemoveConcernDialog() {
        // The presenter toggles attention only when the user confirms; dismissing the dialog
        // changes nothing.
        final IOSStyleDialog removeConcernDialog = new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.setOrRemoveAttention();
            }
        });
        removeConcernDialog.show();
    }

    @Override
    public void setAssistCount(int count) {
        // The like count text is formatted by CommonUtil.setCountWithoutZero.
        CommonUtil.setCountWithoutZero(tvZannum, count);
    }

    @Override
    public void setConcernAchieved(boolean achieved) {
        imgGuanzhuButton.setActivated(achieved);
    }

    @Override
    public void setCollectAchieved(boolean achieved) {
        imgCollect.setActivated(achieved);
    }

    @Override
    public int getCollectIndex() {
        return collectIndex;
    }

    @Override
    public void setOutLinkView(final ForumsPostDetailBean detailData) {
        // Hides the native layout and shows the web view sized to the screen width and the screen
        // height minus 45dp. At density 3 and 1920px high that is about 1920 - 135 = 1785px.
        if (hasSetLink) {
            llAll.setVisibility(View.GONE);
            llWebview.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
            params.width = ViewUtils.getPhoneWidth(this);
            params.height = ViewUtils.getPhoneHeight(this) - ViewUtils.dp2px(this, 45);

            webview.setVisibility(View.VISIBLE);

            webview.loadUrl(detailData.postInfo.linkurl);
            hasSetLink = false;
        }
    }

    @Override
    public void setNormalView(ForumsPostDetailBean detailData) {
        // Share data is refreshed from the presenter's post info before the view fields are
        // filled.
        setShareData();
        if (UserRepository.getInstance().userIsLogin()) {
            imgMore.setVisibility(TextUtils.equals(UserRepository.getInstance().getUid(),
                    detailData.postInfo.userUid) ? View.VISIBLE : View.GONE);
        } else {
            imgMore.setVisibility(View.GONE);
        }
        imgMore.setVisibility(View.GONE);

        tvPostTitle.setVisibility(View.VISIBLE);
        tvPostTitle.setText(detailData.postInfo.title);
        CommonUtil.setCountWithoutZero(tvZannum, detailData.postInfo.praiseCount);

        tvLzUploadTime.setText(TimeUtils.informationTime(detailData.postInfo.createTime));

        GlideUtils.displayImage(imgLzHead, detailData.postInfo.userLogos, R.mipmap.pre_default_image);
        // Once the post is liked the like button is disabled, so a second like cannot be sent from
        // here.
        imgZan.setActivated(detailData.postInfo.assistHasMade());
        relZan.setEnabled(!detailData.postInfo.assistHasMade());
        imgCollect.setActivated(detailData.postInfo.collectHasMade());
        imgGuanzhuButton.setActivated(detailData.postInfo.concernHasMade());

        // Attention button: shown when logged out; when logged in, hidden for a sale identity or
        // when the viewer wrote the post, shown otherwise.
        relRight.setVisibility(UserRepository.getInstance().userIsLogin() ? (UserRepository.getInstance().isSaleIdenty() ? View.GONE : (TextUtils.equals(detailData.postInfo.userUid,
                UserRepository.getInstance().getUid()) ? View.GONE : View.VISIBLE)) : View.VISIBLE);

        // The organisation block is hidden when orgName is empty, and the address line is hidden
        // on its own when rbiaddress is empty.
        relOrginfo.setVisibility(TextUtils.isEmpty(detailData.postInfo.orgName) ? View.GONE : View.VISIBLE);
        tvOrgInfo.setText(detailData.postInfo.orgName);
        tvAddress.setText(detailData.postInfo.rbiaddress);
        tvAddress.setVisibility(!TextUtils.isEmpty(detailData.postInfo.rbiaddress) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showReplyDialogFragment() {
        // Rebuilds the editor when onDestroy has already cleared it.
        if (mDialogFragment == null) {
            initDialogFragmetn();
        }
        mDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setTopInfoData(ForumsPostDetailBean postDetailBean, boolean update) {

        // Switches from the web view to the native layout, hides the web progress and the refresh
        // placeholder, and enables the top-bar title.
        llWebview.setVisibility(View.GONE);
        llAll.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
        webPb.setVisibility(View.GONE);
        tvLzName.setText(postDetailBean.postInfo.userName);
        tvPostTitle.setText(postDetailBean.postInfo.title);

        llTopbarTitle.setEnabled(true);

        // Counts are joined with their labels, so a lookCount of 12 shows "12阅读" and a replyCount
        // of 3 shows "3回复".
        tvReadnum.setText(postDetailBean.postInfo.lookCount + "阅读");
        tvReplynum.setText(postDetailBean.postInfo.replyCount + "回复");
        tvContent.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setNeedChangeView(ForumsPostDetailBean postDetailBean) {
        // Keeps the bottom-bar comment count and the header reply count in step after a reply
        // changes the total.
        CommonUtil.setCountWithoutZero(tvCommentNum, postDetailBean.postInfo.replyCount);
        tvReplynum.setText(postDetailBean.postInfo.replyCount + "回复");
    }

    @Override
    public void notifyTopInfoAdapter(List<PostDetailJsonBean.PostDetailContentBean> list) {
        // Replaces the whole list, then refreshes every row.
        mTopAdapter.setListData(list);
        mTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(GoodCourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True once finish() has been called; the web progress callback and presenter use it to
        // stop updating views.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setHasZanFlg(String postId) {
        // Marks the like icon active only; whether relZan stays tappable is set separately through
        // setAssistEnable.
        imgZan.setActivated(true);

    }

    @Override
    public void setAssistEnable(boolean enable) {
        relZan.setEnabled(enable);
    }

    /**
     * Light HUD created in initView and reused for every showHud call, with its label swapped each
     * time.
     */
    private KProgressHUD mHud;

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

    private void setShareData() {
        // Post info is read from the presenter, so this must run after the presenter has loaded
        // it.
        final ForumsPostDetailBean.PostInfoBean bean = mPresenter.getInfoData();
        // Link-type posts use share type 5 and all other posts use type 4, for the URL, logo,
        // summary and title alike.
        if (bean.isOutLinkType()) {
            mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(5,bean,null);
            mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(5,bean,null);
            mShareInfoData.summary = CommonUtil.getSpecialShareDesc(5,bean,null);
            mShareInfoData.title = CommonUtil.getSpecialShareTitle(5,bean,null);
        } else {
            mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(4,bean,null);
            mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(4,bean,null);
            mShareInfoData.summary = CommonUtil.getSpecialShareDesc(4,bean,null);
            mShareInfoData.title = CommonUtil.getSpecialShareTitle(4,bean,null);
        }
    }

    /**
     * Deletes the post through the presenter only when the user confirms; cancel does nothing.
     */
    private void showCheckDialog(final String postID) {
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除此条内容吗？",
                "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.deletePostFromDetail(postID);
                    }

                    @Override
                    public void cancel() {

                    }

                });
    }

    private void showShareDialog() {
        final ShareDialog dialog2 = new ShareDialog(this, mShareInfoData);
        // Whatever share type the user picks, the dialog is closed.
        dialog2.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                dialog2.dismiss();
            }
        });
        dialog2.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the reply dialog fragment, so results of its own
        // requests reach it.
        mDialogFragment.onActivityResult(requestCode, resultCode, data);
    }

    private void showMoreOperateDialog() {
        // Menu with the single entry "删除本条内容"; choosing it opens the confirmation from
        // showCheckDialog for mPostId.
        DialogUtil.detailDeleteDialogFragment(getSupportFragmentManager(), new String[]{"删除本条内容"}, 0, true,
                new DialogUtil.detailDeleteListener() {
                    @Override
                    public void itemClick() {
                        showCheckDialog(mPostId);
                    }
                });
    }

    /**
     * appbar 已收起时通知回复列表移动
     * 否则先停止列表滑动，再收起 appbar
     */
    private void moveCommentToTop() {
        // The collapse is not animated, so the bar reaches its collapsed position right away once
        // the list has been told to stop scrolling.
        if (appBarStatus == 2) {
            RxBus.getInstance().post(new RvPostDetailMoveEvent());
        } else {
            RxBus.getInstance().post(new StopRvScrollEvent());
            appBar.setExpanded(false, false);
        }
    }

    @Override
    public void finish() {
        // Every path that ends the page, including the back arrow, system back and finishActivity,
        // runs this, so the presenter hears about it once finish has been requested.
        super.finish();
        mPresenter.clickOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the dialog reference and unsubscribes from RxBus so no later events reach the
        // presenter through this activity.
        super.onDestroy();
        mDialogFragment = null;
        RxBus.getInstance().unSubscribe(this);
    }

}
