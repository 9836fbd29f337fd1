/*
 * Connects MyAssembleListViewHolder's annotated fields to the views inside a row and later
 * releases them. The constructor looks up each id under the row's root view and stores the typed
 * result in the holder; unbind clears the same fields and drops the holder reference, and only the
 * first unbind per binding succeeds.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MyAssembleListViewHolder_ViewBinding implements Unbinder {
  private MyAssembleListViewHolder target;

  @UiThread
  public MyAssembleListViewHolder_ViewBinding(MyAssembleListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change that drops or retypes one of these
    // ids fails at bind time rather than later as a null.
    target.mTvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'mTvPushTime'", TextView.class);
    target.mTvFinalType = Utils.findRequiredViewAsType(source, R.id.tv_final_type, "field 'mTvFinalType'", TextView.class);
    target.mImgAssemble = Utils.findRequiredViewAsType(source, R.id.img_assemble, "field 'mImgAssemble'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mRelToptitle = Utils.findRequiredViewAsType(source, R.id.rel_toptitle, "field 'mRelToptitle'", RelativeLayout.class);
    target.mImgJiage = Utils.findRequiredViewAsType(source, R.id.img_jiage, "field 'mImgJiage'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPricebefore = Utils.findRequiredViewAsType(source, R.id.tv_pricebefore, "field 'mTvPricebefore'", TextView.class);
    target.mTvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'mTvOname'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    // mViewBottom is declared as a plain View, so only the presence of the id is checked, not its
    // type.
    target.mViewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssembleListViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail with this exception instead
    // of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPushTime = null;
    target.mTvFinalType = null;
    target.mImgAssemble = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mRelToptitle = null;
    target.mImgJiage = null;
    target.mTvPrice = null;
    target.mTvPricebefore = null;
    target.mTvOname = null;
    target.mTvName = null;
    target.mTvCreateTime = null;
    target.mViewBottom = null;
  }
}
