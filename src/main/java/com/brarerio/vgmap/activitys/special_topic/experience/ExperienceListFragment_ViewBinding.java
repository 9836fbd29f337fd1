/*
 * Copies each annotated view of the fragment out of its inflated root, looking it up by id and
 * checking its type, and clears those fields again on unbind. The constructor needs the root view
 * that holds all nine ids. The findRequiredViewAsType calls in ButterKnife throw when an id is
 * missing or the view has another type, with the quoted field name in the message.
 */
package com.brarerio.vgmap.activitys.special_topic.experience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class ExperienceListFragment_ViewBinding implements Unbinder {
  private ExperienceListFragment target;

  @UiThread
  public ExperienceListFragment_ViewBinding(ExperienceListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RelativeLayout.class);
    target.specRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'specRefresh'", LinearLayout.class);
    target.indexRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'indexRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once: the target reference is cleared first, so a second call throws.
    // Nulling the fields stops the fragment from holding on to views after they are released.
    ExperienceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.specRefresh = null;
    target.indexRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerview = null;
    target.srl = null;
    target.progressBar = null;
  }
}
