/*
 * Binds the holder's five view fields from its item layout and sends clicks on the image, delete
 * button and description to onViewClicked through debouncing listeners. The constructor must run
 * before the holder's fields are used. unbind then clears those fields and the three listeners,
 * and it may be called only once.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class UploadDynamicViewHolder_ViewBinding implements Unbinder {
  private UploadDynamicViewHolder target;

  private View imgMainpageView;

  private View imgDeleteView;

  private View tvDescView;

  @UiThread
  public UploadDynamicViewHolder_ViewBinding(final UploadDynamicViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so a
    // renamed id shows up at bind time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.img_mainpage, "field 'imgMainpage' and method 'onViewClicked'");
    target.imgMainpage = Utils.castView(view, R.id.img_mainpage, "field 'imgMainpage'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    imgMainpageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relMain = Utils.findRequiredViewAsType(source, R.id.rel_main, "field 'relMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    tvDescView = view;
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
    UploadDynamicViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainpage = null;
    target.iconPlay = null;
    target.imgDelete = null;
    target.relMain = null;
    target.tvDesc = null;

    imgMainpageView.setOnClickListener(null);
    imgMainpageView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
  }
}
