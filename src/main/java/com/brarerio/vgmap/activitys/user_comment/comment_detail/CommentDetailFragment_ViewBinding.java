/*
 * Binds CommentDetailFragment's own @BindView fields on top of the base list fragment's bindings.
 * The constructor lets the superclass bind first, then looks up each id in source. unbind clears
 * this class's fields and target, then calls super.unbind so the base fields are released last.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class CommentDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CommentDetailFragment target;

  @UiThread
  public CommentDetailFragment_ViewBinding(CommentDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // rl_refresh is bound to llRefresh as a LinearLayout. A missing id, or a view of another type,
    // makes this lookup throw.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tbComment = Utils.findRequiredViewAsType(source, R.id.tb_org_comment, "field 'tbComment'", TopBar.class);
    target.tvComCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvComCount'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llOrgComment = Utils.findRequiredViewAsType(source, R.id.ll_org_comment, "field 'llOrgComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above, before super.unbind
    // runs again.
    this.target = null;

    target.llRefresh = null;
    target.llNoData = null;
    target.tbComment = null;
    target.tvComCount = null;
    target.srl = null;
    target.llOrgComment = null;

    super.unbind();
  }
}
