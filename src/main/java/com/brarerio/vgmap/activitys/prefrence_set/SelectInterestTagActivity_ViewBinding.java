/*
 * Connects SelectInterestTagActivity to its layout. The constructor looks up each required view by
 * id, assigns it to the matching activity field and routes clicks on btn_next and lt_add to
 * onViewClicked. unbind then clears those fields and listeners.
 */
package com.brarerio.vgmap.activitys.prefrence_set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SelectInterestTagActivity_ViewBinding implements Unbinder {
  private SelectInterestTagActivity target;

  private View btnNextView;
  private View ltAddView;

  @UiThread
  public SelectInterestTagActivity_ViewBinding(SelectInterestTagActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectInterestTagActivity_ViewBinding(final SelectInterestTagActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.rvRecTag = Utils.findRequiredViewAsType(source, R.id.rv_rec_tag, "field 'rvRecTag'", RecyclerView.class);
    target.rvSelTag = Utils.findRequiredViewAsType(source, R.id.rv_sel_tag, "field 'rvSelTag'", RecyclerView.class);
    // The next button is fetched as a plain View first because the same view both fills the field
    // and gets the click listener. The description string is the text used in the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a quick
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_add, "field 'ltAdd' and method 'onViewClicked'");
    target.ltAdd = Utils.castView(view, R.id.lt_add, "field 'ltAdd'", LinearLayout.class);
    ltAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.scRec = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scRec'", ScrollView.class);
    target.scSelect = Utils.findRequiredViewAsType(source, R.id.sc_select, "field 'scSelect'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectInterestTagActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecTag = null;
    target.rvSelTag = null;
    target.btnNext = null;
    target.ltAdd = null;
    target.rlAdd = null;
    target.llRefresh = null;
    target.scRec = null;
    target.scSelect = null;

    // Listeners are removed so the views stop referring to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ltAddView.setOnClickListener(null);
    ltAddView = null;
  }
}
