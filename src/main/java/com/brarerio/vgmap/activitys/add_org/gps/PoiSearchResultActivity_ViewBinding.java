/*
 * Binds PoiSearchResultActivity's annotated fields to views in its layout and routes back and
 * delete clicks to its onViewClicked method. The constructor finds each required view by id and
 * casts it to the field's type. The two clickable views are also kept here so that unbind can
 * remove their listeners. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.brarerio.vgmap.activitys.add_org.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PoiSearchResultActivity_ViewBinding implements Unbinder {
  private PoiSearchResultActivity target;

  private View imgBackBound;
  private View imgDeleteBound;

  @UiThread
  public PoiSearchResultActivity_ViewBinding(PoiSearchResultActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchResultActivity_ViewBinding(final PoiSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field and method names if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackBound = view;
    // The debounced listener passes the clicked view through, and onViewClicked switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiSearchResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    imgBackBound.setOnClickListener(null);
    imgBackBound = null;
    imgDeleteBound.setOnClickListener(null);
    imgDeleteBound = null;
  }
}
