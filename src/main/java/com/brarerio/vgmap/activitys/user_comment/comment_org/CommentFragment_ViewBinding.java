/*
 * Binds CommentFragment's rl_refresh view after the base class binds its own views, and releases
 * that view on unbind.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class CommentFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefresh = null;

    // The base views are released last, after this class's own field.
    super.unbind();
  }
}
