/*
 * Binds OrgEditLabelFragment's four view fields by resource id when its layout is bound, and sets
 * them back to null in unbind. ButterKnife's findRequiredViewAsType fails if an id is missing from
 * the layout or its view has another type; the quoted text names the field in that error. unbind
 * works only once: a second call throws because target is already null.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgEditLabelFragment_ViewBinding implements Unbinder {
    private OrgEditLabelFragment target;

    @UiThread
    public OrgEditLabelFragment_ViewBinding(OrgEditLabelFragment target, View source) {
        this.target = target;

        target.recyclerMyLabel = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_label, "field 'recyclerMyLabel'", RecyclerView.class);
        target.recyclerChooseLabel = Utils.findRequiredViewAsType(source, R.id.recyclerview_choose_org, "field 'recyclerChooseLabel'", RecyclerView.class);
        target.llMoreLabelTitle = Utils.findRequiredViewAsType(source, R.id.ll_more_label_title, "field 'llMoreLabelTitle'", LinearLayout.class);
        target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrgEditLabelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeated unbind hits the check above.
        this.target = null;

        // After this the fragment's view fields are null, which the null checks in
        // setLlMoreLabelTitleStatus and removeRefreshLayout guard against.
        target.recyclerMyLabel = null;
        target.recyclerChooseLabel = null;
        target.llMoreLabelTitle = null;
        target.llRefresh = null;
    }
}
