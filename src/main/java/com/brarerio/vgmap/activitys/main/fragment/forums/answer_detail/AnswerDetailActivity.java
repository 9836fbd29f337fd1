/*
 * Shows one answer to a forum question, with its author header, media list and a paged list of
 * replies underneath, and acts as the View half of AnswerDetailContract. initViews3 resets the
 * widgets, builds the adapters and listeners, reads the intent extras and then creates the
 * presenter, whose first refresh calls back into handleTopInfo, setCanChangeViewData and the
 * notify methods. Shared state is mostly the reply target mToUserId, which reply clicks, dialog
 * dismissal and each header refresh overwrite, plus appBarStatus, which the offset listener tracks
 * and notifyBottomAdapter reads. A login event on RxBus re-runs the refresh until onDestroy
 * unsubscribes.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.adapter.AnswersCommentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter.CommentDetailImageVideoAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.ShareDialog;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Description :详情页,两级
 */
public class AnswerDetailActivity extends BaseActivity implements AnswerDetailContract.View {

    /**
     * Intent key for the question JSON; written by every start overload and read back in
     * initIntentData.
     */
    private static final String ARG_QUESTION_JSON = "arg_question_json";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rv_allcomment)
    RecyclerView rvAllcomment;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_see_original)
    TextView tvSeeOriginal;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.tv_little_notconcern)
    TextView tvLittleNotconcern;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Filled from the intent, so it can become null when the extra is absent; the getters below
     * turn null or empty into "" before the presenter sees it.
     */
    private String mPosterId = "";
    private String mCommentId = "";
    /**
     * User a reply is addressed to: the tapped reply's author after an item click, otherwise the
     * answer's author (set in handleTopInfo and on reply dialog dismissal).
     */
    private String mToUserId;
    private KProgressHUD mHud;
    private AnswersCommentAdapter mListAdapter;
    private AnswerDetailContract.Presenter mPresenter;
    /**
     * Passed unchanged as the last argument of every commentPostOrDiscussitem call; nothing in
     * this class reassigns it.
     */
    private String type = "01";
    private CommentDetailImageVideoAdapter mAdapter;
    /**
     * Only the start overload that takes a coid puts this extra; together with canShowOrignal it
     * decides the "original" link and the auto-collapse in notifyBottomAdapter.
     */
    private String toCoid;
    /**
     * Replaced in initIntentData by the parsed question extra; its userUid becomes the adapter's
     * lord user id and it feeds the share helpers.
     */
    public ForumsPostDetailBean.PostInfoBean postInfoBean = new ForumsPostDetailBean.PostInfoBean();//问题bean

    /**
     * Cached in initView so setMarginLayoutParam can change margins without reading the params
     * again.
     */
    ViewGroup.MarginLayoutParams contentMarginParams;
    @BindView(R.id.ll_allMessage)
    RelativeLayout mLlAllMessage;
    /**
     * Written only by the AppBar offset listener; notifyBottomAdapter skips collapsing when this
     * is already 2.
     */
    private int appBarStatus = 1;//AppBar状态 1正常展开 2完全折叠 3 在中间位置

    /**
     * 是否显示查看原问 直接跳转过来时 coid为空 canShowOrignal需要置为true
     */
    private boolean canShowOrignal;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Order matters: the presenter created in initIntentData refreshes at once, and its
        // callbacks use the HUD, adapters and listeners that initView must already have set up.
        resetView();
        initView();
        initIntentData();
        initRxBus();
    }

    //登录后刷新评论列表
    private void initRxBus() {
        // Subscribes to every Object on the bus and reacts only to LoginEvent, reloading with the
        // same coid so login-dependent parts such as reply permission and the delete button are
        // recomputed.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof LoginEvent) {
                    mPresenter.commentDetailRefresh(getCoid());
                }
            }
        }, new Action1<Throwable>() {
            // Errors from the bus reach this empty action and are ignored.
            @Override
            public void call(Throwable throwable) {
            }
        });
        // Registered under this activity so the unSubscribe(this) in onDestroy releases it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        mPosterId = intent.getStringExtra("arg_postid");
        mCommentId = intent.getStringExtra("arg_commid");
        toCoid = intent.getStringExtra("arg_coid");
        canShowOrignal = intent.getBooleanExtra("arg_orignal", false);
        // Example: no coid and arg_orignal false gives GONE; a non-empty coid or the flag set to
        // true gives VISIBLE.
        tvSeeOriginal.setVisibility(TextUtils.isEmpty(toCoid) && !canShowOrignal ? View.GONE : View.VISIBLE);
        tvSeeOriginal.setText("查看原问答");
        postInfoBean = new Gson().fromJson(intent.getStringExtra(ARG_QUESTION_JSON), ForumsPostDetailBean.PostInfoBean.class);
        // mPresenter is assigned only in setPresenter, so the next line relies on this constructor
        // passing the presenter back through setPresenter.
        new AnswersDetailPresenter(this);
        // First load; with no coid extra getCoid supplies "".
        mPresenter.commentDetailRefresh(getCoid());

    }

    private void initView() {
        // Single HUD reused by showHud and dismissHud.
        mHud = HUDUtils.createLight(this);

        mListAdapter = new AnswersCommentAdapter();
        rvAllcomment.setLayoutManager(new LinearLayoutManager(this));
        rvAllcomment.setAdapter(mListAdapter);
        //禁止刷新动画
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvAllcomment.getItemAnimator();
        // The cast works because RecyclerView's default animator extends SimpleItemAnimator;
        // turning off change animations keeps rows from cross-fading on notifyDataSetChanged.
        itemAnimator.setSupportsChangeAnimations(false);

        mAdapter = new CommentDetailImageVideoAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));

        // Replying to a single reply is allowed only for a logged-in user who wrote the answer; it
        // reads the presenter's bean, so it depends on the first load having finished.
        mListAdapter.setOnItemClickListener((bean, pos) -> {
            if (UserRepository.getInstance().userIsLogin() && TextUtils.equals(UserRepository.getInstance().getUid(), mPresenter.getCommentInfoBean().commentInfo.userUid)) {
                // Redirects the reply target to the tapped reply's author; the reply dialog's
                // dismiss callback sets it back to the answer author.
                mToUserId = bean.uid;
                mPresenter.clickReply("回复 " + bean.name + " ： ");
            }
        });
        rvPostDetail.setAdapter(mAdapter);

        // This cast needs tv_content's parent to give it MarginLayoutParams.
        contentMarginParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();

        mListAdapter.setOnItemLongClickListener((bean, pos) -> {
            //长按删除自己的评论
            mPresenter.itemLongClickDelete(bean, pos);
        });

        // The position from the top media adapter is used as the start index into the presenter's
        // getMediaList, serialized to JSON for the browser.
        mAdapter.setOnItemClickListener((bean, position) -> {
            //图片
            MediaBrowerActivity.start(this,new Gson().toJson(mPresenter.getMediaList()),position);
        });

        //刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout1 -> mPresenter.commentDetailRefresh(getCoid()));

        //加载监听
        refreshLayout.setOnLoadmoreListener(refreshLayout1 -> mPresenter.commentDetailLoadMore(getCoid()));
        // Tracks the AppBar state. With a total scroll range of 300: offset 0 gives 1, offset -300
        // gives 2, offset -120 gives 3.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (appBar != null) {
                    if (verticalOffset == 0) {

                        appBarStatus = 1;
                    } else if (Math.abs(verticalOffset) >= appBar.getTotalScrollRange()) {

                        appBarStatus = 2;
                    } else {

                        appBarStatus = 3;//折叠中间折叠状态
                    }
                }
            }
        });


    }

    /**
     * Makes handleTopInfo configure and reattach the reply adapter once per activity instance, not
     * on every refresh.
     */
    private boolean isFirstShow = true;

    //分享数据
    public void setShareData() {
        // Rebuilt on each handleTopInfo so the share content follows the latest loaded answer;
        // each field comes from the same question bean, answer bean and first argument.
        shareInfoData = new ShareInfoData();
        CommentDetailBean commentDetailBean = mPresenter.getCommentInfoBean();

        shareInfoData.title = CommonUtil.getForumsShareTitle(4,
                postInfoBean,commentDetailBean);
        shareInfoData.summary = CommonUtil.getForumsShareDesc(4,
                postInfoBean,commentDetailBean);
        shareInfoData.logoUrl = CommonUtil.getForumsShareLogo(4,
                postInfoBean,commentDetailBean);
        shareInfoData.shareUrl = CommonUtil.getForumsShareUrl(4,
                postInfoBean,commentDetailBean);
    }

    /**
     * One handler for nine ids; rel_right and ll_little_concern fall through to the same presenter
     * call, which alone decides between following and unfollowing.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.tv_see_original, R.id.rel_upload, R.id.img_more
            ,R.id.rel_right,R.id.ll_little_concern,R.id.img_zan,R.id.rl_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
                showShareDialog();
                break;
            //查看原问答
            case R.id.tv_see_original:
                QuestionAnswersDetailActivity.start(this, mPosterId);
                break;
                //回复
            case R.id.rel_upload:
                // Replies to the answer itself; mToUserId then holds the answer author, set by
                // handleTopInfo or by the last dialog dismissal.
                mPresenter.clickReply("请输入您的评论");
                break;
                //评论更多  删除
            case R.id.img_more:
                showMoreOperateDialog();
                break;
                //取消关注
            case R.id.rel_right:
                //关注
            case R.id.ll_little_concern:
                mPresenter.clickTopConcern();
                break;
                //点赞
            case R.id.img_zan:
                // Passes the current praiseStatus so the presenter knows the state before the
                // toggle.
                mPresenter.clickZan(getCommentId(),mPresenter.getCommentInfoBean().commentInfo.praiseStatus);
                break;
                //跳转个人空间
            case R.id.rl_info:

                PersonSpaceActivity.start(this,mPresenter.getCommentInfoBean().commentInfo.userUid);
                break;
        }
    }

    private void showShareDialog(){
        // Share does nothing until setShareData has run, meaning until the first handleTopInfo.
        if (shareInfoData == null){
            return;
        }
        ShareDialog dialog = new ShareDialog(this,shareInfoData);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int shareType) {
                // Any share type just closes the dialog; the share type is not otherwise used
                // here.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private ShareInfoData shareInfoData;


    @Override
    public void setPresenter(AnswerDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter check for a finishing activity before touching views after async
        // work.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setHasZanFlg(String s) {
        // The String argument is not read; the count is redrawn from the presenter's bean, so it
        // shows whatever praiseCount that bean holds at call time.
        imgZan.setActivated(true);
        CommonUtil.setCountWithoutZero(tvZannum,mPresenter.getCommentInfoBean().commentInfo.praiseCount);
    }


    @Override
    public void setAssistEnable(boolean b) {
        imgZan.setEnabled(b);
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
    public String getCommentId() {
        // The four id getters all map null or empty to "", so the presenter never receives null
        // from them.
        return TextUtils.isEmpty(mCommentId) ? "" : mCommentId;
    }

    @Override
    public String getPosterId() {
        return TextUtils.isEmpty(mPosterId) ? "" : mPosterId;
    }

    @Override
    public void setEnableLoarMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public String getToUserId() {
        return TextUtils.isEmpty(mToUserId) ? "" : mToUserId;
    }

    @Override
    public String getCoid() {
        return TextUtils.isEmpty(toCoid) ? "" : toCoid;
    }

    @Override
    public void showCommentReplyDialog(String hint) {
        // publishClick sends the post id, answer id, current reply target, typed text, an empty
        // string and type.
        DialogUtil.showCommentDetailReplyDialog(this, hint, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                mPresenter.commentPostOrDiscussitem(getPosterId(), getCommentId(), getToUserId(), content,
                        "", type);
            }

            @Override
            public void dismissCallBack() {
                // Resets the target after any dismissal so a later plain reply goes to the answer
                // author and not to a reply author picked earlier.
                mToUserId = mPresenter.getCommentInfoBean().commentInfo.userUid;
            }
        });
    }

    @Override
    public void handleTopInfo(CommentDetailBean commentDetailBean,boolean isRightStatus) {
        //设置分享内容
        setShareData();
        //第一次显示标签...
        if (isFirstShow){

            // Reply buttons on rows appear only when isRightStatus holds and the current user
            // wrote the answer; setting the adapter again makes the rows bind with these settings.
            mListAdapter.setShowReply(isRightStatus && TextUtils.equals(UserRepository.getInstance().getUid(), commentDetailBean.commentInfo.userUid));
            mListAdapter.setMainUserId(mPresenter.getMainUserId());
            mListAdapter.setLordUserId(postInfoBean.userUid);
            rvAllcomment.setAdapter(mListAdapter);
            isFirstShow = false;
        }

        //加V标识
        imgLzV.setVisibility(CommonUtil.isHasV(commentDetailBean.commentInfo.vflg) ? View.VISIBLE : View.GONE);
        // Provisional only: the assignment further down decides the final visibility of this view.
        llLittleConcern.setVisibility(View.VISIBLE);
        imgGuanzhuButton.setVisibility(View.GONE);

        // Each header load points the reply target back at the answer author.
        mToUserId = commentDetailBean.commentInfo.userUid;
        tvLzName.setText(commentDetailBean.commentInfo.userName);
        // Content is shown only when non-empty; resetView hid it at startup.
        if (!TextUtils.isEmpty(commentDetailBean.commentInfo.content)){
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(commentDetailBean.commentInfo.content);
        }
        tvLzUploadTime.setText(TimeUtils.informationTime(commentDetailBean.commentInfo.createTime));
        GlideUtils.displayImage(imgLzHead,commentDetailBean.commentInfo.userLogo, R.mipmap.pre_default_image);

        CommonUtil.setCountWithoutZero(tvZannum,commentDetailBean.commentInfo.praiseCount);
        // Once praised, the button stays activated and disabled; no branch here turns it back on.
        if (commentDetailBean.commentInfo.assistHasMade()){
            imgZan.setActivated(true);
            imgZan.setEnabled(false);
        }
        //关注
        tvLittleNotconcern.setVisibility(View.VISIBLE);
        tvLittleHasconcern.setVisibility(View.GONE);
        if (commentDetailBean.commentInfo.concernHasMade()){

            tvLittleHasconcern.setVisibility(View.VISIBLE);
            tvLittleNotconcern.setVisibility(View.GONE);
        }

        //自己可删除
        if (UserRepository.getInstance().userIsLogin() && TextUtils.equals(UserRepository.getInstance().getUid(), commentDetailBean.commentInfo.userUid)) {

            imgMore.setVisibility(View.VISIBLE);
        }

        // Trace: isRightStatus false gives VISIBLE; true with a sale identity gives GONE; true, no
        // sale identity and own answer gives GONE; otherwise VISIBLE.
        llLittleConcern.setVisibility(isRightStatus ? UserRepository.getInstance().isSaleIdenty() ?
                View.GONE : TextUtils.equals(commentDetailBean.commentInfo.userUid, UserRepository.getInstance().getUid()) ?
                View.GONE : View.VISIBLE : View.VISIBLE);

        // The media list is shown only when the answer has a non-empty picJson.
        rvPostDetail.setVisibility(!TextUtils.isEmpty(commentDetailBean.commentInfo.picJson) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCanChangeViewData(CommentDetailBean commentDetailBean) {

        // Example: totalRows 0 shows the "no comments" text, 12 shows "全部12条评论".
        tvTitle.setText(commentDetailBean.pager.totalRows == 0 ? "暂无评论" : "全部" + (commentDetailBean.pager.totalRows) + "条评论");
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void setMarginLayoutParam(int left, int top, int right, int bottom) {
        contentMarginParams.setMargins(left, top, right, bottom);
        // Setting the params back is what makes the view lay out again with the new margins.
        tvContent.setLayoutParams(contentMarginParams);
    }

    @Override
    public void showDeleteItemReplyDialog(CommentDetailBean.ReplyListBean bean, int pos) {
        // Confirming deletes the reply by its own commentId with false; the answer-delete dialog
        // below passes true and the answer id.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),
                "提示", "确定要删除本条评论吗", "取消", "确认",
                Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {
                        //do nothing
                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemReply(bean.commentId,false);
                    }
                });
    }

    @Override
    public void notifyTopAdapter() {
        // Replaces the top adapter's data with the presenter's media list and redraws everything.
        mAdapter.setListData(
                mPresenter.getTopImgVideoList()
        );
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyBottomAdapter() {

        rlRefresh.setVisibility(View.GONE);
        mListAdapter.setListData(mPresenter.getCommentList());
        mListAdapter.notifyDataSetChanged();
        // When opened with a coid or the original flag, the header is collapsed without animation
        // so the replies come into view; stopScroll first halts any running fling.
        if ((!TextUtils.isEmpty(toCoid) || canShowOrignal) && appBarStatus != 2){
            rvAllcomment.stopScroll();
            appBar.setExpanded(false, false);
        }

    }

    @Override
    public void setNoDataView() {
        // Empty state: hides the loader, shows the placeholder and turns off load-more until the
        // presenter turns it back on.
        rlRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        mListAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void resetNodataView() {
        // Undoes setNoDataView's placeholder; load-more is left to setEnableLoarMore.
        rvAllcomment.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public void showCheckRemoveConcernDialog(String concernFlag,String concernUserId) {
        // The confirm action ignores both parameters and reads follerflg and userUid from the
        // presenter's bean at click time.
        IOSStyleDialog dialog = new IOSStyleDialog(this, "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //取消关注
                mPresenter.operateConcernStatus(mPresenter.getCommentInfoBean().commentInfo.follerflg,
                        mPresenter.getCommentInfoBean().commentInfo.userUid);
            }
        });
        dialog.show();
    }

    @Override
    public void setConcernAchieved(boolean isSuccess) {
        // Only one of the two follow labels is shown at a time: success shows "followed", failure
        // shows "not followed".
        tvLittleNotconcern.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        tvLittleHasconcern.setVisibility(!isSuccess  ? View.GONE : View.VISIBLE);
    }

    private void showMoreOperateDialog(){

        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),
                "提示", "确定要删除本条答案吗", "取消", "确认",
                Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {
                        //do nothing
                    }

                    @Override
                    public void rightClick() {
                        // true marks deletion of the whole answer, identified by mCommentId, not
                        // of a single reply.
                        mPresenter.deleteItemReply(mCommentId,true);
                    }
                });

    }


    @Override
    protected void onDestroy() {
        // Drops the RxBus subscription registered in initRxBus before the activity is torn down.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    private void resetView(){
        // Sets the startup state before any data arrives; the top bar's right area and top info
        // row are not shown again anywhere in this class.
        imgMore.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvLzName.setCompoundDrawables(null,null,null,null);
        tvTitle.setText("暂无评论");
        llRight.setVisibility(View.GONE);
        llTopInfo.setVisibility(View.GONE);
    }

    /**
     * Opens without coid or original flag, so the "original" link is hidden and the header is not
     * auto-collapsed.
     */
    public static void start(Context context, String commentId, String postId, String questionJson) {
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("arg_commid", commentId);
        intent.putExtra("arg_postid", postId);
        intent.putExtra(ARG_QUESTION_JSON, questionJson);
        context.startActivity(intent);
    }

    /**
     * Sets arg_orignal, which shows the "original" link and auto-collapses the header even without
     * a coid.
     */
    public static void start(Context context, String commentId, String postId, String questionJson,boolean canShowOriginal) {
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("arg_commid", commentId);
        intent.putExtra("arg_postid", postId);
        intent.putExtra(ARG_QUESTION_JSON, questionJson);
        intent.putExtra("arg_orignal", canShowOriginal);
        context.startActivity(intent);
    }

    /**
     * Note the argument order: coid comes before questionJson here, unlike the other overloads.
     */
    public static void start(Context context, String commentId, String postId, String coid, String questionJson) {
        Intent intent = new Intent(context, AnswerDetailActivity.class);
        intent.putExtra("arg_commid", commentId);
        intent.putExtra("arg_postid", postId);
        intent.putExtra("arg_coid", coid);
        intent.putExtra(ARG_QUESTION_JSON, questionJson);
        context.startActivity(intent);
    }
}
