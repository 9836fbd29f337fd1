/*
 * Fills the ten view fields of RecruitPrimevalActivity by id and clears them on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root. Each field is looked up as a required view of its declared type, so a missing id or
 * a different view class stops binding with an exception that names the field.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class RecruitPrimevalActivity_ViewBinding implements Unbinder {
  private RecruitPrimevalActivity target;

  @UiThread
  public RecruitPrimevalActivity_ViewBinding(RecruitPrimevalActivity target) {
    // Delegates with the decor view, so the content view must already be set for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitPrimevalActivity_ViewBinding(RecruitPrimevalActivity target, View source) {
    this.target = target;

    // Ids such as R.id.topBar and R.id.tv_jobTitle must match the layout exactly, since the lookup
    // is required.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mTvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_jobTitle, "field 'mTvJobTitle'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'mTvCreateTime'", TextView.class);
    target.mTvLocalInfo = Utils.findRequiredViewAsType(source, R.id.tv_localInfo, "field 'mTvLocalInfo'", TextView.class);
    target.mTvTopJobdes = Utils.findRequiredViewAsType(source, R.id.tv_topJobdes, "field 'mTvTopJobdes'", TextView.class);
    target.mTvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_jobContent, "field 'mTvJobContent'", TextView.class);
    target.mTvTopJobMail = Utils.findRequiredViewAsType(source, R.id.tv_topJobMail, "field 'mTvTopJobMail'", TextView.class);
    target.mTvMailto = Utils.findRequiredViewAsType(source, R.id.tv_mailto, "field 'mTvMailto'", TextView.class);
    target.mTvJobPs = Utils.findRequiredViewAsType(source, R.id.tv_jobPs, "field 'mTvJobPs'", TextView.class);
    target.mShareControll = Utils.findRequiredViewAsType(source, R.id.share_controll, "field 'mShareControll'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitPrimevalActivity target = this.target;
    // A null target means unbind already ran, so repeated calls throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above fail on any later call, while the local copy
    // still lets the fields be nulled below.
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.mTopBar = null;
    target.mTvJobTitle = null;
    target.mTvCreateTime = null;
    target.mTvLocalInfo = null;
    target.mTvTopJobdes = null;
    target.mTvJobContent = null;
    target.mTvTopJobMail = null;
    target.mTvMailto = null;
    target.mTvJobPs = null;
    target.mShareControll = null;
  }
}
