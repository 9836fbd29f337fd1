/*
 * Binds the seven TextViews of a recruitment row into TalnetRecruitViewHolder's fields by id and
 * releases them on unbind. Lookups search the view passed in, so it must be the row's root view.
 * unbind may run only once.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TalnetRecruitViewHolder_ViewBinding implements Unbinder {
  private TalnetRecruitViewHolder target;

  @UiThread
  public TalnetRecruitViewHolder_ViewBinding(TalnetRecruitViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the view tree or the view is not a
    // TextView, so a bad layout fails at binding time rather than on first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLangue = Utils.findRequiredViewAsType(source, R.id.tv_langue, "field 'tvLangue'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalnetRecruitViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvName = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvLangue = null;
    target.tvExperience = null;
    target.tvEducation = null;
    target.tvDescribe = null;
  }
}
