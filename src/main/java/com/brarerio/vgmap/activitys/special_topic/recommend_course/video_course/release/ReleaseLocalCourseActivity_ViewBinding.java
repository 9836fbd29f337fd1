/*
 * Connects ReleaseLocalCourseActivity to its layout: the constructor looks up each view by id,
 * stores it in the matching field of the activity and hooks four of them to the activity's
 * onViewClicked, and unbind clears all of that again. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set when it runs. A missing
 * id or a view of the wrong class makes the lookup throw with the quoted field description, and
 * unbind may be called only once.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ReleaseLocalCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ReleaseLocalCourseActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners; the cover, play, organisation
   * chooser and organisation info views all route to the same onViewClicked, which tells them
   * apart by the view passed in.
   */
  private View coverClickView;
  private View playClickView;
  private View chooseOrgClickView;
  private View orgInfoClickView;

  @UiThread
  public ReleaseLocalCourseActivity_ViewBinding(ReleaseLocalCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseLocalCourseActivity_ViewBinding(final ReleaseLocalCourseActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    View view;
    // The view is fetched once as a plain View so it can serve both as the typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgCover' and method 'onViewClicked'");
    target.imgCover = Utils.castView(view, R.id.img_logo, "field 'imgCover'", ImageView.class);
    coverClickView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextInputEditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", TextInputEditText.class);
    target.tvChangeOrg = Utils.findRequiredViewAsType(source, R.id.tv_change_org, "field 'tvChangeOrg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_org, "field 'llChooseOrg' and method 'onViewClicked'");
    target.llChooseOrg = Utils.castView(view, R.id.ll_choose_org, "field 'llChooseOrg'", LinearLayout.class);
    chooseOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_orginfo, "field 'relOrginfo' and method 'onViewClicked'");
    target.relOrginfo = Utils.castView(view, R.id.rel_orginfo, "field 'relOrginfo'", RelativeLayout.class);
    orgInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseLocalCourseActivity target = this.target;
    // Clearing target before anything else makes any later call fail here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgCover = null;
    target.imgPlay = null;
    target.tvPhoneTitle = null;
    target.etTitle = null;
    target.etIntroduce = null;
    target.tvChangeOrg = null;
    target.llChooseOrg = null;
    target.imgRight = null;
    target.tvOrgname = null;
    target.tvOrgAddress = null;
    target.relOrginfo = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it after unbind.
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    chooseOrgClickView.setOnClickListener(null);
    chooseOrgClickView = null;
    orgInfoClickView.setOnClickListener(null);
    orgInfoClickView = null;
  }
}
