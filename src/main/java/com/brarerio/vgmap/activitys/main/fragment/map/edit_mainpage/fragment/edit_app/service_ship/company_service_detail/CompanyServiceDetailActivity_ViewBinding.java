/*
 * Binds CompanyServiceDetailActivity's view fields to the views of its layout and clears them
 * again. The one-argument constructor searches the window's decor view, so the layout must already
 * be set on the window when it runs. The two-argument form searches any root it is given. unbind
 * nulls its target before clearing the fields, so calling it twice throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CompanyServiceDetailActivity_ViewBinding implements Unbinder {
  private CompanyServiceDetailActivity target;

  @UiThread
  public CompanyServiceDetailActivity_ViewBinding(CompanyServiceDetailActivity target) {
    // getDecorView is the top of the window's view hierarchy, so every view set as the activity's
    // content can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyServiceDetailActivity_ViewBinding(CompanyServiceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type, and
    // names the quoted field in the message.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRphone = Utils.findRequiredViewAsType(source, R.id.tv_rphone, "field 'tvRphone'", TextView.class);
    target.tvCournameLabel = Utils.findRequiredViewAsType(source, R.id.tv_courname_label, "field 'tvCournameLabel'", TextView.class);
    target.tvCourname = Utils.findRequiredViewAsType(source, R.id.tv_courname, "field 'tvCourname'", TextView.class);
    target.tvRbionameLabel = Utils.findRequiredViewAsType(source, R.id.tv_rbioname_label, "field 'tvRbionameLabel'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvCreateTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_create_time_label, "field 'tvCreateTimeLabel'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvLeavemessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage_label, "field 'tvLeavemessageLabel'", TextView.class);
    target.tvLeavemessage = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage, "field 'tvLeavemessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the layout's views.
    target.pb = null;
    target.rlRefresh = null;
    target.tvNickname = null;
    target.tvAge = null;
    target.tvRphone = null;
    target.tvCournameLabel = null;
    target.tvCourname = null;
    target.tvRbionameLabel = null;
    target.tvRbioname = null;
    target.tvCreateTimeLabel = null;
    target.tvCreateTime = null;
    target.tvLeavemessageLabel = null;
    target.tvLeavemessage = null;
  }
}
