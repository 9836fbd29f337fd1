/*
 * Finds the activity's top bar, tab header and pager by id and stores them in its fields; unbind
 * clears those fields again.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;
import com.brarerio.vgmap.weigets.TwoSelectedBar;

public class MessageNotifyActivity_ViewBinding implements Unbinder {
  private MessageNotifyActivity target;

  @UiThread
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNotifyActivity_ViewBinding(MessageNotifyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopBar.class);
    target.twoSelect = Utils.findRequiredViewAsType(source, R.id.twoSelect, "field 'twoSelect'", TwoSelectedBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNotifyActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.twoSelect = null;
    target.viewpager = null;
  }
}
