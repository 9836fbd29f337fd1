/*
 * Fills the ten @BindView fields of a TextShowMainView from a view tree. Each view is looked up by
 * id and, except for viewBottom, checked against its declared class. ButterKnife.bind(this, view)
 * in TextShowMainView creates it with the inflated layout as source, and returns this instance as
 * the Unbinder. unbind drops the target and nulls all ten fields; calling it twice throws
 * IllegalStateException.
 */
package com.brarerio.vgmap.weigets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class TextShowMainView_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind.
     */
    private TextShowMainView target;

    @UiThread
    public TextShowMainView_ViewBinding(TextShowMainView target) {
        // Uses the target as its own source tree.
        this(target, target);
    }

    @UiThread
    public TextShowMainView_ViewBinding(TextShowMainView target, View source) {
        this.target = target;

        // A missing id or a wrong view class makes the lookup throw, with the quoted description
        // naming the field.
        target.tvLeftStar = Utils.findRequiredViewAsType(source, R.id.tv_left_star, "field 'tvLeftStar'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_titleRight, "field 'imgTitleRight'", ImageView.class);
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'imgRedPoint'", ImageView.class);
        target.tvRightHint = Utils.findRequiredViewAsType(source, R.id.tv_right_hint, "field 'tvRightHint'", TextView.class);
        target.imgRightLogo = Utils.findRequiredViewAsType(source, R.id.img_right_logo, "field 'imgRightLogo'", ImageView.class);
        // Plain lookup, since viewBottom is declared as View.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
        target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextShowMainView target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any setter on the target that touches these fields hits null.
        target.tvLeftStar = null;
        target.tvTitle = null;
        target.imgTitleRight = null;
        target.imgRightArrow = null;
        target.imgRedPoint = null;
        target.tvRightHint = null;
        target.imgRightLogo = null;
        target.viewBottom = null;
        target.rlBody = null;
        target.mTvRedCount = null;

    }


}
