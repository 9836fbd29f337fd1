/*
 * Butter Knife binding that runs the base binding first, then assigns the fragment's two
 * LinearLayouts from the given view; unbind nulls them and throws IllegalStateException on a
 * second call.
 */
package com.brarerio.vgmap.activitys.my_comment.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class MyCommentFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyCommentFragment target;

  @UiThread
  public MyCommentFragment_ViewBinding(MyCommentFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.llRefresh = null;

    super.unbind();
  }
}
