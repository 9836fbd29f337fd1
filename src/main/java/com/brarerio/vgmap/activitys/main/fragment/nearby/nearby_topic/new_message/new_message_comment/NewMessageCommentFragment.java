/*
 * Shows a paged list of comment notifications, with load-more on scroll but no pull-to-refresh,
 * and opens the related post or comment when a row is tapped. Creating the presenter in initView
 * hands it back through setPresenter, so mPresenter exists before initData calls start. Start
 * builds the data source; only after that can its LiveData be observed and the first page
 * requested. Each emitted page reaches showCommentInfo, which resets mList on the first page and
 * appends on later ones. Returning with RESULT_OK from either detail screen reloads from the first
 * page.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail.DynamicCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_comment.adapter.NewMessageCommentAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class NewMessageCommentFragment extends BaseFragment implements NewMessageCommentContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    private NewMessageCommentContract.Presenter mPresenter;
    private NewMessageCommentAdapter mAdapter;
    /**
     * The adapter receives this list through setListData; it is cleared and refilled in place, and
     * each change is followed by an adapter notify call.
     */
    private final List<NewMessageCommentBean.ListBean> mList = new ArrayList<>();
    /**
     * Intent extra keys: the first is set on type 02 items and the second on type 01 items.
     */
    public static final String ARG_SHOW_TOPIC_INFO = "arg_show_topic_info";
    public static final String ARG_SHOW_LOOK_DYNAMIC = "arg_show_look_dynamic";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message_comment;
    }

    public static NewMessageCommentFragment newInstance() {
        return new NewMessageCommentFragment();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The presenter constructor calls setPresenter, so mPresenter is set once this line
        // returns; this must run before initData uses it.
        new NewMessageCommentPresenter(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new NewMessageCommentAdapter();
        mAdapter.setListData(mList);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NewMessageCommentBean.ListBean>() {
            @Override
            public void onItemClick(NewMessageCommentBean.ListBean listBean, int position) {
                onClickItem(listBean,position);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Asks the data source for the next page; the result arrives through the observer
                // registered in initData.
                mPresenter.getNewMessageListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // Start creates the data source, so getNewMessageListDataSource returns null before this
        // call.
        mPresenter.start();
        mPresenter.getNewMessageListDataSource().getListLiveData().observe(this, new Observer<NewMessageCommentBean>() {
            @Override
            public void onChanged(@NonNull NewMessageCommentBean newMessageCommentBean) {
                showCommentInfo(newMessageCommentBean);
            }
        });
        // Loads the first page, which reaches showCommentInfo through the observer above.
        mPresenter.getNewMessageListDataSource().onPullToRefresh();
    }

    private void showCommentInfo(NewMessageCommentBean newMessageCommentBean) {
        mRlRefresh.setVisibility(android.view.View.GONE);
        // On the first page the old rows are dropped. A null or empty list there shows the no-data
        // view and returns before finishLoadmore and the red-hint refresh run.
        if (mPresenter.getNewMessageListDataSource().isFirstPage()) {
            mList.clear();
            mNoDataView.setVisibility(android.view.View.GONE);
            if (newMessageCommentBean.list == null || newMessageCommentBean.list.size() == 0) {
                mAdapter.notifyDataSetChanged();
                mNoDataView.setVisibility(android.view.View.VISIBLE);
                return;
            }
        }
        refreshLayout.finishLoadmore();
        // On a later page a null list adds nothing; the empty check above covers only the first
        // page.
        if (newMessageCommentBean.list != null) {
            mList.addAll(newMessageCommentBean.list);
        }
        mAdapter.notifyDataSetChanged();
        //更新消息数量缓存
        RedHintRepository.getInstance().requestRedHintNum();
    }

    /**
     * The item is marked read before the deleted check, so even a deleted target loses its unread
     * mark.
     */
    private void onClickItem(NewMessageCommentBean.ListBean listBean, int position) {
        //点击后，未读变成已读
        if (TextUtils.equals(listBean.redsta, "01")) {
            listBean.redsta = "00";
            mAdapter.notifyItemChanged(position);
        }
        // A deleted target only gets a toast: types 00 and 02 say the post was deleted, and type
        // 01 says the comment was deleted. Any other type shows nothing.
        if (TextUtils.equals(listBean.todelflg, "01")) {
            if(TextUtils.equals(listBean.type,"00")||TextUtils.equals(listBean.type,"02")){
                toastMsg("动态已被删除");
            }else if(TextUtils.equals(listBean.type,"01")){
                toastMsg("评论已被删除");
            }
        } else {
            // Type 00 opens the post given by toid and passes the item id as the comment id, using
            // request code 99.
            if (TextUtils.equals(listBean.type, "00")) {
                Intent it = new Intent(getActivity(), DynamicDetailActivity.class);
                it.putExtra("arg_dyid", listBean.toid);
                it.putExtra("arg_dynamic_comment_id", listBean.id);
                startActivityForResult(it, 99);
            } else if (TextUtils.equals(listBean.type, "01")) {
                // Type 01 opens a comment detail, passing toid as a string and the item id as the
                // reply to pin, using request code 5.
                Intent it = new Intent(getActivity(), DynamicCommentDetailActivity.class);
                it.putExtra("arg_dynamic_comment_id", String.valueOf(listBean.toid));
                it.putExtra(ARG_SHOW_LOOK_DYNAMIC, true);
                it.putExtra("arg_topping_reply_id", listBean.id);
                startActivityForResult(it, 5);
            } else if (TextUtils.equals(listBean.type, "02")) {
                // Type 02 passes the item's own id, not toid, as the post id.
                Intent it = new Intent(getActivity(), DynamicDetailActivity.class);
                it.putExtra("arg_dyid", listBean.id);
                it.putExtra(ARG_SHOW_TOPIC_INFO, true);
                startActivityForResult(it, 99);
            }
        }
    }

    @Override
    public void onCommentListNoMoreData() {
        // Load-more stays off from here until onActivityResult turns it back on after a RESULT_OK
        // return.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onCommentListOnLoadError() {
        // Handled like end-of-list, and it also hides mRlRefresh; the error text never reaches
        // this view.
        refreshLayout.finishLoadmore();
        refreshLayout.setEnableLoadmore(false);
        mRlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public boolean isActivityFinish() {
        // A detached fragment has a null activity, which counts as finished so the presenter skips
        // its callbacks.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void setPresenter(NewMessageCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes get the same handling: load-more is re-enabled, since end-of-list or
        // an error may have turned it off, and the list reloads from the first page.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            refreshLayout.setEnableLoadmore(true);
            mPresenter.getNewMessageListDataSource().onPullToRefresh();
        }
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            refreshLayout.setEnableLoadmore(true);
            mPresenter.getNewMessageListDataSource().onPullToRefresh();
        }
    }
}
