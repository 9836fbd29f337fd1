/*
 * Connects a chain row holder to the views of its inflated item layout and undoes that connection
 * on demand. The constructor looks up each view by id in the item view, writes it into the
 * holder's fields, and wires the delete area to the holder's click method. unbind clears those
 * fields and the listener, so the holder no longer keeps the views alive.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SwipeItemLayout;

public class SpecialCheckChainViewHolder_ViewBinding implements Unbinder {
  private SpecialCheckChainViewHolder target;

  private View viewRelDelete;

  @UiThread
  public SpecialCheckChainViewHolder_ViewBinding(final SpecialCheckChainViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time rather than later as a null.
    target.tvSalersAndManager = Utils.findRequiredViewAsType(source, R.id.tv_salers_and_manager, "field 'tvSalersAndManager'", TextView.class);
    target.imgOrglogo = Utils.findRequiredViewAsType(source, R.id.img_orglogo, "field 'imgOrglogo'", ImageView.class);
    target.rlOrgLogo = Utils.findRequiredViewAsType(source, R.id.rl_org_logo, "field 'rlOrgLogo'", RelativeLayout.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.imgOrgLevel = Utils.findRequiredViewAsType(source, R.id.img_org_level, "field 'imgOrgLevel'", ImageView.class);
    target.tvOrgLocal = Utils.findRequiredViewAsType(source, R.id.tv_org_local, "field 'tvOrgLocal'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llOrgInfo = Utils.findRequiredViewAsType(source, R.id.ll_orgInfo, "field 'llOrgInfo'", LinearLayout.class);
    target.rlOrgInfo = Utils.findRequiredViewAsType(source, R.id.rl_orgInfo, "field 'rlOrgInfo'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // The delete area is kept in viewRelDelete because it is the only view given a listener here,
    // and unbind must detach it.
    view = Utils.findRequiredView(source, R.id.rel_delete, "field 'relDelete' and method 'onViewClicked'");
    target.relDelete = Utils.castView(view, R.id.rel_delete, "field 'relDelete'", RelativeLayout.class);
    viewRelDelete = view;
    // The debouncing listener ignores further clicks on debounced views until the main thread runs
    // its next queued task, so a fast double tap yields a single delete callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.slItem = Utils.findRequiredViewAsType(source, R.id.sl_item, "field 'slItem'", SwipeItemLayout.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCheckChainViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalersAndManager = null;
    target.imgOrglogo = null;
    target.rlOrgLogo = null;
    target.tvOrgname = null;
    target.imgOrgLevel = null;
    target.tvOrgLocal = null;
    target.tvOrgAddress = null;
    target.llRight = null;
    target.llOrgInfo = null;
    target.rlOrgInfo = null;
    target.tvDelete = null;
    target.relDelete = null;
    target.slItem = null;
    target.imgTest = null;

    // Removing the listener drops the holder reference that the anonymous listener captured.
    viewRelDelete.setOnClickListener(null);
    viewRelDelete = null;
  }
}
