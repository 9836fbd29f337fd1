/*
 * Connects an EditMuchPicViewHolder to its img_publish, icon_play and img_del views, throwing if
 * one is missing or of another type. img_publish and img_del also get a click listener that calls
 * target.onViewClicked. Both views are kept in fields so that unbind can remove those listeners.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class EditMuchPicViewHolder_ViewBinding implements Unbinder {
  private EditMuchPicViewHolder target;

  private View imgPublishView;

  private View imgDelView;

  @UiThread
  public EditMuchPicViewHolder_ViewBinding(final EditMuchPicViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onViewClicked'");
    target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    imgPublishView = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so a fast
    // double tap does not raise two callbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMuchPicViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPublish = null;
    target.iconPlay = null;
    target.imgDel = null;

    // The listeners are removed as well as the fields cleared, because each one holds target and
    // would keep it reachable from the views.
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
  }
}
