/*
 * Binds the fans activity's six view fields by resource id and clears them again. The one-argument
 * constructor looks them up in the window's decor view. Each lookup is required, so a missing id
 * or a wrong view type fails at bind time. unbind nulls every field and works only once; a second
 * call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans;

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

/**
 * 注意：此类为自动生成，不要手动该代码，否则后果自负
 * 注意：此类为自动生成，不要手动该代码，否则后果自负
 * 注意：此类为自动生成，不要手动该代码，否则后果自负
 */
public class PersonSpaceFansActivity_ViewBinding implements Unbinder {
  private PersonSpaceFansActivity target;

  @UiThread
  public PersonSpaceFansActivity_ViewBinding(PersonSpaceFansActivity target) {
    // Searches the whole window, so the activity's content view must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSpaceFansActivity_ViewBinding(PersonSpaceFansActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_search_hint, "field 'llSearchHint'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSpaceFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, and that null is how a repeated unbind is
    // detected.
    this.target = null;

    target.etSearch = null;
    target.llSearchHint = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.llNoData = null;
    target.llRefresh = null;
  }
}
