/*
 * Connects VideoCutOutFragment's recyclerView and rlMain fields to the recycler_view and rl_main
 * views and nulls both on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class VideoCutOutFragment_ViewBinding implements Unbinder {
  private VideoCutOutFragment target;

  @UiThread
  public VideoCutOutFragment_ViewBinding(VideoCutOutFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the view is missing or of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCutOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.rlMain = null;
  }
}
