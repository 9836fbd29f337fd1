/*
 * Shows one comment on an image/text post together with its reply thread, and hands most user
 * actions to a presenter that later calls back into this view. Launch data (post id, comment id
 * and an optional coid) is read from the intent, then a presenter is created and the first refresh
 * is requested with getCoid(). The presenter pushes results back through setTopInfo,
 * adapterNotifyChange and the load-more and no-data methods. mToUserId is shared state holding
 * whom the next reply addresses; it is set from the top comment's author, from a tapped name in a
 * reply row, and from the author again when the reply dialog closes. A LoginEvent on the RxBus
 * triggers another refresh, and the subscription is removed in onDestroy.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.adapter.ImgtesCommentDetailAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.adapter.ImgtesCommentDetailViewHolder;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

public class ImgtesCommentDetailActivity extends BaseActivity implements ImgtesCommentDetailContract.View {
    /**
     * The post id and coid extras use the literal keys "arg_post_id" and "arg_coid" instead of
     * constants, so the same strings must match in both start methods and in initIntentData.
     */
    public static final String ARG_COMMENTID = "arg_commentId";
    public static final String ARG_TOUSERID = "arg_touserId";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_reply)
    TextView tvTimeReply;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.view_reply_gray)
    View viewReplyGray;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rel_click_reply)
    RelativeLayout relClickReply;
    @BindView(R.id.tv_zansum)
    TextView tvZansum;
    @BindView(R.id.tv_see_orignal)
    TextView tvSeeOrignal;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * These defaults are replaced in initIntentData by getStringExtra, which yields null for an
     * absent extra, so a missing extra leaves null here rather than "".
     */
    private String mPosterId = "";
    private String mToUserId = "";
    private String mCommentId = "";
    private String toCoid = "";

    private ImgtesCommentDetailAdapter mListAdapter;
    private ImgtesCommentDetailContract.Presenter mPresenter;
    private KProgressHUD mHud;

    /**
     * No coid extra is written, so toCoid ends up null, getCoid() returns "" and the see-original
     * link stays hidden.
     */
    public static void start(Context context, String postId, String commentId){
        Intent intent=new Intent(context,ImgtesCommentDetailActivity.class);
        intent.putExtra("arg_post_id",postId);
        intent.putExtra(ARG_COMMENTID,commentId);
        context.startActivity(intent);
    }

    /**
     * A non-empty coid makes the see-original link visible and is sent with every refresh and
     * load-more.
     */
    public static void start(Context context, String postId, String commentId,String coid){
        Intent intent=new Intent(context,ImgtesCommentDetailActivity.class);
        intent.putExtra("arg_post_id",postId);
        intent.putExtra(ARG_COMMENTID,commentId);
        intent.putExtra("arg_coid",coid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_imgtes_comment_detail;
    }

    @Override
    protected void initViews3() {
        // initIntentData must run before initData because the first refresh passes getCoid(),
        // which reads toCoid; initView creates mHud and mListAdapter, which the view methods
        // called by the presenter use.
        super.initViews3();
        initView();
        initIntentData();
        initData();
        initRxBus();
    }

    private void initData() {
        // The presenter is not kept here. Its constructor is expected to call setPresenter(this),
        // and mPresenter stays null until it does, so the next line depends on that callback.
        new ImgtesCommentDetailPresenter(this);
        mPresenter.commentDetailRefresh(getCoid());
    }

    private void initRxBus() {
        // Subscribes to every bus object and acts only on LoginEvent, so a login while this screen
        // is open reloads the comment; bus errors are ignored.
        Subscription subscription= RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof LoginEvent) {
                    mPresenter.commentDetailRefresh(getCoid());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this activity so that unSubscribe(this) in onDestroy can find and
        // cancel it.
        RxBus.getInstance().addSubscription(this,subscription);

    }

    private void initView() {
        // Stays hidden until setTopInfo confirms that the logged-in user wrote the comment.
        imgMore.setVisibility(View.GONE);

        mHud=HUDUtils.createLight(this);

        mListAdapter=new ImgtesCommentDetailAdapter();
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(mListAdapter);
        // The cast relies on the RecyclerView's default animator being a SimpleItemAnimator;
        // turning off change animations stops items from cross-fading on each
        // notifyDataSetChanged.
        SimpleItemAnimator animator = (SimpleItemAnimator)rcy.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        mListAdapter.setCallBack(new ImgtesCommentDetailViewHolder.ImgtesCommentCallBack() {
            @Override
            public void clickLeftName(CommentDetailBean.ReplyListBean replyList, int position) {
                // The left name is the reply's author; the target is stored before the dialog
                // opens so that publishClick sends it through getToUserId().
                mToUserId=replyList.uid;
                mPresenter.clickReplyBottom("回复 "+replyList.name+" ： ");
            }

            @Override
            public void clickRightName(CommentDetailBean.ReplyListBean replyList, int position) {
                // The right name is the user that reply answered, so the new reply goes to that
                // user instead.
                mToUserId=replyList.toUid;
                mPresenter.clickReplyBottom("回复 "+replyList.toName+" ： ");
            }
        });

        mListAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(CommentDetailBean.ReplyListBean item, int position) {
                // The presenter gets the item and its position and may answer with
                // showItemCheckDialogFragment.
                mPresenter.itemLongClickDelete(item,position);
            }
        });

        // Refresh and load-more both pass getCoid(), so a screen opened with a coid keeps sending
        // it on every page.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.commentDetailLoadMore(getCoid());
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.commentDetailRefresh(getCoid());
            }
        });
    }

    private void initIntentData() {
        Intent intent=getIntent();
        mPosterId=intent.getStringExtra("arg_post_id");
        mCommentId=intent.getStringExtra(ARG_COMMENTID);
        toCoid=intent.getStringExtra("arg_coid");
        // For example, launched with the three-argument start, toCoid is null, isEmpty is true and
        // the link is GONE.
        tvSeeOrignal.setVisibility(TextUtils.isEmpty(toCoid)?View.GONE:View.VISIBLE);
    }

    @Override
    public void setPresenter(ImgtesCommentDetailContract.Presenter presenter) {
        mPresenter=presenter;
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
        return mCommentId;
    }

    @Override
    public String getToUserId() {
        return mToUserId;
    }

    @Override
    public String getPosterId() {
        return mPosterId;
    }

    @Override
    public String getCoid() {
        // Maps a null toCoid to "", so the presenter never receives null here.
        return TextUtils.isEmpty(toCoid)?"":toCoid;
    }

    @Override
    public void setHasZanFlg(String praiseStatus) {
        // The praiseStatus argument is not read; the count shown is whatever praiseCount the
        // presenter's cached comment info holds when this is called.
        tvZansum.setActivated(true);
        CommonUtil.setCountWithoutZero(tvZansum,mPresenter.getCommentInfo().commentInfo.praiseCount);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        srl.setEnableLoadmore(enable);
    }

    @Override
    public void finishLoadMore() {
        srl.finishLoadmore();
    }

    @Override
    public void setNoDataView() {
        // With no data, load-more is turned off, the list is redrawn, and rlRefresh is hidden.
        srl.setEnableLoadmore(false);
        mListAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void resetNoDataView() {
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showCommentReplyDialog(String content) {
        // Publishing sends the typed text with the current post id, comment id and reply target;
        // closing the dialog sets the target back to the comment author, so a later reply from the
        // bottom bar addresses the author again.
        DialogUtil.showCommentDetailReplyDialog(this, content, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String replyEdit) {
                mPresenter.commentPostOrDiscussitem(getPosterId(),getCommentId(),getToUserId(),replyEdit,"","01");
            }

            @Override
            public void dismissCallBack() {
                mToUserId=mPresenter.getCommentInfo().commentInfo.userUid;
            }
        });
    }

    @Override
    public void adapterNotifyChange() {
        // The adapter is handed the presenter's reply list on each call and then redrawn in full.
        mListAdapter.setListData(mPresenter.getReplyList());
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTopInfo(CommentDetailBean commentInfo) {
        // The more button is shown only to a logged-in user whose uid equals the comment author's;
        // nothing here hides it again.
        if(UserRepository.getInstance().userIsLogin() && TextUtils.equals(UserRepository.getInstance().getUid(),commentInfo.commentInfo.userUid)){
            imgMore.setVisibility(View.VISIBLE);
        }

        imgLzV.setVisibility(CommonUtil.isHasV(commentInfo.commentInfo.vflg)?View.VISIBLE: View.GONE);
        // The default reply target is the comment author until a name in a reply row is tapped.
        mToUserId= commentInfo.commentInfo.userUid;
        GlideUtils.displayImage(imgHeader,commentInfo.commentInfo.userLogo,R.mipmap.pre_default_image);
        tvCommentContent.setText(commentInfo.commentInfo.content);
        tvTime.setText(TimeUtils.informationTime(commentInfo.commentInfo.createTime));
        tvCommentName.setText(commentInfo.commentInfo.userName);
        CommonUtil.setCountWithoutZero(tvZansum,commentInfo.commentInfo.praiseCount);
        // If the comment is already liked, the count is highlighted and llZan is disabled, so taps
        // no longer reach the ll_zan case in onViewClicked.
        if (commentInfo.commentInfo.assistHasMade()) {
            tvZansum.setActivated(true);
            llZan.setEnabled(false);
        }
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showItemCheckDialogFragment(String commentId) {
        // Confirming deletes only this reply, passing false; deleting the whole comment passes
        // true.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "确定要删除本条回复吗？", "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                mPresenter.deleteComment(commentId,false);
            }
        });
    }

    /**
     * One handler serves six views; ll_zan, rel_click_reply and rl_header read getCommentInfo(),
     * so they require comment info to be loaded already.
     */
    @OnClick({R.id.img_back, R.id.img_more, R.id.ll_zan, R.id.rel_click_reply, R.id.tv_see_orignal, R.id.rl_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_more:
                showCheckDialogFragment();
                break;
            case R.id.ll_zan:
                // The current praiseStatus is passed so the presenter can decide whether this tap
                // likes or unlikes.
                mPresenter.clickZan(mCommentId,mPresenter.getCommentInfo().commentInfo.praiseStatus);
                break;
            case R.id.rel_click_reply:
                // The bottom bar always prefixes the comment author's name, but the target sent is
                // whatever mToUserId holds at that moment.
                mPresenter.clickReplyBottom("回复 "+mPresenter.getCommentInfo().commentInfo.userName+" ： ");
                break;
            case R.id.tv_see_orignal:
                //跳转内容原文
                ImageTextDetailActivity.start(this, mPosterId);
                break;
            case R.id.rl_header:
                PersonSpaceActivity.start(this,mPresenter.getCommentInfo().commentInfo.userUid);
                break;
            default:break;
        }
    }

    private void showCheckDialogFragment() {
        // Confirming deletes the top comment with true; the dialog text warns that all its replies
        // go with it.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "删除评论后,评论下的所有回复都会被删除", "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                mPresenter.deleteComment(mCommentId,true);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every subscription registered under this activity, including the LoginEvent one.
        RxBus.getInstance().unSubscribe(this);
    }
}
