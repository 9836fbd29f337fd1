/*
 * Wires the comment fragment to its layout and reverses the wiring on unbind. The constructor
 * looks up each required view in source and stores it in the matching fragment field. The send
 * button and publish bar also get debouncing click listeners that call onViewClicked, and those
 * two views are kept here so unbind can remove the listeners. unbind clears target first, then
 * nulls every bound field and detaches both listeners.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class CourseDetailCommentFragment_ViewBinding implements Unbinder {
    private CourseDetailCommentFragment target;

    private View viewCommentSend;
    private View viewPublishComment;

    @UiThread
    public CourseDetailCommentFragment_ViewBinding(final CourseDetailCommentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // description string appears in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llTopRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'llTopRefresh'", LinearLayout.class);
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'onViewClicked'");
        target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
        viewCommentSend = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_publish_comment, "field 'llPublishComment' and method 'onViewClicked'");
        target.llPublishComment = Utils.castView(view, R.id.ll_publish_comment, "field 'llPublishComment'", LinearLayout.class);
        viewPublishComment = view;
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
        CourseDetailCommentFragment target = this.target;
        // Clearing target on the first call makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.llTopRefresh = null;
        target.etCommentContent = null;
        target.tvCommentSend = null;
        target.tvWriteComment = null;
        target.llPublishComment = null;

        // The listeners are removed through the views kept in this class, because the fragment's
        // fields were already nulled above.
        viewCommentSend.setOnClickListener(null);
        viewCommentSend = null;
        viewPublishComment.setOnClickListener(null);
        viewPublishComment = null;
    }
}
