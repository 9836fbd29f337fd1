/*
 * Shows one comment in full, with its images and a paged list of replies, and lets the user like,
 * reply to or delete the comment and its replies. The activity does no loading itself: taps,
 * pull-to-refresh, load-more and RxBus events are passed to a ThreadCommentDetailPresenter. The
 * presenter answers through the View callbacks here, which fill the header, both lists, the empty
 * state and the dialogs. The presenter's CommentDetailBean is read back for like state and the
 * comment author. The mutable reply target toUserId is set by tapping a reply and falls back to
 * the comment author after each reply dialog. initViews3 fixes the setup order: placeholders
 * first, then adapters and listeners, then intent data, then the presenter and its first refresh,
 * then the event subscription.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail;

import android.content.Context;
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
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter.ThreadCommentDetailAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter.ThreadCommentDetailViewHodler;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter.ThreadCommentImageAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

public class ThreadCommentDetailActivity extends BaseActivity implements ThreadCommentDetailContract.View {

    /**
     * Key for the boolean extra that start writes and initIntentData reads back, with false as the
     * default when it is absent.
     */
    private static final String ARG_CANDELETE = "arg_candelete";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.tv_orgInfo)
    TextView tvOrgInfo;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.img_orgRight)
    ImageView imgOrgRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.rv_allcomment)
    RecyclerView rvAllcomment;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.rel_body)
    RelativeLayout relBody;

    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.ll_allMessage)
    RelativeLayout llAllMessage;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.tv_little_notconcern)
    TextView tvLittleNotconcern;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.ll_uplaodimage)
    LinearLayout llUplaodimage;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * mListAdapter feeds the reply list in rvAllcomment, and mAdapter feeds the comment's image
     * list in rvPostDetail.
     */
    private ThreadCommentDetailAdapter mListAdapter;
    private ThreadCommentImageAdapter mAdapter;
    private KProgressHUD mHud;
    private ThreadCommentDetailContract.Presenter mPresenter;
    /**
     * Taken once from tvContent in initView, then changed in place and re-applied by
     * setMarginLayoutParam.
     */
    private android.view.ViewGroup.MarginLayoutParams layoutParams;
    private String mPosterId = "";
    private String mCommentId = "";
    /**
     * Uid that the next published reply is addressed to. Tapping a reply sets it to that reply's
     * author, while setTopInfoData and the reply dialog's dismiss reset it to the comment author.
     * getToUserId turns null into "".
     */
    private String toUserId = "";
    /**
     * Passed unchanged as the last argument of commentPostOrDiscussitem; nothing in this class
     * reassigns it.
     */
    private String type = "01";

    /**
     * When true, a long press opens the delete option on any reply, not only on the current user's
     * own replies.
     */
    private boolean canDeleteItem;

    /**
     * The "arg_commid" and "arg_postid" keys must match the ones initIntentData reads, or both ids
     * come back null and the getters return "".
     */
    public static void start(Context context, String commId, String posterId, boolean canDelete) {
        Intent intent = new Intent(context,ThreadCommentDetailActivity.class);
        intent.putExtra("arg_commid",commId);
        intent.putExtra("arg_postid",posterId);
        intent.putExtra(ARG_CANDELETE,canDelete);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thread_comment_detail;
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

    private void initRxBus(){
        // Every event type (Object.class) is forwarded to the presenter, which decides what to
        // react to; the error action does nothing.
        Subscription sub = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this activity so that onDestroy's unSubscribe(this) can drop it.
        RxBus.getInstance().addSubscription(this,sub);
    }

    private void initView(){
        mHud = HUDUtils.createLight(this);

        mListAdapter = new ThreadCommentDetailAdapter();
        tvLzName.setCompoundDrawables(null,null,null,null);
        rvAllcomment.setLayoutManager(new LinearLayoutManager(this));
        rvAllcomment.setAdapter(mListAdapter);
        // Turning off change animations makes notifyItemChanged, used by setItemHasZanFlg, redraw
        // a reply row in place without a cross-fade. The cast relies on the list's item animator
        // being a SimpleItemAnimator.
        SimpleItemAnimator myAnimetor = (SimpleItemAnimator) rvAllcomment.getItemAnimator();
        myAnimetor.setSupportsChangeAnimations(false);


        mAdapter = new ThreadCommentImageAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(ThreadCommentDetailActivity.this));
        rvPostDetail.setAdapter(mAdapter);
        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();


        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPublishPicJson>() {
            @Override
            public void onItemClick(ForumsPublishPicJson data, int position) {
                // The presenter's whole media list goes to the browser as JSON, together with the
                // tapped index, so the browser opens on the tapped image.
                MediaBrowerActivity.start(ThreadCommentDetailActivity.this,new Gson().toJson(mPresenter.getMediaList()),position);
            }
        });

        mListAdapter.setCallBack(new ThreadCommentDetailViewHodler.CommentDetailCallBack() {
            @Override
            public void assistClick(CommentDetailBean.ReplyListBean bean, int position) {
                // The reply's id, its current praise status, its author and its row index go to
                // the presenter, which later calls setItemHasZanFlg with that index to redraw the
                // row.
                mPresenter.clickZanWithItem(bean.commentId,bean.praiseStatus,bean.uid,position);
            }
        });


        mListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemClick(CommentDetailBean.ReplyListBean data, int position) {
                // The target is set before the dialog opens, so publishClick sends the reply to
                // this author. The dialog's prefix text is built from the author's name.
                toUserId = data.uid;
                mPresenter.clickReply("回复 " + data.name + " ： ");
            }
        });

        mListAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(CommentDetailBean.ReplyListBean data, int position) {
                // Long presses from anyone else are ignored unless canDeleteItem is set. For
                // example, with canDeleteItem false and a reply by another uid, nothing happens.
                if (canDeleteItem || TextUtils.equals(data.uid, UserRepository.getInstance().getUid()))
                    mPresenter.itemLongClickOperate(data,position);
            }
        });

        // Both gestures go to the presenter, which ends them through finishRefreshLoadMore and
        // switches load-more on or off through setRefreshEnableLoarMore.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.commentDetailRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.commentDetailLoadMore();
            }
        });
    }

    private void initIntentData(){
        Intent intent = getIntent();
        mPosterId = intent.getStringExtra("arg_postid");
        mCommentId = intent.getStringExtra("arg_commid");
        canDeleteItem = intent.getBooleanExtra(ARG_CANDELETE,false);
    }

    private void initData(){
        // The new presenter is not stored here, so mPresenter is only set if its constructor calls
        // setPresenter(this). Otherwise the next line would throw a NullPointerException.
        new ThreadCommentDetailPresenter(this);
        mPresenter.commentDetailRefresh();
    }

    @Override
    public void setPresenter(ThreadCommentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void setHasZanFlg() {
        imgZan.setActivated(true);
        // Shows whatever praiseCount the presenter's bean holds at call time, so the count shown
        // is only as current as the bean.
        CommonUtil.setCountWithoutZero(tvZannum,mPresenter.getCommentDetailBean().commentInfo.praiseCount);
    }

    @Override
    public void setAssistEnable(boolean b) {
        relZan.setEnabled(b);
    }

    @Override
    public void showHud(String text) {
        mHud.setLabel(text);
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
        // These getters turn both null and "" into "", so the presenter and the reply dialog never
        // receive null ids.
        return TextUtils.isEmpty(mCommentId) ? "" : mCommentId;
    }

    @Override
    public String getToUserId() {

        return TextUtils.isEmpty(toUserId) ? "" : toUserId;
    }

    @Override
    public String getPosterId() {
        return TextUtils.isEmpty(mPosterId)?"":mPosterId;
    }

    @Override
    public void setItemHasZanFlg(int position) {
        // Redraws only that row; the adapter reads the item's changed praise state when it
        // rebinds.
        mListAdapter.notifyItemChanged(position);
    }

    @Override
    public void setRefreshEnableLoarMore(boolean b) {
        refreshLayout.setEnableLoadmore(b);
    }

    @Override
    public void finishRefreshLoadMore() {
        // Both are finished, so a single callback ends whichever of pull-to-refresh or load-more
        // is running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick({R.id.rel_zan, R.id.rel_body, R.id.img_back, R.id.img_lzHead, R.id.rel_upload, R.id.img_more, R.id.rel_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_lzHead:
                PersonSpaceActivity.start(this, mPresenter.getMainUserId());
                break;
            case R.id.img_more:
                mPresenter.clickMoreOperate();
                break;
            case R.id.rel_share:
                toastMsg("敬请期待");
                break;
            case R.id.rel_upload:
                mPresenter.clickReply("请输入您的评论");
                break;
            case R.id.rel_zan:
                // Liking the main comment uses the comment id from the intent and the praise
                // status and author from the presenter's bean. setTopInfoData disables relZan once
                // a like is made, which blocks repeat taps.
                mPresenter.clickZan(mCommentId,mPresenter.getCommentDetailBean().commentInfo.praiseStatus,mPresenter.getCommentDetailBean().commentInfo.userUid);
                break;
        }
    }

    @Override
    public void showCommentReplyDialog(String text) {

        DialogUtil.showCommentDetailReplyDialog(this,text, 1000,new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                // Sends the post id, the comment id, the current reply target, the typed text, an
                // empty string and type.
                mPresenter.commentPostOrDiscussitem(getPosterId(),getCommentId(),
                        getToUserId(),content,"",type);
            }

            @Override
            public void dismissCallBack() {
                // Resetting here means a later reply opened from rel_upload goes to the comment
                // author and not to the reply tapped last.
                toUserId = mPresenter.getCommentDetailBean().commentInfo.userUid;
            }
        });
    }

    @Override
    public void setTopInfoData(CommentDetailBean data,boolean canDelete) {
        // The more button shows only when canDelete is true and the current user wrote the
        // comment. If canDelete is true but another uid wrote it, or canDelete is false, the
        // button is GONE.
        imgMore.setVisibility(canDelete? (TextUtils.equals(UserRepository.getInstance().getUid(), data.commentInfo.userUid)?View.VISIBLE:View.GONE):View.GONE);
        tvTopbarTitle.setText("评论" + data.commentInfo.floorNumber + "楼");
        tvTopbarTitle.setVisibility(View.VISIBLE);
        // The default reply target is the comment author until a reply row is tapped.
        toUserId = data.commentInfo.userUid;

        // These header parts are hidden here, while the floor label tvPosition is shown in their
        // place.
        llTopcount.setVisibility(View.GONE);
        tvPostTitle.setVisibility(View.GONE);
        viewTopcount.setVisibility(View.GONE);
        imgGuanzhuButton.setVisibility(View.GONE);

        tvPosition.setVisibility(View.VISIBLE);
        tvLzName.setText(data.commentInfo.userName);
        GlideUtils.displayImage(imgLzHead,data.commentInfo.userLogo,R.mipmap.pre_default_image);
        tvLzUploadTime.setText(TimeUtils.informationTime(data.commentInfo.createTime));
        tvPosition.setText(data.commentInfo.floorNumber + "楼");
        CommonUtil.setCountWithoutZero(tvZannum,data.commentInfo.praiseCount);
        tvContent.setVisibility(TextUtils.isEmpty(data.commentInfo.content) ? View.GONE : View.VISIBLE);
        tvContent.setText(data.commentInfo.content);

        // Once assistHasMade is true, the like icon is activated and the button disabled together,
        // so the comment cannot be liked again from this screen.
        imgZan.setActivated(data.commentInfo.assistHasMade());
        relZan.setEnabled(!data.commentInfo.assistHasMade());

        // Only visibility is set here; the image rows themselves arrive through
        // adapterNotifyImgVideo.
        rvPostDetail.setVisibility(!TextUtils.isEmpty(data.commentInfo.picJson) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMarginLayoutParam(int left, int top, int right, int bottom) {
        // The same params object captured in initView is changed in place and then set again, so
        // tvContent picks up the new margins.
        layoutParams.setMargins(left,top,right,bottom);
        tvContent.setLayoutParams(layoutParams);
    }

    @Override
    public void setChangeDataView(CommentDetailBean data) {
        // For example, totalRows 12 gives "全部12条回复", while 0 or a negative count gives "暂无回复".
        tvTitle.setText(data.pager.totalRows > 0 ? ("全部" + data.pager.totalRows + "条回复") : "暂无回复");
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showTopMoreOperateDialog() {
        // Confirming deletes the whole comment by passing the intent's comment id with true; the
        // cancel action does nothing.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),"提示", "删除评论后,评论下的所有回复都会被删除", "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                mPresenter.deleteItemComment(mCommentId,true);
            }
        });
    }

    @Override
    public void showItemOperateDialog(CommentDetailBean.ReplyListBean data, int position) {
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),"提示", "确定要删除本条回复吗？", "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Confirming deletes only this reply, using its own commentId with false.
                mPresenter.deleteItemComment(data.commentId,false);
            }
        });
    }

    @Override
    public void adapterNotifyCommentList() {
        // The main user id is set before the new list and the full redraw, so rebound rows see
        // both together. The loading row rlRefresh is then hidden.
        mListAdapter.setMainUserId(mPresenter.getMainUserId());
        mListAdapter.setListData(mPresenter.getCommentList());
        mListAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void adapterNotifyImgVideo() {
        mAdapter.setListData(mPresenter.getTopImageList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataView() {
        // Empty state: the no-data view is shown and load-more is turned off. resetNoDataView
        // reverses both, but rlRefresh stays hidden.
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
    protected void onDestroy(){
        // Unsubscribing before super.onDestroy stops bus events from reaching the presenter after
        // the screen is torn down.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    /**
     * Placeholder state shown until setTopInfoData arrives: a loading title, no content and no
     * more button.
     */
    private void resetView(){
        tvLzName.setCompoundDrawables(null,null,null,null);
        imgMore.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvTopbarTitle.setText("加载中...");
        tvTitle.setText("暂无回复");
        llRight.setVisibility(View.GONE);

    }



}
