/*
 * Butter Knife binding for StudentMienDetailActivity. The constructor looks up each required view
 * in the given root by id, stores it in the activity's fields, attaches debounced click listeners
 * to five of them and resolves one color; unbind reverses this. The five clickable views are also
 * kept in this object's own fields, so unbind can remove their listeners after the activity's
 * references are cleared. The binding must be created after the activity's layout is set, because
 * each lookup throws when an id is missing or has the wrong type, and unbind may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.student_mien_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.vgmap.weigets.ScrollEditText;
import com.brarerio.vgmap.weigets.TopBar;

public class StudentMienDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private StudentMienDetailActivity target;

  /**
   * Views that carry click listeners, held here so unbind can detach those listeners.
   */
  private View imgStudentLogoView;
  private View relUserAgeView;
  private View relTeachLongView;
  private View llSelfDetailView;
  private View tvDeleteView;

  @UiThread
  public StudentMienDetailActivity_ViewBinding(StudentMienDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentMienDetailActivity_ViewBinding(final StudentMienDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view is
    // not a TopBar. The quoted text names the field in that message.
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    // findRequiredView followed by castView is used where the view also needs a listener, so the
    // untyped view can be kept in imgStudentLogoView as well as in the typed field.
    view = Utils.findRequiredView(source, R.id.img_student_logo, "field 'imgStudentLogo' and method 'onViewClicked'");
    target.imgStudentLogo = Utils.castView(view, R.id.img_student_logo, "field 'imgStudentLogo'", ImageView.class);
    imgStudentLogoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'tvNamePoint'", TextView.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
    target.tvAgePoint = Utils.findRequiredViewAsType(source, R.id.tv_age_point, "field 'tvAgePoint'", TextView.class);
    target.tvAgeTop = Utils.findRequiredViewAsType(source, R.id.tv_age_top, "field 'tvAgeTop'", TextView.class);
    target.tvAgeInfo = Utils.findRequiredViewAsType(source, R.id.tv_age_info, "field 'tvAgeInfo'", TextView.class);
    target.imgAgeRight = Utils.findRequiredViewAsType(source, R.id.img_age_right, "field 'imgAgeRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_userAge, "field 'relUserAge' and method 'onViewClicked'");
    target.relUserAge = Utils.castView(view, R.id.rel_userAge, "field 'relUserAge'", RelativeLayout.class);
    relUserAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTeachLongPoint = Utils.findRequiredViewAsType(source, R.id.tv_teachLong_point, "field 'tvTeachLongPoint'", TextView.class);
    target.tvTeachLongTop = Utils.findRequiredViewAsType(source, R.id.tv_teachLong_top, "field 'tvTeachLongTop'", TextView.class);
    target.tvTeachLongInfo = Utils.findRequiredViewAsType(source, R.id.tv_teachLong_info, "field 'tvTeachLongInfo'", TextView.class);
    target.imgTeachLongRight = Utils.findRequiredViewAsType(source, R.id.img_teachLong_right, "field 'imgTeachLongRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_teach_long, "field 'relTeachLong' and method 'onViewClicked'");
    target.relTeachLong = Utils.castView(view, R.id.rel_teach_long, "field 'relTeachLong'", RelativeLayout.class);
    relTeachLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'tvSelfDetailPoint'", TextView.class);
    target.tvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'tvSelfDetailTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selfDetail, "field 'llSelfDetail' and method 'onViewClicked'");
    target.llSelfDetail = Utils.castView(view, R.id.ll_selfDetail, "field 'llSelfDetail'", RelativeLayout.class);
    llSelfDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other four listeners, this one calls the no-argument onViewClicked overload,
        // so the handler receives no view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relImageLogo = Utils.findRequiredViewAsType(source, R.id.rel_imageLogo, "field 'relImageLogo'", RelativeLayout.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    // viewBottom is bound as a plain View, with no cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The view must be a ScrollEditText, not a plain EditText, or the type check in the lookup
    // throws.
    target.etSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'etSelfDetail'", ScrollEditText.class);
    target.mRvStudentImages = Utils.findRequiredViewAsType(source, R.id.rv_student_images, "field 'mRvStudentImages'", RecyclerView.class);
    target.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhotoHint'", TextView.class);

    Context context = source.getContext();
    // ContextCompat.getColor resolves the color resource with the source view's context, and does
    // so the same way across API levels.
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentMienDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing each field leaves the activity holding no reference to these views once the binding
    // is released.
    target.topOrgBar = null;
    target.imgStudentLogo = null;
    target.tvNamePoint = null;
    target.tvNameTop = null;
    target.etUsername = null;
    target.llUserName = null;
    target.tvAgePoint = null;
    target.tvAgeTop = null;
    target.tvAgeInfo = null;
    target.imgAgeRight = null;
    target.relUserAge = null;
    target.tvTeachLongPoint = null;
    target.tvTeachLongTop = null;
    target.tvTeachLongInfo = null;
    target.imgTeachLongRight = null;
    target.relTeachLong = null;
    target.tvSelfDetailPoint = null;
    target.tvSelfDetailTop = null;
    target.llSelfDetail = null;
    target.tvDelete = null;
    target.relImageLogo = null;
    target.relAll = null;
    target.viewBottom = null;
    target.llBottom = null;
    target.etSelfDetail = null;
    target.mRvStudentImages = null;
    target.tvPhotoHint = null;

    // Removing the listeners breaks the path from each view back to target through the anonymous
    // listener, which captured target when it was created.
    imgStudentLogoView.setOnClickListener(null);
    imgStudentLogoView = null;
    relUserAgeView.setOnClickListener(null);
    relUserAgeView = null;
    relTeachLongView.setOnClickListener(null);
    relTeachLongView = null;
    llSelfDetailView.setOnClickListener(null);
    llSelfDetailView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
