/*
 * Connects the fragment's view fields to the layout. The constructor looks up each required id in
 * the source view and casts it to the field's type, failing if the view is absent or of another
 * type. unbind releases the fragment and nulls every bound field, and may run only once per
 * binding.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class PersonSpaceForumFragment_ViewBinding implements Unbinder {
  private PersonSpaceForumFragment target;

  @UiThread
  public PersonSpaceForumFragment_ViewBinding(PersonSpaceForumFragment target, View source) {
    this.target = target;

    target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSpaceForumFragment target = this.target;
    // The target is cleared first, so a second unbind call reaches this check and throws instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null checks on llTopRefresh and smartRefreshLayout guard against
    // callbacks that arrive once the view is gone.
    target.llTopRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
