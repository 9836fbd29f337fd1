/*
 * Binds IdenChangeActivity to its layout using Butterknife's runtime helpers. Each view is looked
 * up by id, cast to its type and written into the activity's package-visible fields. The three row
 * containers also get a debouncing click listener that forwards to onViewClicked, and each of
 * those views is kept in a field so unbind can detach it later. The selection colour is read from
 * resources at bind time. unbind reverses all of this and may run only once per instance.
 */
package com.brarerio.vgmap.activitys.setting.iden_change;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class IdenChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IdenChangeActivity target;

  /**
   * Holds the org row so its listener can be cleared in unbind; the next two fields do the same
   * for the sale and normal rows.
   */
  private View view2131298284;

  private View view2131298340;

  private View view2131298268;

  @UiThread
  public IdenChangeActivity_ViewBinding(IdenChangeActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdenChangeActivity_ViewBinding(final IdenChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a mismatched layout fails at bind time rather than later.
    target.tvOrgIden = Utils.findRequiredViewAsType(source, R.id.tv_org_iden, "field 'tvOrgIden'", TextView.class);
    target.imgOrgSelected = Utils.findRequiredViewAsType(source, R.id.img_org_selected, "field 'imgOrgSelected'", ImageView.class);
    target.tvOrgHintNum = Utils.findRequiredViewAsType(source, R.id.tv_org_hint_num, "field 'tvOrgHintNum'", TextView.class);
    // Clickable rows are first looked up as plain Views, so the same reference serves both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_org_iden, "field 'rlOrgIden' and method 'onViewClicked'");
    target.rlOrgIden = Utils.castView(view, R.id.rl_org_iden, "field 'rlOrgIden'", RelativeLayout.class);
    view2131298284 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSaleIden = Utils.findRequiredViewAsType(source, R.id.tv_sale_iden, "field 'tvSaleIden'", TextView.class);
    target.imgSaleSelected = Utils.findRequiredViewAsType(source, R.id.img_sale_selected, "field 'imgSaleSelected'", ImageView.class);
    target.tvSaleHintNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_hint_num, "field 'tvSaleHintNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sale_iden, "field 'rlSaleIden' and method 'onViewClicked'");
    target.rlSaleIden = Utils.castView(view, R.id.rl_sale_iden, "field 'rlSaleIden'", RelativeLayout.class);
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNormalIden = Utils.findRequiredViewAsType(source, R.id.tv_normal_iden, "field 'tvNormalIden'", TextView.class);
    target.imgNormalSelected = Utils.findRequiredViewAsType(source, R.id.img_normal_selected, "field 'imgNormalSelected'", ImageView.class);
    target.tvNormalHintNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_hint_num, "field 'tvNormalHintNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_normal_iden, "field 'rlNormalIden' and method 'onViewClicked'");
    target.rlNormalIden = Utils.castView(view, R.id.rl_normal_iden, "field 'rlNormalIden'", RelativeLayout.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    Context context = source.getContext();
    // ContextCompat resolves the colour in a way that also works on older API levels.
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdenChangeActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity drop its references to the destroyed layout.
    target.tvOrgIden = null;
    target.imgOrgSelected = null;
    target.tvOrgHintNum = null;
    target.rlOrgIden = null;
    target.tvSaleIden = null;
    target.imgSaleSelected = null;
    target.tvSaleHintNum = null;
    target.rlSaleIden = null;
    target.tvNormalIden = null;
    target.imgNormalSelected = null;
    target.tvNormalHintNum = null;
    target.rlNormalIden = null;

    // The listeners are removed from the stored views because each one holds a reference to the
    // target.
    view2131298284.setOnClickListener(null);
    view2131298284 = null;
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
  }
}
