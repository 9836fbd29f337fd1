/*
 * Shows one comment with its replies, reading the post id, comment id, reply target and delete
 * permission from the launching Intent and leaving loading, posting, liking and deleting to a
 * presenter behind MonthDynamicCommentContract. The presenter calls back into the view methods
 * here to fill the header (setTopInfo), reload the reply list (adapterNotifyChange), toggle
 * load-more and open dialogs. mToUserId is shared state: tapping a reply points it at that reply's
 * author, publishing reads it, and dismissing the reply dialog resets it to the comment's author.
 * A LoginEvent on RxBus triggers a fresh load, and the subscription is released in onDestroy.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail;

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
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.adapter.MonthCommentDetailAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.adapter.MonthCommentDetailViewHolder;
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

public class MonthDynamicCommentActivity extends BaseActivity implements MonthDynamicCommentContract.View {


    /**
     * Intent extra keys that start writes and initIntentData reads back; the post id key is a
     * literal in both places rather than a constant.
     */
    public static final String ARG_COMMENTID = "arg_commentId";
    public static final String ARG_TOUSERID = "arg_touserId";

    public static final String ARG_CANDELETE = "arg_candelete";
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
    @BindView(R.id.tv_zansum)
    TextView tvZansum;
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
    @BindView(R.id.rel_click_reply)
    RelativeLayout relClickReply;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private MonthDynamicCommentContract.Presenter mPresenter;


    /**
     * These start empty but initIntentData overwrites them with getStringExtra, which yields null
     * for any extra the caller left out.
     */
    private String mPosterId = "";
    private String mToUserId = "";
    private String mCommentId = "";
    private KProgressHUD mHud;

    private MonthCommentDetailAdapter mListAdapter;
    //能否删除此条回复
    private boolean canDeleteItem = false;

    /**
     * deleteItem becomes canDeleteItem, which lets the user delete any reply on long press, not
     * only their own.
     */
    public static void start(Context context,String postId, String commentId,String toUserId, boolean deleteItem) {
        Intent intent = new Intent(context, MonthDynamicCommentActivity.class);
        intent.putExtra("arg_post_id", postId);
        intent.putExtra(ARG_COMMENTID, commentId);
        intent.putExtra(ARG_TOUSERID,toUserId);
        intent.putExtra(ARG_CANDELETE, deleteItem);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_month_dynamic_comment;
    }

    /**
     * Order matters: views and adapter must exist and the intent ids must be loaded before
     * initData builds the presenter and requests the first refresh.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initIntentData();
        initData();
        initRxBus();
    }


    /**
     * The presenter is not kept here; its constructor is expected to call setPresenter, which
     * fills mPresenter before the refresh on the next line.
     */
    private void initData() {
        new MonthDynamicCommentPresenter(this);
        mPresenter.commentDetailRefresh();
    }

    private void initRxBus() {
        // Every posted object reaches this subscriber, but only LoginEvent acts, reloading the
        // comment so setTopInfo re-checks ownership under the new user; errors are swallowed by
        // the empty handler.
        Subscription subscription = RxBus.getInstance().doSubscribe(
                Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof LoginEvent) {
                            //登录
                            mPresenter.commentDetailRefresh();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        //添加订阅
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initView() {
        // Stays hidden until setTopInfo finds that the signed-in user owns the comment.
        imgMore.setVisibility(View.GONE);
        mHud = HUDUtils.createLight(this);
        mListAdapter = new MonthCommentDetailAdapter();
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(mListAdapter);
        //取消recyclebyview白色闪动
        ((SimpleItemAnimator) rcy.getItemAnimator()).setSupportsChangeAnimations(false);
        // Tapping a reply retargets the reply: mToUserId becomes that reply's author and the
        // presenter opens the input prefilled with "回复 name ： ", e.g. "回复 Ann ： ".
        mListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemClick(CommentDetailBean.ReplyListBean item, int position) {
                mToUserId = item.uid;
                mPresenter.clickReplyBottom("回复 " + item.name + " ： ");
            }
        });

        // The name tap repeats the item-click behaviour, and the long press repeats the ownership
        // check used by the item long-click listener below.
        mListAdapter.setCallBack(new MonthCommentDetailViewHolder.ImgtesCommentCallBack() {
            @Override
            public void clickLeftName(CommentDetailBean.ReplyListBean replysBean, int pos) {
                mToUserId = replysBean.uid;
                mPresenter.clickReplyBottom("回复 " + replysBean.name + " ： ");
            }

            @Override
            public void longClickOperate(CommentDetailBean.ReplyListBean replysBean, int pos) {
                if (TextUtils.equals(replysBean.uid, UserRepository.getInstance().getUid()) ||
                        canDeleteItem) {
                    mPresenter.itemLongClickDelete(replysBean, pos);
                }

            }
        });

        // Deletion is offered only when the reply's uid equals the current user's uid or
        // canDeleteItem was passed as true; otherwise the long press does nothing.
        mListAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(CommentDetailBean.ReplyListBean item, int position) {
                if (TextUtils.equals(item.uid, UserRepository.getInstance().getUid()) ||
                        canDeleteItem) {
                    mPresenter.itemLongClickDelete(item, position);
                }

            }
        });
        // Both pull directions end through finishLoadMore, which stops both animations whichever
        // one started.
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.commentDetailLoadMore();
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.commentDetailRefresh();
            }
        });

    }

    private void initIntentData() {
        Intent intent = getIntent();
        mPosterId = intent.getStringExtra("arg_post_id");
        mCommentId = intent.getStringExtra(ARG_COMMENTID);
        mToUserId = intent.getStringExtra(ARG_TOUSERID);
        canDeleteItem = intent.getBooleanExtra(ARG_CANDELETE, false);
    }

    @Override
    public void setPresenter(MonthDynamicCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String str) {
        mHud.setLabel(str);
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

    /**
     * The zanflg argument is ignored: the counter is always marked active and redrawn from
     * whatever praiseCount the presenter's cached comment holds at this moment.
     */
    @Override
    public void setHasZanFlg(String zanflg) {
        tvZansum.setActivated(true);
        CommonUtil.setCountWithoutZero(tvZansum, mPresenter.getCommentInfo().commentInfo.praiseCount);
    }

    @Override
    public void setEnableLoadMore(boolean loadMore) {
        srl.setEnableLoadmore(loadMore);
    }

    @Override
    public void finishLoadMore() {
        srl.finishRefresh();
        srl.finishLoadmore();
    }

    /**
     * Disables further paging, redraws the list from the adapter's current data, and hides the
     * rlRefresh view.
     */
    @Override
    public void setNoDataView() {
        srl.setEnableLoadmore(false);
        mListAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void resetNoDataView() {
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showCommentReplyDialog(String editStr) {
        // Publishing sends the current mToUserId, so the reply goes to whichever author was last
        // tapped; dismissal resets the target to the comment author so the bottom bar replies to
        // the comment itself again.
        DialogUtil.showCommentDetailReplyDialog(this, editStr, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                mPresenter.commentPostOrDiscussitem(getPosterId(), getCommentId(), getToUserId(), content, "", "01");
            }

            @Override
            public void dismissCallBack() {
                mToUserId = mPresenter.getCommentInfo().commentInfo.userUid;
            }
        });
    }

    @Override
    public void adapterNotifyChange() {
        // The adapter is given the presenter's list each time and fully redrawn instead of being
        // updated item by item.
        mListAdapter.setListData(mPresenter.getReplyList());
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTopInfo(CommentDetailBean infoBean) {
        // The more button shows only for the comment's owner; a logged-out user with an empty uid
        // never matches because the login check comes first.
        if (UserRepository.getInstance().userIsLogin() && TextUtils.equals(UserRepository.getInstance().getUid(),infoBean.commentInfo.userUid)){
            imgMore.setVisibility(View.VISIBLE);
        } else {
            // Hidden for anyone other than the signed-in owner of the comment.
            imgMore.setVisibility(View.GONE);
        }
        GlideUtils.displayImage(imgHeader, infoBean.commentInfo.userLogo, R.mipmap.pre_default_image);
        tvCommentContent.setText(infoBean.commentInfo.content);
        tvTime.setText(TimeUtils.informationTime(infoBean.commentInfo.createTime));
        tvCommentName.setText(infoBean.commentInfo.userName);
        CommonUtil.setCountWithoutZero(tvZansum,infoBean.commentInfo.praiseCount);
        //已经点过赞了
        if (infoBean.commentInfo.assistHasMade()) {
            tvZansum.setActivated(true);
            llZan.setEnabled(false);
        }

        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showItemCheckDialogFragment(String commentId) {
        // Deletes a single reply, so isFirst is false, unlike the whole-comment delete in
        // showCheckDialogFragment.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "确定要删除本条回复吗？", "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                mPresenter.deleteComment(commentId, false);
            }
        });

    }

    /**
     * The header, like and reply-bar cases read the presenter's comment info, so they rely on
     * setTopInfo's data having loaded; the like sends the comment's current praiseStatus so the
     * presenter can decide the toggle.
     */
    @OnClick({R.id.img_back, R.id.img_more, R.id.img_header, R.id.ll_zan, R.id.rel_click_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_header:
                PersonSpaceActivity.start(this, mPresenter.getCommentInfo().commentInfo.userUid);
                break;
            case R.id.img_more:
                showCheckDialogFragment();
                break;
            case R.id.ll_zan:
                mPresenter.clickZan(mCommentId, mPresenter.getCommentInfo().commentInfo.praiseStatus,mPresenter.getCommentInfo().commentInfo.userUid);
                break;
            case R.id.rel_click_reply:
                mPresenter.clickReplyBottom("回复 " + mPresenter.getCommentInfo().commentInfo.userName + " ： ");
                break;
            default:
                break;
        }
    }

    private void showCheckDialogFragment() {
        // Deleting the comment itself passes isFirst true; the dialog warns that all its replies
        // are removed with it.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(), "提示", "删除评论后,评论下的所有回复都会被删除", "取消", "确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                mPresenter.deleteComment(mCommentId, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription registered under this activity in initRxBus, so login
        // events no longer reach a destroyed screen.
        RxBus.getInstance().unSubscribe(this);
    }
}
