/*
 * Connects the fragment's two view fields to views found by id in the given root: the list as a
 * RecyclerView and the spacer as a plain view, failing if either is missing. unbind clears both
 * fields and drops its target, so a second unbind throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.random_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgRandomRecommendFragment_ViewBinding implements Unbinder {
  private OrgRandomRecommendFragment target;

  @UiThread
  public OrgRandomRecommendFragment_ViewBinding(OrgRandomRecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgRandomRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewSpan = null;
  }
}
