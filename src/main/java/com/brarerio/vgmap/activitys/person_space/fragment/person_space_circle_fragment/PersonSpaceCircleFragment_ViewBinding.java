/*
 * Binds the six view fields of PersonSpaceCircleFragment in the ButterKnife style. The constructor
 * looks up each id in the source view and casts it to the field's type, and unbind clears the same
 * fields.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment;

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

public class PersonSpaceCircleFragment_ViewBinding implements Unbinder {
  private PersonSpaceCircleFragment target;

  @UiThread
  public PersonSpaceCircleFragment_ViewBinding(PersonSpaceCircleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, and names the field in
    // the message.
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
    PersonSpaceCircleFragment target = this.target;
    // Unbind works only once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which its null checks on llTopRefresh,
    // llNoData and smartRefreshLayout tolerate.
    target.llTopRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
