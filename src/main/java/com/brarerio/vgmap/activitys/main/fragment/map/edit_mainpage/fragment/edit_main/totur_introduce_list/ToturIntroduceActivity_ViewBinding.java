/*
 * Connects ToturIntroduceActivity's view fields to views in the layout and clears them again
 * afterwards. The constructor finds each id under the source view, casts it to the field's type,
 * and stores it on the activity; it also resolves the gray color from resources. unbind must be
 * called at most once and nulls every view field.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class ToturIntroduceActivity_ViewBinding implements Unbinder {
    private ToturIntroduceActivity target;

    @UiThread
    public ToturIntroduceActivity_ViewBinding(ToturIntroduceActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToturIntroduceActivity_ViewBinding(ToturIntroduceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts the view. The quoted field name labels
        // the failure when the id is missing or the type does not match.
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
        target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.tvToturSum = Utils.findRequiredViewAsType(source, R.id.tv_totur_sum, "field 'tvToturSum'", TextView.class);
        target.rvTotur = Utils.findRequiredViewAsType(source, R.id.rv_totur, "field 'rvTotur'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);

        Context context = source.getContext();
        // The color is resolved once from the source view's context and copied into the int field.
        target.grayColor = ContextCompat.getColor(context, R.color.color_107);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToturIntroduceActivity target = this.target;
        // A second call throws, because target is set to null on the first call before the fields
        // are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // grayColor is a primitive, so it is not reset here; only the view references are
        // released.
        target.pb = null;
        target.rlRefresh = null;
        target.topOrgBar = null;
        target.imgNoData = null;
        target.tvNoData = null;
        target.llNoData = null;
        target.tvToturSum = null;
        target.rvTotur = null;
        target.srl = null;
    }
}
