/*
 * Binds the four view fields of AttentionOrgFragment to their layout views after the base list
 * fragment's bindings are set up, and sets them back to null on unbind.
 */
package com.brarerio.vgmap.activitys.attention_org;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseListFragment_ViewBinding;
import com.brarerio.vgmap.weigets.TopBar;

public class AttentionOrgFragment_ViewBinding extends BaseListFragment_ViewBinding{

    private AttentionOrgFragment target;

    @UiThread
    public AttentionOrgFragment_ViewBinding(AttentionOrgFragment target, View view) {
        super(target, view);
        this.target=target;
        // Each lookup throws, naming the field, if the view is missing or is of another type.
        target.topBar = Utils.findRequiredViewAsType(view, R.id.top, "field 'topBar'", TopBar.class);
        target.tvNum = Utils.findRequiredViewAsType(view, R.id.tv_org_num, "field 'tvNum'", TextView.class);
        target.llRefresh = Utils.findRequiredViewAsType(view, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AttentionOrgFragment target = this.target;
        // A second unbind throws; this class's fields are cleared before super.unbind releases the
        // base bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBar = null;
        target.tvNum = null;
        target.llRefresh = null;
        target.llNoData = null;
        super.unbind();
    }
}
