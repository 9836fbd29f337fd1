/*
 * Binds the search list fragment's five views after the base binding has bound its own. unbind
 * clears this class's fields first and then calls the base unbind, so a second call throws before
 * the base is touched again.
 */
package com.brarerio.vgmap.activitys.nearby_org.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class SearchNearResultListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SearchNearResultListFragment target;

  @UiThread
  public SearchNearResultListFragment_ViewBinding(SearchNearResultListFragment target,
      View source) {
    // The base binding runs first, so its fields are bound before the subclass's fields.
    super(target, source);

    this.target = target;

    // Each lookup fails with its description if the id is missing from the fragment layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.tvResultNum = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tvResultNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchNearResultListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNoResult = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;
    target.tvResultNum = null;

    // The base is cleared last, after this class's own fields are nulled.
    super.unbind();
  }
}
