/*
 * Shows the comments of one course post in a scrolling list with pull-to-refresh and load-more,
 * and passes each user action on to a presenter. Setup runs in a fixed order: read the list type
 * from the arguments and the post id from the host activity's intent, build the presenter (which
 * registers itself back through setPresenter), create the adapter and HUD, start the first load,
 * then subscribe to the event bus. The presenter owns the comment data, and this class reads it
 * back in adapterNotifyChange. Every bus event is handed to the presenter.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.GoodCourseCommentDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter.GoodCourseCommentItemAdapter;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter.GoodCourseCommentItemViewHolder;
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

public class GoodCourseCommentListFragment extends BaseFragment implements GoodCourseCommentListContract.View {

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

    private GoodCourseCommentItemAdapter mAdapter;
    private GoodCourseCommentListContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * List type taken from the arguments; the value "00" also selects the order value sent with
     * the first load.
     */
    private String listType = "00";
    private String mPostId = "";
    /**
     * Current sort, sent with every load and read back by the presenter when a load error arrives.
     */
    private String mSortType = "00";

    /**
     * Stores the list type under "transfer_type", which initData3 reads back.
     */
    public static GoodCourseCommentListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("transfer_type",type);

        GoodCourseCommentListFragment listFragment = new GoodCourseCommentListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thread_comment_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        listType = getArguments().getString("transfer_type");
        // The post id must be read before the presenter is built, because its constructor passes
        // getPostId() to the model.
        initIntentBean();
        new GoodCourseCommentListPresenter(this);
        // The adapter and HUD are created here so that they exist before the first load starts
        // below.
        initView();
        initBaseLiveData();
        initRxBus();
    }

    private void initRxBus() {
        // Subscribes to Object, so every bus event reaches receiveEvent, including the ones this
        // screen's presenter posts itself; receiveEvent ignores the types it doesn't handle.
        // Errors are dropped.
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
        // Registered under the fragment, and released in onDestroy through unSubscribe(this).
        RxBus.getInstance().addSubscription(this,subscription);
    }

    private void initIntentBean(){
        mPostId = getActivity().getIntent().getStringExtra("arg_post_id");
    }

    private void initBaseLiveData(){
        // Only the first load varies the order value: "00" for list type "00" and empty otherwise,
        // while later refreshes and load-more calls always send an empty one. The arguments go in
        // as sort, order, list type, and the presenter hands them to the model as list type, sort,
        // order.
        if (TextUtils.equals(listType,"00")){
            mPresenter.detailListRefresh(mSortType,"00",listType);
        }else {
            mPresenter.detailListRefresh(mSortType,"",listType);
        }
    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());
        mAdapter = new GoodCourseCommentItemAdapter();
        // The next line turns off change animations, so notifyItemChanged after a praise redraws
        // the row without a cross-fade.
        rvAllcomment.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator)rvAllcomment.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAllcomment.setAdapter(mAdapter);
        rvAllcomment.setHasFixedSize(true);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemClick(ForumsPostDetailBean.CommenListBean content, int pos) {
                // Item taps, reply taps and operate taps all open the comment detail screen with
                // the comment id, this post id and whether the comment can be deleted.
                GoodCourseCommentDetailActivity.start(getContext(),content.commentId,mPostId,content.canDelete());
            }
        });

        mAdapter.setCallBack(new GoodCourseCommentItemViewHolder.CommentItemClickCallBack() {
            @Override
            public void assistClickCallback(ForumsPostDetailBean.CommenListBean bean,int pos) {
                mPresenter.clickZan(bean.commentId,bean.praiseStatus,bean.userUid,pos);
            }

            @Override
            public void replyItemClick(ForumsPostDetailBean.CommenListBean bean,int pos) {
                GoodCourseCommentDetailActivity.start(getContext(),bean.commentId,mPostId,bean.canDelete());
            }

            @Override
            public void itemReplyClick(ForumsPostDetailBean.CommenListBean bean, int pos) {
                mPresenter.clickCommentListItemreply(bean);
            }

            @Override
            public void itemReplyLongClick(boolean canDelete, String commentId) {
                // Only a deletable reply offers the confirm dialog; for any other reply the long
                // press does nothing.
                if (canDelete){
                    showDeleteItemReplyDialog(commentId,"确认删除此条回复吗？");
                }
            }

            @Override
            public void itemClickOperate(ForumsPostDetailBean.CommenListBean bean, int pos) {
                GoodCourseCommentDetailActivity.start(getContext(),bean.commentId,mPostId,bean.canDelete());
            }
        });

        mAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<ForumsPostDetailBean.CommenListBean>() {
            @Override
            public void onItemLongClick(ForumsPostDetailBean.CommenListBean content, int pos) {
                // Deleting a whole comment shows a warning that its replies are removed with it.
                if (content.canDelete()){
                    showDeleteItemReplyDialog(content.commentId,"删除评论后,评论下的所有回复都会被删除");
                }
            }
        });

        //加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.detailListLoarMore(mSortType,"",listType);
            }
        });

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.detailListRefresh(mSortType,"",listType);
            }
        });
    }

    @Override
    public void setPresenter(GoodCourseCommentListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)){
            ToastUtil.toastCenter(getContext(),msg);
        }
    }

    @Override
    public void showHud(String msg) {
        // The same HUD is reused, and each call replaces its label.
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
        // True once the host activity is gone or finishing; the presenter checks this before it
        // touches views from async callbacks.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public String getPostId() {
        return mPostId;
    }

    /**
     * Must run only after the presenter has stored the post detail, because the author uid for the
     * adapter is read from it. Hides the empty view and the refresh overlay, then rebinds the
     * whole shared list.
     */
    @Override
    public void adapterNotifyChange() {
        noDataView.setVisibility(View.GONE);
        mAdapter.setLordId(mPresenter.getPostDetailBean().postInfo.userUid);
        mAdapter.setListData(mPresenter.getCommentList());
        mAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void adapterNotifyItemChange(int position) {
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Also turns off load-more, which stays off until a first page with more than one total page
     * enables it again.
     */
    @Override
    public void setNodataView() {
        refreshLayout.setEnableLoadmore(false);
        noDataView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void stopRecyclerview() {
        rvAllcomment.stopScroll();
    }

    @Override
    public void moveRecyclerviewToTop() {
        CommonUtil.MoveToPosition(rvAllcomment,0);
    }

    @Override
    public void setEnableLoarMore(boolean isEnable) {
        refreshLayout.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * 刷新评论列表
     */
    public void refreshData() {
        mPresenter.detailListRefresh(mSortType,"",listType);
    }

    /**
     * Shows the refresh overlay, which stays visible until adapterNotifyChange or setNodataView
     * hides it, then reloads with the new sort.
     */
    public void refreshListWithSortType(String sortType){
        mSortType = sortType;
        rlRefresh.setVisibility(View.VISIBLE);
        mPresenter.detailListRefresh(mSortType,"",listType);
    }

    @Override
    public void showCommentReplyDialog(final ForumsPostDetailBean.CommenListBean bean) {
        // Sends the reply against the tapped comment and its author, with an empty address id and
        // the flag "01"; the dismiss callback does nothing.
        DialogUtil.showCommentDetailReplyDialog(getContext(), "回复 " + bean.userName + " ： ", 1000, new DialogUtil.CommentDetailCallBack() {
            @Override
            public void dismissCallBack() {
            }

            @Override
            public void publishClick(String content) {
                mPresenter.commentPostOrDiscussitem(getPostId(), bean.commentId, bean.userUid, content,"", "01");
            }
        });
    }

    public void showDeleteItemReplyDialog(final String commentId, String title){
        // Only the right-hand confirm button deletes; the left button's callback does nothing.
        DialogUtil.showDeleteCheckCommentDialog(getFragmentManager(),"提示",title,
                "取消","确认", Color.parseColor("#222222"), Color.parseColor("#ff4443"), new DialogUtil.deleteCheckListener() {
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
    public String getSortType() {
        return mSortType;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }
}
