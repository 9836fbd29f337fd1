/*
 * Binds the six view fields of PersonSpaceAttentionActivity to their layout ids and clears them
 * again. The one-argument constructor searches the activity's window decor view, and each lookup
 * throws if the id is missing or the view has a different type. unbind nulls every field and drops
 * the target, so it may run only once.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class PersonSpaceAttentionActivity_ViewBinding implements Unbinder {
  private PersonSpaceAttentionActivity target;

  @UiThread
  public PersonSpaceAttentionActivity_ViewBinding(PersonSpaceAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSpaceAttentionActivity_ViewBinding(PersonSpaceAttentionActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_search_hint, "field 'llSearchHint'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The field named llRefresh is bound to R.id.rl_refresh, and that view must be a LinearLayout
    // in the layout or the type check fails.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSpaceAttentionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearchHint = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.llNoData = null;
    target.llRefresh = null;
  }
}
