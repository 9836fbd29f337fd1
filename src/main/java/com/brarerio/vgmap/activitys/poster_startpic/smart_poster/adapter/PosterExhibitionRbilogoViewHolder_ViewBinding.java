/*
 * Connects a PosterExhibitionRbilogoViewHolder to its item view using ButterKnife. The constructor
 * finds each view by id and reads three colours from resources. unbind later clears the view
 * references, and it may be called only once.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PosterExhibitionRbilogoViewHolder_ViewBinding implements Unbinder {
    private PosterExhibitionRbilogoViewHolder target;

    @UiThread
    public PosterExhibitionRbilogoViewHolder_ViewBinding(PosterExhibitionRbilogoViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name is used in that error message.
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.tvNameAndSum = Utils.findRequiredViewAsType(source, R.id.tv_nameAndSum, "field 'tvNameAndSum'", TextView.class);
        target.tvCallDescribe = Utils.findRequiredViewAsType(source, R.id.tv_callnum, "field 'tvCallDescribe'", TextView.class);
        // The colours come from the view's own context, so they follow that context's theme and
        // configuration. They are plain ints, so unbind leaves them unchanged.
        Context context = source.getContext();
        target.shuliang = ContextCompat.getColor(context, R.color.weilai_color_103);
        target.sumcolor = ContextCompat.getColor(context, R.color.weilai_color_blueFF);
        target.titleColor = ContextCompat.getColor(context, R.color.job_space_share_txt_color_2);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterExhibitionRbilogoViewHolder target = this.target;
        // target is set to null on the first unbind, so calling unbind again throws instead of
        // failing without notice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName2 = null;
        target.tvAddress = null;
        target.imgCode = null;
        target.imgLogo = null;
        target.rlLogo = null;
        target.rlCode = null;
        target.rlMain = null;
        target.tvNameAndSum = null;
        target.tvCallDescribe = null;
    }
}
