/*
 * Binds the organization contact screen's layout views into fields of ConnectOneOrgActivity and
 * sends clicks on ten of them to the activity's single onViewClicked handler, using ButterKnife's
 * Utils lookups. The constructor finds each view by resource id under a root view, casts it to the
 * field's type and, for clickable views, attaches a debouncing listener. Each clickable view is
 * also kept in a field of this object so that unbind can later detach its listener. unbind clears
 * the activity's view fields and those listeners, and it may run only once per binding: a second
 * call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org;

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

public class ConnectOneOrgActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConnectOneOrgActivity target;

  /**
   * Each of these ten fields keeps a view that got a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View locationClickView;
  private View topInfoClickView;
  private View phoneOneClickView;
  private View phoneTwoClickView;
  private View phoneThreeClickView;
  private View uploadClickView;
  private View tsmLocationClickView;
  private View tsmAddressClickView;
  private View tsmGpsClickView;
  private View deleteClickView;

  @UiThread
  public ConnectOneOrgActivity_ViewBinding(ConnectOneOrgActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // window's hierarchy, which means the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectOneOrgActivity_ViewBinding(final ConnectOneOrgActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a typed field and a listener; it is
    // found once, then cast and wired from the same reference.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_orgAddress, "field 'tvOrgAddress'", TextView.class);
    // A view with a click binding is found untyped first, so the same instance can be cast into
    // the field and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    locationClickView = view;
    // The debouncing listener drops a further click on any debouncing listener until its posted
    // re-enable runs, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views call this same method, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_info, "field 'rlTopInfo' and method 'onViewClicked'");
    target.rlTopInfo = Utils.castView(view, R.id.rl_top_info, "field 'rlTopInfo'", RelativeLayout.class);
    topInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone, WeChat and QQ text fields are bound as fields only, with no listener, so they
    // need no cleanup beyond being set to null.
    target.etPhoneOne = Utils.findRequiredViewAsType(source, R.id.et_phone_one, "field 'etPhoneOne'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_one, "field 'imgPhoneOne' and method 'onViewClicked'");
    target.imgPhoneOne = Utils.castView(view, R.id.img_phone_one, "field 'imgPhoneOne'", ImageView.class);
    phoneOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhoneOne = Utils.findRequiredViewAsType(source, R.id.ll_phone_one, "field 'llPhoneOne'", LinearLayout.class);
    target.etPhoneTwo = Utils.findRequiredViewAsType(source, R.id.et_phone_two, "field 'etPhoneTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_two, "field 'imgPhoneTwo' and method 'onViewClicked'");
    target.imgPhoneTwo = Utils.castView(view, R.id.img_phone_two, "field 'imgPhoneTwo'", ImageView.class);
    phoneTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhoneTwo = Utils.findRequiredViewAsType(source, R.id.ll_phone_two, "field 'llPhoneTwo'", LinearLayout.class);
    target.etPhoneThree = Utils.findRequiredViewAsType(source, R.id.et_phone_three, "field 'etPhoneThree'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_phone_three, "field 'imgPhoneThree' and method 'onViewClicked'");
    target.imgPhoneThree = Utils.castView(view, R.id.img_phone_three, "field 'imgPhoneThree'", ImageView.class);
    phoneThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhoneThree = Utils.findRequiredViewAsType(source, R.id.ll_phone_three, "field 'llPhoneThree'", LinearLayout.class);
    target.etWxNumber = Utils.findRequiredViewAsType(source, R.id.et_vxNumber, "field 'etWxNumber'", EditText.class);
    target.llWxNumber = Utils.findRequiredViewAsType(source, R.id.ll_vxNumber, "field 'llWxNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_upload, "field 'imgUpload' and method 'onViewClicked'");
    target.imgUpload = Utils.castView(view, R.id.img_upload, "field 'imgUpload'", ImageView.class);
    uploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQQNumber = Utils.findRequiredViewAsType(source, R.id.et_qqNumber, "field 'etQQNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tsm_location, "field 'tsmLocation' and method 'onViewClicked'");
    target.tsmLocation = Utils.castView(view, R.id.tsm_location, "field 'tsmLocation'", TextShowMainView.class);
    tsmLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_address, "field 'tsmAddress' and method 'onViewClicked'");
    target.tsmAddress = Utils.castView(view, R.id.tsm_address, "field 'tsmAddress'", TextShowMainView.class);
    tsmAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tsm_gps, "field 'tsmGps' and method 'onViewClicked'");
    target.tsmGps = Utils.castView(view, R.id.tsm_gps, "field 'tsmGps'", TextShowMainView.class);
    tsmGpsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTotalInfo = Utils.findRequiredViewAsType(source, R.id.ll_total_info, "field 'llTotalInfo'", LinearLayout.class);
    target.llUsInfo = Utils.findRequiredViewAsType(source, R.id.ll_us_info, "field 'llUsInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOrgQrcode = Utils.findRequiredViewAsType(source, R.id.ll_org_qrcode, "field 'mLlOrgQrcode'", LinearLayout.class);
    // These two are bound as plain View with no cast, so any view type in the layout satisfies
    // them.
    target.mViewRight = Utils.findRequiredView(source, R.id.view_right, "field 'mViewRight'");
    target.mViewPhotoLine = Utils.findRequiredView(source, R.id.view_photo_line, "field 'mViewPhotoLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectOneOrgActivity target = this.target;
    // A second unbind, or one after the target is gone, fails fast here instead of throwing a
    // NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the activity from keeping references to views after
    // its layout is released.
    target.topOrgBar = null;
    target.tvOname = null;
    target.tvOrgAddress = null;
    target.imgLocation = null;
    target.rlTopInfo = null;
    target.etPhoneOne = null;
    target.imgPhoneOne = null;
    target.llPhoneOne = null;
    target.etPhoneTwo = null;
    target.imgPhoneTwo = null;
    target.llPhoneTwo = null;
    target.etPhoneThree = null;
    target.imgPhoneThree = null;
    target.llPhoneThree = null;
    target.etWxNumber = null;
    target.llWxNumber = null;
    target.imgUpload = null;
    target.etQQNumber = null;
    target.tsmLocation = null;
    target.tsmAddress = null;
    target.tsmGps = null;
    target.llTotalInfo = null;
    target.llUsInfo = null;
    target.imgDelete = null;
    target.mLlOrgQrcode = null;
    target.mViewRight = null;
    target.mViewPhotoLine = null;

    // Each listener is an anonymous class that holds the activity, so it is removed from its view
    // before the view reference here is dropped.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    topInfoClickView.setOnClickListener(null);
    topInfoClickView = null;
    phoneOneClickView.setOnClickListener(null);
    phoneOneClickView = null;
    phoneTwoClickView.setOnClickListener(null);
    phoneTwoClickView = null;
    phoneThreeClickView.setOnClickListener(null);
    phoneThreeClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    tsmLocationClickView.setOnClickListener(null);
    tsmLocationClickView = null;
    tsmAddressClickView.setOnClickListener(null);
    tsmAddressClickView = null;
    tsmGpsClickView.setOnClickListener(null);
    tsmGpsClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
