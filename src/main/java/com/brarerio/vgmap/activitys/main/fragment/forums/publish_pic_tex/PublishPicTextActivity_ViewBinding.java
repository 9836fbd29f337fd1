/*
 * Wires a PublishPicTextActivity's views to its fields, and its forum-chooser row to
 * onViewClicked, by looking them up in a source view with ButterKnife's helpers. The source view
 * is the window's decor view by default. The constructor needs the activity's layout already in
 * place, because each required lookup fails when its id is missing. unbind undoes all of this
 * once: it nulls the fields and detaches the listener, and a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class PublishPicTextActivity_ViewBinding implements Unbinder {
    private PublishPicTextActivity target;

    private View viewChooseForums;

    @UiThread
    public PublishPicTextActivity_ViewBinding(PublishPicTextActivity target) {
        // Passes the decor view, so lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishPicTextActivity_ViewBinding(final PublishPicTextActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.etUplaodText = Utils.findRequiredViewAsType(source, R.id.et_uplaod_text, "field 'etUplaodText'", EditText.class);
        target.rvImageVideo = Utils.findRequiredViewAsType(source, R.id.rv_image_video, "field 'rvImageVideo'", RecyclerView.class);
        target.tvChangeForums = Utils.findRequiredViewAsType(source, R.id.tv_change_forums, "field 'tvChangeForums'", TextView.class);
        target.tvForumsName = Utils.findRequiredViewAsType(source, R.id.tv_forums_name, "field 'tvForumsName'", TextView.class);
        View view;
        // The description names both the field and the click method, so a lookup failure message
        // points at both uses of this id.
        view = Utils.findRequiredView(source, R.id.ll_choose_forums, "field 'llChooseForums' and method 'onViewClicked'");
        target.llChooseForums = Utils.castView(view, R.id.ll_choose_forums, "field 'llChooseForums'", LinearLayout.class);
        // Kept here because unbind nulls the activity's field and still needs this view to remove
        // the listener.
        viewChooseForums = view;
        // The debouncing listener drops rapid repeat clicks, so onViewClicked is not fired twice
        // by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPicTextActivity target = this.target;
        // Clearing target first makes unbind single-use; a repeat call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.etUplaodText = null;
        target.rvImageVideo = null;
        target.tvChangeForums = null;
        target.tvForumsName = null;
        target.llChooseForums = null;

        // Detaching the listener stops the anonymous class from keeping the activity reachable
        // after unbind.
        viewChooseForums.setOnClickListener(null);
        viewChooseForums = null;
    }
}
