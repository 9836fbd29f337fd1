/*
 * Binds the fragment's rl_refresh and ll_no_data layouts by id after the base binding has run.
 * unbind nulls both fields and then delegates to the base. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.brarerio.vgmap.activitys.org_comment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;

public class OrgCommentListFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private OrgCommentListFragment target;

    @UiThread
    public OrgCommentListFragment_ViewBinding(OrgCommentListFragment target, View source) {
        // The base binding runs first, before this class's own fields are looked up.
        super(target, source);
        this.target = target;

        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrgCommentListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind fails at the check above.
        this.target = null;

        target.llRefresh = null;
        target.llNoData = null;

        // The base unbind runs last, after this class's fields are cleared.
        super.unbind();
    }
}
