/*
 * Connects SettingBindWechatActivity's eight annotated view fields to views in its window and
 * sends clicks on the bind text to onViewClicked. Lookups throw when an id is absent or a view has
 * the wrong type, so the layout must contain all eight. The clickable view is kept in a separate
 * field so unbind can detach its listener. unbind may run once: the target reference is cleared
 * first, so a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.setting.setting_bindwechat;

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
import com.brarerio.vgmap.weigets.TopBar;

public class SettingBindWechatActivity_ViewBinding implements Unbinder {
  private SettingBindWechatActivity target;

  private View view2131298865;

  @UiThread
  public SettingBindWechatActivity_ViewBinding(SettingBindWechatActivity target) {
    // Searching from the decor view covers the whole window, including views outside the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingBindWechatActivity_ViewBinding(final SettingBindWechatActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mImgWe17 = Utils.findRequiredViewAsType(source, R.id.img_we17, "field 'mImgWe17'", ImageView.class);
    target.mImgLeftRight = Utils.findRequiredViewAsType(source, R.id.img_left_right, "field 'mImgLeftRight'", ImageView.class);
    target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mRelTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'mRelTop'", RelativeLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Looked up once untyped because the same view fills mTvBind and carries the click listener.
    // The cast then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'onViewClicked'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    view2131298865 = view;
    // Debouncing drops taps that arrive before the previous click's reset runs on the main thread,
    // so a double tap opens the confirmation screen once.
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
    SettingBindWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mImgWe17 = null;
    target.mImgLeftRight = null;
    target.mImgWechat = null;
    target.mImgClose = null;
    target.mRelTop = null;
    target.mTvContent = null;
    target.mTvBind = null;

    // Clearing the listener releases the activity reference captured by the anonymous listener.
    view2131298865.setOnClickListener(null);
    view2131298865 = null;
  }
}
