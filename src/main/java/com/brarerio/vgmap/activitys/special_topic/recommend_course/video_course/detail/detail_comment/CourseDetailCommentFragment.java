/*
 * Shows a course's comments as a paged list and opens dialogs for posting, replying, praising and
 * deleting. newInstance stores the lid and uid as arguments. initData3 builds the views and the
 * adapter, reads those arguments, creates and starts the presenter, and observes its comment
 * LiveData. Each emission goes through showDataOnView: a first page replaces the list and any
 * later page is appended. A single null row stands for an empty first page. Praising and
 * commenting require a logged-in user who is not a sales identity, and an ImgTexChangeEvent on
 * RxBus triggers a full refresh.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.VideoCourseCommentActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter.VideoCourseCommentAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter.VideoCourseCommentViewHolder;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CourseDetailCommentFragment extends BaseFragment implements CourseDetailCommentContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.tv_comment_send)
    TextView tvCommentSend;
    @BindView(R.id.tv_write_comment)
    TextView tvWriteComment;
    @BindView(R.id.ll_publish_comment)
    LinearLayout llPublishComment;
    /**
     * Created in initView; showHud and dismissHud dereference it, so they must not be called
     * before initData3 runs.
     */
    private KProgressHUD mHud;

    /**
     * Handed to the adapter in initData. Every change to it is followed by notifyDataSetChanged,
     * and it may hold a single null placeholder.
     */
    private List<VideoCourseCommentBean.ListBean> mListData = new ArrayList<>();
    private VideoCourseCommentAdapter mAdapter;
    private CourseDetailCommentContract.Presenter mPresenter;
    private String mLid;
    /**
     * Both are read from the arguments in initData; setUid can later replace mUid.
     */
    private String mUid;

    /**
     * The keys "arg_glid" and "arg_uid" must match the ones initData reads back, or mLid and mUid
     * stay null.
     */
    public static CourseDetailCommentFragment newInstance(String LID, String mUid) {
        Bundle args = new Bundle();
        args.putString("arg_glid", LID);
        args.putString("arg_uid", mUid);
        CourseDetailCommentFragment fragment = new CourseDetailCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail_comment;
    }

    @Override
    public void setPresenter(CourseDetailCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // initView runs first, so mHud and the refresh listeners exist before the presenter is
        // started in initData. initRxBus comes last, so its callback finds mPresenter already set.
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        // Pull-down refresh is switched off. New first pages come from the presenter's start and
        // from RxBus events.
        smartRefreshLayout.setEnableRefresh(false);

        mHud = HUDUtils.createLight(getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is switched back on because showDataOnView and setNoMoreData turn it
                // off at the end of the list. Without this, a refreshed list could never page
                // again.
                smartRefreshLayout.setEnableLoadmore(true);
                mPresenter.refreshList();
            }
        }).setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadMoreData();
            }
        });
    }

    private void initData() {

        mAdapter = new VideoCourseCommentAdapter(new VideoCourseCommentViewHolder.VideoCourseCommentCallBack() {
            @Override
            public void onClickReply(VideoCourseCommentBean.ListBean bean) {
                // Type "01" with the comment author's uid and commentId replies to a top-level
                // comment, while the bottom bar uses "00" with an empty comment id.
                showBottomReplyDialog("回复 " + bean.userName + " ：", "01", bean.userUid, bean.commentId);
            }

            @Override
            public void onClickReplyCommtent(VideoCourseCommentBean.ListBean.ReplyListBean bean) {
                // For a reply to a reply, the reply's toCommentId is passed as the comment id, not
                // its own commentId.
                showBottomReplyDialog("回复 " + bean.name + " ：", "01", bean.uid, bean.toCommentId);
            }

            @Override
            public void onClickPrise(VideoCourseCommentBean.ListBean bean, int position) {
                // Login is checked before sales identity, so only a logged-in, non-sales user
                // reaches priseComment.
                if (!UserRepository.getInstance().userIsLogin()) {
                    LoginActivity.start(getContext());
                } else {
                    if (UserRepository.getInstance().isSaleIdenty()) {
                        toastMsg("销售身份无法点赞");
                    } else {
                        mPresenter.priseComment(position, bean.commentId, bean.praiseStatus, bean.userUid);

                    }
                }
            }

            @Override
            public void onLongClickReply(VideoCourseCommentBean.ListBean bean, VideoCourseCommentBean.ListBean.ReplyListBean replyBean) {
                //长按删除回复
                if (bean.canDelete()) {
                    // The reply itself has no delete flag, so permission comes from the parent
                    // comment's canDelete.
                    showDeleteItemReplyDialog(replyBean.commentId, "确认删除此条回复吗");
                }

            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<VideoCourseCommentBean.ListBean>() {
            @Override
            public void onItemClick(VideoCourseCommentBean.ListBean bean, int position) {
                //进入评论详情
                VideoCourseCommentActivity.start(getContext(), bean.commentId, mLid, bean.canDelete());

            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<VideoCourseCommentBean.ListBean>() {
            @Override
            public void onItemLongClick(VideoCourseCommentBean.ListBean bean, int position) {
                if (bean.canDelete()) {
                    // Deleting a top-level comment goes through the same dialog and presenter call
                    // as deleting a reply; only the message differs.
                    showDeleteItemReplyDialog(bean.commentId, "删除评论后,评论下的所有回复都会被删除");
                }
            }
        });

        mAdapter.setListData(mListData);
        recyclerview.setAdapter(mAdapter);
        // The arguments are read before the presenter is built, so getLid and getCreateUid already
        // return them when start runs.
        mLid = getArguments().getString("arg_glid");
        mUid = getArguments().getString("arg_uid");
        // mPresenter is assigned only through setPresenter, so this constructor must call
        // setPresenter(this). If it does not, the start call below throws a NullPointerException.
        new CourseDetailCommentPresenter(this);
        mPresenter.start();

        // Observing with the fragment as lifecycle owner ties delivery to its lifecycle, and each
        // list update arrives in showDataOnView on the main thread.
        mPresenter.getCommentListliveData().observe(this, new Observer<VideoCourseCommentBean>() {
            @Override
            public void onChanged(@Nullable VideoCourseCommentBean bean) {
                showDataOnView(bean);
            }
        });


    }

    private void initRxBus() {

        // Subscribes to every Object on the bus and filters with instanceof. The error action is
        // empty, so bus errors are dropped silently.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object object) {
                if (object instanceof ImgTexChangeEvent) {
                    smartRefreshLayout.setEnableLoadmore(true);
                    mPresenter.refreshList();

                }


            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // The subscription is registered with RxBus under this fragment.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * Traces: first page with 10 items clears the list and shows 10 rows. A later empty page
     * leaves the rows and disables load-more. An empty first page leaves [null] and disables
     * load-more. A null bean changes nothing and leaves the spinners running.
     */
    private void showDataOnView(VideoCourseCommentBean bean) {
        if (bean != null) {
            if (bean.isFirstPage()) {
                mListData.clear();
                if (bean.list == null || bean.list.isEmpty()) {
                    // The single null element stands for the empty state, so any code that reads
                    // mListData by index must allow for it.
                    mListData.add(null);
                    smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    mListData.addAll(bean.list);
                }
            } else {
                if (bean.list == null || bean.list.isEmpty()) {
                    smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    mListData.addAll(bean.list);
                }
            }
            mAdapter.notifyDataSetChanged();
            // Both indicators are finished with zero delay, whichever one started the load.
            smartRefreshLayout.finishLoadmore(0);
            smartRefreshLayout.finishRefresh(0);
            llTopRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * 点击删除回复时弹出提示删除框
     *
     * @param commentId
     */
    public void showDeleteItemReplyDialog(final String commentId, String message) {
        DialogUtil.showDeleteCheckCommentDialog(
                getFragmentManager(),
                "提示",
                message,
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
                        mPresenter.deleteItemComment(commentId);
                    }
                });
    }

    @Override
    public String getLid() {
        return mLid;
    }

    @Override
    public String getCreateUid() {
        return mUid;
    }

    @Override
    public boolean isViewFinished() {
        // A detached fragment has no activity, and it is reported as finished so the presenter can
        // skip view updates.
        return (getActivity() == null || getActivity().isFinishing());
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void setNoMoreData() {
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }


    @Override
    public void parseStatusSet(int position) {
        // Updates the row locally instead of reloading. For example, a count of 3 becomes 4 and
        // assistHasMade turns true. position must be a valid index into mListData.
        mListData.get(position).praiseStatus = "01";
        mListData.get(position).praiseCount++;
        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.tv_comment_send, R.id.ll_publish_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_publish_comment://点击底部view 以获取评论框
                // A new top-level comment: type "00", the course creator's uid, and an empty
                // comment id.
                showBottomReplyDialog("请输入评论内容", "00", mUid, "");
                break;
            default:
                break;
        }
    }

    /**
     * 编辑评论时 底部弹出评论框 dialog
     */
    public void showBottomReplyDialog(String title, String type, String uid, String commentId) {
        // Applies the same login and sales-identity gate as praising before any dialog opens.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(getContext());
        } else {
            if (UserRepository.getInstance().isSaleIdenty()) {
                toastMsg("销售身份无法评论");
            } else {
                DialogUtil.showCommentDetailReplyDialog(getContext(),
                        title,
                        1000,
                        new DialogUtil.CommentDetailCallBack() {
                            @Override
                            public void publishClick(String content) {
                                // The method's parameters are captured by the callback, so the
                                // values given when the dialog opened are the ones posted.
                                mPresenter.commentVideoCourse(mLid, commentId, uid, content, type);
                            }

                            @Override
                            public void dismissCallBack() {

                            }
                        });

            }
        }
    }

    /**
     * Changes the uid used for later top-level comments and returned by getCreateUid; comments
     * already posted are not affected.
     */
    public void setUid(String uid) {
        this.mUid = uid;
    }
}
