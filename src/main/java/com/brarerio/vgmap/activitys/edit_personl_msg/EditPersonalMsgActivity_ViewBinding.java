/*
 * Wires the personal-info screen's views into EditPersonalMsgActivity. Each field is looked up by
 * id in the source view. Ten rows (head, name, sex, age, phone, org age, org sex, birthday,
 * interest and address) get a click listener that forwards to the activity's single onClick(View),
 * which must tell the rows apart by the view it receives. Each clickable row is also kept in a
 * private field here so that unbind can detach its listener. unbind then nulls every view field on
 * the activity and may run only once.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPersonalMsgActivity_ViewBinding implements Unbinder {
  private EditPersonalMsgActivity target;

  /**
   * References to the clickable rows, kept only so that unbind can remove their listeners. They
   * are separate from the activity's own fields. addressView has no matching field on the
   * activity.
   */
  private View rlHeadView;
  private View rlUnameView;
  private View rlSexView;
  private View rlAgeView;
  private View rlPhoneView;
  private View rlOrgAgeView;
  private View rlOrgSexView;
  private View rlBirthdayView;
  private View rlInterestView;
  private View addressView;

  /**
   * The window's decor view is the search root, so the activity's content must already be set when
   * this runs; otherwise the required lookups below throw.
   */
  @UiThread
  public EditPersonalMsgActivity_ViewBinding(EditPersonalMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it to call onClick.
   */
  @UiThread
  public EditPersonalMsgActivity_ViewBinding(final EditPersonalMsgActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is not in the layout or the view has another type, so
    // changing a view's type in the layout means changing the field type too. The first failure
    // stops the constructor, and the fields after it stay unset.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    // One local is reused for every clickable row. Each row is found once, cast into the
    // activity's field, remembered in this binding, then given its listener.
    View view;
    // The description names both the field and the onClick method, so a failure message shows
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // A debouncing listener ignores further clicks until the re-enable it posts has run, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views like this one are bound as fields and get no listener.
    target.tvUame = Utils.findRequiredViewAsType(source, R.id.tv_uame, "field 'tvUame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_uname, "field 'rlUname' and method 'onClick'");
    target.rlUname = Utils.castView(view, R.id.rl_uname, "field 'rlUname'", RelativeLayout.class);
    rlUnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onClick'");
    target.rlAge = Utils.castView(view, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone row follows the same sequence as the rows above. Only the order of lookups
    // differs, and that affects nothing except which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.mTvOrgAge = Utils.findRequiredViewAsType(source, R.id.tv_orgAge, "field 'mTvOrgAge'", TextView.class);
    target.mImgOrgAge = Utils.findRequiredViewAsType(source, R.id.img_orgAge, "field 'mImgOrgAge'", ImageView.class);
    // For this row, the activity field is mRlOrgAge and the binding keeps the same view as
    // rlOrgAgeView. Both refer to one view object.
    view = Utils.findRequiredView(source, R.id.rl_orgAge, "field 'mRlOrgAge' and method 'onClick'");
    target.mRlOrgAge = Utils.castView(view, R.id.rl_orgAge, "field 'mRlOrgAge'", RelativeLayout.class);
    rlOrgAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrgSex = Utils.findRequiredViewAsType(source, R.id.tv_orgSex, "field 'mTvOrgSex'", TextView.class);
    target.mImgOrgSex = Utils.findRequiredViewAsType(source, R.id.img_orgSex, "field 'mImgOrgSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_orgSex, "field 'mRlOrgSex' and method 'onClick'");
    target.mRlOrgSex = Utils.castView(view, R.id.rl_orgSex, "field 'mRlOrgSex'", RelativeLayout.class);
    rlOrgSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'mImg2'", ImageView.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday' and method 'onClick'");
    target.mRlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'mRlBirthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView without a type leaves the field as a plain View, so any view class in the
    // layout satisfies it.
    target.mViewBirth = Utils.findRequiredView(source, R.id.view_birth, "field 'mViewBirth'");
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mImgInterest = Utils.findRequiredViewAsType(source, R.id.img_interest, "field 'mImgInterest'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_interest, "field 'mRlInterest' and method 'onClick'");
    target.mRlInterest = Utils.castView(view, R.id.rl_interest, "field 'mRlInterest'", RelativeLayout.class);
    rlInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mLlHeaderInfo = Utils.findRequiredViewAsType(source, R.id.ll_header_info, "field 'mLlHeaderInfo'", LinearLayout.class);
    target.mViewHeaderTop = Utils.findRequiredView(source, R.id.view_header_top, "field 'mViewHeaderTop'");
    target.mImg0 = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'mImg0'", ImageView.class);
    target.mImgBir = Utils.findRequiredViewAsType(source, R.id.img_bir, "field 'mImgBir'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'mImg3'", ImageView.class);
    target.mTvNouser = Utils.findRequiredViewAsType(source, R.id.tv_nouser, "field 'mTvNouser'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
    target.mRelSharetv = Utils.findRequiredViewAsType(source, R.id.rel_sharetv, "field 'mRelSharetv'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address row is bound only for its click. No activity field receives it, so the activity
    // can reach it only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then removes the listeners from the rows remembered in
   * this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPersonalMsgActivity target = this.target;
    // Clearing target before the fields means a second call throws here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgHeader = null;
    target.rlHead = null;
    target.tvUame = null;
    target.rlUname = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvAge = null;
    target.rlAge = null;
    target.rlPhone = null;
    target.tvPhone = null;
    target.tvHint = null;
    target.mTvOrgAge = null;
    target.mImgOrgAge = null;
    target.mRlOrgAge = null;
    target.mTvOrgSex = null;
    target.mImgOrgSex = null;
    target.mRlOrgSex = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mLlNodata = null;
    target.mTvBirthday = null;
    target.mRlBirthday = null;
    target.mViewBirth = null;
    target.mTvInterest = null;
    target.mImgInterest = null;
    target.mRlInterest = null;
    target.mTvText = null;
    target.mLlHeaderInfo = null;
    target.mViewHeaderTop = null;
    target.mImg0 = null;
    target.mImgBir = null;
    target.mImg3 = null;
    target.mTvNouser = null;
    target.mTvStar = null;
    target.mRelSharetv = null;
    target.tvAddress = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlUnameView.setOnClickListener(null);
    rlUnameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlOrgAgeView.setOnClickListener(null);
    rlOrgAgeView = null;
    rlOrgSexView.setOnClickListener(null);
    rlOrgSexView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlInterestView.setOnClickListener(null);
    rlInterestView = null;
    // The address row is handled last. After this, the binding holds no views.
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
