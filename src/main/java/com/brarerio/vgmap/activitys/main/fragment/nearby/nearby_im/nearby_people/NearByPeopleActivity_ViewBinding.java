/*
 * Links NearByPeopleActivity's annotated fields to views found under a root view, and sends clicks
 * on the clear-location image to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every field and the
 * listener and works only once; a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.nearby_people;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class NearByPeopleActivity_ViewBinding implements Unbinder {
  private NearByPeopleActivity target;

  /**
   * Holds the clicked view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view2131296895;

  @UiThread
  public NearByPeopleActivity_ViewBinding(NearByPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByPeopleActivity_ViewBinding(final NearByPeopleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the message names the
    // field involved.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRvMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_clear_location, "field 'mImgClearLocation' and method 'onViewClicked'");
    target.mImgClearLocation = Utils.castView(view, R.id.img_clear_location, "field 'mImgClearLocation'", ImageView.class);
    view2131296895 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so
    // onViewClicked runs only once for them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mTopBar = null;
    target.mRvMain = null;
    target.refreshLayout = null;
    target.mImgClearLocation = null;
    target.mNoDataView = null;
    target.mRlRefresh = null;

    view2131296895.setOnClickListener(null);
    view2131296895 = null;
  }
}
