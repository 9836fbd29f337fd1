/*
 * Binds the activity's views to its fields and routes clicks on six of them to one handler, using
 * ButterKnife's Unbinder interface. The constructor looks up each view by resource ID under the
 * source view and casts it to the field's type. For each clickable view it also keeps a private
 * reference, so the listener can be removed later. All six click listeners call
 * target.onViewClicked with the clicked view, so that method must tell them apart by the view it
 * receives. unbind works once after construction: it nulls the activity's view fields and detaches
 * every listener set here.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class PublishPostActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings have already
     * been released.
     */
    private PublishPostActivity target;

    /**
     * Private handles to the six views that get click listeners. unbind uses them to detach the
     * listeners after it has already nulled the target's own fields.
     */
    private View viewFlRecycler;
    private View viewImgSelectImage;
    private View viewImgTakeImage;
    private View viewImgKeyboard;
    private View viewRlOrgInfo;
    private View viewRlOrgInfoSelected;

    @UiThread
    public PublishPostActivity_ViewBinding(PublishPostActivity target) {
        // Uses the window's decor view as the search root, so every bound ID must exist somewhere
        // in the activity's full window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // findRequiredView fails with an error naming this description if the ID is absent. The
        // view is fetched untyped first so the same reference can be cast into the field and also
        // given a listener.
        view = Utils.findRequiredView(source, R.id.fl_recycler, "field 'flRecycler' and method 'onViewClicked'");
        target.flRecycler = Utils.castView(view, R.id.fl_recycler, "field 'flRecycler'", FrameLayout.class);
        viewFlRecycler = view;
        // The debouncing listener drops a rapid repeat click, so a quick double tap leads to a
        // single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_select_image, "field 'imgSelectImage' and method 'onViewClicked'");
        target.imgSelectImage = Utils.castView(view, R.id.img_select_image, "field 'imgSelectImage'", ImageView.class);
        viewImgSelectImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_take_image, "field 'imgTakeImage' and method 'onViewClicked'");
        target.imgTakeImage = Utils.castView(view, R.id.img_take_image, "field 'imgTakeImage'", ImageView.class);
        viewImgTakeImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_keyboard, "field 'imgKeyboard' and method 'onViewClicked'");
        target.imgKeyboard = Utils.castView(view, R.id.img_keyboard, "field 'imgKeyboard'", ImageView.class);
        viewImgKeyboard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views have no click handling, so no private handle is kept for them.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_org_info, "field 'rlOrgInfo' and method 'onViewClicked'");
        target.rlOrgInfo = Utils.castView(view, R.id.rl_org_info, "field 'rlOrgInfo'", RelativeLayout.class);
        viewRlOrgInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOrgNameSelected = Utils.findRequiredViewAsType(source, R.id.tv_org_name_selected, "field 'tvOrgNameSelected'", TextView.class);
        target.tvOrgAddressSelected = Utils.findRequiredViewAsType(source, R.id.tv_org_address_selected, "field 'tvOrgAddressSelected'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_org_info_selected, "field 'rlOrgInfoSelected' and method 'onViewClicked'");
        target.rlOrgInfoSelected = Utils.castView(view, R.id.rl_org_info_selected, "field 'rlOrgInfoSelected'", RelativeLayout.class);
        viewRlOrgInfoSelected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPostActivity target = this.target;
        // A second call throws instead of doing nothing, because the target and the handles are
        // already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerview = null;
        target.flRecycler = null;
        target.imgSelectImage = null;
        target.imgTakeImage = null;
        target.imgKeyboard = null;
        target.llBottom = null;
        target.tvOrgName = null;
        target.rlOrgInfo = null;
        target.tvOrgNameSelected = null;
        target.tvOrgAddressSelected = null;
        target.rlOrgInfoSelected = null;

        // Listeners are removed through the private handles because the target fields were nulled
        // just above. Without this, the anonymous listeners would keep holding a reference to the
        // activity.
        viewFlRecycler.setOnClickListener(null);
        viewFlRecycler = null;
        viewImgSelectImage.setOnClickListener(null);
        viewImgSelectImage = null;
        viewImgTakeImage.setOnClickListener(null);
        viewImgTakeImage = null;
        viewImgKeyboard.setOnClickListener(null);
        viewImgKeyboard = null;
        viewRlOrgInfo.setOnClickListener(null);
        viewRlOrgInfo = null;
        viewRlOrgInfoSelected.setOnClickListener(null);
        viewRlOrgInfoSelected = null;
    }
}
