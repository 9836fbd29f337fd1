/*
 * Binds the screen's views by hand, in the style of ButterKnife. The constructor looks up each
 * required view by id in source (the window's decor view by default), stores it in the activity's
 * fields, and attaches a debounced click listener to the forum chooser row that calls
 * onViewClicked. It also resolves the two colour fields. unbind clears the fields and the
 * listener, and can run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class PublishAskAnswerActivity_ViewBinding implements Unbinder{

    private PublishAskAnswerActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View viewChooseForums;

    @UiThread
    public PublishAskAnswerActivity_ViewBinding(PublishAskAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishAskAnswerActivity_ViewBinding(final PublishAskAnswerActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout missing any of these ids makes binding fail instead
        // of leaving a field null.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etUplaodText = Utils.findRequiredViewAsType(source, R.id.et_uplaod_text, "field 'etUplaodText'", EditText.class);
        target.rvImageVideo = Utils.findRequiredViewAsType(source, R.id.rv_image_video, "field 'rvImageVideo'", RecyclerView.class);
        target.tvChangeForums = Utils.findRequiredViewAsType(source, R.id.tv_change_forums, "field 'tvChangeForums'", TextView.class);
        target.tvForumsName = Utils.findRequiredViewAsType(source, R.id.tv_forums_name, "field 'tvForumsName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_forums, "field 'llChooseForums' and method 'onViewClicked'");
        target.llChooseForums = Utils.castView(view, R.id.ll_choose_forums, "field 'llChooseForums'", LinearLayout.class);
        viewChooseForums = view;
        // DebouncingOnClickListener drops rapid repeat taps, so selectForumsOperate is not
        // triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center,
                "field 'llCenter'", LinearLayout.class);

        // The colours are resolved against the source view's Context, so they follow that
        // context's resources.
        Context context = source.getContext();
        target.blueColor = ContextCompat.getColor(context, R.color.colorAccent);
        target.greyColor = ContextCompat.getColor(context, R.color.color_110);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishAskAnswerActivity target = this.target;
        // Nulling target first makes a second unbind call throw IllegalStateException instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.etTitle = null;
        target.etUplaodText = null;
        target.rvImageVideo = null;
        target.tvChangeForums = null;
        target.tvForumsName = null;
        target.llChooseForums = null;
        target.llCenter = null;

        // The listener is detached before the reference is dropped, so the row no longer calls
        // into the released activity.
        viewChooseForums.setOnClickListener(null);
        viewChooseForums = null;

    }


}
