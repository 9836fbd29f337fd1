/*
 * Connects the head holder to its row layout. It finds each view by ID, stores it in the holder's
 * fields, and routes clicks on the search, manage and new-message views to onViewClicked. The
 * three clickable views are also kept in this object, so unbind can detach their listeners as well
 * as clear the holder's fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NearbyHeadViewHolder_ViewBinding implements Unbinder {
    private NearbyHeadViewHolder target;

    /**
     * These are kept only so unbind can remove the click listeners set in the constructor.
     */
    private View tvSearchView;
    private View tvManageView;
    private View rlNewMessageView;

    @UiThread
    public NearbyHeadViewHolder_ViewBinding(final NearbyHeadViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'tvTopicCount'", TextView.class);
        // findRequiredView throws if the ID is absent, and castView then checks the view's type. A
        // layout change that drops or retypes tv_search therefore fails when the row is created.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // DebouncingOnClickListener drops clicks on any debounced view until a reset it posts to
        // the main thread has run, so a fast double tap opens search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        tvManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImgNewMessageLogo = Utils.findRequiredViewAsType(source, R.id.img_new_message_logo, "field 'mImgNewMessageLogo'", CircleImageView.class);
        target.mTvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'mTvNewMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_new_message, "field 'mRlNewMessage' and method 'onViewClicked'");
        target.mRlNewMessage = Utils.castView(view, R.id.rl_new_message, "field 'mRlNewMessage'", RelativeLayout.class);
        rlNewMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlNewMessageParent = Utils.findRequiredViewAsType(source, R.id.rl_new_message_parent, "field 'mRlNewMessageParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyHeadViewHolder target = this.target;
        // Clearing target first makes a second call to unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopicCount = null;
        target.tvSearch = null;
        target.tvManage = null;
        target.mImgNewMessageLogo = null;
        target.mTvNewMessage = null;
        target.mRlNewMessage = null;
        target.mRlNewMessageParent = null;

        // Each anonymous listener captures target, so removing the listeners drops their
        // references to the holder.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvManageView.setOnClickListener(null);
        tvManageView = null;
        rlNewMessageView.setOnClickListener(null);
        rlNewMessageView = null;
    }
}
