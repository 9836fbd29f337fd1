/*
 * Binds MainVisitorCountDialog's views and click handlers from a root view, and undoes that in
 * unbind. The constructor looks up each id and stores the view in the dialog's field. For the
 * three tappable ids it also keeps the view locally and attaches a debounced listener that
 * forwards to onViewClicked. unbind clears the dialog's fields and those listeners, and it may run
 * only once.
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

public class MainVisitorCountDialog_ViewBinding implements Unbinder {
	private MainVisitorCountDialog target;

	/**
	 * Kept only so unbind can detach the click listeners from the same views.
	 */
	private View view2131300134;
	private View view2131297417;
	private View view2131300053;

	@UiThread
	public MainVisitorCountDialog_ViewBinding(MainVisitorCountDialog target) {
		// Uses the dialog window's decor view as the search root, so the content view must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainVisitorCountDialog_ViewBinding(final MainVisitorCountDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, and the message names the quoted field and
		// method.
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
		target.rvShaixuan = Utils.findRequiredViewAsType(source, R.id.rv_shaixuan, "field 'rvShaixuan'", RecyclerView.class);
		target.yvCancle = Utils.findRequiredViewAsType(source, R.id.yv_cancle, "field 'yvCancle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_cancle, "field 'llCancle' and method 'onViewClicked'");
		// castView checks that the found view is a LinearLayout before assigning it.
		target.llCancle = Utils.castView(view, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);
		view2131297417 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onViewClicked'");
		target.viewBottom = view;
		view2131300053 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.relFilterInfo = Utils.findRequiredViewAsType(source, R.id.rel_filter_info, "field 'relFilterInfo'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainVisitorCountDialog target = this.target;
		// A second unbind fails here because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewTop = null;
		target.viewTopview = null;
		target.rvShaixuan = null;
		target.yvCancle = null;
		target.llCancle = null;
		target.viewBottom = null;
		target.relFilterInfo = null;

		// Removing the listeners stops these views from holding references back to the dialog.
		view2131300134.setOnClickListener(null);
		view2131300134 = null;
		view2131297417.setOnClickListener(null);
		view2131297417 = null;
		view2131300053.setOnClickListener(null);
		view2131300053 = null;
	}
}
