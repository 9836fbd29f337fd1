/*
 * Binds the edit-more-poster-details activity's fields to views found in its layout, and routes
 * clicks on eight of those views to the activity's single onViewClicked handler. The constructor
 * does every lookup and listener registration at once, so the activity's fields are usable only
 * after it returns. unbind reverses this by nulling those fields and detaching the listeners. The
 * eight clickable views are also kept in fields here, because unbind still needs them after the
 * activity's references are cleared. A second call to unbind is rejected rather than ignored.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

public class EditMorePosterDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private EditMorePosterDetailActivity target;

  /**
   * Each view* field holds one clickable view so that unbind can remove its listener after the
   * activity's field for the same view has been nulled.
   */
  private View viewTsmOrgname;

  private View viewTsmOrgType;

  private View viewTsmOrglocal;

  private View viewTsmOrgPhone;

  private View viewLinHideLogo;

  private View viewLinChangelogo;

  private View viewLinHideQr;

  private View viewLinChangeQr;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   * The layout must already be set on the window, or the required lookups fail.
   */
  @UiThread
  public EditMorePosterDetailActivity_ViewBinding(EditMorePosterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each required lookup throws if the id is missing from source or
   * the view has a different type, and the quoted field description goes into that error message.
   */
  @UiThread
  public EditMorePosterDetailActivity_ViewBinding(final EditMorePosterDetailActivity target,
      View source) {
    this.target = target;

    // A reused scratch variable. Each clickable view is looked up untyped first, so the same
    // instance can get a listener and be stored for unbind, and is then cast for the activity
    // field.
    View view;
    target.etOname = Utils.findRequiredViewAsType(source, R.id.et_oname, "field 'etOname'", EditText.class);
    target.etOtype = Utils.findRequiredViewAsType(source, R.id.et_otype, "field 'etOtype'", EditText.class);
    target.etRbiaddress = Utils.findRequiredViewAsType(source, R.id.et_rbiaddress, "field 'etRbiaddress'", EditText.class);
    target.etRbiphone = Utils.findRequiredViewAsType(source, R.id.et_rbiphone, "field 'etRbiphone'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    // All eight clickable views follow this pattern and call the same onViewClicked. The clicked
    // view passed to it is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.tsm_orgname, "field 'mTsmOrgname' and method 'onViewClicked'");
    target.mTsmOrgname = Utils.castView(view, R.id.tsm_orgname, "field 'mTsmOrgname'", TextShowMainView.class);
    viewTsmOrgname = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_orgType, "field 'mTsmOrgType' and method 'onViewClicked'");
    target.mTsmOrgType = Utils.castView(view, R.id.tsm_orgType, "field 'mTsmOrgType'", TextShowMainView.class);
    viewTsmOrgType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_orglocal, "field 'mTsmOrglocal' and method 'onViewClicked'");
    target.mTsmOrglocal = Utils.castView(view, R.id.tsm_orglocal, "field 'mTsmOrglocal'", TextShowMainView.class);
    viewTsmOrglocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_orgPhone, "field 'mTsmOrgPhone' and method 'onViewClicked'");
    target.mTsmOrgPhone = Utils.castView(view, R.id.tsm_orgPhone, "field 'mTsmOrgPhone'", TextShowMainView.class);
    viewTsmOrgPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as these images get no listener, so unbind only nulls their fields.
    target.mImgOrgLogo = Utils.findRequiredViewAsType(source, R.id.img_orgLogo, "field 'mImgOrgLogo'", ImageView.class);
    target.mImgHideLogo = Utils.findRequiredViewAsType(source, R.id.img_hide_logo, "field 'mImgHideLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_hide_logo, "field 'mLinHideLogo' and method 'onViewClicked'");
    target.mLinHideLogo = Utils.castView(view, R.id.lin_hide_logo, "field 'mLinHideLogo'", LinearLayout.class);
    viewLinHideLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgChangeLogo = Utils.findRequiredViewAsType(source, R.id.img_change_logo, "field 'mImgChangeLogo'", ImageView.class);
    target.mImgChangelogoArrow = Utils.findRequiredViewAsType(source, R.id.img_changelogo_arrow, "field 'mImgChangelogoArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_changelogo, "field 'mLinChangelogo' and method 'onViewClicked'");
    target.mLinChangelogo = Utils.castView(view, R.id.lin_changelogo, "field 'mLinChangelogo'", LinearLayout.class);
    viewLinChangelogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelOrgLogo = Utils.findRequiredViewAsType(source, R.id.rel_orgLogo, "field 'mRelOrgLogo'", RelativeLayout.class);
    target.mImgOrgQr = Utils.findRequiredViewAsType(source, R.id.img_orgQr, "field 'mImgOrgQr'", ImageView.class);
    target.mImgHideQr = Utils.findRequiredViewAsType(source, R.id.img_hide_Qr, "field 'mImgHideQr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_hide_Qr, "field 'mLinHideQr' and method 'onViewClicked'");
    target.mLinHideQr = Utils.castView(view, R.id.lin_hide_Qr, "field 'mLinHideQr'", LinearLayout.class);
    viewLinHideQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgChangeQr = Utils.findRequiredViewAsType(source, R.id.img_change_Qr, "field 'mImgChangeQr'", ImageView.class);
    target.mImgChangeQrArrow = Utils.findRequiredViewAsType(source, R.id.img_changeQr_arrow, "field 'mImgChangeQrArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_changeQr, "field 'mLinChangeQr' and method 'onViewClicked'");
    target.mLinChangeQr = Utils.castView(view, R.id.lin_changeQr, "field 'mLinChangeQr'", LinearLayout.class);
    viewLinChangeQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelOrgQr = Utils.findRequiredViewAsType(source, R.id.rel_orgQr, "field 'mRelOrgQr'", RelativeLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvHideqrNeed = Utils.findRequiredViewAsType(source, R.id.tv_hideqr_need, "field 'mTvHideqrNeed'", TextView.class);
    target.mTvChangeqrNeed = Utils.findRequiredViewAsType(source, R.id.tv_changeqr_need, "field 'mTvChangeqrNeed'", TextView.class);
  }

  /**
   * Meant to run once per binding. A subclass that overrides it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditMorePosterDetailActivity target = this.target;
    // Clearing target before anything else makes a second call throw here, instead of failing
    // later on the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOname = null;
    target.etOtype = null;
    target.etRbiaddress = null;
    target.etRbiphone = null;
    target.topBar = null;
    target.mTsmOrgname = null;
    target.mTsmOrgType = null;
    target.mTsmOrglocal = null;
    target.mTsmOrgPhone = null;
    target.mImgOrgLogo = null;
    target.mImgHideLogo = null;
    target.mLinHideLogo = null;
    target.mImgChangeLogo = null;
    target.mImgChangelogoArrow = null;
    target.mLinChangelogo = null;
    target.mRelOrgLogo = null;
    target.mImgOrgQr = null;
    target.mImgHideQr = null;
    target.mLinHideQr = null;
    target.mImgChangeQr = null;
    target.mImgChangeQrArrow = null;
    target.mLinChangeQr = null;
    target.mRelOrgQr = null;
    target.mLlBottom = null;
    target.mTvHideqrNeed = null;
    target.mTvChangeqrNeed = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity. A view that outlives the activity then no longer keeps it reachable.
    viewTsmOrgname.setOnClickListener(null);
    viewTsmOrgname = null;
    viewTsmOrgType.setOnClickListener(null);
    viewTsmOrgType = null;
    viewTsmOrglocal.setOnClickListener(null);
    viewTsmOrglocal = null;
    viewTsmOrgPhone.setOnClickListener(null);
    viewTsmOrgPhone = null;
    viewLinHideLogo.setOnClickListener(null);
    viewLinHideLogo = null;
    viewLinChangelogo.setOnClickListener(null);
    viewLinChangelogo = null;
    viewLinHideQr.setOnClickListener(null);
    viewLinHideQr = null;
    viewLinChangeQr.setOnClickListener(null);
    viewLinChangeQr = null;
  }
}
