/*
 * Butter Knife binding that fills the four annotated view fields of the fragment from the source
 * view. The two clickable views are wired to onViewClicked through debouncing listeners. unbind
 * nulls those fields and detaches the listeners, and it can succeed only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NearByIMFragment_ViewBinding implements Unbinder {
  private NearByIMFragment target;

  private View notifyBarView;
  private View rlOpenNotifyView;

  @UiThread
  public NearByIMFragment_ViewBinding(final NearByIMFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, and names the field in the error message.
    target.notifyBarText = Utils.findRequiredViewAsType(source, R.id.status_desc_label, "field 'notifyBarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_notify_bar, "field 'notifyBar' and method 'onViewClicked'");
    target.notifyBar = Utils.castView(view, R.id.status_notify_bar, "field 'notifyBar'", LinearLayout.class);
    // The raw view is kept so that unbind can remove its listener after the target field has been
    // nulled.
    notifyBarView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.messagesFragment = Utils.findRequiredViewAsType(source, R.id.messages_fragment, "field 'messagesFragment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_open_notify, "field 'rlOpenNotify' and method 'onViewClicked'");
    target.rlOpenNotify = Utils.castView(view, R.id.rl_open_notify, "field 'rlOpenNotify'", RelativeLayout.class);
    rlOpenNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByIMFragment target = this.target;
    // The target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyBarText = null;
    target.notifyBar = null;
    target.messagesFragment = null;
    target.rlOpenNotify = null;

    // Removing the listeners stops the click handlers from holding on to the old fragment.
    notifyBarView.setOnClickListener(null);
    notifyBarView = null;
    rlOpenNotifyView.setOnClickListener(null);
    rlOpenNotifyView = null;
  }
}
