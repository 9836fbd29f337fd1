/*
 * Connects the detail activity's views and its image click. The one-argument constructor binds
 * against the window's decor view, and fields are looked up by id. Clicks on the album image go
 * through a debouncing listener to onViewClicked. unbind reverses this and may run only once.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class AddEditOpenDetailActivity_ViewBinding implements Unbinder {
  private AddEditOpenDetailActivity target;

  private View imgOpenAlbumView;

  @UiThread
  public AddEditOpenDetailActivity_ViewBinding(AddEditOpenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditOpenDetailActivity_ViewBinding(final AddEditOpenDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.img_open_album, "field 'imgOpenAlbum' and method 'onViewClicked'");
    target.imgOpenAlbum = Utils.castView(view, R.id.img_open_album, "field 'imgOpenAlbum'", ImageView.class);
    // The view is kept so that unbind can remove the click listener; otherwise the listener would
    // still call into the activity.
    imgOpenAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditOpenDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgOpenAlbum = null;

    imgOpenAlbumView.setOnClickListener(null);
    imgOpenAlbumView = null;
  }
}
