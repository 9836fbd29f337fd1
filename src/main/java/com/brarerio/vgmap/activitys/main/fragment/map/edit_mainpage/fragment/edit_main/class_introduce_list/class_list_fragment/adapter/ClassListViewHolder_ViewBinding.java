/*
 * Connects the views of a ClassListViewHolder row to its annotated fields and later releases them.
 * The constructor looks up every field's view by id in the row's root view; unbind sets the same
 * fields back to null and can run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter;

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

public class ClassListViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
     */
    private ClassListViewHolder mTarget;

    /**
     * Each lookup is required: a missing id or a view of another type makes Utils throw, and the
     * quoted field description names the field in that error.
     */
    @UiThread
    public ClassListViewHolder_ViewBinding(ClassListViewHolder target, View source) {
        mTarget = target;


        target.mTvClassSum = Utils.findRequiredViewAsType(source, R.id.tv_class_sum, "field 'mTvClassSum'", TextView.class);
        target.mImgClassLogo = Utils.findRequiredViewAsType(source, R.id.img_class_logo, "field 'mImgClassLogo'", ImageView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mTvClassLevelTop = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_top, "field 'mTvClassLevelTop'", TextView.class);
        target.mTvClassLevelInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLevel_info, "field 'mTvClassLevelInfo'", TextView.class);
        target.mTvClassLongTop = Utils.findRequiredViewAsType(source, R.id.tv_classLong_top, "field 'mTvClassLongTop'", TextView.class);
        target.mTvClassLongInfo = Utils.findRequiredViewAsType(source, R.id.tv_classLong_info, "field 'mTvClassLongInfo'", TextView.class);
        target.mTvClassDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_top, "field 'mTvClassDetailTop'", TextView.class);
        target.mTvClassDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_classDetail_info, "field 'mTvClassDetailInfo'", TextView.class);
        target.mLlMoveico = Utils.findRequiredViewAsType(source, R.id.ll_moveico, "field 'mLlMoveico'", LinearLayout.class);
        // mViewBottom is declared as a plain View, so it is fetched without a type cast.
        target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
        target.mRelAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'mRelAll'", RelativeLayout.class);
    }

    /**
     * Must be called at most once; a second call finds mTarget null and throws
     * IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        ClassListViewHolder target = mTarget;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing mTarget before nulling the fields is what lets a later call detect the cleared
        // binding.
        mTarget = null;


        // Releases every view reference held by the holder; code using these fields after this
        // point sees null.
        target.mTvClassSum = null;
        target.mImgClassLogo = null;
        target.mTvClassName = null;
        target.mImgDelete = null;
        target.mTvClassLevelTop = null;
        target.mTvClassLevelInfo = null;
        target.mTvClassLongTop = null;
        target.mTvClassLongInfo = null;
        target.mTvClassDetailTop = null;
        target.mTvClassDetailInfo = null;
        target.mLlMoveico = null;
        target.mViewBottom = null;
        target.mRelAll = null;
    }
}
