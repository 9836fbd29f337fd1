/*
 * Shows one comment on a video course together with its paged replies, split into a view and a
 * presenter. The activity reads the comment id, post id and delete permission from its Intent and
 * builds a VideoCourseCommentPresenter. From then on it forwards taps, refresh and load-more
 * gestures to mPresenter, and the presenter calls back into the View methods to fill the header,
 * refresh the reply list, toggle load-more and open dialogs. The one piece of shared mutable state
 * is toUserId, the reply target. Tapping a reply sets it to that reply's author, and setTopInfo
 * and closing the reply dialog set it back to the comment's author.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail;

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
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.adapter.VideoCourseCommentDetailAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.adapter.VideoCourseCommentDetailViewHolder;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCourseCommentActivity extends BaseActivity implements VideoCourseCommentContract.View {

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

    private KProgressHUD mHud;
    /**
     * Assigned only through setPresenter. Every listener below reads it at call time, so it must
     * be set before any user interaction or refresh.
     */
    private VideoCourseCommentContract.Presenter mPresenter;
    private VideoCourseCommentDetailAdapter mAdapter;

    private String mPosterId = "";
    private String mCommentId = "";
    /**
     * Uid that the next reply is addressed to: a reply's author after that reply is tapped,
     * otherwise the comment's author.
     */
    private String toUserId = "";
    //false的时候只有自己能删除自己的回复
    private boolean canDeleteItem;

    /**
     * @param arg_postId    帖子id
     * @param arg_commentId 评论id
     */
    public static void start(Context context, String arg_commentId,String arg_postId, boolean canDeleteItem){
        // Note the argument order: the comment id comes before the post id. The extra keys used
        // here must match the ones read in initIntentData.
        Intent intent = new Intent(context,VideoCourseCommentActivity.class);
        intent.putExtra("arg_commid",arg_commentId);
        intent.putExtra("arg_postid",arg_postId);
        intent.putExtra("arg_candelete",canDeleteItem);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_course_comment;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Order matters: the views and adapter must exist before the presenter can call
        // adapterNotifyChange or setTopInfo, and the intent data must be read before the first
        // refresh asks for getCommentId.
        initView();
        initIntentData();
        // The new instance is not kept here. mPresenter is filled only by setPresenter, so the
        // next line throws NullPointerException unless that call happened during construction.
        new VideoCourseCommentPresenter(this);

        mPresenter.commentDetailRefresh();
    }


    private void initView() {
        mHud = HUDUtils.createLight(this);
        mAdapter = new VideoCourseCommentDetailAdapter();
        rcy.setLayoutManager(new LinearLayoutManager(this));
        rcy.setAdapter(mAdapter);

        ((SimpleItemAnimator)rcy.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemClick(CommentDetailBean.ReplyListBean bean, int position) {
                // Tapping a reply makes its author the reply target; the hint text carries that
                // author's name to the presenter.
                toUserId = bean.uid;
                mPresenter.clickReplyBottom("回复 " + bean.name + " ： ");
            }
        });


        mAdapter.setCallBack(new VideoCourseCommentDetailViewHolder.ImgtesCommentCallBack() {
            @Override
            public void clickLeftName(CommentDetailBean.ReplyListBean bean, int position) {
               toUserId = bean.uid;
                mPresenter.clickReplyBottom("回复 " + bean.name + " ： ");
            }

            @Override
            public void longClickOperate(CommentDetailBean.ReplyListBean bean, int position) {
                // A reply can be deleted by its own author, or by anyone when start was called
                // with canDeleteItem true. The plain long-click listener below applies the same
                // check, so either path can reach itemLongClickDelete.
                if(TextUtils.equals(bean.uid, UserRepository.getInstance().getUid()) || canDeleteItem){
                    //可删除
                    mPresenter.itemLongClickDelete(bean,position);
                }
            }
        });


        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(CommentDetailBean.ReplyListBean bean, int position) {
                if(TextUtils.equals(bean.uid, UserRepository.getInstance().getUid()) || canDeleteItem){
                    //可删除
                    mPresenter.itemLongClickDelete(bean,position);
                }
            }
        });

        // Load-more and pull-to-refresh both go straight to the presenter; finishLoadMore stops
        // both animations together afterwards.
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
        // getStringExtra returns null for a missing key, which replaces the empty-string defaults;
        // canDeleteItem falls back to false.
        mPosterId = intent.getStringExtra("arg_postid");
        mCommentId = intent.getStringExtra("arg_commid");
        canDeleteItem = intent.getBooleanExtra("arg_candelete",false);
    }

    @Override
    public void setPresenter(VideoCourseCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True once finish() has been called or the activity is otherwise closing.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String label) {
        mHud.setLabel(label);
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
        return toUserId;
    }

    @Override
    public String getPosterId() {
        return mPosterId;
    }

    @Override
    public void setHasZanFlg(String flg) {
        //设置为已点赞状态
        tvZansum.setActivated(true);
        // Marks the like count as active whatever flg holds, and redraws praiseCount from the
        // presenter's comment info. Any change to that count therefore has to be made in the
        // presenter's data before this call.
        CommonUtil.setCountWithoutZero(tvZansum,mPresenter.getCommentInfo().commentInfo.praiseCount);
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        srl.setEnableLoadmore(enableLoadMore);
    }

    @Override
    public void finishLoadMore() {
        // Ends both the refresh and the load-more animation, so one call settles the layout
        // whichever gesture started the load.
        srl.finishRefresh();
        srl.finishLoadmore();
    }

    @Override
    public void setNoDataView() {
        // Turns off load-more and redraws the list with the data the adapter already holds;
        // rlRefresh is hidden here too, as in resetNoDataView.
        srl.setEnableLoadmore(false);
        mAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void resetNoDataView() {
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showCommentReplyDialog(String hint) {
        // The value 1000 is passed to the dialog helper along with the hint. Publishing sends the
        // current post id, comment id and reply target, with empty file ids and type "01".
        DialogUtil.showCommentDetailReplyDialog(this, hint, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                mPresenter.commentPostOrDiscussitem(getPosterId(),getCommentId(),getToUserId(),content,"","01");
            }

            @Override
            public void dismissCallBack() {
                // When the dialog closes, the reply target goes back to the comment's author. The
                // bottom reply bar does not set toUserId itself, so it relies on this reset to
                // answer the comment rather than the last reply picked.
                toUserId = mPresenter.getCommentInfo().commentInfo.userUid;
            }
        });
    }

    @Override
    public void adapterNotifyChange() {
        // Gives the presenter's reply list to the adapter before a full redraw; the adapter shows
        // only what this call hands it.
        mAdapter.setListData(mPresenter.getReplyList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTopInfo(CommentDetailBean bean) {
        // Also sets the first reply target, so replies go to the comment's author until a reply is
        // tapped.
        toUserId = bean.commentInfo.userUid;
        //如果是登录状态，且用户id和属于自己讨论的帖子的用户id相同
        if(UserRepository.getInstance().userIsLogin() && TextUtils.equals(UserRepository.getInstance().getUid(),bean.commentInfo.userUid)){
            imgMore.setVisibility(View.VISIBLE);
        }
        imgMore.setVisibility(View.GONE);

        GlideUtils.displayImage(imgHeader,bean.commentInfo.userLogo,R.mipmap.pre_default_image);
        tvCommentContent.setText(bean.commentInfo.content);
        tvTime.setText(TimeUtils.informationTime(bean.commentInfo.createTime));
        tvCommentName.setText(bean.commentInfo.userName);

        CommonUtil.setCountWithoutZero(tvZansum, bean.commentInfo.praiseCount);
        // If the data says the comment was already liked, the like button is disabled as well as
        // highlighted, so its clicks no longer reach onViewClicked.
        if(bean.commentInfo.assistHasMade()){
            tvZansum.setActivated(true);
            llZan.setEnabled(false);
        }
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showItemOperateDialog(final CommentDetailBean.ReplyListBean itemBean, final int position) {
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),"提示","确定要删除本条回复吗？","取消","确认",
                Color.parseColor("#222222"),Color.parseColor("#ff4443"),
                new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // Deletes by the reply's own commentId, with false as deleteComment's
                        // fromDiscuss flag; position is not used on this path.
                        mPresenter.deleteComment(itemBean.commentId,false);
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.img_header, R.id.ll_zan, R.id.rel_click_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_header:
                PersonSpaceActivity.start(this,(mPresenter.getCommentInfo().commentInfo.userUid));
                break;
            case R.id.ll_zan:
                // Passes the comment id, the comment's current praiseStatus and its author's uid
                // to the presenter.
                mPresenter.clickZan(mCommentId,mPresenter.getCommentInfo().commentInfo.praiseStatus,
                        mPresenter.getCommentInfo().commentInfo.userUid);
                break;
            case R.id.rel_click_reply:
                // Does not change toUserId, so the reply goes to whoever it currently holds, which
                // is the comment's author after setTopInfo or a closed dialog.
                mPresenter.clickReplyBottom("回复 " + mPresenter.getCommentInfo().commentInfo.userName + " ： ");
                break;
        }
    }
}
