/*
 * Binds the store detail activity's views by id. The constructor looks up each required view under
 * source, casts it and stores it in a field on target. It attaches debounced click listeners to
 * three of those views, each forwarding to target.onViewClicked. unbind reverses all of this and
 * may run only once, because a second call throws. Both constructors are annotated for the UI
 * thread.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_store;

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
import com.brarerio.vgmap.weigets.TopBar;

public class OperateStoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and null marks the bindings as cleared.
   */
  private OperateStoreDetailActivity target;

  /**
   * The three views that carry click listeners are kept so that unbind can detach those listeners.
   */
  private View viewImgStoreEcho;

  private View viewLlStorePlease;

  private View viewTvStoreDelete;

  @UiThread
  public OperateStoreDetailActivity_ViewBinding(OperateStoreDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateStoreDetailActivity_ViewBinding(final OperateStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this id, and it is used in
    // the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_store_echo, "field 'mImgStoreEcho' and method 'onViewClicked'");
    target.mImgStoreEcho = Utils.castView(view, R.id.img_store_echo, "field 'mImgStoreEcho'", ImageView.class);
    viewImgStoreEcho = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners are found and cast in a single call.
    target.mImgStoreLogo = Utils.findRequiredViewAsType(source, R.id.img_store_logo, "field 'mImgStoreLogo'", ImageView.class);
    // Despite its name, this field is bound as a LinearLayout.
    target.mTvStorePleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_store_please_choose, "field 'mTvStorePleaseChoose'", LinearLayout.class);
    target.mTvStoreImageUpload = Utils.findRequiredViewAsType(source, R.id.tv_store_image_upload, "field 'mTvStoreImageUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_please, "field 'mLlStorePlease' and method 'onViewClicked'");
    target.mLlStorePlease = Utils.castView(view, R.id.ll_store_please, "field 'mLlStorePlease'", LinearLayout.class);
    viewLlStorePlease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStoreBigPic = Utils.findRequiredViewAsType(source, R.id.ll_store_big_pic, "field 'mLlStoreBigPic'", LinearLayout.class);
    // Kept as a plain View with no cast.
    target.mViewStoreCenter = Utils.findRequiredView(source, R.id.view_store_center, "field 'mViewStoreCenter'");
    target.mTvStoreNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_store_name_point, "field 'mTvStoreNamePoint'", TextView.class);
    target.mTvStoreNameTop = Utils.findRequiredViewAsType(source, R.id.tv_store_name_top, "field 'mTvStoreNameTop'", TextView.class);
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
    // The detail field is the custom ScrollEditText, and its container is a RelativeLayout.
    target.mEtStoreDetail = Utils.findRequiredViewAsType(source, R.id.et_storeDetail, "field 'mEtStoreDetail'", ScrollEditText.class);
    target.mLlStoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_storeDetail, "field 'mLlStoreDetail'", RelativeLayout.class);
    target.mRvStoreImages = Utils.findRequiredViewAsType(source, R.id.rv_store_images, "field 'mRvStoreImages'", RecyclerView.class);
    // This is the third view that routes clicks to onViewClicked, alongside img_store_echo and
    // ll_store_please.
    view = Utils.findRequiredView(source, R.id.tv_store_delete, "field 'mTvStoreDelete' and method 'onViewClicked'");
    target.mTvStoreDelete = Utils.castView(view, R.id.tv_store_delete, "field 'mTvStoreDelete'", TextView.class);
    viewTvStoreDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll container is the custom ScrollviewEdit, so the layout must declare that type at
    // this id.
    target.mScrollviewStore = Utils.findRequiredViewAsType(source, R.id.scrollview_store, "field 'mScrollviewStore'", ScrollviewEdit.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateStoreDetailActivity target = this.target;
    // target is read and then nulled first, so any later call hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the views.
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
    target.mTopBar = null;

    // Detaching the listeners drops the anonymous listeners, which still capture target.
    viewImgStoreEcho.setOnClickListener(null);
    viewImgStoreEcho = null;
    viewLlStorePlease.setOnClickListener(null);
    viewLlStorePlease = null;
    viewTvStoreDelete.setOnClickListener(null);
    viewTvStoreDelete = null;
  }
}
