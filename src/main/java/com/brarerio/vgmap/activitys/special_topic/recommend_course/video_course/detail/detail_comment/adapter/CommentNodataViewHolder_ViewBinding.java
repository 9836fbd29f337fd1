/*
 * Binds CommentNodataViewHolder's noDataView to the view with id no_data_view inside the row, and
 * clears it again in unbind(). unbind() may run only once: the target is nulled first, so a second
 * call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class CommentNodataViewHolder_ViewBinding implements Unbinder{

    private CommentNodataViewHolder target;

    @UiThread
    public CommentNodataViewHolder_ViewBinding(CommentNodataViewHolder target, View source){
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not a NoDataView,
        // naming the field in the message.
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view,
                "field 'noDataView'", NoDataView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentNodataViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noDataView = null;
    }
}
