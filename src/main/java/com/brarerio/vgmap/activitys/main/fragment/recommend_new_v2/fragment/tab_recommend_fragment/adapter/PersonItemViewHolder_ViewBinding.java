/*
 * Connects PersonItemViewHolder to its layout. The constructor looks up the four required views in
 * source and stores them in the holder's fields. It also routes attention-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses all of this and can run once; a
 * second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonItemViewHolder_ViewBinding implements Unbinder {
  private PersonItemViewHolder target;

  /**
   * Keeps its own copy of the attention button so unbind can still remove the listener after the
   * holder's field is set to null.
   */
  private View tvAttentionButtonView;

  @UiThread
  public PersonItemViewHolder_ViewBinding(final PersonItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    // Finds the view first and casts it separately, so the same View can be stored and given a
    // listener. The quoted text names the field and method in the failure message when the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.tv_attention_button, "field 'tvAttentionButton' and method 'onViewClicked'");
    target.tvAttentionButton = Utils.castView(view, R.id.tv_attention_button, "field 'tvAttentionButton'", TextView.class);
    tvAttentionButtonView = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick forwards the view to
    // the holder.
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
    PersonItemViewHolder target = this.target;
    // A null target means unbind already ran, so this guard makes every second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserLogo = null;
    target.tvUserName = null;
    target.tvUserDesc = null;
    target.tvAttentionButton = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    tvAttentionButtonView.setOnClickListener(null);
    tvAttentionButtonView = null;
  }
}
