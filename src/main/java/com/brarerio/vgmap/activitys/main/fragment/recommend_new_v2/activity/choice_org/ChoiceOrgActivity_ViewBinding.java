/*
 * Binds the activity's view fields to the views found by id and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view, and each lookup fails if a
 * view with that id is missing or of another type. unbind may run only once, since it throws on a
 * second call; afterwards every bound field is null, which is why the activity checks
 * smartRefreshLayout for null.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class ChoiceOrgActivity_ViewBinding implements Unbinder {
  private ChoiceOrgActivity target;

  @UiThread
  public ChoiceOrgActivity_ViewBinding(ChoiceOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceOrgActivity_ViewBinding(ChoiceOrgActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_choice_org, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvNoSelect = Utils.findRequiredViewAsType(source, R.id.tv_no_select, "field 'tvNoSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.etSearch = null;
    target.llRoot = null;
    target.tvNoSelect = null;
  }
}
