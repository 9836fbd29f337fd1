/*
 * Binds the activity's annotated view fields and click handlers to the layout, and clears them
 * again on unbind. The constructor looks up each view by id and assigns it to the matching target
 * field. Four clickable views share one debounced listener path into onViewClicked. Their view
 * references are kept so unbind can detach the listeners after nulling every field.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class NoticePosterWebActivity_ViewBinding implements Unbinder {
  private NoticePosterWebActivity target;

  private View viewTvMoreOrg;
  private View viewImgClose;
  private View viewBtnDownLoad;
  private View viewBtnEdit;

  @UiThread
  public NoticePosterWebActivity_ViewBinding(NoticePosterWebActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticePosterWebActivity_ViewBinding(final NoticePosterWebActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is absent or the view has a
    // different type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgPyq = Utils.findRequiredViewAsType(source, R.id.img_pyq, "field 'imgPyq'", ImageView.class);
    target.imgWeixin = Utils.findRequiredViewAsType(source, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    target.imgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQq'", ImageView.class);
    target.imgWeibo = Utils.findRequiredViewAsType(source, R.id.img_weibo, "field 'imgWeibo'", ImageView.class);
    target.imgQzon = Utils.findRequiredViewAsType(source, R.id.img_qzon, "field 'imgQzon'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.flWebview = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebview'", FrameLayout.class);
    // Clickable views are found, cast, and kept in a field so unbind can later remove their
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_more_org, "field 'tvMoreOrg' and method 'onViewClicked'");
    target.tvMoreOrg = Utils.castView(view, R.id.tv_more_org, "field 'tvMoreOrg'", TextView.class);
    viewTvMoreOrg = view;
    // The debouncing listener drops clicks that come too close together; every clickable view
    // routes to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlEditBack = Utils.findRequiredViewAsType(source, R.id.rl_edit_back, "field 'rlEditBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownLoad' and method 'onViewClicked'");
    target.btnDownLoad = Utils.castView(view, R.id.btn_download, "field 'btnDownLoad'", Button.class);
    viewBtnDownLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relBottomEdits = Utils.findRequiredViewAsType(source, R.id.rel_bottom_edits, "field 'relBottomEdits'", RelativeLayout.class);
    // rlRefresh is bound here even though the activity declares it lower down, since binding
    // follows the annotations and not field order.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticePosterWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views of a layout that is going away.
    target.rlTitle = null;
    target.imgPyq = null;
    target.imgWeixin = null;
    target.imgQq = null;
    target.imgWeibo = null;
    target.imgQzon = null;
    target.llShare = null;
    target.pb = null;
    target.flWebview = null;
    target.tvMoreOrg = null;
    target.tvTitle = null;
    target.selfShare = null;
    target.imgClose = null;
    target.rlEditBack = null;
    target.btnDownLoad = null;
    target.btnEdit = null;
    target.relBottomEdits = null;
    target.rlRefresh = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // handlers.
    viewTvMoreOrg.setOnClickListener(null);
    viewTvMoreOrg = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtnDownLoad.setOnClickListener(null);
    viewBtnDownLoad = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
  }
}
