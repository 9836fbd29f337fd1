/*
 * Connects EditContributionLinkActivity's annotated view fields to views in its layout, and sends
 * taps on both organisation rows to onViewClicked. findRequiredView and findRequiredViewAsType
 * throw when an id is missing or has the wrong type. It keeps the two clickable views so unbind
 * can detach their listeners, and it nulls every bound field.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

public class EditContributionLinkActivity_ViewBinding implements Unbinder {
  private EditContributionLinkActivity target;

  private View relChooseOrgView;
  private View relOrginfoView;

  @UiThread
  public EditContributionLinkActivity_ViewBinding(EditContributionLinkActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContributionLinkActivity_ViewBinding(final EditContributionLinkActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvNolinkWarn = Utils.findRequiredViewAsType(source, R.id.tv_nolink_warn, "field 'tvNolinkWarn'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.rel_choose_org, "field 'relChooseOrg' and method 'onViewClicked'");
    target.relChooseOrg = Utils.castView(view, R.id.rel_choose_org, "field 'relChooseOrg'", RelativeLayout.class);
    relChooseOrgView = view;
    // DebouncingOnClickListener ignores further clicks until the main loop has run once after a
    // handled click, so a double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_orginfo, "field 'relOrginfo' and method 'onViewClicked'");
    target.relOrginfo = Utils.castView(view, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
    relOrginfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoadurl = Utils.findRequiredViewAsType(source, R.id.tv_loadurl, "field 'tvLoadurl'", TextView.class);
    target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditContributionLinkActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.etTitle = null;
    target.tvNolinkWarn = null;
    target.webview = null;
    target.relChooseOrg = null;
    target.imgRight = null;
    target.tvOrgname = null;
    target.tvOrgAddress = null;
    target.relOrginfo = null;
    target.tvLoadurl = null;
    target.relBottom = null;
    target.pb = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    relChooseOrgView.setOnClickListener(null);
    relChooseOrgView = null;
    relOrginfoView.setOnClickListener(null);
    relOrginfoView = null;
  }
}
