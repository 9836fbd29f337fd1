/*
 * Binds the comment detail screen's views into the fields of a DynamicCommentDetailActivity and
 * sends clicks on four of them to its onViewClicked method. The constructor finds each view by id
 * under a root view, casts it to the field's type and stores it on the activity, then resolves one
 * color. unbind later nulls those same fields and detaches the four click listeners. The four
 * clickable views are also kept here, because unbind needs them after the activity's fields are
 * cleared.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicCommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared, so a second
     * unbind throws.
     */
    private DynamicCommentDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set on each clickable view.
     */
    private View clickViewImgOrgLogoPublish;
    private View clickViewTvCommentSend;
    private View clickViewTvShowOrgInfo;
    private View clickViewRlOrgInfoPublish;

    @UiThread
    public DynamicCommentDetailActivity_ViewBinding(DynamicCommentDetailActivity target) {
        // Looks views up under the window's decor view, so the activity's content view must
        // already be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicCommentDetailActivity_ViewBinding(final DynamicCommentDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent under
        // source or the view has another type, so a layout missing any of these ids breaks binding
        // at once.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The view is found once and used both as the field value and as the click source, so the
        // field and the listener refer to the same view.
        View imgOrgLogoPublishView = Utils.findRequiredView(source, R.id.img_org_logo_publish, "field 'imgOrgLogoPublish' and method 'onViewClicked'");
        target.imgOrgLogoPublish = Utils.castView(imgOrgLogoPublishView, R.id.img_org_logo_publish, "field 'imgOrgLogoPublish'", CircleImageView.class);
        clickViewImgOrgLogoPublish = imgOrgLogoPublishView;
        // The debouncing listener drops repeated clicks that arrive in quick succession; all four
        // clickable views share the single onViewClicked, which must tell them apart by the view
        // passed in.
        imgOrgLogoPublishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlOrgLogoPublish = Utils.findRequiredViewAsType(source, R.id.rl_org_logo_publish, "field 'rlOrgLogoPublish'", RelativeLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        View tvCommentSendView = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
        target.tvCommentSend = Utils.castView(tvCommentSendView, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        clickViewTvCommentSend = tvCommentSendView;
        tvCommentSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        View tvShowOrgInfoView = Utils.findRequiredView(source, R.id.tv_show_org_info, "field 'tvShowOrgInfo' and method 'onViewClicked'");
        target.tvShowOrgInfo = Utils.castView(tvShowOrgInfoView, R.id.tv_show_org_info, "field 'tvShowOrgInfo'", TextView.class);
        clickViewTvShowOrgInfo = tvShowOrgInfoView;
        tvShowOrgInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrgNamePublish = Utils.findRequiredViewAsType(source, R.id.tv_org_name_publish, "field 'tvOrgNamePublish'", TextView.class);
        target.tvOrgAddress = Utils.findRequiredViewAsType(source, R.id.tv_org_address, "field 'tvOrgAddress'", TextView.class);
        View rlOrgInfoPublishView = Utils.findRequiredView(source, R.id.rl_org_info_publish, "field 'rlOrgInfoPublish' and method 'onViewClicked'");
        target.rlOrgInfoPublish = Utils.castView(rlOrgInfoPublishView, R.id.rl_org_info_publish, "field 'rlOrgInfoPublish'", RelativeLayout.class);
        clickViewRlOrgInfoPublish = rlOrgInfoPublishView;
        rlOrgInfoPublishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPublishComment = Utils.findRequiredViewAsType(source, R.id.ll_publish_comment, "field 'llPublishComment'", LinearLayout.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);

        // The color is read through the context of source and stored as an int, so the field holds
        // a resolved color rather than a resource id.
        Context context = source.getContext();
        target.redColor = ContextCompat.getColor(context, R.color.color_006);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentDetailActivity target = this.target;
        // Copying target to a local and clearing the field before any other step makes a repeated
        // call fail here instead of touching already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.rvReply = null;
        target.refreshLayout = null;
        target.imgOrgLogoPublish = null;
        target.rlOrgLogoPublish = null;
        target.etCommentContent = null;
        target.tvCommentSend = null;
        target.tvWriteComment = null;
        target.tvShowOrgInfo = null;
        target.tvOrgNamePublish = null;
        target.tvOrgAddress = null;
        target.rlOrgInfoPublish = null;
        target.llPublishComment = null;
        target.rlRefresh = null;

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer reach the activity through them.
        clickViewImgOrgLogoPublish.setOnClickListener(null);
        clickViewImgOrgLogoPublish = null;
        clickViewTvCommentSend.setOnClickListener(null);
        clickViewTvCommentSend = null;
        clickViewTvShowOrgInfo.setOnClickListener(null);
        clickViewTvShowOrgInfo = null;
        clickViewRlOrgInfoPublish.setOnClickListener(null);
        clickViewRlOrgInfoPublish = null;
    }
}
