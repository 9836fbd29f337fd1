/*
 * Binds the eight views of a three-image news row to the fields of a NewsThreeImageViewHolder, and
 * clears those fields again. The constructor finds each view by id under the given root with
 * Butter Knife's findRequiredViewAsType, which throws if a view is missing or has another type;
 * unbind then nulls every bound field.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class NewsThreeImageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null means the bindings were already cleared.
     */
    private NewsThreeImageViewHolder target;

    @UiThread
    public NewsThreeImageViewHolder_ViewBinding(NewsThreeImageViewHolder target, View source) {
        this.target = target;

        // Each lookup searches only under source, so the item layout must hold every one of these
        // ids.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsThreeImageViewHolder target = this.target;
        // A second unbind call throws instead of silently doing nothing, because target was set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any further unbind call hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.imgOne = null;
        target.imgTwo = null;
        target.imgThree = null;
        target.tvOrgName = null;
        target.tvCreateName = null;
        target.tvTime = null;
        target.llImgs = null;
    }
}
