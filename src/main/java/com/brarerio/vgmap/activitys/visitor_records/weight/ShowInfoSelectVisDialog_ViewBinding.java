/*
 * Binds ShowInfoSelectVisDialog's views and click handlers from a root view, and reverses this in
 * unbind. Each id is looked up and stored in the dialog's field. The three tappable views are also
 * held here and given debounced listeners that forward to onViewClicked. unbind nulls the fields,
 * detaches those listeners and can be called once.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ShowInfoSelectVisDialog_ViewBinding implements Unbinder {
	private ShowInfoSelectVisDialog target;

	/**
	 * Held only so unbind can remove the listeners it attached.
	 */
	private View view2131300134;
	private View view2131297417;
	private View view2131300053;

	@UiThread
	public ShowInfoSelectVisDialog_ViewBinding(ShowInfoSelectVisDialog target) {
		// Searches from the window's decor view, which requires the dialog's content to be set
		// first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ShowInfoSelectVisDialog_ViewBinding(final ShowInfoSelectVisDialog target, View source) {
		this.target = target;

		View view;
		// Throws when the layout lacks this id, and the message names the quoted field and method.
		view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop' and method 'onViewClicked'");
		target.viewTop = view;
		view2131300134 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.viewTopview = Utils.findRequiredView(source, R.id.view_topview, "field 'viewTopview'");
		// findRequiredViewAsType also checks that the view is a RecyclerView.
		target.rvShaixuan = Utils.findRequiredViewAsType(source, R.id.rv_shaixuan, "field 'rvShaixuan'", RecyclerView.class);
		target.yvCancle = Utils.findRequiredViewAsType(source, R.id.yv_cancle, "field 'yvCancle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
		target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
		view2131297417 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.relFilterInfo = Utils.findRequiredViewAsType(source, R.id.rel_filter_info, "field 'relFilterInfo'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onViewClicked'");
		target.viewBottom = view;
		view2131300053 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ShowInfoSelectVisDialog target = this.target;
		// Guards against a second unbind, since target is cleared just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewTop = null;
		target.viewTopview = null;
		target.rvShaixuan = null;
		target.yvCancle = null;
		target.llCancle = null;
		target.relFilterInfo = null;
		target.viewBottom = null;

		// Listeners are detached as well as fields cleared, so the views stop referring to the
		// dialog.
		view2131300134.setOnClickListener(null);
		view2131300134 = null;
		view2131297417.setOnClickListener(null);
		view2131297417 = null;
		view2131300053.setOnClickListener(null);
		view2131300053 = null;
	}
}
