/*
 * Fills the view fields and color fields of a TwoSelectedBar from a view tree and clears the view
 * fields again on unbind. The two-argument constructor looks every id up in source, which
 * TwoSelectedBar passes as its inflated, not yet attached layout; the one-argument form searches
 * the bar itself. A required id that is absent or of the wrong type makes the lookup fail during
 * construction.
 */
package com.brarerio.vgmap.weigets;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TwoSelectedBar_ViewBinding implements Unbinder {
  private TwoSelectedBar target;

  @UiThread
  public TwoSelectedBar_ViewBinding(TwoSelectedBar target) {
    // Uses the bar as both target and search root.
    this(target, target);
  }

  @UiThread
  public TwoSelectedBar_ViewBinding(TwoSelectedBar target, View source) {
    this.target = target;

    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftCount = Utils.findRequiredViewAsType(source, R.id.tv_left_count, "field 'mTvLeftCount'", TextView.class);
    target.mTvLeftRedNum = Utils.findRequiredViewAsType(source, R.id.tv_left_red_num, "field 'mTvLeftRedNum'", TextView.class);
    target.mViewBlueLineLeft = Utils.findRequiredView(source, R.id.view_blue_line_left, "field 'mViewBlueLineLeft'");
    target.mRlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlLeft'", RelativeLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightCount = Utils.findRequiredViewAsType(source, R.id.tv_right_count, "field 'mTvRightCount'", TextView.class);
    target.mTvRightRedNum = Utils.findRequiredViewAsType(source, R.id.tv_right_red_num, "field 'mTvRightRedNum'", TextView.class);
    target.mViewBlueLineRight = Utils.findRequiredView(source, R.id.view_blue_line_right, "field 'mViewBlueLineRight'");
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);

    // Colors are resolved through the source view's context.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoSelectedBar target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; the two color ints stay. After this, setSelectedTitleView
    // would dereference null fields.
    target.mTvLeft = null;
    target.mTvLeftCount = null;
    target.mTvLeftRedNum = null;
    target.mViewBlueLineLeft = null;
    target.mRlLeft = null;
    target.mTvRight = null;
    target.mTvRightCount = null;
    target.mTvRightRedNum = null;
    target.mViewBlueLineRight = null;
    target.mRlRight = null;
  }
}
