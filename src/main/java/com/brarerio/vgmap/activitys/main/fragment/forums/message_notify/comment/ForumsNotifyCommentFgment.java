/*
 * Shows the user's comment and reply notifications in a paged list and opens the matching detail
 * screen when a row is tapped. initViews3 builds the presenter first, and its constructor hands
 * itself back through setPresenter. The adapter is then given the presenter's own list object, so
 * rows the presenter adds appear once notifyAdapter redraws. Pull-to-refresh is off and only
 * load-more paging is wired, with the first page requested at the end of setup. The presenter
 * calls back into the View methods to switch between the list and the no-data view and to stop the
 * load-more spinner.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.AnswerDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.CommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.ImgtesCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter.ForumsNotifyCommentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyCommentBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.visitor_records.base_fragment.BaseLazyFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

public class ForumsNotifyCommentFgment extends BaseLazyFragment implements ForumsNotifyCommentContract.View {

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


    private ForumsNotifyCommentAdapter mAdapter;
    private ForumsNotifyCommentContract.Presenter mPresenter;
    private KProgressHUD mHud;


    public static ForumsNotifyCommentFgment newInstance() {

        Bundle args = new Bundle();

        ForumsNotifyCommentFgment fragment = new ForumsNotifyCommentFgment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forums_notify_comment;
    }

    @Override
    protected void initViews3() {
        //创建presenter，构造时会回调setPresenter
        new ForumsNotifyCommentPresenter(this);
        // mPresenter is null until the presenter constructor above calls setPresenter, so that
        // construction has to stay before getList below.
        refreshLayout.setEnableRefresh(false);

        mHud = HUDUtils.createLight(getContext());

        mAdapter = new ForumsNotifyCommentAdapter();
        // The adapter holds the presenter's list itself, not a copy made here, so handleData's
        // clear and addAll change what it shows.
        mAdapter.setListData(mPresenter.getList());
        rvAllcomment.setLayoutManager(new LinearLayoutManager(getContext()));
        //解决由于需要更新未读已读状态而使用notify时adapter刷出来的item放大动画的问题
        ((SimpleItemAnimator) (rvAllcomment.getItemAnimator())).setSupportsChangeAnimations(false);

        rvAllcomment.setAdapter(mAdapter);
        // Marks an unread entry as read only in memory and redraws just that row. It then picks a
        // screen from two codes: type chooses comment versus reply, and mcType chooses the post
        // category. For example, type "00" with mcType "01" opens ImageTextDetailActivity with
        // postId and commentId. An mcType outside "00" to "02" opens nothing.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsNotifyCommentBean.CommentBean>() {
            @Override
            public void onItemClick(ForumsNotifyCommentBean.CommentBean data, int position) {
                if (data.unRead()){
                    data.redsta = ForumsNotifyCommentBean.HAS_READ;
                    mAdapter.notifyItemChanged(position);
                }
                if(data.isComment()){ //动态评论
                    //跳转至评论详情
                    if(data.isPost()){
                        PostDetailActivity.start(getContext(),data.postId,data.commentId);
                    }
                    if(data.isImgtex()){
                        ImageTextDetailActivity.start(getContext(),data.postId,data.commentId);
                    }
                    if(data.isAnsReply()){
                        QuestionAnswersDetailActivity.start(getContext(),data.postId,data.commentId);
                    }
                }else {//评论回复
                    // Any type other than "00", including null, lands in this branch. These
                    // screens also receive tocoid, the id of the item that was replied to.
                    if(data.isPost()){
                        //跳转至拥有特定被评论回复的评论详情
                        CommentDetailActivity.start(getContext(), data.tocoid, data.postCreateUid, data.postId, data.commentId);
                    }
                    if(data.isImgtex()){
                        //跳转至图文评论详情
                        ImgtesCommentDetailActivity.start(getContext(),data.postId, data.tocoid, data.commentId);
                    }
                    // The answer screen takes post info as a JSON string. So only the title is
                    // copied into a fresh PostInfoBean, which is then serialized with Gson.
                    if(data.isAnsReply()){
                        //跳转至特定被评论回复的问答详情
                        ForumsPostDetailBean.PostInfoBean postInfoBean = new ForumsPostDetailBean.PostInfoBean();
                        postInfoBean.title = data.title;
                        AnswerDetailActivity.start(getContext(), data.tocoid, data.postId, data.commentId,new Gson().toJson(postInfoBean));
                    }
                }
            }
        });

        // Each load-more gesture asks the presenter for the next page; the spinner is stopped
        // later through finishLoadMore.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadMoreList();
            }
        });
        // Runs last so the adapter, click handler and load-more listener exist before any response
        // is handled.
        mPresenter.refreshList();
    }

    @Override
    public void setPresenter(ForumsNotifyCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Lets the presenter skip view updates once the host activity is gone or finishing.
     */
    @Override
    public boolean isViewFinish() {
        if(getActivity() == null || getActivity().isFinishing()){
            return true;
        }
        return false;
    }

    @Override
    public void tostMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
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

    /**
     * Hides both the list container and the rl_refresh layout, so that only the no-data view
     * remains.
     */
    @Override
    public void setNoDataView() {
        noDataView.setVisibility(android.view.View.VISIBLE);
        refreshLayout.setVisibility(android.view.View.GONE);
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    /**
     * Undoes setNoDataView, because a later load can bring rows after an empty one, then redraws
     * the whole list.
     */
    @Override
    public void notifyAdapter() {
        refreshLayout.setVisibility(android.view.View.VISIBLE);
        rlRefresh.setVisibility(android.view.View.GONE);
        noDataView.setVisibility(android.view.View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    /**
     * The presenter calls this with false once the data source reports that there are no more
     * pages.
     */
    @Override
    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }
}
