/*
 * Displays one forum post: the author header, the post's content list, counters and action buttons
 * sit in a collapsing app bar, and a view pager below it holds the comment lists behind the "all
 * comments" and "only the original poster" tabs. The activity reads the post id and
 * jump-to-comment options from its intent, forwards clicks and every RxBus event to a
 * PostDetailContract.Presenter, and the presenter answers through the View callbacks such as
 * setTopInfoData and notifyTopInfoAdapter. Shared fields carry state between listeners:
 * appBarStatus records how far the app bar is collapsed, and the one-shot flags isFirstReached and
 * hasSetData make the automatic jump to comments happen at most once. setShareData and the
 * author-space click read the post through mPresenter.getPostInfo(), so the presenter must hold
 * the post before setTopInfoData runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail;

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
import android.support.v7.widget.RecyclerView;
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

import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter.PostDetailInfoImgViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter.PostDetailTopInfoAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter.PosterBottomViewPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.RvPostDetailMoveEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.StopRvScrollEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment.PostCommentListFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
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
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Views bound by ButterKnife; the activity keeps only UI state, and loading, liking, following,
 * collecting, deleting and replying all go through mPresenter.
 */
public class PostDetailActivity extends BaseActivity implements PostDetailContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.img_forums_right)
    ImageView imgForumsRight;
    @BindView(R.id.ll_topbar_title)
    LinearLayout llTopbarTitle;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.ll_topInfo)
    LinearLayout mLlTopInfo;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rel_collect)
    RelativeLayout relCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.ll_uploadimage)
    LinearLayout llUploadimage;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.forums_tab_bar)
    ForumsDetailCenterView forumsTabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    /**
     * Colour of the confirm button in the delete confirmation dialog.
     */
    @BindColor(R.color.color_006)
    int redColor;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Assigned only in setPresenter; initViews3 builds the presenter with this view and keeps no
     * reference of its own.
     */
    private PostDetailContract.Presenter mPresenter;
    private ShareInfoData shareInfoData;
    private PostDetailTopInfoAdapter mTopAdapter;
    private KProgressHUD mHud;
    /**
     * Guards the one-time repositioning in the app bar offset listener, so the app bar is only
     * pushed back when it first collapses fully.
     */
    private boolean isFirstReached = true;
    private int collectIndex = 0;
    /**
     * Post id from the "arg_post_id" extra; the like, collect, delete and reply calls all use it.
     */
    private String mPostId = "";
    private PostDetailReplyDialogFragment mDialogFragment;

    /**
     * Positions of the two tabs; they match the ids 0 and 1 given to the ForumsTabItems in
     * initView.
     */
    public static final int ALL_COMMENT = 0;//全部评论
    public static final int ONLY_LANDLORD = 1;//只看楼主
    /**
     * Type passed with every reply sent from the reply dialog; nothing shown here changes it from
     * "00".
     */
    private String commentType = "00";//评论类型

    /**
     * 评论数
     */
    private String commentCount;

    /**
     * True when the caller asked to open the post straight at its comments; it is used together
     * with commentCount in setTopInfoData.
     */
    private boolean clickComment;


    /**
     * Plain entry point: only the post id is passed, so the page opens at the top.
     */
    public static void start(Context context, String postId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("arg_post_id", postId);
        context.startActivity(intent);
    }

    /**
     * Also passes a comment id; a non-empty "arg_commentId" makes the page jump to the comment
     * area both after the first data load and when the app bar first collapses.
     */
    public static void start(Context context, String postId, String commentId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("arg_post_id", postId);
        intent.putExtra("arg_commentId", commentId);
        context.startActivity(intent);
    }

    /**
     * Passes a collect index that initData reads into collectIndex, with a default of 0.
     */
    public static void start(Context context, int index, String postId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("arg_collect_index", index);
        intent.putExtra("arg_post_id", postId);
        context.startActivity(intent);
    }

    /**
     * commentCount must be numeric when clickComment is true, because setTopInfoData parses it
     * with Integer.valueOf and a non-number would throw NumberFormatException.
     */
    public static void start(Context context, String postId, String commentCount, boolean clickComment) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("arg_post_id", postId);
        intent.putExtra("arg_commentCount", commentCount);
        intent.putExtra("arg_comment_click", clickComment);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_post_detail;

    }

    /**
     * The presenter is created first so that mPresenter is set before any listener can call it;
     * the intent extras are read after the listeners are installed, which works because each
     * listener reads the fields only when it fires.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        new PostDetailPresenter(this);
        initAdapter();
        initView();
        initData();
        initRxBus();
        initDialog();
    }

    /**
     * A missing extra leaves mPostId and commentCount null, collectIndex at 0 and clickComment
     * false.
     */
    private void initData() {
        Intent intent = getIntent();
        mPostId = intent.getStringExtra("arg_post_id");
        collectIndex = intent.getIntExtra("arg_collect_index", 0);
        commentCount = intent.getStringExtra("arg_commentCount");
        clickComment = intent.getBooleanExtra("arg_comment_click", false);
    }

    private void initAdapter() {
        forumsTabBar.setRightText("热门");
        mTopAdapter = new PostDetailTopInfoAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvPostDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPostDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves the adapter is told it is scrolling; once it becomes idle
                // every item is rebound so the adapter can redraw with scrolling off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动
                    mTopAdapter.setScrolling(false);
                    mTopAdapter.notifyDataSetChanged();
                } else {
                    mTopAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.i("appBarLayout偏移量", verticalOffset + "===");
                //偏移量等于负的总滚动范围时代表完全收起
                if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                    // Only pages opened to show a comment are repositioned, and isFirstReached
                    // limits this to the first full collapse.
                    if(clickComment || !TextUtils.isEmpty(getIntent().getStringExtra("arg_commentId"))){
                        if(isFirstReached){
                            moveAppBarlayoutSet();
                            isFirstReached = false;
                        }
                    }
                }
            }
        });
        rvPostDetail.setAdapter(mTopAdapter);
        mTopAdapter.setImageCallBack(new PostDetailInfoImgViewHolder.ImageCallBack() {
            @Override
            public void imageItemClick(PostDetailJsonBean.PostDetailContentBean data, int position) {
                mPresenter.clickTopImage(data, position);
            }

        });
    }

    /**
     * Moves the app bar back from full collapse so that 90 dp of its scroll range is not used; for
     * example, with a range of 600 px and 90 dp equal to 270 px, the offset becomes -(600 - 270) =
     * -330.
     */
    private void moveAppBarlayoutSet() {
        // 设置到指定位置
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // The behaviour comes from the CoordinatorLayout params; if it is null nothing is moved.
        if (behavior != null) {
            //设置偏移量
            int target = -(appBar.getTotalScrollRange() - ViewUtils.dip2px(PostDetailActivity.this, 90));
            behavior.setTopAndBottomOffset(target);
        }
    }

    /**
     * The top bar title stays disabled and shows a loading text until setTopInfoData fills in the
     * forum name and enables it.
     */
    private void initView() {
        llTopbarTitle.setEnabled(false);
        tvTopbarTitle.setText("论坛名称加载中...");
        tvTopbarTitle.setCompoundDrawables(null, null, null, null);
        imgMore.setVisibility(View.GONE);
        tvLzName.setCompoundDrawablePadding(ViewUtils.dp2px(this, 4));
        mHud = HUDUtils.createLight(this);
        initDialogFragmetn();
        PosterBottomViewPagerAdapter adapter = new PosterBottomViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in sync when the user swipes the pager; tab clicks below drive
                // the pager the other way.
                forumsTabBar.setSelectedTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        List<ForumsTabItem> list = new ArrayList<>();
        list.add(new ForumsTabItem(0, "全部评论"));
        list.add(new ForumsTabItem(1, "只看楼主"));
        forumsTabBar.init(list, new ForumsDetailCenterView.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int pos) {
                viewPager.setCurrentItem(pos);
            }

            @Override
            public void onClickRightBtn() {
                // The right button of the tab bar opens the sort dialog, which initDialog creates
                // later in initViews3 but before any click can arrive.
                dialogMultiSelect.show();
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // appBarStatus is 1 when fully expanded (offset 0), 2 when the offset reaches the
                // total scroll range, and 3 for anything in between; moveCommentToTop depends on
                // this value.
                if (appBar != null) {
                    if (verticalOffset == 0) appBarStatus = 1;
                    else if (Math.abs(verticalOffset) >= appBar.getTotalScrollRange())
                        appBarStatus = 2; //收缩
                    else
                        appBarStatus = 3; //中间状态
                }
            }
        });
    }

    /**
     * Builds the reply dialog; when the user finishes it, the text and picture list are sent as a
     * comment on mPostId addressed to toUserID, which stays empty until setTopInfoData stores the
     * author's uid.
     */
    private void initDialogFragmetn() {
        mDialogFragment = PostDetailReplyDialogFragment.newInstance("回帖",
                "请输入", 5000, "00");
        mDialogFragment.setCallBack(new PostDetailReplyDialogFragment.PostDetailCallBack() {
            @Override
            public void finishClick(List<ForumsPublishPicJson> beans, String content) {
                mPresenter.commentPicJson(mPostId, "", toUserID, content, beans, commentType);
            }
        });
    }

    private void initRxBus() {
        // Subscribes to events of every type (Object.class) and passes each one to the presenter
        // unfiltered; errors are ignored. The subscription is keyed to this activity so that
        // onDestroy can remove it.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object busEvent) {

                        mPresenter.receiveEvent(busEvent);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance().addSubscription(this, subscription);

    }

    /**
     * The dialog positions 0, 1 and 2 (hot, ascending, descending) map to the sort codes "00",
     * "01" and "02" in initDialog.
     */
    private String[] dataSource = {"热门评论", "正序排序", "倒序排序"};
    private DialogMultiSelect dialogMultiSelect;
    private int nowPosition = 0;

    private void initDialog() {
        dialogMultiSelect = new DialogMultiSelect(this, nowPosition, true, false, dataSource, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the label on the right button, reloads both lists with the chosen sort,
                // and remembers the choice so the dialog marks it when reopened.
                if (position == 0) {
                    forumsTabBar.setRightText("热门");
                    refreshChildFragmentWithSort("00");
                } else if (position == 1) {
                    forumsTabBar.setRightText("正序");
                    refreshChildFragmentWithSort("01");
                } else if (position == 2) {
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
     * Looks only at positions 0 and 1 of the activity's fragment list and reloads any
     * PostCommentListFragment found there; the list must hold at least two entries, or get(1)
     * throws IndexOutOfBoundsException.
     */
    private void refreshChildFragmentWithSort(String type) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.get(0) instanceof PostCommentListFragment) {
            ((PostCommentListFragment) fragmentList.get(0)).refreshListWithSortType(type);
        }
        if (fragmentList.get(1) instanceof PostCommentListFragment) {
            ((PostCommentListFragment) fragmentList.get(1)).refreshListWithSortType(type);
        }
    }

    /**
     * Same two-position lookup as refreshChildFragmentWithSort, but each list reloads with its
     * current sort.
     */
    @Override
    public void refreshChildFragmentWithoutSort() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.get(0) instanceof PostCommentListFragment) {
            ((PostCommentListFragment) fragmentList.get(0)).refreshData();
        }
        if (fragmentList.get(1) instanceof PostCommentListFragment) {
            ((PostCommentListFragment) fragmentList.get(1)).refreshData();
        }
    }

    @Override
    public void showRemoveConcernDialog() {
        // Asks before unfollowing; only the confirm button calls the presenter, which toggles the
        // follow state.
        new IOSStyleDialog(PostDetailActivity.this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.setOrRemoveAttention();
            }
        }).show();
    }

    @Override
    public void setAssistCount(int assistCount) {
        // Shows the like count through setCountWithoutZero, the same helper setTopInfoData uses
        // for the initial count.
        CommonUtil.setCountWithoutZero(tvZannum, assistCount);
    }

    @Override
    public void setConcernAchieved(boolean b) {
        imgGuanzhuButton.setActivated(b);
    }

    @Override
    public void setCollectAchieved(boolean b) {
        imgCollect.setActivated(b);
    }

    @Override
    public void showHasDeleteDialog() {
        // Confirming this notice finishes the activity, since the deleted post cannot be shown.
        new GreyBackCommitDialog(PostDetailActivity.this, "该内容已删除，无法查看详情", new GreyBackCommitDialog.SuccessListener() {
            @Override
            public void clickSuccess() {
                finish();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.rel_comment, R.id.rel_upload,
            R.id.rel_share, R.id.rel_collect, R.id.rel_zan, R.id.img_more,
            R.id.ll_topbar_title, R.id.rl_info, R.id.img_guanzhu_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.rel_comment:
                moveCommentToTop();
                break;
            case R.id.rel_upload:
                mPresenter.clickWriteReply();
                break;
            case R.id.rel_share:
                showShareDialog();
                break;
            case R.id.rel_collect:
                clickCollect();
                break;
            case R.id.rel_zan:
                clickZan();
                break;
            case R.id.img_more:
                showMoreOperateDialog();
                break;
            case R.id.ll_topbar_title:
                mPresenter.clickTopBar();
                break;
            case R.id.rl_info:
                // Opens the author's personal space using the createUid of the post info the
                // presenter currently holds.
                PersonSpaceActivity.start(PostDetailActivity.this, mPresenter.getPostInfo().createUid);
                break;
            case R.id.img_guanzhu_button:
                mPresenter.clickAttention();
                break;
        }
    }

    @Override
    public void showReplyDialogFragment() {
            // onDestroy sets mDialogFragment to null, so the reply dialog is built again if one is
            // requested after that.
            if (mDialogFragment == null)
                initDialogFragmetn();
            mDialogFragment.show(getSupportFragmentManager(), "");
    }


    @Override
    public void setTopInfoData(ForumsPostDetailBean data, boolean canManage) {
        // 分享数据
        setShareData();
        // 发帖人的id
        toUserID = data.postInfo.userUid;

        // The more-operations (delete) button appears only when canManage is true and the
        // logged-in uid equals the author's uid.
        imgMore.setVisibility(canManage ? (TextUtils.equals(UserRepository.getInstance().getUid(), data.postInfo.userUid) ? View.VISIBLE : View.GONE) : View.GONE);
        imgLzV.setVisibility(CommonUtil.isHasV(data.postInfo.vflg) ? View.VISIBLE : View.GONE);
        rlRefresh.setVisibility(View.GONE);
        tvLzName.setText(data.postInfo.userName);
        tvPostTitle.setText(data.postInfo.title);
        llTopbarTitle.setEnabled(true);
        tvTopbarTitle.setText(data.postInfo.forumsName);
        imgForumsRight.setVisibility(View.VISIBLE);
        tvReadnum.setText(data.postInfo.lookCount + "阅读");
        CommonUtil.setCountWithoutZero(tvZannum, data.postInfo.praiseCount);
        tvContent.setVisibility(View.GONE);
        tvLzUploadTime.setText(TimeUtils.informationTime(data.postInfo.createTime));

        GlideUtils.displayImage(imgLzHead, data.postInfo.userLogo, R.mipmap.pre_default_image);
        imgZan.setActivated(data.postInfo.assistHasMade());
        // A post the user has already liked shows the like as active and disables the button, so a
        // second like cannot be sent.
        relZan.setEnabled(!data.postInfo.assistHasMade());
        imgCollect.setActivated(data.postInfo.collectHasMade());
        imgGuanzhuButton.setActivated(data.postInfo.concernHasMade());

        // When canManage is true, the right-hand area is hidden for users with the sale identity
        // and for the author; in every other case, including canManage false, it stays visible.
        relRight.setVisibility(canManage ? ((UserRepository.getInstance().isSaleIdenty() || TextUtils.equals(data.postInfo.userUid, UserRepository.getInstance().getUid())) ? View.GONE : View.VISIBLE) : View.VISIBLE);
        // hasSetData lets this jump happen only on the first data load. A comment id always
        // triggers it; otherwise it needs clickComment and a count above zero, so "3" jumps to the
        // comments while "0" stays at the top.
        if(hasSetData){
            if(!TextUtils.isEmpty(getIntent().getStringExtra("arg_commentId"))){
                moveCommentToTop();
            }else if(!TextUtils.isEmpty(commentCount)){
                if(clickComment){
                    if(Integer.valueOf(commentCount) > 0)
                        moveCommentToTop();
                }
            }
            hasSetData = false;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setNeedChangeView(ForumsPostDetailBean data) {
        // Refreshes both reply counters, the bottom badge (zero hidden) and the "N replies" label,
        // after the reply count changes.
        CommonUtil.setCountWithoutZero(tvCommentNum, data.postInfo.replyCount);
        tvReplynum.setText(data.postInfo.replyCount + "回复");
    }

    @Override
    public void notifyTopInfoAdapter(List<PostDetailJsonBean.PostDetailContentBean> list) {
        // Replaces the post's content items, text and images, in the list inside the app bar and
        // redraws them all.
        mTopAdapter.setListData(list);
        mTopAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(PostDetailContract.Presenter presenter) {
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
    public void setHasZanFlg(String assistHasMade) {
        // Always marks the like as active; the flag passed in is not read.
        imgZan.setActivated(true);
    }

    @Override
    public void setAssistEnable(boolean assistEnable) {
        relZan.setEnabled(assistEnable);
    }

    @Override
    public void showHud(String message) {
        mHud.setLabel(message);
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
     * 显示删除确认提示框
     */
    private void showCheckDialog(final String postId) {
        //提示对话框
        DialogUtil.showConcernReminderWithColorDialog(this, "提示", "您确认要删除此条内容吗？",
                "取消", "确认删除", 0, redColor, new DialogUtil.ShowConcernReminderCallBack() {
                    @Override
                    public void confirm() {
                        mPresenter.deletePostFromDetail(postId);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    private void clickCollect() {
        mPresenter.clickCollect(mPostId);
    }

    private void clickZan() {
        mPresenter.clickZan(mPostId);
    }

    public void setShareData() {
        // A new ShareInfoData is built from the presenter's post info on each data load, and the
        // share button does nothing until this has run once.
        shareInfoData = new ShareInfoData();
        ForumsPostDetailBean.PostInfoBean postDetailBean = mPresenter.getPostInfo();
        shareInfoData.title = CommonUtil.getForumsShareTitle(1, postDetailBean, null);
        shareInfoData.summary = CommonUtil.getForumsShareDesc(1, postDetailBean, null);
        shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(1, postDetailBean, null);
        shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(1, postDetailBean, null);
    }

    private void showShareDialog() {
        if (shareInfoData != null) {
            final ShareDialog shareDialog = new ShareDialog(this, shareInfoData);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int type) {
                    // Any chosen share type just closes the dialog here; no other handling happens
                    // in this listener.
                    shareDialog.dismiss();
                }
            });
            shareDialog.show();
        }
    }

    /**
     * Starts at 1 (expanded) to match the app bar's first layout; the offset listener in initView
     * updates it.
     */
    private int appBarStatus = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so that activities started from the reply dialog report back to it; the
        // activity does no other result handling.
        mDialogFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示删除内容的操作框
     */
    private void showMoreOperateDialog() {
        // Offers a single "delete this content" item, and choosing it leads to the confirmation
        // dialog before anything is deleted.
        DialogUtil.detailDeleteDialogFragment(getSupportFragmentManager(), new String[]{"删除本条内容"}, 0, true, new DialogUtil.detailDeleteListener() {
            @Override
            public void itemClick() {
                showCheckDialog(mPostId);
            }
        });
    }

    /**
     * 滚动到评论的位置
     */
    private void moveCommentToTop() {
        // If the app bar is not fully collapsed, list scrolling is stopped and the bar is
        // collapsed without animation; that collapse can trigger the one-time repositioning in
        // initAdapter. If it is already collapsed, a move event is posted on the bus instead.
        if (appBarStatus != 2) {
            //停止列表滚动并收起AppBar
            RxBus.getInstance().post(new StopRvScrollEvent());
            appBar.setExpanded(false, false);
        } else {
            RxBus.getInstance().post(new RvPostDetailMoveEvent());
        }
    }

    private String toUserID = "";

    /**
     * Every way of closing runs through here, including the back arrow, the deleted-post notice
     * and finishActivity, so the presenter is told on each exit after the activity starts
     * finishing.
     */
    @Override
    public void finish() {
        super.finish();
        mPresenter.clickOnBackPressed();
    }

    /**
     * True until the first setTopInfoData call has run its jump-to-comment check.
     */
    private boolean hasSetData = true;

    @Override
    protected void onDestroy() {
        // Removes this activity's RxBus subscriptions so that no events reach the presenter after
        // destruction.
        super.onDestroy();
        mDialogFragment = null;
        RxBus.getInstance().unSubscribe(this);
    }


}
