/*
 * Binds the dynamic-post layout's views to the fragment's fields and sends clicks on the location
 * row to its no-argument onViewClicked. Only that row gets a listener, and the binding keeps its
 * own reference to it so unbind can detach the listener after the fields are nulled. unbind works
 * once; a second call throws because the target is already cleared.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.fragment.publish_dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PublishDynamicFragment_ViewBinding implements Unbinder {
  private PublishDynamicFragment target;

  /**
   * Kept only so unbind can remove the row's listener once target.relLocalCurrent is null.
   */
  private View clickViewRelLocalCurrent;

  @UiThread
  public PublishDynamicFragment_ViewBinding(final PublishDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content,"field 'etContent'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count,"field 'tvWordCount'", TextView.class);
    target.rvImageVideo = Utils.findRequiredViewAsType(source, R.id.rv_image_video,"field 'rvImageVideo'", RecyclerView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address,"field 'tvCurrentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_local_current, "field 'relLocalCurrent' and method 'onViewClicked'");
    target.relLocalCurrent = Utils.castView(view,R.id.rel_local_current,"field 'relLocalCurrent'", RelativeLayout.class);
    clickViewRelLocalCurrent = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the view argument is ignored because
    // the handler takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name,"field 'tvTopicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicFragment target = this.target;
    // A second unbind reaches this throw, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvWordCount = null;
    target.rvImageVideo = null;
    target.tvCurrentAddress = null;
    target.relLocalCurrent = null;
    target.tvTopicName = null;

    clickViewRelLocalCurrent.setOnClickListener(null);
    clickViewRelLocalCurrent = null;
  }
}
