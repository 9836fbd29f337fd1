/*
 * Connects SpecialGradeOrgViewHolder to its inflated row. The constructor looks up each bound view
 * by ID, casts it into the holder's fields, fills imgArray with the five stars in order, and
 * resolves the two colours and the drawable from the row's context. It also attaches click
 * listeners that route to onViewClicked. unbind reverses this by nulling the holder's view fields
 * and detaching every listener, and it may run only once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.grade.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SpecialGradeOrgViewHolder_ViewBinding implements Unbinder {
    private SpecialGradeOrgViewHolder target;

    /**
     * Each view that gets a click listener is kept here, so unbind can detach the listener even
     * after the holder's own fields are cleared.
     */
    private View viewImgStar1;
    private View viewImgStar2;
    private View viewImgStar3;
    private View viewImgStar4;
    private View viewImgStar5;
    private View viewRlCheckClear;
    private View viewLlRemark;

    @UiThread
    public SpecialGradeOrgViewHolder_ViewBinding(final SpecialGradeOrgViewHolder target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an ID is absent from the row layout, naming the field in
        // the message. A layout missing any of these views therefore fails when the holder is
        // created, not at first use.
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        // Each star is looked up once as a plain View, so one reference can take a listener, be
        // cast into imgStar1 and be kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_star1, "field 'imgStar1' and method 'onViewClicked'");
        target.imgStar1 = Utils.castView(view, R.id.img_star1, "field 'imgStar1'", ImageView.class);
        viewImgStar1 = view;
        // The debouncing listener collapses rapid repeated clicks into one. Every tap target
        // routes to the single onViewClicked, which tells them apart by view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_star2, "field 'imgStar2' and method 'onViewClicked'");
        target.imgStar2 = Utils.castView(view, R.id.img_star2, "field 'imgStar2'", ImageView.class);
        viewImgStar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_star3, "field 'imgStar3' and method 'onViewClicked'");
        target.imgStar3 = Utils.castView(view, R.id.img_star3, "field 'imgStar3'", ImageView.class);
        viewImgStar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_star4, "field 'imgStar4' and method 'onViewClicked'");
        target.imgStar4 = Utils.castView(view, R.id.img_star4, "field 'imgStar4'", ImageView.class);
        viewImgStar4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_star5, "field 'imgStar5' and method 'onViewClicked'");
        target.imgStar5 = Utils.castView(view, R.id.img_star5, "field 'imgStar5'", ImageView.class);
        viewImgStar5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llItemStar = Utils.findRequiredViewAsType(source, R.id.ll_item_star, "field 'llItemStar'", LinearLayout.class);
        target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.imgShowmore = Utils.findRequiredViewAsType(source, R.id.img_showmore, "field 'imgShowmore'", ImageView.class);
        // ll_remark also gets a listener, so taps on it reach onViewClicked as well.
        view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onViewClicked'");
        target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        viewLlRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_check_clear, "field 'rlCheckClear' and method 'onViewClicked'");
        target.rlCheckClear = Utils.castView(view, R.id.rl_check_clear, "field 'rlCheckClear'", RelativeLayout.class);
        viewRlCheckClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // Looks the five stars up a second time by ID, so imgArray holds the same views as
        // imgStar1 to imgStar5. The argument order puts star one at index 0.
        target.imgArray = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'imgArray'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'imgArray'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'imgArray'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_star4, "field 'imgArray'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.img_star5, "field 'imgArray'", ImageView.class));

        // Colours and the drawable are resolved once from the row's context. Resource changes
        // after binding are not seen by this holder.
        Context context = source.getContext();
        target.blackColor = ContextCompat.getColor(context, R.color.color_102);
        target.whiteColor = ContextCompat.getColor(context, R.color.color_109);
        target.normalDrawable = ContextCompat.getDrawable(context, R.drawable.sel_grade_check);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialGradeOrgViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder no longer references the row's views. Calling bindData or
        // onViewClicked on the same holder would then hit null fields.
        target.tvItemTitle = null;
        target.imgStar1 = null;
        target.imgStar2 = null;
        target.imgStar3 = null;
        target.imgStar4 = null;
        target.imgStar5 = null;
        target.llItemStar = null;
        target.llTopInfo = null;
        target.tvRemark = null;
        target.imgShowmore = null;
        target.llRemark = null;
        target.imgCheck = null;
        target.tvCheck = null;
        target.rlCheckClear = null;
        target.viewBottom = null;
        target.imgArray = null;

        // Listeners are removed through the saved views because the holder's fields were nulled
        // just above.
        viewImgStar1.setOnClickListener(null);
        viewImgStar1 = null;
        viewImgStar2.setOnClickListener(null);
        viewImgStar2 = null;
        viewImgStar3.setOnClickListener(null);
        viewImgStar3 = null;
        viewImgStar4.setOnClickListener(null);
        viewImgStar4 = null;
        viewImgStar5.setOnClickListener(null);
        viewImgStar5 = null;
        viewLlRemark.setOnClickListener(null);
        viewLlRemark = null;
        viewRlCheckClear.setOnClickListener(null);
        viewRlCheckClear = null;
    }
}
