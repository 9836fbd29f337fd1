/*
 * Connects BranceOrgsActivity to its views. It looks up the back button, the title and the
 * organisation list by id. The back button gets a debounced click listener that calls
 * onViewClicked. unbind nulls those fields and removes the listener. The one-argument constructor
 * uses the activity's decor view as the root for the lookups.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class BranceOrgsActivity_ViewBinding implements Unbinder {
  private BranceOrgsActivity target;

  private View imgBackView;

  @UiThread
  public BranceOrgsActivity_ViewBinding(BranceOrgsActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranceOrgsActivity_ViewBinding(final BranceOrgsActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the description if the layout lacks img_back, so a missing back button shows up
    // as soon as the screen opens.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Repeated quick taps are dropped by the debounce, so finish is not requested twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrglist = Utils.findRequiredViewAsType(source, R.id.rv_orglist, "field 'rvOrglist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranceOrgsActivity target = this.target;
    // Works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvOrglist = null;

    // The listener captures the activity, so removing it lets the activity be released along with
    // its views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
