/*
 * Connects each bound view field of SpeTopicOrgFragment to its view in the inflated layout, and
 * releases those references again. The constructor looks up every id in the source view and casts
 * it, failing if a view is missing or of the wrong type. unbind then clears the target and every
 * field, and can run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.st_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

@SuppressWarnings("unchecked")
public class SpeTopicOrgFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and marks the binding as cleared.
     */
    private SpeTopicOrgFragment target;

    @UiThread
    public SpeTopicOrgFragment_ViewBinding(SpeTopicOrgFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RelativeLayout.class);
        target.indexRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'indexRefresh'", LinearLayout.class);
        target.specRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'specRefresh'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
        target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeTopicOrgFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding views after its layout is
        // gone.
        target.refreshLayout = null;
        target.indexRefresh = null;
        target.specRefresh = null;
        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.tvHint = null;
        target.tvLocation = null;
        target.tvSpecName = null;
        target.rlHint = null;
        target.progressBar = null;
    }
}
