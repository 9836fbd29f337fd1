/*
 * Finds each of the holder's view fields by id in the row layout and stores it in the matching
 * field of the target holder. Binding happens once, in the constructor. unbind later clears those
 * fields and the stored target, and it may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StoreIntroduceListViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private StoreIntroduceListViewHolder target;

    @UiThread
    public StoreIntroduceListViewHolder_ViewBinding(StoreIntroduceListViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when source lacks the id or the
        // view has a different type. A layout change therefore shows up here rather than as a null
        // field later.
        target.mImgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'mImgClassLogo'", ImageView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mTvStoreLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_top, "field 'mTvStoreLevelTop'", TextView.class);
        target.mTvStoreLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeLevel_info, "field 'mTvStoreLevelInfo'", TextView.class);
        target.mTvStoresignTop = Utils.findRequiredViewAsType(source, R.id.tv_storesign_top, "field 'mTvStoresignTop'", TextView.class);
        target.mTvStoresignInfo = Utils.findRequiredViewAsType(source, R.id.tv_storesign_info, "field 'mTvStoresignInfo'", TextView.class);
        target.mTvStoreDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_top, "field 'mTvStoreDetailTop'", TextView.class);
        target.mTvStoreDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_storeDetail_info, "field 'mTvStoreDetailInfo'", TextView.class);
        target.mLlMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'mLlMoveico'", LinearLayout.class);
        // mViewBottom is declared as a plain View, so findRequiredView only checks that the view
        // is present and does no type check.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
        target.mTvStoreSum = Utils.findRequiredViewAsType(source, R.id.tv_store_sum, "field 'mTvStoreSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreIntroduceListViewHolder target = this.target;
        // Guards against a repeated unbind, since target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row views be released while the holder object lives
        // on. Any use of these fields after this point throws a NullPointerException.
        target.mImgClassLogo = null;
        target.mTvStoreName = null;
        target.mImgDelete = null;
        target.mTvStoreLevelTop = null;
        target.mTvStoreLevelInfo = null;
        target.mTvStoresignTop = null;
        target.mTvStoresignInfo = null;
        target.mTvStoreDetailTop = null;
        target.mTvStoreDetailInfo = null;
        target.mLlMoveico = null;
        target.mViewBottom = null;
        target.mRelAll = null;
        target.mTvStoreSum = null;
    }
}
