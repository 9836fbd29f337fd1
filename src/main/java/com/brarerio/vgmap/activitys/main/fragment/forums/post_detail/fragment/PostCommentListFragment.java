/*
 * Shows one tab of a post's comment list and forwards user actions to a presenter. initData3 reads
 * the see type from the fragment arguments and the post and comment ids from the host activity's
 * Intent. It then constructs the presenter, wires list and refresh callbacks, runs the first
 * refresh and subscribes to RxBus. mPresenter is assigned only in setPresenter, and the steps
 * after construction use it, so it must be set by then. The presenter owns the comment list and
 * post detail, which adapterNotifyChange reads back, while mSortType, mSeeType and mCommentId go
 * out with every refresh or load-more.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.CommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter.PostCommentItemAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter.PostCommentItemViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.constants.ForumsPostDetailContants;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.GreyBackCommitDialog;
import com.brarerio.vgmap.weigets.NoDataView;

import rx.Subscription;
import rx.functions.Action1;

public class PostCommentListFragment extends BaseFragment implements PostCommentListContract.View {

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

    private static String ARG_COMMENT_TYPE = "arg_comment_type";

    private PostCommentListContract.Presneter mPresenter;
    private KProgressHUD mHud;
    private PostCommentItemAdapter mAdapter;
    private String mPostId = "";
    /**
     * Sorting starts as COMMENT_HOT until refreshListWithSortType replaces it; the SEE_ALL default
     * is overwritten in initData3 from the arguments.
     */
    private String mSortType = ForumsPostDetailContants.COMMENT_HOT;
    private String mSeeType = ForumsPostDetailContants.SEE_ALL;
    /**
     * Overwritten by initIntentBean with the Intent extra, which is null when the extra is absent;
     * it is passed unchanged with every list request.
     */
    public String mCommentId = "";

    /**
     * The see-type code goes into the arguments Bundle, so it is restored when Android re-creates
     * the fragment and initData3 can read it back.
     */
    public static PostCommentListFragment newInstance(String commentType) {
        Bundle bundle = new Bundle();
        PostCommentListFragment fragment = new PostCommentListFragment();
        bundle.putString(ARG_COMMENT_TYPE, commentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_comment_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        mSeeType = getArguments().getString(ARG_COMMENT_TYPE);

        // Order matters here. The ids must be read before the first request, the presenter must be
        // set before initView and initBaseLiveData call it, and initView must create mAdapter
        // before a refresh can notify it.
        initIntentBean();
        new PostCommentListPresenter(this);
        initView();
        initBaseLiveData();
        initRxBus();
    }

    //订阅RxBus事件，交给presenter处理
    private void initRxBus() {

        // Every object posted to the bus, of any type, is handed to the presenter, and the error
        // action does nothing.
        Subscription rxBus = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        // Registered against the fragment, the key onDestroy unsubscribes with.
        RxBus.getInstance().addSubscription(this, rxBus);
    }

    private void initIntentBean() {
        // The ids come from the Intent that started the host activity, not from newInstance, so
        // every fragment in that activity reads the same values.
        Intent intent = getActivity().getIntent();
        mPostId = intent.getStringExtra("arg_post_id");
        mCommentId = intent.getStringExtra(ForumsPostDetailContants.ARG_COMMENTID);
    }


    private void initBaseLiveData() {
        // Only this first load of the SEE_ALL tab sends COMMENT_FORPOST as the type flag; every
        // later refresh and load-more sends an empty flag.
        if (TextUtils.equals(mSeeType, ForumsPostDetailContants.SEE_ALL)) {
            //全看含帖主
            mPresenter.detailListRefresh(mSortType, ForumsPostDetailContants.COMMENT_FORPOST, mSeeType, mCommentId);
        } else {
            mPresenter.detailListRefresh(mSortType, "", mSeeType, mCommentId);
        }

    }

    private void initView() {

        mHud = HUDUtils.createLight(getContext());
        mAdapter = new PostCommentItemAdapter();
        rvAllcomment.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvAllcomment.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAllcomment.setAdapter(mAdapter);
        rvAllcomment.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean item, int position) {

                // Only the post title is copied into a fresh PostInfoBean and serialized with
                // Gson. The detail screen therefore gets a small JSON string, and
                // getPostDetailBean().postInfo must already be loaded.
                ForumsPostDetailBean.PostInfoBean postinfoBean = new ForumsPostDetailBean.PostInfoBean();
                postinfoBean.title = mPresenter.getPostDetailBean().postInfo.title;

                CommentDetailActivity.start(getContext(), item.commentId,
                        mPresenter.getPostDetailBean().postInfo.userUid, mPostId, new Gson().toJson(postinfoBean));


            }
        });

        mAdapter.setCallBack(new PostCommentItemViewHolder.CommentItemClickCallBack() {
            @Override
            public void assistClickCallback(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.clickZan(item.commentId, item.praiseStatus, position);
            }

            @Override
            public void replyItemClick(ForumsPostDetailBean.CommenListBean item, int position) {

                ForumsPostDetailBean.PostInfoBean postinfoBean = new ForumsPostDetailBean.PostInfoBean();
                postinfoBean.title = mPresenter.getPostDetailBean().postInfo.title;

                CommentDetailActivity.start(getContext(), item.commentId,
                        mPresenter.getPostDetailBean().postInfo.userUid, mPostId, new Gson().toJson(postinfoBean));

            }

            @Override
            public void itemReplyClick(ForumsPostDetailBean.CommenListBean item, int position) {
                // Unlike the two callbacks above, this hands the item to the presenter instead of
                // opening a screen here.
                mPresenter.clickCommentListItemreply(item);
            }

            @Override
            public void completeTextClick(ForumsPostDetailBean.CommenListBean item, int position) {

                // The flag is set on the list item object itself, so it stays set whenever that
                // row is rebound while the list is kept.
                item.showComplete = true;
                mAdapter.notifyItemChanged(position);
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean item, int position) {
                mPresenter.itemLongClickDelete(item, position);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more sends the current sort, see type and comment id with an empty type
                // flag; any paging state lives in the presenter.
                mPresenter.detailListLoarMore(mSortType, "", mSeeType, mCommentId);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                mPresenter.detailListRefresh(mSortType, "", mSeeType, mCommentId);
            }
        });


    }


    @Override
    public void setPresenter(PostCommentListContract.Presneter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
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
        getActivity().finish();
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment has no activity or the activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getPosterId() {
        return mPostId;
    }

    @Override
    public void adapterNotifyChange() {
        // Hides the empty view, passes the post's userUid to setLordId, installs the presenter's
        // current list, redraws every row, and hides the inline refresh indicator that
        // refreshListWithSortType shows.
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

    @Override
    public void setNodataView() {
        // With no data, load-more is switched off and the empty view is shown; the adapter still
        // redraws with whatever list it already holds.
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
    public String getSeeType() {
        return mSeeType;
    }

    @Override
    public void showHasDeleteDialog() {
        new GreyBackCommitDialog(getActivity(), "该内容已删除，无法查看详情", new GreyBackCommitDialog.SuccessListener() {
            @Override
            public void clickSuccess() {
                // The dialog's only action closes the host activity.
                getActivity().finish();
            }
        });
    }


    @Override
    public void dismissRefresh() {
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setEnableLoarMore(boolean enableLoarMore) {
        refreshLayout.setEnableLoadmore(enableLoarMore);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    public void refreshData() {
        // Reloads with the current sort and see type, sending the empty type flag used by every
        // refresh after the first.
        mPresenter.detailListRefresh(mSortType, "", mSeeType, mCommentId);
    }

    public void refreshListWithSortType(String sortType) {
        // The new sort is stored first so that later refreshes and load-mores keep it. rlRefresh
        // then stays visible until adapterNotifyChange, setNodataView or dismissRefresh hides it.
        mSortType = sortType;
        rlRefresh.setVisibility(android.view.View.VISIBLE);
        mPresenter.detailListRefresh(mSortType, "", mSeeType, mCommentId);

    }


    @Override
    public void showCommentReplyDialog(final ForumsPostDetailBean.CommenListBean item) {

        DialogUtil.showCommentDetailReplyDialog(getContext(), "回复 " + item.userName + " ： ", 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void publishClick(String content) {
                // The reply goes under the current post id with the tapped comment's id and author
                // uid, an empty reply id, and the COMMENT_FORDISCUSS type.
                mPresenter.commentPostOrDiscussitem(getPosterId(), item.commentId, item.userUid, content, "", ForumsPostDetailContants.COMMENT_FORDISCUSS);
            }

            @Override
            public void dismissCallBack() {

            }
        });
    }

    @Override
    public void showDeleteItemReplyDialog(final ForumsPostDetailBean.CommenListBean item, final int position) {

        DialogUtil.showDeleteCheckCommentDialog(getFragmentManager(),
                "提示", "删除评论后,评论下的所有回复都会被删除",
                "取消", "确认", Color.parseColor("#222222"),
                Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // Only the confirm button acts: it deletes by comment id and passes the
                        // row position along to the presenter.
                        mPresenter.deleteItemComment(item.commentId, position);
                    }
                });


    }

    @Override
    public String getSortType() {
        return mSortType;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key as initRxBus, so bus events stop being forwarded to mPresenter once
        // the fragment is destroyed.
        RxBus.getInstance().unSubscribe(this);
    }
}
