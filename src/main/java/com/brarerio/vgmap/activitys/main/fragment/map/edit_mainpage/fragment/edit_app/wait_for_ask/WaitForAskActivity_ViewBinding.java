/*
 * Connects WaitForAskActivity's view fields to the views in its layout and removes those links
 * again. The single-argument constructor searches the activity's decor view, and the two-argument
 * constructor assigns each field with a required lookup by id. The rl_all_stores view also gets a
 * click listener that forwards to onViewClicked. unbind nulls every field and detaches that
 * listener, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class WaitForAskActivity_ViewBinding implements Unbinder {
	private WaitForAskActivity target;

	/**
	 * Holds the rl_all_stores view so unbind can remove its click listener.
	 */
	private View view2131298125;

	@UiThread
	public WaitForAskActivity_ViewBinding(WaitForAskActivity target) {
		// The decor view is the root of the whole window, so every id in the activity's layout can
		// be found from it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WaitForAskActivity_ViewBinding(final WaitForAskActivity target, View source) {
		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_wait_for_ask, "field 'recyclerView'", RecyclerView.class);
		// One lookup serves both the field and the click handler, which is why the view is found
		// once and then cast.
		view = Utils.findRequiredView(source, R.id.rl_all_stores, "field 'rlAllStores' and method 'onViewClicked'");
		target.rlAllStores = Utils.castView(view, R.id.rl_all_stores, "field 'rlAllStores'", RelativeLayout.class);
		view2131298125 = view;
		// DebouncingOnClickListener drops a second click arriving in quick succession, so one
		// quick double tap does not open and close the store dialog straight away.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
		target.imgAllStores = Utils.findRequiredViewAsType(source, R.id.img_all_stores, "field 'imgAllStores'", ImageView.class);
		target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
		target.tvAllStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_store_label, "field 'tvAllStoreLabel'", TextView.class);
		target.tvAllStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_all_store_num, "field 'tvAllStoreNum'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
		target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
		target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
		target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
		target.mViewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'mViewGrey'");
	}

	@Override
	@CallSuper
	public void unbind() {
		WaitForAskActivity target = this.target;
		// A second unbind fails fast, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.rlAllStores = null;
		target.viewSpan = null;
		target.imgAllStores = null;
		target.rlRefresh = null;
		target.tvAllStoreLabel = null;
		target.tvAllStoreNum = null;
		target.refreshLayout = null;
		target.mPb = null;
		target.mImgNoData = null;
		target.mTvNoData = null;
		target.mLlNoData = null;
		target.mViewGrey = null;

		view2131298125.setOnClickListener(null);
		view2131298125 = null;
	}
}
