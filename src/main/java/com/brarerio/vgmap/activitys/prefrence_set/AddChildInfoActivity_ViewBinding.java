/*
 * Connects AddChildInfoActivity's annotated fields to the views in its layout and routes clicks on
 * seven of them to onViewClicked. The constructor looks up each view in the given source and casts
 * it to the field's type. For each clickable view it also keeps the view in a private field and
 * installs a DebouncingOnClickListener. unbind reverses this by nulling every bound field on the
 * activity and detaching each stored listener, so it can succeed only once per binding.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AddChildInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private AddChildInfoActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the six fields below do the same
   * for the other clickable views.
   */
  private View view2131299712;

  private View view2131299713;

  private View view2131298137;

  private View view2131298118;

  private View view2131296374;

  private View view2131299317;

  private View view2131298796;

  @UiThread
  public AddChildInfoActivity_ViewBinding(AddChildInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildInfoActivity_ViewBinding(final AddChildInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, then cast, stored and given a
    // listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has the wrong type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_man, "field 'tvSexMan' and method 'onViewClicked'");
    target.tvSexMan = Utils.castView(view, R.id.tv_sex_man, "field 'tvSexMan'", TextView.class);
    view2131299712 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards to the activity's single
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgManSelect = Utils.findRequiredViewAsType(source, R.id.img_man_select, "field 'imgManSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_woman, "field 'tvSexWoman' and method 'onViewClicked'");
    target.tvSexWoman = Utils.castView(view, R.id.tv_sex_woman, "field 'tvSexWoman'", TextView.class);
    view2131299713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgWomanSelect = Utils.findRequiredViewAsType(source, R.id.img_woman_select, "field 'imgWomanSelect'", ImageView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birth, "field 'rlBirth' and method 'onViewClicked'");
    target.rlBirth = Utils.castView(view, R.id.rl_birth, "field 'rlBirth'", RelativeLayout.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view2131298118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View because the activity field is declared as View.
    target.pointTwo = Utils.findRequiredView(source, R.id.point_two, "field 'pointTwo'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131299317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_org, "field 'tvAddOrg' and method 'onViewClicked'");
    target.tvAddOrg = Utils.castView(view, R.id.tv_add_org, "field 'tvAddOrg'", TextView.class);
    view2131298796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last three fields have no click handling and are only looked up.
    target.ltLogin = Utils.findRequiredViewAsType(source, R.id.lt_login, "field 'ltLogin'", LinearLayout.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    target.grayLine = Utils.findRequiredView(source, R.id.gray_line, "field 'grayLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views.
    target.scrollView = null;
    target.tvSexMan = null;
    target.imgManSelect = null;
    target.tvSexWoman = null;
    target.imgWomanSelect = null;
    target.tvBirth = null;
    target.rlBirth = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.rvChild = null;
    target.btnNext = null;
    target.pointTwo = null;
    target.tvLogin = null;
    target.tvAddOrg = null;
    target.ltLogin = null;
    target.rlNext = null;
    target.grayLine = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131299712.setOnClickListener(null);
    view2131299712 = null;
    view2131299713.setOnClickListener(null);
    view2131299713 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
    view2131298118.setOnClickListener(null);
    view2131298118 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131299317.setOnClickListener(null);
    view2131299317 = null;
    view2131298796.setOnClickListener(null);
    view2131298796 = null;
  }
}
