/*
 * Binds the views a ForumsFragment needs from its inflated layout: it looks up each view under the
 * source view, stores it in a fragment field, routes clicks on four views to the fragment's
 * onViewClicked, and resolves two colors. The constructor and unbind form one cycle. The
 * constructor fills the fragment's fields and attaches listeners, and unbind nulls those fields
 * and detaches the listeners through the views kept in this object. Calling unbind a second time
 * throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.ForumsTabBar;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.PublishAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the target and every view that got a click listener, so unbind can undo the binding even
 * after the fragment's own fields have been nulled.
 */
public class ForumsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value here means the bindings are
     * already cleared.
     */
    private ForumsFragment target;

    /**
     * These four fields hold the clickable views, kept apart from the fragment's fields so their
     * listeners can still be removed in unbind.
     */
    private View view2131298124;
    private View view2131296494;
    private View view2131296377;
    private View view2131298265;

    @UiThread
    public ForumsFragment_ViewBinding(final ForumsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent under source or
        // the view has another type, so a layout mismatch fails here instead of leaving a null
        // field.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
        target.mImgBlueBgTop = Utils.findRequiredViewAsType(source, R.id.img_blue_bg_top, "field 'mImgBlueBgTop'", ImageView.class);
        // Click targets are looked up as plain views and cast in a second step, so the same
        // reference serves the fragment field, the listener and the local field used by unbind.
        view = Utils.findRequiredView(source, R.id.rl_all_forums, "field 'mRlAllForums' and method 'onViewClicked'");
        target.mRlAllForums = Utils.castView(view, R.id.rl_all_forums, "field 'mRlAllForums'", RelativeLayout.class);
        view2131298124 = view;
        // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click targets call the same onViewClicked, so the fragment has to tell
                // them apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.mImg_all_forums = Utils.findRequiredViewAsType(source, R.id.img_all_forums_logo, "field 'mImg_all_forums'", ImageView.class);
        target.mRvForums = Utils.findRequiredViewAsType(source, R.id.rv_forums, "field 'mRvForums'", RecyclerView.class);
        target.mTvForumsName = Utils.findRequiredViewAsType(source, R.id.tv_forums_name, "field 'mTvForumsName'", TextView.class);
        target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_area_forums, "field 'mCvAreaForums' and method 'onViewClicked'");
        target.mCvAreaForums = Utils.castView(view, R.id.cv_area_forums, "field 'mCvAreaForums'", CardView.class);
        view2131296494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CollapsingToolbarLayout.class);
        target.mForumsTabBar = Utils.findRequiredViewAsType(source, R.id.forums_tab_bar, "field 'mForumsTabBar'", ForumsTabBar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
        target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", PublishAnimationView.class);
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
        target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'rlNewMessage' and method 'onViewClicked'");
        target.rlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'rlNewMessage'", RelativeLayout.class);
        view2131298265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The colors are resolved once from the source view's context at bind time and stored as
        // plain ints on the fragment.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.color_001);
        target.whiteColor = ContextCompat.getColor(context, R.color.weilai_color_001);
    }

    @CallSuper
    @Override
    public void unbind() {
        ForumsFragment target = this.target;
        // Guards against a double unbind, which would otherwise call setOnClickListener on the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind hits the guard above.
        this.target = null;

        // Nulling every view field leaves the fragment with no reference to the layout after
        // unbind.
        target.mCoordinatorLayout = null;
        target.mViewTop = null;
        target.mImgBlueBgTop = null;
        target.mRlAllForums = null;
        target.mImg_all_forums = null;
        target.mRvForums = null;
        target.mTvForumsName = null;
        target.mTvContentCount = null;
        target.mCvAreaForums = null;
        target.mToolbar = null;
        target.mForumsTabBar = null;
        target.mAppBarLayout = null;
        target.mViewPager = null;
        target.btnPublish = null;
        target.imgUserLogo = null;
        target.tvNewMessage = null;
        target.rlNewMessage = null;

        // Listeners are removed through the locally kept views because the fragment's fields were
        // nulled above. Each anonymous listener captures the target, so a listener left in place
        // would keep the fragment reachable from its view.
        view2131298124.setOnClickListener(null);
        view2131298124 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131298265.setOnClickListener(null);
        view2131298265 = null;
    }
}
