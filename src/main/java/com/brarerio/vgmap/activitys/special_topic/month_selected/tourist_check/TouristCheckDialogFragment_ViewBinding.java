/*
 * Wires the tourist-check dialog fragment's layout views into its fields and sends taps on the
 * close, obtain-code and confirm views to the fragment's single onViewClicked handler, which must
 * tell them apart by the view passed in. The constructor must run after the layout exists, since
 * every lookup is required and fails on a missing id. unbind reverses it: it clears the fields and
 * detaches the three listeners, and can run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ClearEditText;

public class TouristCheckDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks bindings as already released.
     */
    private TouristCheckDialogFragment target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners after the
     * fragment's own fields are cleared.
     */
    private View viewImgClose;

    private View viewTvObtainCode;

    private View viewTvConfirm;

    @UiThread
    public TouristCheckDialogFragment_ViewBinding(final TouristCheckDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is absent or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        // The debouncing listener drops a repeat tap that arrives while an earlier tap is still
        // being handled, so one quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views get no listener; lookup and cast are done in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.imgDeletePhone = Utils.findRequiredViewAsType(source, R.id.img_delete_phone, "field 'imgDeletePhone'", ImageView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        // The divider lines are bound as plain View, so no cast is made.
        target.viewPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'viewPhoneLine'");
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        viewTvObtainCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llCheckCode = Utils.findRequiredViewAsType(source, R.id.ll_checkCode, "field 'llCheckCode'", LinearLayout.class);
        target.viewCheckLine = Utils.findRequiredView(source, R.id.view_check_line, "field 'viewCheckLine'");
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TouristCheckDialogFragment target = this.target;
        // A second unbind call fails here instead of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.imgDeletePhone = null;
        target.llPhone = null;
        target.viewPhoneLine = null;
        target.etCheckCode = null;
        target.tvObtainCode = null;
        target.llCheckCode = null;
        target.viewCheckLine = null;
        target.tvConfirm = null;

        // The anonymous listeners capture target, so removing them drops the views' last hold on
        // the fragment.
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
        viewTvObtainCode.setOnClickListener(null);
        viewTvObtainCode = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
