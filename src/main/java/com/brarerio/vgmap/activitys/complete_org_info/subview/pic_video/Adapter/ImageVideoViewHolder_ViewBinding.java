/*
 * Binds ImageVideoViewHolder's four view fields and routes clicks on the image, delete and
 * description views, plus a long press on the image, to the holder's handlers. The three clickable
 * views are kept in fields so unbind can remove their listeners and release them along with the
 * holder's fields. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores a
 * click that arrives before the previous one has been handled, so a quick double tap fires once.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ImageVideoViewHolder_ViewBinding implements Unbinder {
  private ImageVideoViewHolder target;

  private View imgView;
  private View delView;
  private View descView;

  @UiThread
  public ImageVideoViewHolder_ViewBinding(final ImageVideoViewHolder holder, View source) {
    target = holder;

    // One lookup serves the field and both handlers; the message names all three, so an error
    // about a missing id points to each binding that depends on it.
    View imgClickView = Utils.findRequiredView(source, R.id.img, "field 'img', method 'onViewClicked', and method 'onViewLongClicked'");
    holder.img = Utils.castView(imgClickView, R.id.img, "field 'img'", ImageView.class);
    imgView = imgClickView;
    imgClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onViewClicked(clicked);
      }
    });
    imgClickView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        // The holder's return value passes through unchanged, so its true marks the long press as
        // consumed.
        return holder.onViewLongClicked(clicked);
      }
    });
    View delClickView = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    holder.del = Utils.castView(delClickView, R.id.del, "field 'del'", ImageView.class);
    delView = delClickView;
    delClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onViewClicked(clicked);
      }
    });
    View descClickView = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    holder.tvDesc = Utils.castView(descClickView, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    descView = descClickView;
    descClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onViewClicked(clicked);
      }
    });
    // The play icon is display-only and gets no listener.
    holder.play = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.img = null;
    target.del = null;
    target.tvDesc = null;
    target.play = null;

    // Listeners are removed so the views no longer hold references to the holder's handlers after
    // unbinding.
    imgView.setOnClickListener(null);
    imgView.setOnLongClickListener(null);
    imgView = null;
    delView.setOnClickListener(null);
    delView = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
