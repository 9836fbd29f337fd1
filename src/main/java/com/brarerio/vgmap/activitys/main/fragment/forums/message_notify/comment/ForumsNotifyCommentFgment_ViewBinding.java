/*
 * Looks up the fragment's five views by id in the inflated layout and stores them in its
 * package-visible fields, then sets those fields back to null on unbind. Each lookup passes a
 * field description, which findRequiredViewAsType uses in its error when a view is missing or has
 * the wrong type.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class ForumsNotifyCommentFgment_ViewBinding implements Unbinder {
    private ForumsNotifyCommentFgment target;

    /**
     * Must run on the UI thread, after the layout holding these ids has been inflated into source.
     */
    @UiThread
    public ForumsNotifyCommentFgment_ViewBinding(ForumsNotifyCommentFgment target, View source) {
        this.target = target;

        target.rvAllcomment = Utils.findRequiredViewAsType(source, R.id.rv_allcomment, "field 'rvAllcomment'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ForumsNotifyCommentFgment target = this.target;
        // The first unbind clears target, so a second call throws; each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvAllcomment = null;
        target.refreshLayout = null;
        target.noDataView = null;
        target.pb = null;
        target.rlRefresh = null;

    }
}
