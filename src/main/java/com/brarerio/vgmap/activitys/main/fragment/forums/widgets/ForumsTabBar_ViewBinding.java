/*
 * Binds ForumsTabBar's annotated views and routes taps on the right button and the message icon to
 * its onViewClicked. The one-argument constructor uses the bar as both target and view source.
 * That matches ButterKnife.bind(this, view) in the bar, since inflating with attachToRoot returns
 * the bar itself. unbind nulls the fields and detaches both listeners, and it can run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ForumsTabBar_ViewBinding implements Unbinder {
  private ForumsTabBar target;

  /**
   * Held so unbind can detach the listeners from these same views after the bar's fields are
   * nulled.
   */
  private View view2131297046;

  private View view2131297607;

  @UiThread
  public ForumsTabBar_ViewBinding(ForumsTabBar target) {
    this(target, target);
  }

  @UiThread
  public ForumsTabBar_ViewBinding(final ForumsTabBar target, View source) {
    this.target = target;

    View view;
    // mRecyclerView, mImgCheckMark and mTvLookLocal are bound without click listeners.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgCheckMark = Utils.findRequiredViewAsType(source, R.id.img_check_mark, "field 'mImgCheckMark'", ImageView.class);
    target.mTvLookLocal = Utils.findRequiredViewAsType(source, R.id.tv_look_local, "field 'mTvLookLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "field 'mLlRightBtn' and method 'onViewClicked'");
    target.mLlRightBtn = Utils.castView(view, R.id.ll_right_btn, "field 'mLlRightBtn'", LinearLayout.class);
    view2131297607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named tvMessage receives the ImageView with id img_message.
    view = Utils.findRequiredView(source, R.id.img_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.img_message, "field 'tvMessage'", ImageView.class);
    view2131297046 = view;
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
    ForumsTabBar target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mImgCheckMark = null;
    target.mTvLookLocal = null;
    target.mLlRightBtn = null;
    target.tvMessage = null;

    view2131297607.setOnClickListener(null);
    view2131297607 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
  }
}
