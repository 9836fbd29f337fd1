/*
 * Binds the views of the add-service-ship screen to the activity's fields and wires its click
 * handling. The constructor looks up each view by resource ID under a source view, casts it to the
 * field's type and stores it on the target activity. Six of those views also get a debouncing
 * click listener that forwards to target.onViewClicked, and the binding keeps those six views in
 * its own fields. unbind reverses all of this and may run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.company.service_ship.add_service_ship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.brarerio.vgmap.weigets.ScrollviewEdit;

/**
 * Holds the activity and the six clickable views between the constructor and unbind, so the
 * listeners can be detached later even though the activity's own fields have been cleared by then.
 */
public class AddServiceShipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private AddServiceShipActivity target;

  /**
   * The six view fields below are kept only so unbind can remove their click listeners; views
   * without a click binding are not stored here.
   */
  private View viewIvLeft;
  private View viewTvRight;
  private View viewLlBigPicTop;
  private View viewTvDelete;
  private View viewLlStoreBigPic;
  private View viewTvStoreDelete;

  /**
   * Searches from the window's decor view, so every ID in the whole window can be found; the
   * lookups only succeed once the activity's layout has been inflated into the window.
   */
  @UiThread
  public AddServiceShipActivity_ViewBinding(AddServiceShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException if the ID is missing from source or the view
   * has the wrong class, so a layout change that drops or retypes any of these IDs fails at bind
   * time rather than later.
   */
  @UiThread
  public AddServiceShipActivity_ViewBinding(final AddServiceShipActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message when the lookup fails; it names
    // both the field and the handler that depend on this ID.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    // The view is found once and then cast, so the same instance ends up in the activity field and
    // in viewIvLeft, and it is the one that receives the listener.
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap on the back view gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onViewClicked can tell the views apart only
        // through the v it receives, for example by its ID.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener and
    // need no separate reference in this class.
    target.mTvClassChange = Utils.findRequiredViewAsType(source, R.id.tv_class_change, "field 'mTvClassChange'", TextView.class);
    target.mTvStoreChange = Utils.findRequiredViewAsType(source, R.id.tv_store_change, "field 'mTvStoreChange'", TextView.class);
    target.mLlTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'mLlTopbar'", LinearLayout.class);
    // Same pattern as the first clickable view: look up, cast, remember it for unbind, then attach
    // a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as a plain View, so no cast is done and any view class with this ID is accepted.
    target.mViewGrayLine = Utils.findRequiredView(source, R.id.view_gray_line, "field 'mViewGrayLine'");
    target.mRelTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'mRelTopbar'", RelativeLayout.class);
    target.mImgEcho = Utils.findRequiredViewAsType(source, R.id.img_echo, "field 'mImgEcho'", ImageView.class);
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", ImageView.class);
    // The cast type here is LinearLayout, so the element with this ID in the layout must be a
    // LinearLayout or a subclass, otherwise binding throws.
    target.mTvPleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_please_choose, "field 'mTvPleaseChoose'", LinearLayout.class);
    target.mTvPleaseUpload = Utils.findRequiredViewAsType(source, R.id.tv_please_upload, "field 'mTvPleaseUpload'", TextView.class);
    target.mLlClassPlease = Utils.findRequiredViewAsType(source, R.id.ll_class_please, "field 'mLlClassPlease'", LinearLayout.class);
    // This clickable view is a LinearLayout, so the whole row area, not just a text view, triggers
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_big_pic_top, "field 'mLlBigPicTop' and method 'onViewClicked'");
    target.mLlBigPicTop = Utils.castView(view, R.id.ll_big_pic_top, "field 'mLlBigPicTop'", LinearLayout.class);
    viewLlBigPicTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCenter'");
    target.mTvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'mTvNamePoint'", TextView.class);
    target.mTvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'mTvNameTop'", TextView.class);
    target.mEtSetvicename = Utils.findRequiredViewAsType(source, R.id.et_setvicename, "field 'mEtSetvicename'", EditText.class);
    target.mLlServiceName = Utils.findRequiredViewAsType(source, R.id.ll_serviceName, "field 'mLlServiceName'", LinearLayout.class);
    target.mTvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'mTvSelfDetailPoint'", TextView.class);
    target.mTvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'mTvSelfDetailTop'", TextView.class);
    // Bound as the custom ScrollEditText widget, so the layout must declare that class for this
    // ID.
    target.mEtSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'mEtSelfDetail'", ScrollEditText.class);
    target.mLlSelfDetail = Utils.findRequiredViewAsType(source, R.id.ll_selfDetail, "field 'mLlSelfDetail'", RelativeLayout.class);
    target.mRvClassImages = Utils.findRequiredViewAsType(source, R.id.rv_class_images, "field 'mRvClassImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The first of two ScrollviewEdit containers; the second, mScrollviewStore, is bound further
    // down and follows the same rule about the layout's class.
    target.mScrollviewClass = Utils.findRequiredViewAsType(source, R.id.scrollview_class, "field 'mScrollviewClass'", ScrollviewEdit.class);
    target.mImgStoreEcho = Utils.findRequiredViewAsType(source, R.id.img_store_echo, "field 'mImgStoreEcho'", ImageView.class);
    target.mImgStoreLogo = Utils.findRequiredViewAsType(source, R.id.img_store_logo, "field 'mImgStoreLogo'", ImageView.class);
    target.mTvStorePleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_store_please_choose, "field 'mTvStorePleaseChoose'", LinearLayout.class);
    target.mTvStoreImageUpload = Utils.findRequiredViewAsType(source, R.id.tv_store_image_upload, "field 'mTvStoreImageUpload'", TextView.class);
    target.mLlStorePlease = Utils.findRequiredViewAsType(source, R.id.ll_store_please, "field 'mLlStorePlease'", LinearLayout.class);
    // Fifth clickable view; it gets a listener and a stored reference just as mLlBigPicTop does.
    view = Utils.findRequiredView(source, R.id.ll_store_big_pic, "field 'mLlStoreBigPic' and method 'onViewClicked'");
    target.mLlStoreBigPic = Utils.castView(view, R.id.ll_store_big_pic, "field 'mLlStoreBigPic'", LinearLayout.class);
    viewLlStoreBigPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewStoreCenter = Utils.findRequiredView(source, R.id.view_store_center, "field 'mViewStoreCenter'");
    target.mTvStoreNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_store_name_point, "field 'mTvStoreNamePoint'", TextView.class);
    target.mTvStoreNameTop = Utils.findRequiredViewAsType(source, R.id.tv_store_name_top, "field 'mTvStoreNameTop'", TextView.class);
    // Plain EditText fields such as this one are only cast, never given listeners, so their input
    // is read by the activity itself.
    target.mEtStoreusername = Utils.findRequiredViewAsType(source, R.id.et_storeusername, "field 'mEtStoreusername'", EditText.class);
    target.mLlStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_Name, "field 'mLlStoreName'", LinearLayout.class);
    target.mTvStoreLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_point, "field 'mTvStoreLevelPoint'", TextView.class);
    target.mTvStoreLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_top, "field 'mTvStoreLevelTop'", TextView.class);
    target.mEtStoreLevel = Utils.findRequiredViewAsType(source, R.id.et_storeLevel, "field 'mEtStoreLevel'", EditText.class);
    target.mLlStoreLevel = Utils.findRequiredViewAsType(source, R.id.ll_storeLevel, "field 'mLlStoreLevel'", LinearLayout.class);
    target.mTvStoreTargetPoint = Utils.findRequiredViewAsType(source, R.id.tv_storeTarget_point, "field 'mTvStoreTargetPoint'", TextView.class);
    target.mTvStoreTargetTop = Utils.findRequiredViewAsType(source, R.id.tv_storeTarget_top, "field 'mTvStoreTargetTop'", TextView.class);
    target.mEtStoreTarget = Utils.findRequiredViewAsType(source, R.id.et_storeTarget, "field 'mEtStoreTarget'", EditText.class);
    target.mLlStoreTarget = Utils.findRequiredViewAsType(source, R.id.ll_storeTarget, "field 'mLlStoreTarget'", LinearLayout.class);
    target.mTvStorePricePoint = Utils.findRequiredViewAsType(source, R.id.tv_storePrice_point, "field 'mTvStorePricePoint'", TextView.class);
    target.mTvStorePriceTop = Utils.findRequiredViewAsType(source, R.id.tv_storePrice_top, "field 'mTvStorePriceTop'", TextView.class);
    target.mEtStorePrice = Utils.findRequiredViewAsType(source, R.id.et_storePrice, "field 'mEtStorePrice'", EditText.class);
    target.mLlStorePrice = Utils.findRequiredViewAsType(source, R.id.ll_storePrice, "field 'mLlStorePrice'", LinearLayout.class);
    target.mTvStoreDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_point, "field 'mTvStoreDetailPoint'", TextView.class);
    target.mTvStoreDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_top, "field 'mTvStoreDetailTop'", TextView.class);
    target.mEtStoreDetail = Utils.findRequiredViewAsType(source, R.id.et_storeDetail, "field 'mEtStoreDetail'", ScrollEditText.class);
    target.mLlStoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_storeDetail, "field 'mLlStoreDetail'", RelativeLayout.class);
    target.mRvStoreImages = Utils.findRequiredViewAsType(source, R.id.rv_store_images, "field 'mRvStoreImages'", RecyclerView.class);
    // Last clickable view; its stored reference in viewTvStoreDelete is the last one cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_store_delete, "field 'mTvStoreDelete' and method 'onViewClicked'");
    target.mTvStoreDelete = Utils.castView(view, R.id.tv_store_delete, "field 'mTvStoreDelete'", TextView.class);
    viewTvStoreDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mScrollviewStore = Utils.findRequiredViewAsType(source, R.id.scrollview_store, "field 'mScrollviewStore'", ScrollviewEdit.class);
    target.mRelAddClass = Utils.findRequiredViewAsType(source, R.id.rel_add_class, "field 'mRelAddClass'", RelativeLayout.class);
    target.mRelAddStore = Utils.findRequiredViewAsType(source, R.id.rel_add_store, "field 'mRelAddStore'", RelativeLayout.class);
    // The final lookup; if it throws, the fields assigned above stay set on the activity but this
    // binding object is never returned.
    target.mRelAlpha = Utils.findRequiredViewAsType(source, R.id.rel_alpha, "field 'mRelAlpha'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceShipActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so the local copy is used for the rest of the
    // method.
    this.target = null;

    // Every view field that the constructor set on the activity is nulled here, so the activity no
    // longer holds its views once unbinding is done.
    target.mIvLeft = null;
    target.mTvClassChange = null;
    target.mTvStoreChange = null;
    target.mLlTopbar = null;
    target.mTvRight = null;
    target.mViewGrayLine = null;
    target.mRelTopbar = null;
    target.mImgEcho = null;
    target.mImgUserLogo = null;
    target.mTvPleaseChoose = null;
    target.mTvPleaseUpload = null;
    target.mLlClassPlease = null;
    target.mLlBigPicTop = null;
    target.mViewCenter = null;
    target.mTvNamePoint = null;
    target.mTvNameTop = null;
    target.mEtSetvicename = null;
    target.mLlServiceName = null;
    target.mTvSelfDetailPoint = null;
    target.mTvSelfDetailTop = null;
    target.mEtSelfDetail = null;
    target.mLlSelfDetail = null;
    target.mRvClassImages = null;
    target.mTvDelete = null;
    target.mScrollviewClass = null;
    target.mImgStoreEcho = null;
    target.mImgStoreLogo = null;
    target.mTvStorePleaseChoose = null;
    target.mTvStoreImageUpload = null;
    target.mLlStorePlease = null;
    target.mLlStoreBigPic = null;
    target.mViewStoreCenter = null;
    target.mTvStoreNamePoint = null;
    target.mTvStoreNameTop = null;
    target.mEtStoreusername = null;
    target.mLlStoreName = null;
    target.mTvStoreLevelPoint = null;
    target.mTvStoreLevelTop = null;
    target.mEtStoreLevel = null;
    target.mLlStoreLevel = null;
    target.mTvStoreTargetPoint = null;
    target.mTvStoreTargetTop = null;
    target.mEtStoreTarget = null;
    target.mLlStoreTarget = null;
    target.mTvStorePricePoint = null;
    target.mTvStorePriceTop = null;
    target.mEtStorePrice = null;
    target.mLlStorePrice = null;
    target.mTvStoreDetailPoint = null;
    target.mTvStoreDetailTop = null;
    target.mEtStoreDetail = null;
    target.mLlStoreDetail = null;
    target.mRvStoreImages = null;
    target.mTvStoreDelete = null;
    target.mScrollviewStore = null;
    target.mRelAddClass = null;
    target.mRelAddStore = null;
    target.mRelAlpha = null;

    // The anonymous listeners capture the activity, so removing them from the views stops the
    // views from keeping the activity reachable; clearing the reference afterwards lets this
    // binding drop the view too.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLlBigPicTop.setOnClickListener(null);
    viewLlBigPicTop = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlStoreBigPic.setOnClickListener(null);
    viewLlStoreBigPic = null;
    viewTvStoreDelete.setOnClickListener(null);
    viewTvStoreDelete = null;
  }
}
