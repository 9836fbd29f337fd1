/*
 * Shows one list of comments on a post in a refreshable RecyclerView and hands every user action
 * to a presenter. Setup runs in a fixed order. The list type comes from the fragment arguments and
 * the post id from the host activity's intent, before the presenter exists and can ask for it. The
 * adapter and HUD are built before the first load, so they exist when the presenter reports back.
 * Any object posted on the RxBus is forwarded to the presenter until the fragment is destroyed.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.ThreadCommentDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter.ThreadCommentItemAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter.ThreadCommentItemViewHolder;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 帖子评论列表
 */

public class ThreadCommentListFragment extends BaseFragment implements ThreadCommentListContract.View {

    /**
     * Selects the list variant and is replaced by the "transfer_type" argument; it is passed as
     * the comment type on pull-to-refresh and load-more.
     */
    private String listType = "00";


    @BindView(R.id.rv_allcomment)
    RecyclerView rvAllcomment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    private ThreadCommentListContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private ThreadCommentItemAdapter mAdapter;
    /**
     * Read from the activity intent extra "arg_post_id"; getStringExtra yields null when that
     * extra is absent.
     */
    private String mPostId = "";
    /**
     * Sent as the order argument on every load; only refreshListWithSortType changes it.
     */
    private String mSortType = "00";

    /**
     * Stores the type under "transfer_type", which initData3 reads back, so instances are expected
     * to come from here.
     */
    public static ThreadCommentListFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("transfer_type", type);
        ThreadCommentListFragment fragment = new ThreadCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thread_comment_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        listType = getArguments().getString("transfer_type");
        initIntentBean();
        // The presenter is not kept here; mPresenter is assigned only in setPresenter, so the
        // calls that follow depend on that having happened during construction.
        new ThreadCommentListPresenter(this);
        initView();
        initBaseLiveData();
        initRxBus();

    }

    private void initRxBus() {
        // Subscribes to every Object type. The error action is empty, so bus errors are dropped
        // without reaching the presenter.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this fragment as key, which is what unSubscribe(this) in onDestroy
        // releases.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    private void initIntentBean() {
        mPostId = getActivity().getIntent().getStringExtra("arg_post_id");
    }

    private void initBaseLiveData() {

        // The first load differs from later refreshes. For type "00" it sends ("00" order, flag
        // "00", type "00"); any other type sends flag "" and type "01" regardless of the actual
        // listType value.
        if (TextUtils.equals(listType, "00")) {
            mPresenter.detailListRefresh(mSortType, "00", "00");
        } else {
            mPresenter.detailListRefresh(mSortType, "", "01");
        }
    }


    private void initView() {
        mHud = HUDUtils.createLight(getContext());
        mAdapter = new ThreadCommentItemAdapter();
        rvAllcomment.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvAllcomment.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAllcomment.setAdapter(mAdapter);
        rvAllcomment.setHasFixedSize(true);

        // Tapping a row opens the comment detail screen with the comment id, post id and whether
        // the comment may be deleted.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean item, int position) {
                ThreadCommentDetailActivity.start(getContext(), item.commentId, mPostId, item.canDelete());
            }
        });

        mAdapter.setCallBack(new ThreadCommentItemViewHolder.CommentItemClickCallBack() {
            @Override
            public void assistClickCallback(ForumsPostDetailBean.CommenListBean data, int itemPositio) {
                // Passes the current praiseStatus so the presenter can decide between liking and
                // unliking, plus the row to refresh.
                mPresenter.clickZan(data.commentId, data.praiseStatus, data.userUid, itemPositio);
            }

            @Override
            public void replyItemClick(ForumsPostDetailBean.CommenListBean listItemBean, int itemPositio) {
                ThreadCommentDetailActivity.start(getContext(), listItemBean.commentId, mPostId, listItemBean.canDelete());
            }

            @Override
            public void replyItemLongClick(ForumsPostDetailBean.CommenListBean listItemBean, ForumsPostDetailBean.CommenListBean.ReplyListBean replyBean, int itemPositio) {
                mPresenter.replyItemLongClickDelete(listItemBean, replyBean, itemPositio);
            }

            @Override
            public void itemReplyClick(ForumsPostDetailBean.CommenListBean data, int itemPosition) {
                mPresenter.clickCommentListItemreply(data);
            }

            @Override
            public void itemClickOperate(ForumsPostDetailBean.CommenListBean data, int itemPosition) {
                ThreadCommentDetailActivity.start(getContext(), data.commentId, mPostId, data.canDelete());
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.itemLongClickDelete(item, position);
            }
        });

        // Paging sends flag "" and the raw listType, unlike the first load, which maps the type.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.detailListLoarMore(mSortType, "", listType);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.detailListRefresh(mSortType, "", listType);
            }
        });
    }


    @Override
    public void setPresenter(ThreadCommentListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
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
        getActivity().finish();
    }

    @Override
    public boolean isViewFinished() {
        // Treats a detached fragment (no activity) the same as a finishing one.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getPostId() {
        return mPostId;
    }

    /**
     * Full redraw: the empty view is hidden and the post author's uid is handed to the adapter via
     * setLordId. The adapter then gets the presenter's list, and the sort overlay is hidden. This
     * requires the presenter's post detail and its postInfo to be loaded before it calls this.
     */
    @Override
    public void adapterNotifyChange() {
        noDataView.setVisibility(android.view.View.GONE);
        mAdapter.setLordId(mPresenter.getPostDetailBean().postInfo.userUid);
        mAdapter.setListData(mPresenter.getCommentList());
        mAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void adapterNotifyItemChange(int position) {
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Empty state: paging is turned off so the user cannot pull for more; the adapter is still
     * notified so old rows disappear.
     */
    @Override
    public void setNodataView() {
        refreshLayout.setEnableLoadmore(false);
        noDataView.setVisibility(android.view.View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void stopRecyclerview() {
        rvAllcomment.stopScroll();
    }

    @Override
    public void moveRecyclerviewToTop() {
        CommonUtil.MoveToPosition(rvAllcomment, 0);
    }

    @Override
    public void setEnableLoarMore(boolean isEnable) {
        refreshLayout.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    public void refreshData() {
        mPresenter.detailListRefresh(mSortType, "", listType);
    }

    /**
     * Stores the new order first so later paging uses it. It then shows the rlRefresh overlay,
     * which stays visible until adapterNotifyChange or setNodataView hides it.
     */
    public void refreshListWithSortType(String sortType) {
        mSortType = sortType;
        rlRefresh.setVisibility(android.view.View.VISIBLE);
        mPresenter.detailListRefresh(mSortType, "", listType);
    }

    @Override
    public void showCommentReplyDialog(final ForumsPostDetailBean.CommenListBean data) {
        // Reply input limited to 1000 characters. On publish it sends the post id, the comment id,
        // the commenter's uid, the text, an empty reply id and type "01".
        DialogUtil.showCommentDetailReplyDialog(getContext(), "回复 " + data.userName + " ： ", 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String replyString) {
                mPresenter.commentPostOrDiscussitem(getPostId(), data.commentId, data.userUid, replyString, "", "01");
            }

            @Override
            public void dismissCallBack() {

            }
        });
    }

    @Override
    public void showDeleteItemReplyDialog(final String commentId, final int position, String content) {
        // Confirmation dialog whose right ("确认") button alone triggers deleteItemComment for the
        // given comment id and row; the left button runs no code.
        DialogUtil.showDeleteCheckCommentDialog(getFragmentManager(),
                "提示",
                content,
                "取消",
                "确认",
                Color.parseColor("#222222"),
                Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        mPresenter.deleteItemComment(commentId, position);
                    }
                });

    }

    @Override
    public String getSortType() {
        return mSortType;
    }


    /**
     * Drops the RxBus subscription so events stop reaching the presenter after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }
}
