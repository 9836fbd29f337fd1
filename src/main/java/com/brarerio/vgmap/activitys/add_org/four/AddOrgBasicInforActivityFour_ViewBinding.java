/*
 * Finds the activity's views by id, stores them in its fields and routes clicks on the skip and
 * next texts to onViewClicked. Calling unbind undoes all of this.
 */
package com.brarerio.vgmap.activitys.add_org.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.CustomGridView;
import com.brarerio.vgmap.weigets.TopBar;

public class AddOrgBasicInforActivityFour_ViewBinding implements Unbinder {
  private AddOrgBasicInforActivityFour target;

  private View tvSkipView;
  private View tvNextView;

  @UiThread
  public AddOrgBasicInforActivityFour_ViewBinding(AddOrgBasicInforActivityFour target) {
    // Uses the window's decor view as the root that is searched for each bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrgBasicInforActivityFour_ViewBinding(final AddOrgBasicInforActivityFour target,
      View source) {
    this.target = target;

    View view;
    // A missing view fails here with the quoted description; a view of the wrong type fails in
    // castView.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // Skip and next both route to the same onViewClicked, which switches on the view id. The
    // debouncing listener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.cgv, "field 'customGridView'", CustomGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrgBasicInforActivityFour target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.topBar = null;
    target.customGridView = null;
    target.tvNext = null;

    // Clears the click listeners so the views no longer call back into the activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
