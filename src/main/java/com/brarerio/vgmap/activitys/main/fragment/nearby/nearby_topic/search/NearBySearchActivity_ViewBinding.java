/*
 * Binds NearBySearchActivity's views and color. It looks up five views by id under a root view and
 * casts them into the activity's fields. Clicks on the cancel view go to onViewClicked through a
 * debouncing listener, and color_006 is resolved into redColor. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.search;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class NearBySearchActivity_ViewBinding implements Unbinder {
  private NearBySearchActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View view2131298891;

  @UiThread
  public NearBySearchActivity_ViewBinding(NearBySearchActivity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearBySearchActivity_ViewBinding(final NearBySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id fails here instead of leaving a null field.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131298891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);

    Context context = source.getContext();
    // The color is read through the source view's context.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearBySearchActivity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.tvCancel = null;
    target.rvMain = null;
    target.refreshLayout = null;
    target.llNoResult = null;

    view2131298891.setOnClickListener(null);
    view2131298891 = null;
  }
}
