/*
 * Shows a paged list of like notifications. initView creates the presenter, which hands itself
 * back through setPresenter, and initData then starts it and observes the data source's LiveData,
 * so each loaded page reaches showPraiseInfo; scrolling to the bottom asks the same source for the
 * next page. mList backs the adapter, cleared on a first page and appended to on later ones.
 * Tapping a row clears its unread mark and opens the liked post or comment unless it was deleted.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail.DynamicCommentDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.dynamic_detail.DynamicDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise.adapter.NewMessagePraiseAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewMessagePraiseBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.List;

public class NewMessagePraiseFragment extends BaseFragment implements NewMessagePraiseContract.View{

	@BindView(R.id.no_data_view)
	NoDataView mNoDataView;
	@BindView(R.id.rl_refresh)
	LinearLayout mRlRefresh;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	@BindView(R.id.srl)
	SmartRefreshLayout refreshLayout;
	private NewMessagePraiseContract.Presenter mPresenter;
	private NewMessagePraiseAdapter mAdapter;

	/**
	 * The adapter holds this same list, so changes here followed by a notify call change what is
	 * shown.
	 */
	private final List<NewMessagePraiseBean.ListBean> mList = new ArrayList<>();
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_new_message_praise;
	}

	public static NewMessagePraiseFragment newInstance() {
		return new NewMessagePraiseFragment();
	}

	@Override
	protected void initData3(@Nullable Bundle savedInstanceState) {
		super.initData3(savedInstanceState);
		// initView must run first: it creates the presenter and sets mPresenter, which initData
		// uses.
		initView();
		initData();
	}

	private void initView() {
		new NewMessagePraisePresenter(this);
		// Pull-down refresh is off; only bottom load-more triggers requests, and refreshList is
		// the reload path.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadmore(true);
		mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
		//取消RecyclerView刷新时闪烁等问题
		((SimpleItemAnimator)mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

		mAdapter = new NewMessagePraiseAdapter();
		mAdapter.setListData(mList);
		mRecyclerview.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NewMessagePraiseBean.ListBean>() {
			@Override
			public void onItemClick(NewMessagePraiseBean.ListBean data, int position) {
				onClickItem(data,position);
			}
		});

		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				mPresenter.getNewMessageListDataSource().onPullToLoadMore();
			}
		});
	}

	private void initData() {
		// start builds the data source, so getNewMessageListDataSource returns null before this
		// call.
		mPresenter.start();
		mPresenter.getNewMessageListDataSource().getListLiveData().observe(this, new Observer<NewMessagePraiseBean>() {
			@Override
			public void onChanged(@Nullable NewMessagePraiseBean bean) {
				showPraiseInfo(bean);
			}
		});
	}

	private void showPraiseInfo(NewMessagePraiseBean bean) {
		mRlRefresh.setVisibility(View.GONE);
		// On a first page the old rows are dropped; an empty or null first page shows the no-data
		// view and returns before finishLoadmore and the red-hint request.
		if(mPresenter.getNewMessageListDataSource().isFirstPage()){
			mList.clear();
			mNoDataView.setVisibility(View.GONE);
			if(bean.list==null||bean.list.size()==0){
				mAdapter.notifyDataSetChanged();
				mNoDataView.setVisibility(View.VISIBLE);
				return;
			}
		}
		// Later pages with a null list append nothing.
		refreshLayout.finishLoadmore();
		if(bean.list!=null){
			// Example: a first page of 10 then a second of 10 leaves 20 rows.
			mList.addAll(bean.list);
		}
		mAdapter.notifyDataSetChanged();

		// Every page that gets this far asks the red-hint repository to request its count again.
		RedHintRepository.getInstance().requestRedHintNum();

	}

	private void onClickItem(NewMessagePraiseBean.ListBean data,int i) {

		// The unread flag is cleared on the item itself and only that row is redrawn.
		if(TextUtils.equals(data.redsta,"01")){
			data.redsta = "00";
			mAdapter.notifyItemChanged(i);
		}

		// A deleted target only shows a toast naming the deleted post or comment and opens
		// nothing.
		if(TextUtils.equals(data.todelflg,"01")){
			if(TextUtils.equals(data.type,"00")){
				toastMsg("动态已被删除");
			}else if(TextUtils.equals(data.type,"01")){
				toastMsg("评论已被删除");
			}
			return;
		}
		// Type "00" opens the post detail with request code 99; "01" opens the comment detail with
		// toid as a string and a flag to offer viewing the post, with request code 5. Other types
		// open nothing.
		if(TextUtils.equals(data.type,"00")){
			Intent intent = new Intent(getActivity(), DynamicDetailActivity.class);
			intent.putExtra("arg_dyid",data.toid);
			startActivityForResult(intent,99);
		}else if(TextUtils.equals(data.type,"01")){
			Intent intent = new Intent(getActivity(), DynamicCommentDetailActivity.class);
			intent.putExtra("arg_dynamic_comment_id",String.valueOf(data.toid));
			intent.putExtra("arg_show_look_dynamic",true);
			startActivityForResult(intent,5);
		}
	}

	/**
	 * Load-more is switched off so no further page requests are made; refreshList
	 * re-enables it.
	 */
	@Override
	public void onPraiseListNoMoreData() {
		refreshLayout.finishLoadmore();
		refreshLayout.setEnableLoadmore(false);
	}

	@Override
	public void onPraiseListOnLoadError() {
		// Errors also stop load-more, as the no-more-data case does, until refreshList enables it
		// again.
		refreshLayout.finishLoadmore();
		refreshLayout.setEnableLoadmore(false);
		mRlRefresh.setVisibility(View.GONE);
	}

	public void refreshList() {
		refreshLayout.setEnableLoadmore(true);
		mPresenter.getNewMessageListDataSource().onPullToRefresh();
	}

	@Override
	public void setPresenter(NewMessagePraiseContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public boolean isActivityFinish() {
		// Lets the presenter skip callbacks once the fragment is detached or its activity is
		// finishing.
		return getActivity() == null || getActivity().isFinishing();
	}

	@Override
	public void toastMsg(String msg) {
		ToastUtil.toastCenter(getContext(),msg);
	}
}
