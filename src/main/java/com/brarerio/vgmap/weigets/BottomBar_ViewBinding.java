/*
 * Binds the fields and click handler that BottomBar declares with ButterKnife annotations. The
 * constructor finds each view by id under a source view, casts it and stores it on the target. It
 * also attaches a click listener to each of the five tab containers that forwards to
 * onViewClicked. References to those containers are kept so that unbind can null every field,
 * detach the listeners and refuse a second call.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class BottomBar_ViewBinding implements Unbinder {
  private BottomBar target;

  /**
   * Each of these five fields keeps one tab container so that unbind can remove its click
   * listener.
   */
  private View view2131298375;

  private View view2131298370;

  private View view2131298373;

  private View view2131298372;

  private View view2131298369;

  /**
   * Uses the target itself as the view tree to search.
   */
  @UiThread
  public BottomBar_ViewBinding(BottomBar target) {
    this(target, target);
  }

  @UiThread
  public BottomBar_ViewBinding(final BottomBar target, View source) {
    this.target = target;

    View view;
    target.tvTabZero = Utils.findRequiredViewAsType(source, R.id.tv_tab_zero, "field 'tvTabZero'", TextView.class);
    target.tvTabZeroRedCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_zero_red_count, "field 'tvTabZeroRedCount'", TextView.class);
    target.vTabZeroRedDot = Utils.findRequiredView(source, R.id.v_tab_zero_red_dot, "field 'vTabZeroRedDot'");
    // One lookup serves both the field and the click handler, so the cast result and the listener
    // apply to the same view.
    view = Utils.findRequiredView(source, R.id.rl_tab_zero, "field 'rlTabZero' and method 'onViewClicked'");
    target.rlTabZero = Utils.castView(view, R.id.rl_tab_zero, "field 'rlTabZero'", RelativeLayout.class);
    view2131298375 = view;
    // DebouncingOnClickListener ignores a click arriving while a previous one is still being
    // dispatched, then forwards to onViewClicked, which turns the id into a tab index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    target.tvTabOneRedCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_one_red_count, "field 'tvTabOneRedCount'", TextView.class);
    target.vTabOneRedDot = Utils.findRequiredView(source, R.id.v_tab_one_red_dot, "field 'vTabOneRedDot'");
    view = Utils.findRequiredView(source, R.id.rl_tab_one, "field 'rlTabOne' and method 'onViewClicked'");
    target.rlTabOne = Utils.castView(view, R.id.rl_tab_one, "field 'rlTabOne'", RelativeLayout.class);
    view2131298370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMapBg = Utils.findRequiredViewAsType(source, R.id.img_map_bg, "field 'imgMapBg'", ImageView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab_two, "field 'rlTabTwo' and method 'onViewClicked'");
    target.rlTabTwo = Utils.castView(view, R.id.rl_tab_two, "field 'rlTabTwo'", RelativeLayout.class);
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabThree = Utils.findRequiredViewAsType(source, R.id.tv_tab_three, "field 'tvTabThree'", TextView.class);
    target.tvTabThreeRedCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_three_red_count, "field 'tvTabThreeRedCount'", TextView.class);
    target.vTabThreeRedDot = Utils.findRequiredView(source, R.id.v_tab_three_red_dot, "field 'vTabThreeRedDot'");
    view = Utils.findRequiredView(source, R.id.rl_tab_three, "field 'rlTabThree' and method 'onViewClicked'");
    target.rlTabThree = Utils.castView(view, R.id.rl_tab_three, "field 'rlTabThree'", RelativeLayout.class);
    view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.tvTabFourRedCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_four_red_count, "field 'tvTabFourRedCount'", TextView.class);
    target.vTabFourRedDot = Utils.findRequiredView(source, R.id.v_tab_four_red_dot, "field 'vTabFourRedDot'");
    view = Utils.findRequiredView(source, R.id.rl_tab_four, "field 'rlTabFour' and method 'onViewClicked'");
    target.rlTabFour = Utils.castView(view, R.id.rl_tab_four, "field 'rlTabFour'", RelativeLayout.class);
    view2131298369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Tab 2's count badge is bound with a lookup of its own. It has no dot counterpart, which is
    // why BottomBar's dot setter skips index 2.
    target.tvTabTwoRedCount = Utils.findRequiredViewAsType(source, R.id.tv_tab_two_red_count, "field 'tvTabTwoRedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field makes unbind single-use: a second call finds
    // null and throws.
    BottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, BottomBar's badge setters become no-ops through their null checks. Methods
    // without checks, such as updateTabView and the isTab...HasHint queries, would fail.
    target.tvTabZero = null;
    target.tvTabZeroRedCount = null;
    target.vTabZeroRedDot = null;
    target.rlTabZero = null;
    target.tvTabOne = null;
    target.tvTabOneRedCount = null;
    target.vTabOneRedDot = null;
    target.rlTabOne = null;
    target.imgMapBg = null;
    target.tvTabTwo = null;
    target.rlTabTwo = null;
    target.tvTabThree = null;
    target.tvTabThreeRedCount = null;
    target.vTabThreeRedDot = null;
    target.rlTabThree = null;
    target.tvTabFour = null;
    target.tvTabFourRedCount = null;
    target.vTabFourRedDot = null;
    target.rlTabFour = null;
    target.tvTabTwoRedCount = null;

    // Removing the listeners stops container clicks from reaching the target once its fields are
    // gone.
    view2131298375.setOnClickListener(null);
    view2131298375 = null;
    view2131298370.setOnClickListener(null);
    view2131298370 = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131298372.setOnClickListener(null);
    view2131298372 = null;
    view2131298369.setOnClickListener(null);
    view2131298369 = null;
  }
}
