/*
 * Fills the activity's view fields from its layout, hooks up two click handlers, and undoes both
 * in unbind. The constructor looks up each id under the source view (the window's decor view by
 * default), checks its type, and stores it in the activity's package-visible fields. The bottom
 * upload bar and the back arrow also get DebouncingOnClickListeners that call onViewClicked.
 * unbind clears every field and listener and can run only once; a second call throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.link_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ForumsDetailCenterView;

public class MonthLinkCommentActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private MonthLinkCommentActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these two views.
     */
    private View viewImgBack;
    private View viewRelBottomUpload;

    @UiThread
    public MonthLinkCommentActivity_ViewBinding(MonthLinkCommentActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MonthLinkCommentActivity_ViewBinding(final MonthLinkCommentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted string names the field in that error.
        target.forumsTabBar = Utils.findRequiredViewAsType(source, R.id.forums_tab_bar, "field 'forumsTabBar'", ForumsDetailCenterView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llUploadimage = Utils.findRequiredViewAsType(source, R.id.ll_uploadimage, "field 'llUploadimage'", LinearLayout.class);
        target.relUpload = Utils.findRequiredViewAsType(source, R.id.rel_upload, "field 'relUpload'", RelativeLayout.class);
        target.imgPinglun = Utils.findRequiredViewAsType(source, R.id.img_pinglun, "field 'imgPinglun'", ImageView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.relComment = Utils.findRequiredViewAsType(source, R.id.rel_comment, "field 'relComment'", RelativeLayout.class);
        target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.relCollect = Utils.findRequiredViewAsType(source, R.id.rel_collect, "field 'relCollect'", RelativeLayout.class);
        target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
        target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
        target.relZan = Utils.findRequiredViewAsType(source, R.id.rel_zan, "field 'relZan'", RelativeLayout.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.relShare = Utils.findRequiredViewAsType(source, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
        // Looked up untyped first so the same view can both fill the field, after castView, and
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.rel_bottom_upload, "field 'relBottomUpload' and method 'onViewClicked'");
        target.relBottomUpload = Utils.castView(view, R.id.rel_bottom_upload, "field 'relBottomUpload'", RelativeLayout.class);
        viewRelBottomUpload = view;
        // ButterKnife's debouncing listener drops a click that follows another one too closely,
        // then routes it to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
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
        MonthLinkCommentActivity target = this.target;
        // Guards against a second unbind, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forumsTabBar = null;
        target.viewPager = null;
        target.llUploadimage = null;
        target.relUpload = null;
        target.imgPinglun = null;
        target.tvCommentNum = null;
        target.relComment = null;
        target.imgCollect = null;
        target.relCollect = null;
        target.imgZan = null;
        target.tvZannum = null;
        target.relZan = null;
        target.imgShare = null;
        target.relShare = null;
        target.relBottomUpload = null;
        target.imgBack = null;

        // Removing the listeners stops these views from holding the activity through the captured
        // target.
        viewRelBottomUpload.setOnClickListener(null);
        viewRelBottomUpload = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
