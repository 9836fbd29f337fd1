/*
 * Wires OperateClassDetailActivity's fields to the views of its screen and routes clicks on the
 * echo image, the big-picture header and the delete text to the activity's single onViewClicked
 * handler. Every lookup runs in the constructor, so the activity's content view must exist by
 * then; unbind clears the fields, removes the three click listeners and may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class;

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
import com.brarerio.vgmap.weigets.TopBar;

public class OperateClassDetailActivity_ViewBinding implements Unbinder {



    private OperateClassDetailActivity target;
    /**
     * The three clickable views are kept here, not read back from the activity, because unbind
     * nulls the activity's fields before it removes the listeners.
     */
    private View imgEchoClickView;
    private View llBigPicTopClickView;
    private View tvDeleteClickView;

    /**
     * Uses the window's decor view as the search root, so every bound id must be somewhere in the
     * activity's window hierarchy.
     */
    @UiThread
    public OperateClassDetailActivity_ViewBinding(OperateClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateClassDetailActivity_ViewBinding(final OperateClassDetailActivity target, View source) {
        // Stored so unbind can tell whether the binding was already cleared.
        this.target = target;


        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
        View view;
        // Clickable views are first fetched as a plain View so the listener can be attached to it;
        // the description names both the field and the method for the error thrown when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.img_echo, "field 'mImgEcho' and method 'onViewClicked'");
        // castView then narrows the same view to ImageView and throws if the layout declares a
        // different type.
        target.mImgEcho = Utils.castView(view, R.id.img_echo, "field 'mImgEcho'", ImageView.class);
        imgEchoClickView = view;
        // Butter Knife's debouncing listener ignores a click that arrives before clicks are
        // re-enabled after the previous one, which keeps quick double taps from running
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three click sources share this handler, so the activity has to tell them
                // apart from v, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", ImageView.class);
        // The expected type is LinearLayout here, so the layout must use that type for
        // tv_please_choose or the lookup fails.
        target.mTvPleaseChoose = Utils.findRequiredViewAsType(source, R.id.tv_please_choose, "field 'mTvPleaseChoose'", LinearLayout.class);
        target.mTvPleaseUpload = Utils.findRequiredViewAsType(source, R.id.tv_please_upload, "field 'mTvPleaseUpload'", TextView.class);
        target.mLlClassPlease = Utils.findRequiredViewAsType(source, R.id.ll_class_please, "field 'mLlClassPlease'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_big_pic_top, "field 'mLlBigPicTop' and method 'onViewClicked'");
        target.mLlBigPicTop = Utils.castView(view, R.id.ll_big_pic_top, "field 'mLlBigPicTop'", LinearLayout.class);
        llBigPicTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mViewCenter is kept as a plain View, so no type is checked for it.
        target.mViewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'mViewCenter'");
        target.mTvNamePoint = Utils.findRequiredViewAsType(source, R.id.tv_name_point, "field 'mTvNamePoint'", TextView.class);
        target.mTvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'mTvNameTop'", TextView.class);
        target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
        target.mLlUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'mLlUserName'", LinearLayout.class);
        target.mTvClassLevelPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_point, "field 'mTvClassLevelPoint'", TextView.class);
        target.mTvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'mTvClassLevelTop'", TextView.class);
        target.mEtClassLevel = Utils.findRequiredViewAsType(source, R.id.et_classLevel, "field 'mEtClassLevel'", EditText.class);
        target.mLlClassLevel = Utils.findRequiredViewAsType(source, R.id.ll_classLevel, "field 'mLlClassLevel'", LinearLayout.class);
        target.mTvClassLongPoint = Utils.findRequiredViewAsType(source, R.id.tv_classLong_point, "field 'mTvClassLongPoint'", TextView.class);
        target.mTvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'mTvClassLongTop'", TextView.class);
        target.mEtClassLong = Utils.findRequiredViewAsType(source, R.id.et_classLong, "field 'mEtClassLong'", EditText.class);
        target.mLlClassLong = Utils.findRequiredViewAsType(source, R.id.ll_classLong, "field 'mLlClassLong'", LinearLayout.class);
        target.mTvClassPricePoint = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_point, "field 'mTvClassPricePoint'", TextView.class);
        target.mTvClassPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_classPrice_top, "field 'mTvClassPriceTop'", TextView.class);
        target.mEtClassPrice = Utils.findRequiredViewAsType(source, R.id.et_classPrice, "field 'mEtClassPrice'", EditText.class);
        target.mLlClassPrice = Utils.findRequiredViewAsType(source, R.id.ll_classPrice, "field 'mLlClassPrice'", LinearLayout.class);
        target.mTvSelfDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_point, "field 'mTvSelfDetailPoint'", TextView.class);
        target.mTvSelfDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_selfDetail_top, "field 'mTvSelfDetailTop'", TextView.class);
        // The self-detail field must be a ScrollEditText in the layout, not a plain EditText.
        target.mEtSelfDetail = Utils.findRequiredViewAsType(source, R.id.et_selfDetail, "field 'mEtSelfDetail'", ScrollEditText.class);
        target.mLlSelfDetail = Utils.findRequiredViewAsType(source, R.id.ll_selfDetail, "field 'mLlSelfDetail'", RelativeLayout.class);
        // mRvClassImages must be a RecyclerView in the layout.
        target.mRvClassImages =  Utils.findRequiredViewAsType(source, R.id.rv_class_images, "field 'mRvClassImages'", RecyclerView.class);
        // The delete view follows the same steps as the two clickable views above: lookup, cast,
        // remember, attach listener.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        tvDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws because target is already null; subclasses overriding this must call
     * super.
     */
    @CallSuper
    @Override
    public void unbind() {
        OperateClassDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mImgEcho = null;
        target.mImgUserLogo = null;
        target.mTvPleaseChoose = null;
        target.mTvPleaseUpload = null;
        target.mLlClassPlease = null;
        target.mLlBigPicTop = null;
        target.mViewCenter = null;
        target.mTvNamePoint = null;
        target.mTvNameTop = null;
        target.mEtUsername = null;
        target.mLlUserName = null;
        target.mTvClassLevelPoint = null;
        target.mTvClassLevelTop = null;
        target.mEtClassLevel = null;
        target.mLlClassLevel = null;
        target.mTvClassLongPoint = null;
        target.mTvClassLongTop = null;
        target.mEtClassLong = null;
        target.mLlClassLong = null;
        target.mTvClassPricePoint = null;
        target.mTvClassPriceTop = null;
        target.mEtClassPrice = null;
        target.mLlClassPrice = null;
        target.mTvSelfDetailPoint = null;
        target.mTvSelfDetailTop = null;
        target.mEtSelfDetail = null;
        target.mLlSelfDetail = null;
        target.mRvClassImages = null;
        target.mTvDelete = null;

        // Removing the listeners drops the anonymous DebouncingOnClickListener objects, which hold
        // a reference to the activity, from the views.
        imgEchoClickView.setOnClickListener(null);
        imgEchoClickView = null;
        llBigPicTopClickView.setOnClickListener(null);
        llBigPicTopClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
    }
}
