/*
 * Connects RecommendPersonViewHolder to its layout. The constructor looks up the nested
 * RecyclerView and the look-more view by id, and routes clicks on the look-more view to
 * onViewClicked through a debouncing listener. unbind undoes both steps and may succeed only once
 * per binding object.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class RecommendPersonViewHolder_ViewBinding implements Unbinder {
  private RecommendPersonViewHolder target;

  /**
   * Keeps the look-more view so unbind can remove its click listener.
   */
  private View view2131297514;

  @UiThread
  public RecommendPersonViewHolder_ViewBinding(final RecommendPersonViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_person, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_look_more, "method 'onViewClicked'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPersonViewHolder target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297514.setOnClickListener(null);
    view2131297514 = null;
  }
}
