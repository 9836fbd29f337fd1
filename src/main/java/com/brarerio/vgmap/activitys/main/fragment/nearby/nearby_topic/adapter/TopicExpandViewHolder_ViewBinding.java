/*
 * Wires a TopicExpandViewHolder to its inflated row. The constructor looks up four views by id in
 * source, assigns them to the holder's fields, and registers a click listener on the pack-up view
 * that calls onViewClicked. unbind reverses this by nulling the fields and removing the listener,
 * and it may run only once per instance.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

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

public class TopicExpandViewHolder_ViewBinding implements Unbinder {
  private TopicExpandViewHolder target;

  private View view2131299521;

  @UiThread
  public TopicExpandViewHolder_ViewBinding(final TopicExpandViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvExpandTopic = Utils.findRequiredViewAsType(source, R.id.tv_expand_topic, "field 'tvExpandTopic'", TextView.class);
    // The pack-up view is fetched once and used both for the field and for the click listener. It
    // is kept in view2131299521 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_pack_up, "field 'tvPackUp' and method 'onViewClicked'");
    target.tvPackUp = Utils.castView(view, R.id.tv_pack_up, "field 'tvPackUp'", TextView.class);
    view2131299521 = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been reset, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.rlExpandTopic = Utils.findRequiredViewAsType(source, R.id.rl_expand_topic, "field 'rlExpandTopic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicExpandViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpandTopic = null;
    target.tvPackUp = null;
    target.llProgress = null;
    target.rlExpandTopic = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view2131299521.setOnClickListener(null);
    view2131299521 = null;
  }
}
