/*
 * Shows one forum comment with its media and a paged list of replies, and lets the user like,
 * reply, delete and share. Launch extras are read once in initViews3, then a
 * CommentDetailPresenter is created and asked to refresh; the presenter calls back into the View
 * methods below to fill the header, the media list and the reply list. Text fields such as
 * toUserId and the collapse state of the app bar are shared between those callbacks and the click
 * handlers. RxBus events are forwarded to the presenter until onDestroy unsubscribes.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter.CommentDetailImageVideoAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter.CommentDetailItemAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter.CommentDetailItemViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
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
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

public class CommentDetailActivity extends BaseActivity implements CommentDetailContract.View {

    private static final String ARG_POST_JSON = "arg_post_json";

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;

    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_see_original)
    TextView tvSeeOriginal;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_topInfo)
    LinearLayout mLlTopInfo;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.ll_allMessage)
    RelativeLayout mLlAllMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rv_allcomment)
    RecyclerView rvAllcomment;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.ll_uplaodimage)
    LinearLayout llUplaodimage;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rel_body)
    RelativeLayout relBody;

    private CommentDetailContract.Presenter mPresenter;
    private CommentDetailImageVideoAdapter mAdapter;

    private CommentDetailItemAdapter mListAdapter;

    /**
     * These defaults are replaced in initIntentData by getStringExtra, which yields null for a
     * missing extra, so the getters below turn null or empty back into "".
     */
    private String mPosterId = "";
    private String mCommentId = "";
    private String mLordUid = "";
    /**
     * User the next reply is addressed to; it becomes the comment author once top info loads, a
     * reply's author when that reply is tapped, and the comment author again when the reply dialog
     * closes.
     */
    private String toUserId = "";
    /**
     * Passed unchanged as the last argument of every publish call from the reply dialog.
     */
    private String type = "01";
    /**
     * Reply id from the third start overload; when non-empty it is sent with every refresh and
     * load-more and forces the original-post link visible.
     */
    private String mtoCoid = "";
    private boolean canShowOrignal; //判断外面是否可以显示原帖

    public ForumsPostDetailBean.PostInfoBean postInfoBean = new ForumsPostDetailBean.PostInfoBean();

    private KProgressHUD mHud;
    /**
     * Updated by the offset listener in initView and read by adapterNotifyCommentList to skip
     * collapsing a bar that is already collapsed.
     */
    private int appBarStatus = 1; //1:展开  2：折叠  3：处于中间某值

    //分享内容
    private ShareInfoData shareInfoData;

    /**
     * Basic launch: the original-post link stays hidden because neither arg_orignal nor arg_coid
     * is set.
     */
    public static void start(Context context, String commentId, String lordUid, String postId, String json) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_commid", commentId);
        intent.putExtra("arg_lordid", lordUid);
        intent.putExtra("arg_postid", postId);
        intent.putExtra(ARG_POST_JSON, json);
        context.startActivity(intent);
    }

    /**
     * Same as the basic launch, but showOriginal decides whether the original-post link is shown
     * and whether the header collapses once replies load.
     */
    public static void start(Context context, String commentId, String lordUid, String postId, boolean showOriginal, String json) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_commid", commentId);
        intent.putExtra("arg_lordid", lordUid);
        intent.putExtra("arg_postid", postId);
        intent.putExtra("arg_orignal", showOriginal);
        intent.putExtra(ARG_POST_JSON, json);
        context.startActivity(intent);
    }

    /**
     * Launch aimed at a specific reply id; the extra arg_coid alone makes the original-post link
     * visible and the header collapse after loading.
     */
    public static void start(Context context, String commentId, String lordUid, String postId,
                             String coid, String json) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("arg_commid", commentId);
        intent.putExtra("arg_lordid", lordUid);
        intent.putExtra("arg_postid", postId);
        intent.putExtra("arg_coid", coid);
        intent.putExtra(ARG_POST_JSON, json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        resetView();
        initView();
        initIntentData();
        initData();

        initRxBus();
    }

    /**
     * Every event of any type goes to the presenter; errors from the stream are ignored. The
     * subscription is registered under this activity so onDestroy can remove it.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        mPresenter.receiveEvent(event);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * The margin params of tvContent are captured here, before any presenter exists, so
     * setMarginLayoutParam can change and reapply them later.
     */
    private void initView() {
        mHud = HUDUtils.createLight(this);
        mListAdapter = new CommentDetailItemAdapter();
        rvAllcomment.setLayoutManager(new LinearLayoutManager(this));
        rvAllcomment.setAdapter(mListAdapter);
        SimpleItemAnimator animator = (SimpleItemAnimator) rvAllcomment.getItemAnimator();
        // Turning off change animations stops the row from cross-fading when a single reply is
        // refreshed with notifyItemChanged after a like.
        animator.setSupportsChangeAnimations(false);

        //评论的图片列表
        mAdapter = new CommentDetailImageVideoAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPostDetail.setAdapter(mAdapter);
        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPublishPicJson>() {
            @Override
            public void onItemClick(ForumsPublishPicJson item, int position) {
                // The browser receives the presenter's whole media list as JSON plus the tapped
                // index, so it opens at that item and can page through the rest.
                MediaBrowerActivity.start(CommentDetailActivity.this,
                        new Gson().toJson(mPresenter.getMediaList()), position);
            }
        });
        mListAdapter.setCallBack(new CommentDetailItemViewHolder.CommentDetailCallBack() {
            @Override
            public void assistClick(CommentDetailBean.ReplyListBean bean, int position) {
                mPresenter.clickZanWithItem(bean.commentId, bean.praiseStatus, position);
            }
        });
        mListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemClick(CommentDetailBean.ReplyListBean bean, int position) {
                // The target is set before the dialog opens so the publish callback sends the
                // reply to this reply's author.
                toUserId = bean.uid;
                mPresenter.clickReply("回复 " + bean.name + " ： ");
            }
        });
        mListAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(CommentDetailBean.ReplyListBean bean, int position) {
                mPresenter.itemLongClickOperate(bean, position);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // With no reply id this sends "", so a null extra never reaches the presenter.
                mPresenter.commentDetailRefresh(TextUtils.isEmpty(mtoCoid) ? "" : mtoCoid);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                mPresenter.commentDetailLoadMore(TextUtils.isEmpty(mtoCoid) ? "" : mtoCoid);
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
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
    }

    private ViewGroup.MarginLayoutParams layoutParams;

    private void initIntentData() {
        Intent intent = getIntent();
        mPosterId = intent.getStringExtra("arg_postid");
        mCommentId = intent.getStringExtra("arg_commid");
        mLordUid = intent.getStringExtra("arg_lordid");
        mtoCoid = intent.getStringExtra("arg_coid");
        canShowOrignal = intent.getBooleanExtra("arg_orignal", false);
        String postJson = intent.getStringExtra(ARG_POST_JSON);
        postInfoBean = new Gson().fromJson(postJson, ForumsPostDetailBean.PostInfoBean.class);
        // A reply id always shows the link; otherwise it is shown only when the launch asked for
        // the original post.
        tvSeeOriginal.setVisibility(TextUtils.isEmpty(mtoCoid) ? (canShowOrignal ? View.VISIBLE : View.GONE)
                : View.VISIBLE);

        tvSeeOriginal.setText("查看原帖");
    }

    private void initData() {
        // The next line uses mPresenter, so it must already be assigned through setPresenter by
        // the time this constructor returns.
        new CommentDetailPresenter(this);
        mPresenter.commentDetailRefresh(TextUtils.isEmpty(mtoCoid) ? "" : mtoCoid);
    }

    @Override
    public void setPresenter(CommentDetailContract.Presenter presenter) {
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

    /**
     * Marks the header like as made and redraws the count from the presenter's current comment
     * bean, so that bean must be updated first.
     */
    @Override
    public void setHasZanFlg() {
        imgZan.setActivated(true);
        CommonUtil.setCountWithoutZero(tvZannum, mPresenter.getCommentDetailBean().commentInfo.praiseCount);

    }

    @Override
    public void setAssistEnable(boolean enable) {
        imgZan.setEnabled(enable);
    }

    @Override
    public void showHud(String title) {
        mHud.setLabel(title);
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

    /**
     * Each of these getters returns "" instead of null or empty, so the presenter always gets a
     * non-null id.
     */
    @Override
    public String getCommentId() {
        return TextUtils.isEmpty(mCommentId) ? "" : mCommentId;
    }

    @Override
    public String getToUserId() {
        return TextUtils.isEmpty(toUserId) ? "" : toUserId;
    }

    @Override
    public String getPosterId() {
        return TextUtils.isEmpty(mPosterId) ? "" : mPosterId;
    }

    @Override
    public String getCoid() {
        return TextUtils.isEmpty(mtoCoid) ? "" : mtoCoid;
    }

    /**
     * Redraws only the one reply row whose like state changed; the adapter reads the new state
     * from the shared list.
     */
    @Override
    public void setItemHasZanFlg(int position) {
        mListAdapter.notifyItemChanged(position);
    }

    @Override
    public void setRefreshEnableLoarMore(boolean isEnable) {
        refreshLayout.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishRefreshLoadMore() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick({R.id.img_zan, R.id.rel_upload, R.id.img_share, R.id.img_back, R.id.img_more,
            R.id.tv_see_original, R.id.rl_info})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_zan:
                // The current like status is passed so the presenter can decide between liking and
                // unliking.
                mPresenter.clickZan(mCommentId, mPresenter.getCommentDetailBean().commentInfo.praiseStatus);
                break;
            case R.id.rel_upload:
                mPresenter.clickReply("请输入您的评论");
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            case R.id.img_more:
                mPresenter.clickMoreOperate();
                break;
            case R.id.tv_see_original:
                PostDetailActivity.start(this, mPosterId);
                break;
            case R.id.rl_info:
                // Opens the space of the comment's author, not of a reply's author.
                PersonSpaceActivity.start(this, mPresenter.getCommentDetailBean().commentInfo.userUid);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCommentReplyDialog(String mHint) {
        DialogUtil.showCommentDetailReplyDialog(this, mHint, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                mPresenter.commentPostOrDiscussitem(getPosterId(), getCommentId(), getToUserId(), content, "", type);
            }

            @Override
            public void dismissCallBack() {
                toUserId = mPresenter.getCommentDetailBean().commentInfo.userUid;
            }
        });
    }

    @Override
    public void setTopInfoData(CommentDetailBean bean, boolean showMore) {
        setShareData();
        //获取评论基本信息
        imgLzV.setVisibility(CommonUtil.isHasV(bean.commentInfo.vflg) ? View.VISIBLE : View.GONE);
        // The more button needs both the presenter's permission flag and the signed-in user being
        // the comment's author.
        imgMore.setVisibility(showMore ? (TextUtils.equals(UserRepository.getInstance().getUid(),
                bean.commentInfo.userUid) ? View.VISIBLE : View.GONE) : View.GONE);

        // Example: a comment on floor 3 gets the title "评论3楼" and the position label "3楼".
        tvTopbarTitle.setText("评论" + bean.commentInfo.floorNumber + "楼");
        tvTopbarTitle.setVisibility(View.VISIBLE);
        toUserId = bean.commentInfo.userUid;

        // These post-level views share the header layout but have no meaning for a single comment,
        // so they are hidden.
        llTopcount.setVisibility(View.GONE);
        tvPostTitle.setVisibility(View.GONE);
        viewTopcount.setVisibility(View.GONE);
        imgGuanzhuButton.setVisibility(View.GONE);
        tvPosition.setVisibility(View.VISIBLE);

        tvLzName.setText(bean.commentInfo.userName);
        GlideUtils.displayImage(imgLzHead, bean.commentInfo.userLogo, R.mipmap.pre_default_image);
        tvLzUploadTime.setText(TimeUtils.informationTime(bean.commentInfo.createTime));
        tvPosition.setText(bean.commentInfo.floorNumber + "楼");

        CommonUtil.setCountWithoutZero(tvZannum, bean.commentInfo.praiseCount);
        tvContent.setVisibility(TextUtils.isEmpty(bean.commentInfo.content) ? View.GONE : View
                .VISIBLE);
        tvContent.setText(bean.commentInfo.content);

        // Once a like exists the button is shown active and disabled, so the header cannot send a
        // second like.
        imgZan.setActivated(bean.commentInfo.assistHasMade());
        imgZan.setEnabled(!bean.commentInfo.assistHasMade());
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.louzhu_lable_blue);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set from
        // its intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The badge appears only when the comment's author is the post owner whose uid came in
        // with the launch.
        tvLzName.setCompoundDrawables(null, null, TextUtils.equals(mLordUid, bean.commentInfo.userUid) ?
                drawable : null, null);
        // The media list is hidden when the comment has no picture JSON; its items come separately
        // through adapterNotifyImgVideo.
        rvPostDetail.setVisibility(TextUtils.isEmpty(bean.commentInfo.picJson) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMarginLayoutParam(int left, int top, int right, int bottom) {
        layoutParams.setMargins(left, top, right, bottom);
        tvContent.setLayoutParams(layoutParams);
    }

    @Override
    public void setChangeDataView(CommentDetailBean bean) {
        // Example: totalRows of 12 gives "全部12条回复"; 0 or fewer gives "暂无回复".
        mTvTitle.setText(bean.pager.totalRows > 0 ? "全部" + bean.pager.totalRows + "条回复" :
                "暂无回复");
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showTopMoreOperateDialog() {
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "删除评论后,评论下的所有回复都会被删除", "取消", "确认", Color.parseColor("#222222"),
                Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemComment(mCommentId, true);
                    }
                });
    }

    @Override
    public void showItemOperateDialog(final CommentDetailBean.ReplyListBean bean, final int position) {
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "确定要删除本条回复吗？", "取消", "确认", Color.parseColor("#222222"),
                Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemComment(bean.commentId, false);
                    }
                });
    }


    @Override
    public void adapterNotifyCommentList() {
        mListAdapter.setLordUserId(mLordUid);
        mListAdapter.setMainUserId(mPresenter.getMainUserId());
        mListAdapter.setListData(mPresenter.getCommentList());
        mListAdapter.notifyDataSetChanged();

        //一开始判断是否是展开状态，是就折叠，不是就不做操作
        rlRefresh.setVisibility(View.GONE);
        // Opened for a specific reply or for the original post, the header is collapsed at once,
        // with no animation, to bring the replies into view; stopScroll first halts any fling in
        // the list.
        if (!TextUtils.isEmpty(mtoCoid) || canShowOrignal) {
            if (appBarStatus != 2) {
                rvAllcomment.stopScroll();
                appBar.setExpanded(false, false);
            }
        }
    }

    @Override
    public void adapterNotifyImgVideo() {
        mAdapter.setListData(mPresenter.getTopImageList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadmore(false);
        rlRefresh.setVisibility(View.GONE);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void resetNoDataView() {
        noDataView.setVisibility(View.GONE);
        refreshLayout.setEnableLoadmore(true);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are removed before the base teardown so no bus event reaches the presenter
        // after the activity is gone.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    /**
     * Placeholder state shown until setTopInfoData replaces it; the lord badge and more button
     * start hidden.
     */
    private void resetView() {
        tvLzName.setCompoundDrawables(null, null, null, null);
        imgMore.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvTopbarTitle.setText("加载中...");
        mTvTitle.setText("暂无回复");
        mLlRight.setVisibility(View.GONE);
    }

    /**
     * Reads the presenter's current comment bean and the post bean parsed from the launch JSON, so
     * it is run only after comment data has loaded.
     */
    public void setShareData() {
        shareInfoData = new ShareInfoData();
        final CommentDetailBean detailBean = mPresenter.getCommentDetailBean();
        //5评论分享内容
        shareInfoData.title = CommonUtil.getForumsShareTitle(5, postInfoBean, detailBean);
        shareInfoData.summary = CommonUtil.getForumsShareDesc(5, postInfoBean, detailBean);
        shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(5, postInfoBean, detailBean);
        shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(5, postInfoBean, detailBean);
    }

    private void showShareDialog() {
        // Before the first setTopInfoData call there is no share data, so the button does nothing.
        if (shareInfoData != null) {
            final ShareDialog shareDialog = new ShareDialog(this, shareInfoData);
            shareDialog.setShareListener(new ShareDialog.ShareListener() {
                // Any chosen share type just closes the dialog here.
                @Override
                public void onShare(int shareType) {
                    shareDialog.dismiss();
                }
            });

            shareDialog.show();
        }
    }

}
