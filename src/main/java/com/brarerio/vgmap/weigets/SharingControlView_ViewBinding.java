/*
 * Binds a SharingControlView's child views to its fields and sends clicks on seven of them to its
 * onViewClicked method, using ButterKnife's lookup helpers. The two-argument constructor finds
 * each required view by id under source, casts it to the field's type, assigns it on the target
 * and keeps its own reference to each clickable view. unbind later clears those target fields and
 * detaches the listeners through the kept references. Binding happens once in the constructor, and
 * unbind may run only once, because a second call throws.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SharingControlView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, and null afterwards, which is how unbind detects that
   * bindings were already cleared.
   */
  private SharingControlView target;

  /**
   * This and the following View fields are the same instances assigned to the target's image and
   * switch fields, kept here so unbind can remove their click listeners after the target fields
   * are nulled.
   */
  private View pyqView;

  private View weixinView;

  private View qqView;

  private View weiboView;

  private View qzonView;

  private View shareView;

  private View shareSwitchView;

  @UiThread
  public SharingControlView_ViewBinding(SharingControlView target) {
    // Searches the target's own view hierarchy, so every id looked up below must sit inside the
    // SharingControlView itself.
    this(target, target);
  }

  @UiThread
  public SharingControlView_ViewBinding(final SharingControlView sharingControlView, View source) {
    this.target = sharingControlView;

    // A missing id or a view of another type fails here with an exception whose message includes
    // the quoted field description.
    sharingControlView.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    View view;
    // The description names both the field and the click method, so a lookup failure reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.img_pyq, "field 'imgPyq' and method 'onViewClicked'");
    sharingControlView.imgPyq = Utils.castView(view, R.id.img_pyq, "field 'imgPyq'", ImageView.class);
    pyqView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this one handler, so onViewClicked has to tell them
        // apart by the id of v.
        sharingControlView.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weixin, "field 'imgWeixin' and method 'onViewClicked'");
    sharingControlView.imgWeixin = Utils.castView(view, R.id.img_weixin, "field 'imgWeixin'", ImageView.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sharingControlView.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
    sharingControlView.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sharingControlView.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "field 'imgWeibo' and method 'onViewClicked'");
    sharingControlView.imgWeibo = Utils.castView(view, R.id.img_weibo, "field 'imgWeibo'", ImageView.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sharingControlView.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qzon, "field 'imgQzon' and method 'onViewClicked'");
    sharingControlView.imgQzon = Utils.castView(view, R.id.img_qzon, "field 'imgQzon'", ImageView.class);
    qzonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sharingControlView.onViewClicked(v);
      }
    });
    // llShare is looked up but gets no click listener or kept reference, so unbind only nulls its
    // field.
    sharingControlView.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    sharingControlView.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sharingControlView.onViewClicked(v);
      }
    });
    // The switch container is itself clickable and goes to the same handler as the image buttons.
    view = Utils.findRequiredView(source, R.id.ll_share_switch, "field 'llShareSwitch' and method 'onViewClicked'");
    sharingControlView.llShareSwitch = Utils.castView(view, R.id.ll_share_switch, "field 'llShareSwitch'", LinearLayout.class);
    shareSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        sharingControlView.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharingControlView target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.imgPyq = null;
    target.imgWeixin = null;
    target.imgQq = null;
    target.imgWeibo = null;
    target.imgQzon = null;
    target.llShare = null;
    target.imgShare = null;
    target.llShareSwitch = null;

    // Removing each listener drops the anonymous listener, and with it that listener's reference
    // to the SharingControlView.
    pyqView.setOnClickListener(null);
    pyqView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qzonView.setOnClickListener(null);
    qzonView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shareSwitchView.setOnClickListener(null);
    shareSwitchView = null;
  }
}
