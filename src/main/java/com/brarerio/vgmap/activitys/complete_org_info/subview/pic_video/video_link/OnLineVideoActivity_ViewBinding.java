/*
 * Connects OnLineVideoActivity's fields to the views under a root View, fills its three @BindColor
 * ints, and routes clicks on ll_insert, img_upload and img_delete to onViewClicked. The
 * constructor looks up every field and attaches the listeners. unbind later nulls the fields,
 * detaches the listeners, and rejects a second call. The three clickable views are kept in their
 * own fields so unbind can reach them after the activity's fields are cleared.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.video_link;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

public class OnLineVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a repeated unbind is detected.
   */
  private OnLineVideoActivity target;

  /**
   * Stored only so unbind can remove the click listener set on this view.
   */
  private View llInsertClick;
  private View imgUploadClick;
  private View imgDeleteClick;

  @UiThread
  public OnLineVideoActivity_ViewBinding(OnLineVideoActivity target) {
    // Uses the window's decor view as the root, so every id below must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineVideoActivity_ViewBinding(final OnLineVideoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the quoted field description if the id is absent
    // or the view has a different type.
    target.videoLink = Utils.findRequiredViewAsType(source, R.id.video_link, "field 'videoLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insert, "field 'llInsert' and method 'onViewClicked'");
    target.llInsert = Utils.castView(view, R.id.ll_insert, "field 'llInsert'", LinearLayout.class);
    llInsertClick = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still pending, so a fast double tap cannot step the insert state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
    target.imgLinkSelected = Utils.findRequiredViewAsType(source, R.id.img_link_selected, "field 'imgLinkSelected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    imgUploadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);

    // Colors are resolved from the root view's context and are fixed at bind time.
    Context context = source.getContext();
    target.insertBtnGrayColor = ContextCompat.getColor(context, R.color.color_105);
    target.selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.btnGrayColor = ContextCompat.getColor(context, R.color.weilai_color_104);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineVideoActivity target = this.target;
    // A second unbind fails fast instead of dereferencing listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoLink = null;
    target.llInsert = null;
    target.tvNotice = null;
    target.recycler = null;
    target.webView = null;
    target.top = null;
    target.imgLinkSelected = null;
    target.imgUpload = null;
    target.imgDelete = null;
    target.rlUpload = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by these
    // views.
    llInsertClick.setOnClickListener(null);
    llInsertClick = null;
    imgUploadClick.setOnClickListener(null);
    imgUploadClick = null;
    imgDeleteClick.setOnClickListener(null);
    imgDeleteClick = null;
  }
}
