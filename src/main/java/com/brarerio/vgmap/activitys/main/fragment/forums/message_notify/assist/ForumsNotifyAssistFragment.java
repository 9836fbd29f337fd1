/*
 * Shows a paged list of assist notifications and opens the matching detail screen when one is
 * tapped. On lazy init it builds its presenter, which registers itself back through setPresenter
 * and observes loaded pages with this fragment as lifecycle owner. The adapter then shares the
 * presenter's list, so the presenter fills that list and calls notifyAdapter or setNoDataView to
 * update the screen. Only loading more is enabled, and the first page is requested once setup is
 * done.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.assist;

import android.os.Bundle;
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
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail.AnswerDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.CommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.ImageTextDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter.ForumsNotifyAssstAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyAssistBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.PostDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.QuestionAnswersDetailActivity;
import com.brarerio.vgmap.activitys.visitor_records.base_fragment.BaseLazyFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

public class ForumsNotifyAssistFragment extends BaseLazyFragment implements ForumsNotifyAssistContract.View {
    @BindView(R.id.rv_allassist)
    RecyclerView rvAllassist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Set by setPresenter, which the presenter calls from its own constructor, not assigned
     * directly by this class.
     */
    private ForumsNotifyAssistContract.Presenter mPresenter;
    private ForumsNotifyAssstAdapter mAdapter;
    /**
     * Light progress HUD created in initViews3; showHud and dismissHud assume it already exists.
     */
    private KProgressHUD mHud;

    /**
     * Passes an empty argument bundle; nothing in this fragment reads arguments.
     */
    public static ForumsNotifyAssistFragment newInstance() {

        Bundle args = new Bundle();

        ForumsNotifyAssistFragment fragment = new ForumsNotifyAssistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forums_notify_assist;
    }

    @Override
    protected void initViews3() {
        // The new presenter is not stored here because its constructor calls setPresenter, so
        // mPresenter is set before the adapter reads its list below; moving this call later would
        // leave mPresenter null at that point.
        new ForumsNotifyAssistPresenter(this);

        // Pull-to-refresh is off, so the list is reloaded only by the refreshList call at the end
        // of setup; the layout serves just for loading more.
        refreshLayout.setEnableRefresh(false);
        mHud= HUDUtils.createLight(getContext());
        mAdapter = new ForumsNotifyAssstAdapter();
        // The presenter's list is handed over, and updates rely on the presenter changing that
        // list and then calling notifyAdapter.
        mAdapter.setListData(mPresenter.getList());
        rvAllassist.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvAllassist.getItemAnimator()).setSupportsChangeAnimations(false);
        rvAllassist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ForumsNotifyAssistBean.AssistBean>() {
            @Override
            public void onItemClick(ForumsNotifyAssistBean.AssistBean item, int position) {
                // An unread item is marked read only locally by setting redsta, and just that one
                // row is redrawn.
                if (item.unRead()){
                    //设置为已读
                    item.redsta="00";
                    mAdapter.notifyItemChanged(position);
                }
                // Comments open the parent content screen by post id, chosen by content type:
                // article, image-text, or question-and-answer.
                if (item.isComment()){//评论
                    if (item.isPost()){//文章
                        PostDetailActivity.start(getContext(),item.postId);
                    }
                    if (item.isImgtex()){//图文
                        ImageTextDetailActivity.start(getContext(),item.postId);
                    }
                    if (item.isAnsReply()){//问与答
                        QuestionAnswersDetailActivity.start(getContext(),item.postId);
                    }
                }else {//回复
                    if (item.isPost()){//文章
                        // Only the title is filled in and passed as Gson JSON to the comment
                        // detail screen.
                        ForumsPostDetailBean.PostInfoBean postInfoBean=new ForumsPostDetailBean.PostInfoBean();
                        postInfoBean.title=item.title;
                        // An empty tocoid means the reply targets the comment itself, so item.id
                        // is opened with the true flag; otherwise tocoid is opened as the parent
                        // and item.id is passed as an extra argument.
                        if (TextUtils.isEmpty(item.tocoid)){//直接回复
                            CommentDetailActivity.start(getContext(),item.id,item.postCreateUid,item.postId,true,new Gson().toJson(postInfoBean));
                        }else {
                            CommentDetailActivity.start(getContext(),item.tocoid,item.postCreateUid,item.postId,item.id,new Gson().toJson(postInfoBean));
                        }

                    }
                    if (item.isImgtex()){//图文
                        // Image-text replies open the post together with the reply's id.
                        ImageTextDetailActivity.start(getContext(),item.postId,item.id);
                    }
                    if (item.isAnsReply()){//问与答
                        ForumsPostDetailBean.PostInfoBean postInfoBean=new ForumsPostDetailBean.PostInfoBean();
                        postInfoBean.title=item.title;
                        // Same tocoid split as for articles, sent to the answer detail screen
                        // instead.
                        if (TextUtils.isEmpty(item.tocoid)){//直接回复
                            AnswerDetailActivity.start(getContext(),item.id,item.postId,new Gson().toJson(postInfoBean),true);
                        }else {
                            AnswerDetailActivity.start(getContext(),item.tocoid,item.postId,item.id,new Gson().toJson(postInfoBean));
                        }
                    }
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each load-more gesture asks the presenter for the next page; the presenter stops
                // the spinner whether data, end of data or an error comes back.
                mPresenter.loadMoreList();
            }
        });
        // Loads the first page only after the views, adapter and listeners are ready to receive
        // it.
        mPresenter.refreshList();
    }

    @Override
    public void setPresenter(ForumsNotifyAssistContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinish() {
        // True once the fragment is detached or its activity is closing; the presenter checks this
        // before touching views from its callbacks.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void tostMsg(String message) {
        ToastUtil.toastCenter(getContext(),message);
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
    public void setNoDataView() {
        // Empty state: hides the list and the loading container so only the no-data view remains.
        noDataView.setVisibility(android.view.View.VISIBLE);
        refreshLayout.setVisibility(android.view.View.GONE);
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void notifyAdapter() {
        // Shows the list after data arrives, hiding the loading container and any earlier empty
        // state.
        rlRefresh.setVisibility(android.view.View.GONE);
        mAdapter.notifyDataSetChanged();
        noDataView.setVisibility(android.view.View.GONE);
        refreshLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        // Receives false when the source reports no more data, which stops further load-more
        // gestures.
        refreshLayout.setEnableLoadmore(isEnable);
    }
}
