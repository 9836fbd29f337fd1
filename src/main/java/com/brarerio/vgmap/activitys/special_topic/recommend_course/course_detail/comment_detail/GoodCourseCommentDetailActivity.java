/*
 * Shows one course comment with its replies, acting as the passive View of a presenter. The
 * presenter loads data and calls back into methods such as setTopInfoData,
 * adapterNotifyCommentList and setNoDataView, while clicks, pull-to-refresh, load-more, dialog
 * results and bus events are forwarded to it. Startup runs in initViews3: placeholders are set,
 * adapters and listeners are wired, intent extras are read, the presenter is created and a first
 * refresh is requested, and then the bus subscription is added. toUserId holds the user the next
 * reply goes to. The subscription is released in onDestroy.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail;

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
import com.brarerio.vgmap.activitys.photo_browser.browser_new.MediaBrowerActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter.GoodCourseCommentDetailAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter.GoodCourseCommentDetailViewHodler;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter.GoodCourseCommentImageAdapter;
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

public class GoodCourseCommentDetailActivity extends BaseActivity implements GoodCourseCommentDetailContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.ll_little_concern)
    LinearLayout llLittleConcern;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rel_topbar)
    RelativeLayout relTopbar;
    @BindView(R.id.ll_topcount)
    LinearLayout llTopcount;
    @BindView(R.id.view_topcount)
    View viewTopcount;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.img_orgRight)
    ImageView imgOrgRight;
    @BindView(R.id.tv_orgInfo)
    TextView tvOrgInfo;
    @BindView(R.id.rel_orginfo)
    RelativeLayout relOrginfo;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_little_notconcern)
    TextView tvLittleNotconcern;
    @BindView(R.id.tv_little_hasconcern)
    TextView tvLittleHasconcern;
    @BindView(R.id.img_guanzhu_button)
    ImageView imgGuanzhuButton;
    @BindView(R.id.ll_allMessage)
    RelativeLayout llAllMessage;
    @BindView(R.id.img_lzHead)
    CircleImageView imgLzHead;
    @BindView(R.id.img_lzV)
    ImageView imgLzV;
    @BindView(R.id.img_lzLable)
    ImageView imgLzLable;
    @BindView(R.id.tv_lzName)
    TextView tvLzName;
    @BindView(R.id.tv_lzUploadTime)
    TextView tvLzUploadTime;
    @BindView(R.id.ll_lzInfo)
    LinearLayout llLzInfo;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.ll_topInfo)
    LinearLayout llTopInfo;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_post_detail)
    XRecyclerView rvPostDetail;
    @BindView(R.id.tv_zannum)
    TextView tvZannum;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.rel_zan)
    RelativeLayout relZan;
    @BindView(R.id.rel_bottom_upload)
    RelativeLayout relBottomUpload;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_allcomment)
    RecyclerView rvAllcomment;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.tv_replynum)
    TextView tvReplynum;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 空白页
     */
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.rel_body)
    RelativeLayout relBody;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.et_upload)
    EditText etUpload;
    @BindView(R.id.rel_upload)
    RelativeLayout relUpload;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.ll_uplaodimage)
    LinearLayout llUplaodimage;

    /**
     * Margin params of tvContent, captured once in initView; setMarginLayoutParam changes this
     * same object and reapplies it, so initView must run before the presenter asks for margins.
     */
    private ViewGroup.MarginLayoutParams layoutParams;

    private GoodCourseCommentDetailContract.Presenter mPresenter;
    private GoodCourseCommentDetailAdapter mListAdapter;
    private GoodCourseCommentImageAdapter mAdapter;
    private KProgressHUD mHud;

    /**
     * Post and comment ids come from the launching intent; getStringExtra replaces these ""
     * defaults and yields null for a missing extra, so callers go through the getters, which turn
     * null or empty into "".
     */
    private String mPosterId = "";
    private String mCommentId = "";
    /**
     * Target of the next reply: set to the comment author by setTopInfoData and after the reply
     * dialog closes, and set to a reply's author when that reply is tapped.
     */
    private String toUserId = "";
    /**
     * Fixed value passed as the last argument of every commentPostOrDiscussitem call from the
     * reply dialog.
     */
    private String type="01";
    /**
     * When true, long-pressing any reply opens the delete path; otherwise only the current user's
     * own replies respond.
     */
    private boolean canDeleteItem;

    /**
     * Launches the screen; the three extra keys must match those read back in initIntentData, and
     * canDelete becomes canDeleteItem.
     */
    public static void start(Context context, String commentId, String postId, boolean canDelete) {
        Intent i = new Intent(context, GoodCourseCommentDetailActivity.class);
        i.putExtra("arg_commid", commentId);
        i.putExtra("arg_postid", postId);
        i.putExtra("arg_candelete", canDelete);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_thread_comment_detail;
    }

    @Override
    protected void initViews3() {
        // The order matters: adapters and listeners exist before the presenter can push data into
        // them, intent ids are read before the first refresh asks for getCommentId and
        // getPosterId, and the bus subscription is added only after mPresenter is set, so
        // forwarded events never reach a null presenter.
        super.initViews3();
        resetView();
        initView();
        initIntentData();
        initData();
        initRxBus();
    }

    private void initRxBus() {
        // Every event of any type on the bus is forwarded to the presenter, which decides what
        // applies; errors go to an empty handler and are dropped.
        Subscription subscription = RxBus.getInstance()
                .doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        mPresenter.receiveEvent(o);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Keyed by this activity so onDestroy can drop exactly this subscription.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mListAdapter = new GoodCourseCommentDetailAdapter();
        tvLzName.setCompoundDrawables(null, null, null, null);

        rvAllcomment.setLayoutManager(new LinearLayoutManager(this));
        rvAllcomment.setAdapter(mListAdapter);
        ((SimpleItemAnimator) rvAllcomment.getItemAnimator()).setSupportsChangeAnimations(false);

        mAdapter = new GoodCourseCommentImageAdapter();
        rvPostDetail.setLayoutManager(new LinearLayoutManager(this));
        rvPostDetail.setAdapter(mAdapter);

        layoutParams = (ViewGroup.MarginLayoutParams) tvContent.getLayoutParams();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPublishPicJson>() {
            @Override
            public void onItemClick(ForumsPublishPicJson mediaEntity, int position) {
                // The presenter's whole media list is serialized to JSON and passed with the
                // tapped index, so the browser gets every item plus the one to start at.
                MediaBrowerActivity.start(GoodCourseCommentDetailActivity.this, new Gson().toJson(mPresenter.getMediaList()), position);
            }
        });

        mListAdapter.setCallBack(new GoodCourseCommentDetailViewHodler.CommentDetailCallBack() {
            @Override
            public void assistClick(CommentDetailBean.ReplyListBean replyListBean, int position) {
                // The row position is passed along so that the presenter can later refresh just
                // that row through setItemHasZanFlg.
                mPresenter.clickZanWithItem(replyListBean.commentId, replyListBean.praiseStatus, replyListBean.uid, position);
            }
        });
        mListAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemClick(CommentDetailBean.ReplyListBean replyListBean, int position) {
                // Tapping a reply addresses the next reply to that reply's author; for a reply
                // whose name is A, the hint reads "回复 A ： ".
                toUserId = replyListBean.uid;
                mPresenter.clickReply("回复 " + replyListBean.name + " ： ");
            }
        });
        mListAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<CommentDetailBean.ReplyListBean>() {
            @Override
            public void onItemLongClick(CommentDetailBean.ReplyListBean replyListBean, int position) {
                //本人的回复或有删除权限时才处理长按
                if (TextUtils.equals(replyListBean.uid, UserRepository.getInstance().getUid())||canDeleteItem) {
                    mPresenter.itemLongClickOperate(replyListBean, position);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh and load-more only notify the presenter; the spinners stay until
                // finishRefreshLoadMore is called.
                mPresenter.commentDetailRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.commentDetailLoadMore();
            }
        });
    }

    private void initIntentData() {
        Intent i = getIntent();
        // getStringExtra returns null for absent keys, and the getters below turn that into ""; a
        // missing delete flag defaults to false.
        mPosterId = i.getStringExtra("arg_postid");
        mCommentId = i.getStringExtra("arg_commid");
        canDeleteItem = i.getBooleanExtra("arg_candelete",false);
    }

    private void initData() {
        // The constructor's result is not kept: mPresenter is assigned only in setPresenter, so
        // the refresh on the next line depends on the presenter passing itself there while it is
        // built.
        new GoodCourseCommentDetailPresenter(this);
        mPresenter.commentDetailRefresh();
    }

    @Override
    public void setPresenter(GoodCourseCommentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String str) {
        ToastUtil.toastCenter(this, str);
    }

    @Override
    public void setHasZanFlg() {
        imgZan.setActivated(true);
        // The count is read from the presenter's current bean rather than passed in, so that bean
        // must already hold the updated praise count.
        CommonUtil.setCountWithoutZero(tvZannum, mPresenter.getCommentDetailBean().commentInfo.praiseCount);
    }

    @Override
    public void setAssistEnable(boolean flg) {
        relZan.setEnabled(flg);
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
        // TextUtils.isEmpty is also true for null, so these three getters never return null.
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
    public void setItemHasZanFlg(int position) {
        mListAdapter.notifyItemChanged(position);//刷新该条赞
    }

    @Override
    public void setRefreshEnableLoarMore(boolean refreshEnable) {
        refreshLayout.setEnableLoadmore(refreshEnable);
    }

    @Override
    public void finishRefreshLoadMore() {
        refreshLayout.finishRefresh();
        // Both indicators are ended, whichever one was running.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showCommentReplyDialog(String hint) {
        // Publishing sends the post id, the comment id, the current target user, the text, an
        // empty string and type; closing the dialog resets the target to the comment author, so a
        // later reply from the bottom bar does not go to a previously tapped reply's author.
        DialogUtil.showCommentDetailReplyDialog(this, hint, 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String text) {
                mPresenter.commentPostOrDiscussitem(getPosterId(), getCommentId(), getToUserId(), text, "", type);
            }

            @Override
            public void dismissCallBack() {
                // Reads the author from the presenter's bean, so a loaded bean is needed here.
                toUserId = mPresenter.getCommentDetailBean().commentInfo.userUid;
            }
        });
    }

    @Override
    public void setTopInfoData(CommentDetailBean bean, boolean isShowMore) {
        // The more button shows only when isShowMore is true and the current user wrote the
        // comment; with isShowMore true and both uids equal it is VISIBLE, and in every other case
        // it is GONE.
        imgMore.setVisibility(isShowMore ? (TextUtils.equals(UserRepository.getInstance().getUid(),bean.commentInfo.userUid)? View.VISIBLE:View.GONE):View.GONE);
        // For floorNumber 3, the title reads "评论3楼" and the position label reads "3楼".
        tvTopbarTitle.setText("评论" + bean.commentInfo.floorNumber + "楼");
        tvTopbarTitle.setVisibility(View.VISIBLE);
        // Each load addresses replies to the comment author again, undoing any target picked by
        // tapping a reply.
        toUserId = bean.commentInfo.userUid;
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
        tvContent.setVisibility(TextUtils.isEmpty(bean.commentInfo.content) ? View.GONE : View.VISIBLE);
        tvContent.setText(bean.commentInfo.content);
        imgZan.setActivated(bean.commentInfo.assistHasMade());//该条是否被当前用户赞过
        // Liking is allowed only while the user has not yet liked the comment; setAssistEnable can
        // change this later.
        relZan.setEnabled(!bean.commentInfo.assistHasMade());
        // Only visibility is decided here, from picJson; the image rows themselves arrive through
        // adapterNotifyImgVideo.
        rvPostDetail.setVisibility(TextUtils.isEmpty(bean.commentInfo.picJson) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMarginLayoutParam(int left, int top, int right, int bottom) {
        // Changes the params captured in initView and sets them again so that the layout picks up
        // the new margins.
        layoutParams.setMargins(left, top, right, bottom);
        tvContent.setLayoutParams(layoutParams);
    }

    @Override
    public void setChangeDataView(CommentDetailBean bean) {
        // With totalRows 5 the header reads "全部5条回复"; zero or a negative count shows "暂无回复".
        tvTitle.setText(bean.pager.totalRows > 0 ? ("全部" + bean.pager.totalRows + "条回复") : "暂无回复");
        // The loading row is hidden once the counts are known.
        llRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showTopMoreOperateDialog() {
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),
                "提示",
                "删除评论后,评论下的所有回复都会被删除",
                "取消",
                "确认",
                Color.parseColor("#222222"),
                Color.parseColor("#ff4443"),
                new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {

                    }
                });
    }

    @Override
    public void showItemOperateDialog(CommentDetailBean.ReplyListBean bean, int position) {
        // Only the confirm button acts: it asks the presenter to delete this reply by its id,
        // passing false; the cancel callback runs no code.
        DialogUtil.showDeleteCheckCommentDialog(getSupportFragmentManager(),
                "提示",
                "确定要删除本条回复吗？",
                "取消",
                "确认",
                Color.parseColor("#222222"),
                Color.parseColor("#ff4443"),
                new DialogUtil.deleteCheckListener() {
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
    public void adapterNotifyCommentList() {//评论链表刷新
        // The main user id is set before the list so that every rebound row sees it; the full
        // rebind lets rows be added or removed without per-item notifications.
        mListAdapter.setMainUserId(mPresenter.getMainUserId());
        mListAdapter.setListData(mPresenter.getCommentList());
        mListAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void adapterNotifyImgVideo() {//图片视频
        mAdapter.setListData(mPresenter.getTopImageList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoDataView() {
        // Empty state: the placeholder shows, load-more is switched off, and the list is rebound
        // from whatever data the adapter holds; resetNoDataView undoes the first two.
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

    /**
     * The ids are raw resource values; they must match the R.id cases below, or clicks arrive
     * with no case to handle them.
     */
    @OnClick({R.id.rel_zan, R.id.rel_body, R.id.img_back, R.id.rel_upload, R.id.img_more, R.id.rel_share})
    public void onViewClicked(View view) {
        // rel_body is bound here but has no case, so its clicks fall through to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_more:

                mPresenter.clickMoreOperate();
                break;
            case R.id.rel_upload:
                mPresenter.clickReply("请输入您的评论");
                break;
            case R.id.rel_zan:
                // Uses mCommentId directly, with the author and praise status from the presenter's
                // bean, so this works only after the first load has filled that bean.
                mPresenter.clickZan(mCommentId, mPresenter.getCommentDetailBean().commentInfo.praiseStatus, mPresenter.getCommentDetailBean().commentInfo.userUid);
                break;
            case R.id.rel_share:
                toastMsg("敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the subscription keyed by this activity before teardown, so bus events stop
        // reaching the presenter.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }

    /**
     * Placeholder state shown until the first load: the title reads "加载中..." and the reply header
     * "暂无回复", while the content, the more button and the right-side block are hidden.
     */
    private void resetView() {
        tvLzName.setCompoundDrawables(null, null, null, null);
        imgMore.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        tvTopbarTitle.setText("加载中...");
        tvTitle.setText("暂无回复");
        llRight.setVisibility(View.GONE);
    }
}
