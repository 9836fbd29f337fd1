/*
 * Binds an AddClassDetailActivity to its inflated layout using ButterKnife helpers. The
 * constructor looks up each required view under one root and writes it into a field of the
 * activity. It attaches a debounced click listener to fourteen of those views, and every listener
 * forwards to target.onViewClicked. At the end it resolves two colors into int fields. unbind
 * undoes all of this: it nulls every view field, detaches the fourteen listeners and drops the
 * activity reference, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.add_classdetail;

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
import com.brarerio.vgmap.weigets.ScrollviewEdit;

/**
 * Holds the activity plus the raw clickable views, so that unbind can later detach exactly the
 * listeners this constructor attached.
 */
public class AddClassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind also uses it as the marker that tells
     * whether the bindings were already cleared.
     */
    private AddClassDetailActivity target;

    /**
     * Each ...Bound field keeps the uncast View whose listener was set, because unbind runs after
     * the activity fields are nulled and must still reach these views.
     */
    private View imgUserLogoBound;
    private View tvDeleteBound;
    private View imgEchoBound;
    private View mIvLeftBound;
    private View mLlTopbarBound;
    private View mTvRightBound;
    private View mImgStoreEchoBound;
    private View mImgStoreLogoBound;
    private View mTvStoreDeleteBound;
    private View mRelAddClassBound;
    private View mRelAddStoreBound;
    private View mRelAlphaBound;
    private View mLlBigPicTopBound;
    private View mLlStoreBigPicBound;

    /**
     * The one-argument form searches the whole window, so the activity's content view must already
     * be set; otherwise the first required lookup fails.
     */
    @UiThread
    public AddClassDetailActivity_ViewBinding(AddClassDetailActivity target) {
        // Uses the decor view as root, so ids anywhere in the window, including the top bar and
        // the content area, are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddClassDetailActivity_ViewBinding(final AddClassDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because the found view is needed twice: it is cast into
        // the field and it also gets a listener.
        View view;
        // findRequiredView throws an IllegalStateException when the id is absent under source; the
        // description string exists only to name the field and method in that message.
        view = Utils.findRequiredView(source, R.id.img_user_logo, "field 'imgUserLogo' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws with the given description if the
        // layout holds another type under this id.
        target.imgUserLogo = Utils.castView(view, R.id.img_user_logo, "field 'imgUserLogo'", ImageView.class);
        imgUserLogoBound = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, and every clickable view here uses the same
                // handler, so onViewClicked must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Cast to LinearLayout rather than TextView; the activity field has to accept a
        // LinearLayout, and the layout must hold one under this id.
        target.tvPleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_please_choose, "field 'tvPleaseChoose'", LinearLayout.class);
        target.tvPleaseUpload = Utils.findRequiredViewAsType(source, R.id.tv_please_upload, "field 'tvPleaseUpload'", TextView.class);
        target.tvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'tvNamePoint'", TextView.class);
        target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
        // Plain lookups like this one bind a field with no listener; the view is found and
        // type-checked in a single call.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", LinearLayout.class);
        target.tvClassLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_point, "field 'tvClassLevelPoint'", TextView.class);
        target.tvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'tvClassLevelTop'", TextView.class);
        target.etClassLevel = Utils.findRequiredViewAsType(source, R.id.et_classLevel, "field 'etClassLevel'", EditText.class);
        target.llClassLevel = Utils.findRequiredViewAsType(source, R.id.ll_classLevel, "field 'llClassLevel'", LinearLayout.class);
        target.tvClassLongPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLong_point, "field 'tvClassLongPoint'", TextView.class);
        target.tvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'tvClassLongTop'", TextView.class);
        target.etClassLong = Utils.findRequiredViewAsType(source, R.id.et_classLong, "field 'etClassLong'", EditText.class);
        target.llClassLong = Utils.findRequiredViewAsType(source, R.id.ll_classLong, "field 'llClassLong'", LinearLayout.class);
        target.tvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'tvSelfDetailPoint'", TextView.class);
        target.tvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'tvSelfDetailTop'", TextView.class);
        // Bound as the custom ScrollEditText, so the layout must use that class here; a plain
        // EditText under this id would fail the type check.
        target.etSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'etSelfDetail'", ScrollEditText.class);
        target.llSelfDetail = Utils.findRequiredViewAsType(source, R.id.ll_selfDetail, "field 'llSelfDetail'", RelativeLayout.class);
        // The delete text view is clickable and shares the common onViewClicked handler with the
        // others.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the RecyclerView itself is bound; its layout manager and adapter are not set here.
        target.rvClassImages = Utils.findRequiredViewAsType(source, R.id.rv_class_images, "field 'rvClassImages'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_echo, "field 'imgEcho' and method 'onViewClicked'");
        target.imgEcho = Utils.castView(view, R.id.img_echo, "field 'imgEcho'", ImageView.class);
        imgEchoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as a bare View with no cast, so any view type under this id is accepted.
        target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
        // The top-bar back-style image is one of the fourteen clickable views and joins the shared
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        mIvLeftBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvClassChange = Utils.findRequiredViewAsType(source, R.id.tv_class_change, "field 'mTvClassChange'", TextView.class);
        target.mTvStoreChange = Utils.findRequiredViewAsType(source, R.id.tv_store_change, "field 'mTvStoreChange'", TextView.class);
        // A whole LinearLayout is made clickable, so taps on any child that does not consume them
        // also reach onViewClicked with this layout as the view.
        view = Utils.findRequiredView(source, R.id.ll_topbar, "field 'mLlTopbar' and method 'onViewClicked'");
        target.mLlTopbar = Utils.castView(view, R.id.ll_topbar, "field 'mLlTopbar'", LinearLayout.class);
        mLlTopbarBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        mTvRightBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another uncast View, so no type check is applied to the divider.
        target.mViewGrayLine = Utils.findRequiredView(source, R.id.view_gray_line, "field 'mViewGrayLine'");
        target.mTvClassPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_point, "field 'mTvClassPricePoint'", TextView.class);
        target.mTvClassPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_top, "field 'mTvClassPriceTop'", TextView.class);
        target.mEtClassPrice = Utils.findRequiredViewAsType(source, R.id.et_classPrice, "field 'mEtClassPrice'", EditText.class);
        target.mLlClassPrice = Utils.findRequiredViewAsType(source, R.id.ll_classPrice, "field 'mLlClassPrice'", LinearLayout.class);
        // Both scroll containers use the custom ScrollviewEdit type, and the layout must declare
        // that exact class or a subclass.
        target.mScrollviewClass = Utils.findRequiredViewAsType(source, R.id.scrollview_class, "field 'mScrollviewClass'", ScrollviewEdit.class);
        view = Utils.findRequiredView(source, R.id.img_store_echo, "field 'mImgStoreEcho' and method 'onViewClicked'");
        target.mImgStoreEcho = Utils.castView(view, R.id.img_store_echo, "field 'mImgStoreEcho'", ImageView.class);
        mImgStoreEchoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The store logo image repeats the class logo pattern: it is bound, kept in a Bound field
        // and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_store_logo, "field 'mImgStoreLogo' and method 'onViewClicked'");
        target.mImgStoreLogo = Utils.castView(view, R.id.img_store_logo, "field 'mImgStoreLogo'", ImageView.class);
        mImgStoreLogoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like tvPleaseChoose, this field is cast to LinearLayout despite its tv prefix.
        target.mTvStorePleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_store_please_choose, "field 'mTvStorePleaseChoose'", LinearLayout.class);
        target.mTvStoreImageUpload = Utils.findRequiredViewAsType(source, R.id.tv_store_image_upload, "field 'mTvStoreImageUpload'", TextView.class);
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
        // The store detail editor is a ScrollEditText, matching the class detail editor bound
        // earlier.
        target.mEtStoreDetail = Utils.findRequiredViewAsType(source, R.id.et_storeDetail, "field 'mEtStoreDetail'", ScrollEditText.class);
        target.mLlStoreDetail = Utils.findRequiredViewAsType(source, R.id.ll_storeDetail, "field 'mLlStoreDetail'", RelativeLayout.class);
        target.mRvStoreImages = Utils.findRequiredViewAsType(source, R.id.rv_store_images, "field 'mRvStoreImages'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_store_delete, "field 'mTvStoreDelete' and method 'onViewClicked'");
        target.mTvStoreDelete = Utils.castView(view, R.id.tv_store_delete, "field 'mTvStoreDelete'", TextView.class);
        mTvStoreDeleteBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScrollviewStore = Utils.findRequiredViewAsType(source, R.id.scrollview_store, "field 'mScrollviewStore'", ScrollviewEdit.class);
        target.mRelTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'mRelTopbar'", RelativeLayout.class);
        // Each "add" RelativeLayout is clickable, so its click arrives with the RelativeLayout as
        // the view.
        view = Utils.findRequiredView(source, R.id.rel_add_class, "field 'mRelAddClass' and method 'onViewClicked'");
        target.mRelAddClass = Utils.castView(view, R.id.rel_add_class, "field 'mRelAddClass'", RelativeLayout.class);
        mRelAddClassBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_add_store, "field 'mRelAddStore' and method 'onViewClicked'");
        target.mRelAddStore = Utils.castView(view, R.id.rel_add_store, "field 'mRelAddStore'", RelativeLayout.class);
        mRelAddStoreBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This overlay layout is clickable too, so taps on it are consumed and passed to
        // onViewClicked rather than falling through.
        view = Utils.findRequiredView(source, R.id.rel_alpha, "field 'mRelAlpha' and method 'onViewClicked'");
        target.mRelAlpha = Utils.castView(view, R.id.rel_alpha, "field 'mRelAlpha'", RelativeLayout.class);
        mRelAlphaBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_big_pic_top, "field 'mLlBigPicTop' and method 'onViewClicked'");
        target.mLlBigPicTop = Utils.castView(view, R.id.ll_big_pic_top, "field 'mLlBigPicTop'", LinearLayout.class);
        mLlBigPicTopBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last of the fourteen clickable views, and unbind detaches its listener last.
        view = Utils.findRequiredView(source, R.id.ll_store_big_pic, "field 'mLlStoreBigPic' and method 'onViewClicked'");
        target.mLlStoreBigPic = Utils.castView(view, R.id.ll_store_big_pic, "field 'mLlStoreBigPic'", LinearLayout.class);
        mLlStoreBigPicBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlClassPlease = Utils.findRequiredViewAsType(source, R.id.ll_class_please, "field 'mLlClassPlease'", LinearLayout.class);
        target.mLlStorePlease = Utils.findRequiredViewAsType(source, R.id.ll_store_please, "field 'mLlStorePlease'", LinearLayout.class);

        // The context comes from the root view; with the one-argument constructor that is the
        // decor view's context.
        Context context = source.getContext();
        // Colors are read once at bind time into plain ints, so a later theme or configuration
        // change is not reflected until a new binding is made.
        target.highBlack = ContextCompat.getColor(context, R.color.weilai_color_101);
        target.lowBlack = ContextCompat.getColor(context, R.color.color_110);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so that the activity can still be cleared after
        // this.target is set to null.
        AddClassDetailActivity target = this.target;
        // A second unbind call fails fast here instead of nulling fields on an activity that is
        // already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call sees the unbound state, even if a step below
        // throws.
        this.target = null;

        // Nulling every view field lets the activity drop its references to the layout once
        // unbound; any code that touches these fields afterwards gets a NullPointerException.
        target.imgUserLogo = null;
        target.tvPleaseChoose = null;
        target.tvPleaseUpload = null;
        target.tvNamePoint = null;
        target.tvNameTop = null;
        target.etUsername = null;
        target.llUserName = null;
        target.tvClassLevelPoint = null;
        target.tvClassLevelTop = null;
        target.etClassLevel = null;
        target.llClassLevel = null;
        target.tvClassLongPoint = null;
        target.tvClassLongTop = null;
        target.etClassLong = null;
        target.llClassLong = null;
        target.tvSelfDetailPoint = null;
        target.tvSelfDetailTop = null;
        target.etSelfDetail = null;
        target.llSelfDetail = null;
        target.tvDelete = null;
        target.rvClassImages = null;
        target.imgEcho = null;
        target.viewCenter = null;
        target.mIvLeft = null;
        target.mTvClassChange = null;
        target.mTvStoreChange = null;
        target.mLlTopbar = null;
        target.mTvRight = null;
        target.mViewGrayLine = null;
        target.mTvClassPricePoint = null;
        target.mTvClassPriceTop = null;
        target.mEtClassPrice = null;
        target.mLlClassPrice = null;
        target.mScrollviewClass = null;
        target.mImgStoreEcho = null;
        target.mImgStoreLogo = null;
        target.mTvStorePleaseChoose = null;
        target.mTvStoreImageUpload = null;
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
        target.mRelTopbar = null;
        target.mRelAddClass = null;
        target.mRelAddStore = null;
        target.mRelAlpha = null;
        target.mLlBigPicTop = null;
        target.mLlStoreBigPic = null;
        target.mLlClassPlease = null;
        target.mLlStorePlease = null;

        // Each anonymous listener keeps the final target, so without removing it a tap after
        // unbind would still call onViewClicked on an activity whose view fields are now null.
        imgUserLogoBound.setOnClickListener(null);
        imgUserLogoBound = null;
        tvDeleteBound.setOnClickListener(null);
        tvDeleteBound = null;
        imgEchoBound.setOnClickListener(null);
        imgEchoBound = null;
        mIvLeftBound.setOnClickListener(null);
        mIvLeftBound = null;
        mLlTopbarBound.setOnClickListener(null);
        mLlTopbarBound = null;
        mTvRightBound.setOnClickListener(null);
        mTvRightBound = null;
        mImgStoreEchoBound.setOnClickListener(null);
        mImgStoreEchoBound = null;
        mImgStoreLogoBound.setOnClickListener(null);
        mImgStoreLogoBound = null;
        mTvStoreDeleteBound.setOnClickListener(null);
        mTvStoreDeleteBound = null;
        mRelAddClassBound.setOnClickListener(null);
        mRelAddClassBound = null;
        mRelAddStoreBound.setOnClickListener(null);
        mRelAddStoreBound = null;
        mRelAlphaBound.setOnClickListener(null);
        mRelAlphaBound = null;
        mLlBigPicTopBound.setOnClickListener(null);
        mLlBigPicTopBound = null;
        mLlStoreBigPicBound.setOnClickListener(null);
        // After this point the binding holds no views and no target, and no second unbind is
        // allowed.
        mLlStoreBigPicBound = null;
    }
}
