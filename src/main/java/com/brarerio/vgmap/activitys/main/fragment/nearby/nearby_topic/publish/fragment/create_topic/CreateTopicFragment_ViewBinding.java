/*
 * Binds the views of the create-topic layout to fields of the target fragment and sends clicks on
 * four of those views to one onViewClicked(View) handler. The constructor looks up each required
 * view in the source tree, casts it to the field type, and keeps its own reference to each
 * clickable view. unbind uses those references to remove the listeners after the target fields are
 * nulled. unbind can run only once per binding, because a second call finds the target already
 * null and throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.create_topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CreateTopicFragment_ViewBinding implements Unbinder {
  /**
   * Target stays held until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private CreateTopicFragment target;

  /**
   * This field and the three below hold the clickable views so that unbind can still remove their
   * listeners after the target's own fields are cleared.
   */
  private View clickViewImgDel;

  private View clickViewImgTopicCover;

  private View clickViewRlCurrentAddress;

  private View clickViewRlVisibleArea;

  @UiThread
  public CreateTopicFragment_ViewBinding(final CreateTopicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view,R.id.img_del,"field 'imgDel'", ImageView.class);
    clickViewImgDel = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick; each clickable
    // view passes itself as v, so onViewClicked has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that need only a field, with no click handling, use findRequiredViewAsType, which does
    // the lookup and the cast in one step.
    target.etTopic = Utils.findRequiredViewAsType(source, R.id.et_topic,"field 'etTopic'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_topic_cover, "field 'imgTopicCover' and method 'onViewClicked'");
    target.imgTopicCover = Utils.castView(view,R.id.img_topic_cover,"field 'imgTopicCover'", ImageView.class);
    clickViewImgTopicCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVisibleArea = Utils.findRequiredViewAsType(source, R.id.tv_visible_area,"field 'tvVisibleArea'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address,"field 'tvCurrentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_current_address, "field 'rlCurrentAddress' and method 'onViewClicked'");
    target.rlCurrentAddress = Utils.castView(view,R.id.rl_current_address,"field 'rlCurrentAddress'", RelativeLayout.class);
    clickViewRlCurrentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_visible_area, "field 'rlVisibleArea' and method 'onViewClicked'");
    target.rlVisibleArea = Utils.castView(view,R.id.rl_visible_area,"field 'rlVisibleArea'", RelativeLayout.class);
    clickViewRlVisibleArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic,"field 'rvTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTopicFragment target = this.target;
    // Guards against double unbinding: the target is cleared just below, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDel = null;
    target.etTopic = null;
    target.imgTopicCover = null;
    target.tvVisibleArea = null;
    target.tvCurrentAddress = null;
    target.rlCurrentAddress = null;
    target.rlVisibleArea = null;
    target.rvTopic = null;

    // Listeners are removed through the kept views rather than the target fields, which were
    // already nulled above.
    clickViewImgDel.setOnClickListener(null);
    clickViewImgDel = null;

    clickViewImgTopicCover.setOnClickListener(null);
    clickViewImgTopicCover = null;

    clickViewRlCurrentAddress.setOnClickListener(null);
    clickViewRlCurrentAddress = null;

    clickViewRlVisibleArea.setOnClickListener(null);
    clickViewRlVisibleArea = null;
  }
}
