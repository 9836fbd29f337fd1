/*
 * Connects HeadGoodsViewHolder's annotated fields to views in its row. The constructor looks up
 * each id in the source view and assigns it to the matching field, and unbind clears the same
 * fields. One binding object serves one holder, and unbind may run only once; a second call
 * throws.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class HeadGoodsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
     */
    private HeadGoodsViewHolder target;

    @UiThread
    public HeadGoodsViewHolder_ViewBinding(HeadGoodsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or its view is not
        // of the given class, and the quoted field name appears in that error. A field added to
        // the holder with @BindView is set only if it also gets a line here.
        target.mImgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'mImgGoodsLogo'", ImageView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvProduceInfo = Utils.findRequiredViewAsType(source, R.id.tv_produce_info, "field 'mTvProduceInfo'", TextView.class);
        target.mLlProduce = Utils.findRequiredViewAsType(source, R.id.ll_produce, "field 'mLlProduce'", LinearLayout.class);
        target.mTvSuitInfo = Utils.findRequiredViewAsType(source, R.id.tv_suit_info, "field 'mTvSuitInfo'", TextView.class);
        target.mLlSuitItem = Utils.findRequiredViewAsType(source, R.id.ll_suit_item, "field 'mLlSuitItem'", LinearLayout.class);
        target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
        target.mTvInsideDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_inside_discuss, "field 'mTvInsideDiscuss'", TextView.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field before clearing means a repeated call
        // hits the check and throws instead of clearing twice.
        HeadGoodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the holder's references to the row's views.
        target.mImgGoodsLogo = null;
        target.mTvPrice = null;
        target.mTvGoodsName = null;
        target.mTvProduceInfo = null;
        target.mLlProduce = null;
        target.mTvSuitInfo = null;
        target.mLlSuitItem = null;
        target.mTvSummary = null;
        target.mTvInsideDiscuss = null;
        target.mImgBack = null;
        target.mLlPrice = null;
    }
}
