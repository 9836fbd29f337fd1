/*
 * Paged list screen for one small app: the app comes in as JSON in the intent extra
 * "smallapp_jsonbean", and a presenter fetches the store list and pages of entries. The presenter
 * pulls its query parameters back through getAppId and getOrgId, and pushes results into
 * getAllStoresListFinish and addListData. pageNo and dialogIndex are shared state: load-more
 * advances pageNo, while picking a store in the dropdown dialog sets dialogIndex and restarts at
 * page 1. Tapping an entry opens WaitForAskDetailActivity with that entry serialized as JSON.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.AllStoresDialog;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.adapter.WaitForAskAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail.WaitForAskDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WaitForAskActivity extends BaseActivity implements WaitForAskContact.View {
	public static final String WAIT_FOR_ASK_JSON = "wait_for_ask_json";

	@BindView(R.id.recycler_wait_for_ask)
	RecyclerView recyclerView;
	@BindView(R.id.rl_all_stores)
	RelativeLayout rlAllStores;
	@BindView(R.id.view_span)
	View viewSpan;
	@BindView(R.id.img_all_stores)
	ImageView imgAllStores;
	@BindView(R.id.rl_refresh)
	LinearLayout rlRefresh;
	@BindView(R.id.img_no_data)
	ImageView mImgNoData;
	@BindView(R.id.tv_all_store_label)
	TextView tvAllStoreLabel;
	@BindView(R.id.tv_all_store_num)
	TextView tvAllStoreNum;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.pb)
	ProgressBar mPb;
	@BindView(R.id.tv_no_data)
	TextView mTvNoData;
	@BindView(R.id.ll_no_data)
	LinearLayout mLlNoData;
	@BindView(R.id.view_grey)
	View mViewGrey;

	private WaitForAskAdapter mAdapter;
	private WaitForAskContact.Presenter mPresenter;
	/**
	 * Parsed from the launch intent in initView; getAppId reads it, so it must be set before any
	 * presenter request.
	 */
	private SmallAppListBean.ListBean mSmallAppListBean;
	private AllStoresDialog mDialog;
	private SmallAppAllStoresBean allStoresBean;
	/**
	 * Dialog position of the chosen store; 0 means no store filter, and n selects
	 * allStoresBean.list entry n-1.
	 */
	private int dialogIndex = 0;
	/**
	 * Last page requested; load-more increments it before asking, and a store change resets it to
	 * 1.
	 */
	private int pageNo = 1;
	private String storesSum = "";
	/**
	 * Accumulates every loaded page; addListData clears it only when a page-1 response arrives.
	 */
	private List<SmallAppWaitBean.ListBean> mWaitListBean = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wait_for_ask;
    }

    @Override
    public void setPresenter(WaitForAskContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

	@Override
	protected void initData2(@Nullable Bundle savedInstanceState) {
		super.initData2(savedInstanceState);

		// The presenter constructor calls setPresenter(this), so mPresenter is assigned here;
		// initView's load-more listener and initData both depend on it.
		new WaitForAskPresenter(this);

		initView();
		initData();
	}

	private void initView() {
		// getAppId dereferences the parsed bean, so this extra has to be present for requests to
		// work.
		String smallAppJsonStr = getIntent().getStringExtra("smallapp_jsonbean");
		mSmallAppListBean = new Gson().fromJson(smallAppJsonStr,SmallAppListBean.ListBean.class);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new WaitForAskAdapter();
		recyclerView.setAdapter(mAdapter);

		mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppWaitBean.ListBean>() {
			@Override
			public void onItemClick(SmallAppWaitBean.ListBean listBean, int position) {
				// The row's readstatus is changed locally to "01" and redrawn before navigating;
				// no request is made for it here.
				listBean.readstatus = "01";
				mAdapter.notifyItemChanged(position);
				Intent intent = new Intent(WaitForAskActivity.this, WaitForAskDetailActivity.class);
				String waitJson = new Gson().toJson(listBean);
				intent.putExtra(WAIT_FOR_ASK_JSON,waitJson);
				startActivity(intent);
			}
		});

		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadmore(true);
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshLayout) {
				// Pre-increment: with pageNo at 1 this requests "2" and leaves pageNo at 2.
				mPresenter.getWaitForAskList(String.valueOf(++pageNo));
			}
		});
	}

	private void initData() {
    	// Both requests start together; their responses arrive independently through the callbacks
    	// below.
    	mPresenter.getSmallAppAllStoresList();
		mPresenter.getWaitForAskList(String.valueOf(pageNo));
	}

    @OnClick({R.id.rl_all_stores})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_stores:
				if (mDialog != null && mDialog.isShowing()) {
					dismissDialogAllStores();
				}else{
					showDialogAllStores();
				}
                break;
        }
    }

	private void showDialogAllStores() {
		// The dialog is rebuilt on every show, so it always reflects the current allStoresBean and
		// dialogIndex.
		initDialog();
		mDialog.show();
		imgAllStores.setImageResource(R.mipmap.arrow_up);
	}

	private void dismissDialogAllStores() {
    	mDialog.dismiss();
		imgAllStores.setImageResource(R.mipmap.arrow_down);
	}

    @Override
    public String getAppId() {
        // TextUtils.isEmpty also treats null as empty, so a missing appid is sent as "".
        return TextUtils.isEmpty(mSmallAppListBean.appid)?"":mSmallAppListBean.appid;
    }

	@Override
	public String getOrgId() {
        // With dialogIndex 0 this returns "" (no filter); with dialogIndex 3 it returns
        // allStoresBean.list.get(2).orgid, or "" if that orgid is empty.
        return dialogIndex == 0?"":TextUtils.isEmpty(allStoresBean.list.get(dialogIndex-1).orgid)?"":allStoresBean.list.get(dialogIndex-1).orgid;
	}

	@Override
	public boolean isViewFinished() {
		return this.isFinishing();
	}

	@Override
	public void addListData(SmallAppWaitBean visitListBean) {
		// A page-1 response replaces the list, which is how a store change discards rows from the
		// previous store.
		if (visitListBean.pager.currentPage == 1) {
			mWaitListBean.clear();
		}

		// For example, currentPage 2 with totalPages 2 turns load-more off, while currentPage 1 of
		// 3 keeps it on.
		if (visitListBean.pager.currentPage >= visitListBean.pager.totalPages) {
			refreshLayout.setEnableLoadmore(false);
		} else {
			refreshLayout.setEnableLoadmore(true);
		}

		mWaitListBean.addAll(visitListBean.list);
		mAdapter.setListData(mWaitListBean);
		mAdapter.notifyDataSetChanged();
		// Ends the footer's loading state that the load-more gesture started.
		refreshLayout.finishLoadmore();

		// Hides the refresh indicator that a store selection makes visible.
		rlRefresh.setVisibility(View.GONE);

		if (mWaitListBean == null
				|| mWaitListBean.size() == 0) {
			mLlNoData.setVisibility(View.VISIBLE);
		} else {
			mLlNoData.setVisibility(View.GONE);
		}

		// Asks for the red-hint count to be refreshed after every page is applied.
		RedHintRepository.getInstance().requestRedHintNum();
	}

	@Override
	public void initDialog() {
		int[] location = new int[2];
		viewSpan.getLocationInWindow(location);
		// The dialog's vertical offset is viewSpan's window y minus the system bar height plus
		// 0.5dp, which places it just below that divider; the current dialogIndex is passed so the
		// dialog opens with that selection.
		mDialog = new AllStoresDialog(this, allStoresBean, location[1] - ViewUtils.getSystemBarHeight(this) + DensityUtil.dp2px(0.5f)  , 1,dialogIndex, new AllStoresDialog.CancelListener() {
			@Override
			public void onCancel() {
				dismissDialogAllStores();
			}
		}, new AllStoresDialog.OnItemClickListener() {
			@Override
			public void onClick(SmallAppAllStoresBean.ListBean infoBean, int position) {
				// The stored position is what getOrgId reads when the next request is built.
				dialogIndex = position;
				tvAllStoreLabel.setText(infoBean.rbioname);
				tvAllStoreNum.setText(infoBean.renum+"");

				dismissDialogAllStores();

				// Resets paging so the next response is page 1, which clears the old rows in
				// addListData.
				pageNo = 1;
				mPresenter.getWaitForAskList(String.valueOf(pageNo));

				rlRefresh.setVisibility(View.VISIBLE);
			}
		});
	}

	public String getAllStoreSum(){
    	// Sums renum across all stores; for example, values 2 and 5 give "7", and an empty list
    	// gives "0".
    	int count = 0;
    	for(SmallAppAllStoresBean.ListBean bean : allStoresBean.list){
			count += bean.renum;
		}
		return String.valueOf(count);
	}

	@Override
	public void getAllStoresListFinish(SmallAppAllStoresBean allStoresBean) {
		this.allStoresBean = allStoresBean;
		// The header starts out showing the total across all stores, which matches dialogIndex 0.
		storesSum = getAllStoreSum();
		tvAllStoreNum.setText(storesSum);

		// With zero or one store there is nothing to choose between, so the store selector is
		// hidden.
		if (this.allStoresBean.list.size() <=1){
			rlAllStores.setVisibility(View.GONE);
		}else {
			rlAllStores.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void toToastMsg(String msg) {
		ToastUtil.toastCenter(this,msg);
	}
}
