/*
 * Binds and unbinds the views of LocalUpLoadFragment: the constructor finds the grid by id and
 * writes it into the fragment's recyclerView field, and unbind clears that field again.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds the fragment's photo grid; the view is required, so a layout without this id fails when
 * bound.
 */
public class LocalUpLoadFragment_ViewBinding implements Unbinder {
  private LocalUpLoadFragment target;

  @UiThread
  public LocalUpLoadFragment_ViewBinding(LocalUpLoadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalUpLoadFragment target = this.target;
    // A second unbind throws, because target is set to null after the first call clears the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
