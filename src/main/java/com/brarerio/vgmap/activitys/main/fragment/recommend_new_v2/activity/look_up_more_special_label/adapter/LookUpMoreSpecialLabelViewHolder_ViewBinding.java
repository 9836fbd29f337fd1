/*
 * Connects a LookUpMoreSpecialLabelViewHolder to its row view. The constructor looks up the two
 * child views by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. unbind works once per binding; a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class LookUpMoreSpecialLabelViewHolder_ViewBinding implements Unbinder {
  private LookUpMoreSpecialLabelViewHolder target;

  @UiThread
  public LookUpMoreSpecialLabelViewHolder_ViewBinding(LookUpMoreSpecialLabelViewHolder target,
      View source) {
    this.target = target;

    // Fails if the id is absent or the view has another class; the quoted field name goes into
    // that error message.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.imgSubjectLogo = Utils.findRequiredViewAsType(source, R.id.img_subject_logo, "field 'imgSubjectLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookUpMoreSpecialLabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvSubjectName = null;
    target.imgSubjectLogo = null;
  }
}
