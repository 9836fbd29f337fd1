/*
 * Connects a PersonSpaceAllFragment to its layout. The constructor looks up six views under source
 * by resource id, casts each one and stores it in the matching fragment field. unbind() clears
 * those fields again, and it can succeed only once for each binding.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class PersonSpaceAllFragment_ViewBinding implements Unbinder {
	private PersonSpaceAllFragment target;

	@UiThread
	public PersonSpaceAllFragment_ViewBinding(PersonSpaceAllFragment target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent from source or the view is not of the given
		// class; the quoted text names the field in that error message.
		target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
		target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
		target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonSpaceAllFragment target = this.target;
		// target is set to null before the fields are cleared, so a second unbind() call throws
		// instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llTopRefresh = null;
		target.imgNoData = null;
		target.tvNoData = null;
		target.llNoData = null;
		target.recyclerView = null;
		target.smartRefreshLayout = null;
	}
}
