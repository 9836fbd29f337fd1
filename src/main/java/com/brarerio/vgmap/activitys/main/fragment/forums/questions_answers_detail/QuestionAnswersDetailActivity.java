/*
 * Shows one forum question with its answers, as a passive view that a presenter drives. initData
 * reads the post id, optional comment id, comment count and click flag from the launching intent,
 * creates QuestionAnswersDetailPresenter and asks it for the first page of answers. The presenter
 * then calls back into the view methods to fill the header (handleTopInfo, setCanChangeViewData),
 * the media strip (notifyAdapterData) and the answer list (bottomAdapterNotifyChange,
 * setNoDataView). User actions such as sorting, liking, following, replying, deleting and sharing
 * are forwarded to the presenter, and the sort code kept in mSortType is reused by every later
 * refresh and load-more. When the screen is opened from a comment click or with a comment id, the
 * app bar is collapsed so that the answers come into view.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.AnswerDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter.CommentDetailImageVideoAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.PostDetailReplyDialogFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter.QuestionAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.adapter.QuestionViewHolder;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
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
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class QuestionAnswersDetailActivity extends BaseActivity implements
        QuestionAnswersDetailContract.View

{
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.img_orgRight)
    ImageView imgOrgRight;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.img_forums_right)
    ImageView imgForumsRight;
    @BindView(R.id.ll_topbar_title)
    LinearLayout llTopbarTitle;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.tv_orgInfo)
    TextView tvOrgInfo;
    @BindView(R.id.tv_see_original)
    TextView tvSeeOriginal;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.rel_reply)
    RelativeLayout relReply;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_sum)
    TextView tvZanSum;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_little_notconcern)
    TextView tvLittleNotconcern;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.ll_allMessage)
    RelativeLayout mLlAllMessage;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.ll_topInfo)
    LinearLayout mLlTopInfo;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Assigned only in setPresenter, so it stays null until the presenter constructor in initData
     * has called back; the listeners below use it only lazily, after that point.
     */
    private QuestionAnswersDetailContract.Presneter mPresenter;
    /**
     * Post id taken from the launching intent; it may be null when the extra is missing, which is
     * why getPosterId maps null or empty to "".
     */
    public String mPosterId = "";
    private KProgressHUD mHud;
    /**
     * The same params object that initView later sets to 11dp/8dp margins, so setMarginLayoutParam
     * replaces those margins when the presenter calls it.
     */
    ViewGroup.MarginLayoutParams contentLayoutParams;
    private PostDetailReplyDialogFragment mDialogFragment;

    /**
     * Raw count string from the intent; it is parsed with Integer.valueOf only when it is
     * non-empty and clickComment is true, so in that case it must be a decimal integer.
     */
    private String commentCount;
    private boolean clickComment;

    private QuestionAdapter mAdapter;
    private CommentDetailImageVideoAdapter mImageAdapter;

    private DialogMultiSelect dialogMultiSelect;
    /**
     * Index order matters: positions 0, 1 and 2 of this list map in initDialog to sort codes "00",
     * "01" and "02".
     */
    private String[] dataSource = {"热门评论", "正序排序", "倒序排序"};

    /**
     * One-shot guard so that the second offset listener pulls the app bar back only the first time
     * it reaches full collapse.
     */
    private boolean isFirstReached = true;

    /**
     * Opens the screen with only a post id; the comment id extra is absent, so mCommentId becomes
     * null and no auto-collapse happens unless other flags request it.
     */
    public static void start(Context context, String postId) {

        Intent intent = new Intent(context, QuestionAnswersDetailActivity.class);
        intent.putExtra("arg_postid", postId);
        context.startActivity(intent);
    }

    /**
     * Passing a non-empty commentId makes notifyAdapterData collapse the app bar and lets the
     * offset listener apply the one-time 90dp adjustment.
     */
    public static void start(Context context, String postId,String commentId) {

        Intent intent = new Intent(context, QuestionAnswersDetailActivity.class);
        intent.putExtra("arg_postid", postId);
        intent.putExtra("arg_commentId", commentId);
        context.startActivity(intent);
    }

    /**
     * @param postId
     * @param commentCount 评论的数目个数
     * @param click        是否点击的评论
     */
    public static void start(Context context, String postId, String commentCount, boolean click) {

        // The count travels as a string and is parsed later in handleTopInfo; collapse on open
        // happens only when click is true and the count is above zero.
        Intent intent = new Intent(context, QuestionAnswersDetailActivity.class);
        intent.putExtra("arg_postid", postId);
        intent.putExtra("arg_commentCount", commentCount);
        intent.putExtra("arg_comment_click", click);
        context.startActivity(intent);
    }

    /**
     * Overwritten in initData by getStringExtra, which yields null when the extra is absent; every
     * check uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String mCommentId = "";
    /**
     * 1 = fully expanded, 2 = fully collapsed, 3 = in between, kept current by the first offset
     * listener; notifyAdapterData reads it to skip collapsing when already at 2.
     */
    private int appBarStatus = 1;

    /**
     * Lets the presenter read the sort code chosen in the sort dialog, "00" until the user changes
     * it.
     */
    @Override
    public String getSortType() {
        return mSortType;
    }

    @Override
    public String getCommentId() {
        return null;
    }

    /**
     * 排序顺序
     */
    private String mSortType = "00";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_question_answers_detail;
    }

    /**
     * Sent as the last argument of commentPicJson when an answer is submitted; nothing in this
     * class reassigns it.
     */
    private String commentType = "00";

    /**
     * Order matters: initView builds adapters and listeners before initData creates the presenter
     * and starts the first load, so callbacks from that load find the views ready.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initRxBus();
        initData();
        initDialog();
    }

    /**
     * 移动appbarLayout的属性
     */
    private void moveAppBarlayoutSet() {
        // Sets the offset to -(scroll range - 90dp), which leaves the bar 90dp short of fully
        // collapsed. Example: range 600px and 90dp = 270px at density 3 gives an offset of -330.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(-(appBar.getTotalScrollRange() - ViewUtils.dip2px(QuestionAnswersDetailActivity
                    .this, 90)));
        }
    }

    private void initView() {
        // Cached here so setMarginLayoutParam can change margins without fetching the params
        // again.
        contentLayoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
        tvRight.setText("热门");
        imgMore.setVisibility(View.GONE);

        tvLzName.setCompoundDrawables(null, null, null, null);

        // Placeholder texts stay until handleTopInfo fills them; the title row is disabled because
        // its click reads postInfo.forumsId, which does not exist before the header data arrives.
        tvTitle.setText("暂无回答");
        llTopbarTitle.setEnabled(false);
        tvTopbarTitle.setText("论坛名称加载中...");
        imgForumsRight.setVisibility(View.GONE);
        // Built up front so that showReplyDialogFragment normally reuses it; it is rebuilt there
        // only if onDestroy has already cleared it.
        initDialogFragmetn();
        mHud = HUDUtils.createLight(this);

        mAdapter = new QuestionAdapter();
        // Pull-to-refresh is turned off, so reloads come only from load-more, the sort dialog,
        // updateBottomList or initData; the refresh listener below still forwards if it is ever
        // triggered.
        refreshLayout.setEnableRefresh(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);

        // Opens the answer detail with the answer's comment id, the post id and the question's
        // postInfo serialized by Gson; this needs getQuestionBean to be loaded.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean item, int position) {
                AnswerDetailActivity.start(QuestionAnswersDetailActivity.this, item.commentId, getPosterId(),new Gson().toJson(mPresenter.getQuestionBean().postInfo));
            }
        });

        // The view-holder callback duplicates the row click for its answer area and sends follow
        // taps to the presenter.
        mAdapter.setCallBack(new QuestionViewHolder.outSideClickItem() {
            @Override
            public void answerItemClick(ForumsPostDetailBean.CommenListBean commenListBean, int pos) {
                AnswerDetailActivity.start(QuestionAnswersDetailActivity.this, commenListBean.commentId, getPosterId(),new Gson().toJson(mPresenter.getQuestionBean().postInfo));
            }

            @Override
            public void concernClick(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.clickItemConcern(item);
            }
        });
        // Long press hands the answer and its position to the presenter, which decides what
        // follows.
        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.longReplyItemClickListener(item, position);
            }
        });

        // Load-more and refresh reuse the current mSortType and comment id; only the first request
        // in initData passes "00" as the second argument, while these pass "".
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.detailListLoarMore(mSortType, "", mCommentId);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                mPresenter.detailListRefresh(mSortType, "", mCommentId);
            }
        });

        // Tapping a media tile opens the browser on the presenter's full media list, serialized as
        // JSON, starting at the tapped index; nothing opens while that list is empty.
        mImageAdapter = new CommentDetailImageVideoAdapter();
        mImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPublishPicJson>() {
            @Override
            public void onItemClick(ForumsPublishPicJson item, int position) {
                if (mPresenter.getMediaList().size() > 0) {
                    MediaBrowerActivity.start(QuestionAnswersDetailActivity.this, new Gson().toJson(mPresenter.getMediaList()), position);
                }
            }
        });
        // Classifies the offset: with a scroll range of 500, offset 0 gives 1, -500 gives 2 and
        // -200 gives 3.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (appBar != null) {
                    if (verticalOffset == 0) {
                        appBarStatus = 1;
                    } else if (Math.abs(verticalOffset) >= appBar.getTotalScrollRange()) {
                        appBarStatus = 2;
                    } else {
                        appBarStatus = 3;
                    }
                }
            }
        });
        // On the first full collapse of a comment-targeted visit (click flag or comment id), the
        // bar is pulled back by 90dp; isFirstReached stops it from repeating on later scrolls.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.i("appBarLayout偏移量", verticalOffset + "===");
                if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                    if (clickComment || !TextUtils.isEmpty(getIntent().getStringExtra("arg_commentId"))) {
                        if (isFirstReached) {
                            moveAppBarlayoutSet();
                            isFirstReached = false;
                        }
                    }
                }
            }
        });

        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPostDetail.setAdapter(mImageAdapter);
        //增加上间距
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
        // Default content margins of 11dp top and 8dp bottom; the same params object is later
        // changed by setMarginLayoutParam.
        marginParams.setMargins(0, ViewUtils.dp2px(this, 11), 0, ViewUtils.dip2px(this, 8));
        tvContent.setLayoutParams(marginParams);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void initRxBus() {
        // Every object posted on RxBus goes to the presenter, which decides what to do with it;
        // errors are swallowed by the empty handler.
        Subscription rxSubscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object obj) {
                mPresenter.receiveEvent(obj);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Keyed by this activity, so that the unSubscribe(this) call in finish removes the same
        // subscription.
        RxBus.getInstance().addSubscription(this, rxSubscription);
    }

    private void initData() {
        Intent mIntent = getIntent();
        mPosterId = mIntent.getStringExtra("arg_postid");
        commentCount = mIntent.getStringExtra("arg_commentCount");
        clickComment = mIntent.getBooleanExtra("arg_comment_click", false);
        mCommentId = mIntent.getStringExtra("arg_commentId");
        // The constructor must call setPresenter on this view, because the next line dereferences
        // mPresenter.
        new QuestionAnswersDetailPresenter(this);
        mPresenter.detailListRefresh(mSortType, "00", mCommentId);
    }

    @Override
    public void setPresenter(QuestionAnswersDetailContract.Presneter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {

        ToastUtil.showDialogUtil(this, msg);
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
    public void finisheActivity() {
        finish();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();

    }

    /**
     * Returns "" instead of null so that callers such as AnswerDetailActivity.start and
     * commentPicJson always get a string.
     */
    @Override
    public String getPosterId() {
        return TextUtils.isEmpty(mPosterId) ? "" : mPosterId;

    }

    /**
     * Marks the like icon as active and updates the shown count to the presenter's new total.
     */
    @Override
    public void setHasZanFlg(String postId, int praiseCount) {

        imgZan.setActivated(true);
        CommonUtil.setCountWithoutZero(tvZanSum, praiseCount);
    }

    @Override
    public void setAssistEnable(boolean isEnable) {
        imgZan.setEnabled(isEnable);
    }

    @Override
    public void setRefreshEnableLoarMore(boolean isEnable) {
        refreshLayout.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishRefreshLoadMore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Reloads the answer list from the start with the current sort code and comment id.
     */
    @Override
    public void updateBottomList() {
        mPresenter.detailListRefresh(mSortType, "", mCommentId);
    }

    @Override
    public void finishActivity() {
        QuestionAnswersDetailActivity.this.finish();
    }

    /**
     * Several branches (rl_info, ll_topbar_title) read mPresenter.getQuestionBean().postInfo, so
     * they rely on the header data having loaded; the title row stays disabled until
     * handleTopInfo.
     */
    @OnClick({R.id.img_back, R.id.ll_right, R.id.rl_info, R.id.ll_topbar_title, R.id.rel_reply, R.id.img_zan,
            R.id.rel_all, R.id.img_share, R.id.img_more, R.id.img_guanzhu_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_right:
                dialogMultiSelect.show();
                break;
            case R.id.rl_info:
                //跳转去个人中心
                PersonSpaceActivity.start(this, mPresenter.getQuestionBean().postInfo.createUid);
                break;
            case R.id.ll_topbar_title:
                //打开论坛
                ForumsDetailActivity.start(this, mPresenter.getQuestionBean().postInfo.forumsId);
                break;
            case R.id.rel_reply:
                mPresenter.clickQuestionBottom();
                break;
            case R.id.img_zan:
                mPresenter.clickZan();
                break;
            case R.id.rel_all:
                closeContextMenu();
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            case R.id.img_more:
                showMoreOperateDialog();
                break;
            case R.id.img_guanzhu_button:
                mPresenter.clickTopInfpConcern();
                break;
        }

    }

    /**
     * Index of the selected sort option; it sets the dialog's initial selection and is updated
     * after each choice.
     */
    private int nowPosition = 0;

    /**
     * One-shot flag so that handleTopInfo collapses the app bar only on the first header fill, not
     * on later updates.
     */
    private boolean hasSetData = true;

    /**
     * Each choice shows the refresh row, updates the label and mSortType, and reloads. Example:
     * position 1 sets "01", refreshes with "01", then marks index 1 as current and closes.
     */
    private void initDialog() {
        dialogMultiSelect = new DialogMultiSelect(this,
                nowPosition, true, false, dataSource,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 在此做筛选
                        rlRefresh.setVisibility(View.VISIBLE);
                        switch (position) {
                            case 0:
                                tvRight.setText("热门");
                                mSortType = "00";
                                mPresenter.detailListRefresh("00", "", mCommentId);
                                break;
                            case 1:
                                tvRight.setText("正序");
                                mSortType = "01";
                                mPresenter.detailListRefresh("01", "", mCommentId);
                                break;
                            case 2:
                                tvRight.setText("倒序");
                                mSortType = "02";
                                mPresenter.detailListRefresh("02", "", mCommentId);
                                break;
                            default:
                                break;

                        }
                        nowPosition = position;
                        dialogMultiSelect.setCurrentPosition(nowPosition);
                        dialogMultiSelect.dismiss();
                    }
                });
    }


    /**
     * 删除确认提示
     */
    private void showCheckDialog(final String postId) {
        // Only the confirm button triggers deletion through the presenter; cancel does nothing.
        DialogUtil.showConcernReminderWithColorDialog(QuestionAnswersDetailActivity.this, "提示",
                "您确认要删除此条内容吗？", "取消",
                "确认删除", 0, redColor, new DialogUtil
                        .ShowConcernReminderCallBack() {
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
     * 显示回答问题的输入框
     */
    @Override
    public void showReplyDialogFragment() {
        // Rebuilds the fragment if onDestroy has already cleared it, then shows it.
        if (mDialogFragment == null) {
            initDialogFragmetn();
        }
        mDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Hides the refresh row and fills the read and reply counts; the answer total from
     * pager.totalRows replaces the placeholder only when commentList is non-null.
     */
    @Override
    public void setCanChangeViewData(ForumsPostDetailBean forumsPostDetailBean) {
        llRefresh.setVisibility(View.GONE);
        tvReadnum.setText(forumsPostDetailBean.postInfo.lookCount + "阅读");
        tvReplynum.setText(forumsPostDetailBean.postInfo.replyCount + "回复");
        if (forumsPostDetailBean.commentList != null) {
            tvTitle.setText("共有" + forumsPostDetailBean.pager.totalRows + "个回答");
        }
    }

    @BindColor(R.color.color_006)
    int redColor;

    /**
     * Refreshes the media strip; when a comment id is targeted and the bar is not already fully
     * collapsed, it stops any fling and collapses at once, which the second offset listener then
     * adjusts by 90dp.
     */
    @Override
    public void notifyAdapterData(List<ForumsPublishPicJson> list) {

        mImageAdapter.setListData(list);
        mImageAdapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(mCommentId) && appBarStatus != 2) {
            recyclerview.stopScroll();
            appBar.setExpanded(false, false);
        }
    }


    private void initDialogFragmetn() {
        // Arguments are the dialog's title, hint text, 5000 and "00", passed through to the
        // fragment unchanged.
        mDialogFragment = PostDetailReplyDialogFragment.newInstance("回答问题", "请分享你的观点和经验",
                5000, "00");
        // Submits the answer against this post with an empty second argument and the question
        // author's uid, plus the text, pictures and commentType.
        mDialogFragment.setCallBack(new PostDetailReplyDialogFragment.PostDetailCallBack() {
            @Override
            public void finishClick(List<ForumsPublishPicJson> picJsonList, String replyContent) {
                mPresenter.commentPicJson(getPosterId(), "", mPresenter.getQuestionBean().postInfo.createUid,
                        replyContent, picJsonList, commentType);
            }
        });
    }

    /**
     * setShareData reads the presenter's bean, not entity, so the presenter must store the bean
     * before calling this. The more menu shows only when hasRight is true and the current user
     * wrote the post.
     */
    @Override
    public void handleTopInfo(ForumsPostDetailBean entity, boolean hasRight) {
        setShareData();
        imgMore.setVisibility(hasRight ? (TextUtils.equals(UserRepository.getInstance().getUid(), entity
                .postInfo.userUid) ? View.VISIBLE : View.GONE) : View.GONE);
        imgLzV.setVisibility(CommonUtil.isHasV(entity.postInfo.vflg) ? View.VISIBLE : View.GONE);
        llTopbarTitle.setVisibility(View.VISIBLE);
        tvLzName.setText(entity.postInfo.userName);
        imgForumsRight.setVisibility(View.VISIBLE);
        llTopbarTitle.setEnabled(true);
        tvTopbarTitle.setText(entity.postInfo.forumsName);
        tvPostTitle.setText(entity.postInfo.title);
        tvContent.setText(entity.postInfo.content);
        CommonUtil.setCountWithoutZero(tvZanSum, entity.postInfo.praiseCount);

        // A like already made shows as activated and is disabled, so it cannot be sent twice.
        imgZan.setActivated(entity.postInfo.assistHasMade());
        imgZan.setEnabled(!entity.postInfo.assistHasMade());
        GlideUtils.displayImage(imgLzHead, entity.postInfo.userLogo, R.mipmap.pre_default_image);

        tvLzUploadTime.setText(TimeUtils.informationTime(entity.postInfo.createTime));

        // The media strip is hidden when the post has no picJson.
        rvPostDetail.setVisibility(TextUtils.isEmpty(entity.postInfo.picJson) ? View.GONE : View.VISIBLE);

        imgGuanzhuButton.setActivated(entity.postInfo.concernHasMade());

        // With hasRight false the right panel is visible; with hasRight true it is hidden for
        // sale-identity users and for the author.
        relRight.setVisibility(hasRight ? (UserRepository.getInstance().isSaleIdenty() || TextUtils.equals(entity
                .postInfo.userUid, UserRepository.getInstance().getUid()) ? View.GONE : View.VISIBLE) : View.VISIBLE);
        // The count is parsed only after the empty check and the click check pass. Example: "3"
        // with click true collapses the bar, "0" does not; either way the flag is cleared.
        if (hasSetData) {
            //点击进来的
            if (!TextUtils.isEmpty(commentCount) && clickComment&& Integer.valueOf(commentCount) > 0) {

                //关闭回弹
                recyclerview.stopScroll();
                appBar.setExpanded(false, false);
            }
            hasSetData = false;
        }
    }

    /**
     * Changes the shared content params and reapplies them so the new margins take effect.
     */
    @Override
    public void setMarginLayoutParam(int left, int top, int right, int bottom) {
        contentLayoutParams.setMargins(left, top, right, bottom);
        tvContent.setLayoutParams(contentLayoutParams);
    }

    @Override
    public void showDeleteItemReplyDialog(final ForumsPostDetailBean.CommenListBean item, int position) {
        // Confirming deletes the answer through the presenter by its comment id; the left button
        // does nothing.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "确定要删除本条答案吗",
                "取消", "确认", Color.parseColor("#222222"),
                Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemComment(item.commentId);
                    }
                });
    }

    @Override
    public void setRefreshLayoutVis(int vis) {
        rlRefresh.setVisibility(vis);
    }

    /**
     * Pulls the current answer list from the presenter each time, instead of keeping a copy here.
     */
    @Override
    public void bottomAdapterNotifyChange() {
        mAdapter.setListData(mPresenter.getAndwerList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the empty view, hides the refresh row, redraws the adapter with its current data and
     * stops further load-more.
     */
    @Override
    public void setNoDataView() {
        //显示没有数据的view
        noDataView.setVisibility(View.VISIBLE);
        rlRefresh.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Only hides the empty view; load-more is re-enabled separately through
     * setRefreshEnableLoarMore.
     */
    @Override
    public void resetNoDataView() {
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showCheckRemoveConcernDialog(final String concernId, final String concernType) {
        // The concern id and type are passed to the presenter only if the user confirms.
        IOSStyleDialog dialog = new IOSStyleDialog(this, "确认取消关注？", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.operateConcernStatus(concernId, concernType);
            }
        });
        dialog.show();
    }

    @Override
    public void setConcernStatus(boolean isActivated) {
        imgGuanzhuButton.setActivated(isActivated);
    }

    @Override
    public void showHasDeleteDialog() {
        // The dialog's confirm callback closes this activity.
        new GreyBackCommitDialog(this, "该内容已删除，无法查看详情", new GreyBackCommitDialog
                .SuccessListener() {
            @Override
            public void clickSuccess() {
                QuestionAnswersDetailActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the reply fragment; mDialogFragment is set in initView, and
        // onDestroy is the only place that clears it.
        mDialogFragment.onActivityResult(requestCode, resultCode, data);
    }

    //菜单事件
    private void showMoreOperateDialog() {
        // One-entry menu; choosing it opens the delete confirmation for this post id.
        DialogUtil.detailDeleteDialogFragment(getSupportFragmentManager(), new String[]{"删除本条内容"},
                0, true,
                new DialogUtil.detailDeleteListener() {
                    @Override
                    public void itemClick() {
                        showCheckDialog(mPosterId);
                    }
                });
    }

    /**
     * Back, finishActivity, finisheActivity and the deleted-content dialog all end here; the
     * presenter is told and this activity's RxBus subscriptions are removed.
     */
    @Override
    public void finish() {
        super.finish();
        mPresenter.clickBackPressed();
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    protected void onDestroy() {
        mDialogFragment = null;
        super.onDestroy();
    }

    /**
     * Stays null until handleTopInfo calls setShareData, so share taps before the header loads do
     * nothing.
     */
    private ShareInfoData shareInfoData;

    public void setShareData() {
        shareInfoData = new ShareInfoData();
        ForumsPostDetailBean.PostInfoBean itemData = mPresenter.getQuestionBean().postInfo;
        // Every field is built from the presenter's current postInfo, with 3 and null passed
        // unchanged to each CommonUtil helper.
        shareInfoData.title = CommonUtil.getForumsShareTitle(3, itemData, null);
        shareInfoData.summary = CommonUtil.getForumsShareDesc(3, itemData, null);
        shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(3, itemData, null);
        shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(3, itemData, null);
    }

    private void showShareDialog() {
        // Any share choice simply dismisses the dialog; nothing more happens here.
        if (shareInfoData != null) {
            final ShareDialog shareDialog = new ShareDialog(this, shareInfoData);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onShare(int type) {
                    shareDialog.dismiss();
                }
            });
            shareDialog.show();
        }
    }

}
