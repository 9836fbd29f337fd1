/*
 * Links each annotated field of ImgtesCommentDetailActivity to its view by id and sends clicks on
 * six views to the activity's onViewClicked, then undoes both in unbind. Each lookup is required:
 * a missing id or a view of the wrong type throws at bind time, and the error message names the
 * field. The clickable views are also kept in fields of their own so that unbind can detach their
 * listeners later. unbind works once; after it clears the target, a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ImgtesCommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private ImgtesCommentDetailActivity target;

    /**
     * Each of these holds one clickable view only so that unbind can remove its listener.
     */
    private View view2131296855;
    private View view2131297048;
    private View view2131297696;
    private View view2131297984;
    private View view2131299689;
    private View view2131298218;

    @UiThread
    public ImgtesCommentDetailActivity_ViewBinding(ImgtesCommentDetailActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgtesCommentDetailActivity_ViewBinding(final ImgtesCommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the given field name
        // if it is not.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131296855 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view
        // to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step for fields with no
        // click handler.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        view2131297048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relTopbar = Utils.findRequiredViewAsType(source, R.id.rel_topbar, "field 'relTopbar'", RelativeLayout.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_topInfo, "field 'llTopInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
        target.llZan = Utils.castView(view, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
        view2131297696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeReply = Utils.findRequiredViewAsType(source, R.id.tv_time_reply, "field 'tvTimeReply'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        // No cast is needed because the field is a plain View.
        target.viewReplyGray = Utils.findRequiredView(source, R.id.view_reply_gray, "field 'viewReplyGray'");
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_click_reply, "field 'relClickReply' and method 'onViewClicked'");
        target.relClickReply = Utils.castView(view, R.id.rel_click_reply, "field 'relClickReply'", RelativeLayout.class);
        view2131297984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZansum = Utils.findRequiredViewAsType(source, R.id.tv_zansum, "field 'tvZansum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_see_orignal, "field 'tvSeeOrignal' and method 'onViewClicked'");
        target.tvSeeOrignal = Utils.castView(view, R.id.tv_see_orignal, "field 'tvSeeOrignal'", TextView.class);
        view2131299689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgLzV = Utils.findRequiredViewAsType(source, R.id.img_lzV, "field 'imgLzV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
        target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        view2131298218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgtesCommentDetailActivity target = this.target;
        // Guards against a second unbind; the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a second call fails at the check
        // above.
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.imgBack = null;
        target.tvTopbarTitle = null;
        target.imgMore = null;
        target.relTopbar = null;
        target.imgHeader = null;
        target.tvCommentName = null;
        target.llTopInfo = null;
        target.llZan = null;
        target.llUserinfo = null;
        target.tvCommentContent = null;
        target.tvTime = null;
        target.tvTimeReply = null;
        target.ll1 = null;
        target.viewReplyGray = null;
        target.rcy = null;
        target.srl = null;
        target.pb = null;
        target.rlRefresh = null;
        target.relClickReply = null;
        target.tvZansum = null;
        target.tvSeeOrignal = null;
        target.imgLzV = null;
        target.rlHeader = null;

        // Removing each listener stops the views from holding the anonymous listeners, which
        // capture the activity through their final target parameter.
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
        view2131297696.setOnClickListener(null);
        view2131297696 = null;
        view2131297984.setOnClickListener(null);
        view2131297984 = null;
        view2131299689.setOnClickListener(null);
        view2131299689 = null;
        view2131298218.setOnClickListener(null);
        view2131298218 = null;
    }
}
