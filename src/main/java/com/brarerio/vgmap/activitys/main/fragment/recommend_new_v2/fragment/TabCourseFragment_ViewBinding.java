/*
 * Connects the nine view fields of TabCourseFragment to the views with matching IDs under the
 * source view, and then clears them again. The constructor assigns each field through
 * Butterknife's findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 * unbind nulls every field so that the fragment no longer holds the view tree.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment;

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
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class TabCourseFragment_ViewBinding implements Unbinder {
	private TabCourseFragment target;

	@UiThread
	public TabCourseFragment_ViewBinding(TabCourseFragment target, View source) {
		this.target = target;

		// The quoted field names appear only in the error message that is raised when a lookup
		// fails.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RelativeLayout.class);
		target.specRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'specRefresh'", LinearLayout.class);
		target.indexRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'indexRefresh'", LinearLayout.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
		target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
		target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TabCourseFragment target = this.target;
		// A second call to unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, any code in the fragment that touches these fields before a new binding gets
		// null.
		target.refreshLayout = null;
		target.specRefresh = null;
		target.indexRefresh = null;
		target.recyclerview = null;
		target.srl = null;
		target.imgNoData = null;
		target.tvNoData = null;
		target.llNoData = null;
		target.progressBar = null;
	}
}
