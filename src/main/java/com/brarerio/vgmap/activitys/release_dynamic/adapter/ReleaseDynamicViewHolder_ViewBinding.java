/*
 * Connects ReleaseDynamicViewHolder to its item views. It looks up the three image views and the
 * description view in the given root and casts them into the holder's fields. It forwards clicks
 * and the image long-click to the holder's handler methods. unbind clears those fields and
 * listeners, and it may be called only once.
 */
package com.brarerio.vgmap.activitys.release_dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ReleaseDynamicViewHolder_ViewBinding implements Unbinder {
  private ReleaseDynamicViewHolder target;

  private View imgClickView;
  private View delClickView;
  private View descClickView;

  @UiThread
  public ReleaseDynamicViewHolder_ViewBinding(final ReleaseDynamicViewHolder holder, View source) {
    target = holder;

    View view;
    // The quoted text names the fields and methods that need this view, for use in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img, "field 'img', method 'onViewClicked', and method 'onViewLongClicked'");
    holder.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so rapid double taps fire once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return holder.onViewLongClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    holder.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
    holder.play = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'play'", ImageView.class);
    // tv_desc is only wired for clicks and gets no field, but its lookup still fails if the layout
    // lacks it.
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onViewClicked'");
    descClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicViewHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.del = null;
    target.play = null;

    // Removing the listeners stops the views from keeping the holder reachable after unbinding.
    imgClickView.setOnClickListener(null);
    imgClickView.setOnLongClickListener(null);
    imgClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    descClickView.setOnClickListener(null);
    descClickView = null;
  }
}
