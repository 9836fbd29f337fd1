/*
 * Connects MainCarouselActivity's annotated fields and click method to its layout. The constructor
 * finds each view by id in the source view (the window's decor view by default) and assigns it to
 * the activity. It also routes clicks on the album, video and trends items to onViewClicked.
 * unbind undoes this by nulling the fields and detaching the listeners, and a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.main_carousel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

public class MainCarouselActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private MainCarouselActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewAlbumItem;

  private View viewVideo;

  private View viewTrends;

  @UiThread
  public MainCarouselActivity_ViewBinding(MainCarouselActivity target) {
    // Uses the activity's whole window as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCarouselActivity_ViewBinding(final MainCarouselActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, with the quoted field name in the message.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.upload_from_album_item, "field 'uploadFromAlbumItem' and method 'onViewClicked'");
    target.uploadFromAlbumItem = Utils.castView(view, R.id.upload_from_album_item, "field 'uploadFromAlbumItem'", TextShowMainView.class);
    viewAlbumItem = view;
    // Debouncing drops rapid repeat clicks, so one tap starts a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.rvCarousel = Utils.findRequiredViewAsType(source, R.id.rv_carousel, "field 'rvCarousel'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    view = Utils.findRequiredView(source, R.id.upload_from_video, "field 'uploadFromVideo' and method 'onViewClicked'");
    target.uploadFromVideo = Utils.castView(view, R.id.upload_from_video, "field 'uploadFromVideo'", TextShowMainView.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_from_trends, "field 'uploadFromTrends' and method 'onViewClicked'");
    target.uploadFromTrends = Utils.castView(view, R.id.upload_from_trends, "field 'uploadFromTrends'", TextShowMainView.class);
    viewTrends = view;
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
    MainCarouselActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topOrgBar = null;
    target.uploadFromAlbumItem = null;
    target.tvBottom = null;
    target.rvCarousel = null;
    target.noDataView = null;
    target.uploadFromVideo = null;
    target.uploadFromTrends = null;

    // Detaching the listeners stops them from holding on to the activity after unbinding.
    viewAlbumItem.setOnClickListener(null);
    viewAlbumItem = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewTrends.setOnClickListener(null);
    viewTrends = null;
  }
}
