/*
 * Holder for an empty child slot whose body is resized to a square once, at creation; binding adds
 * nothing to the base class.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class ChildInfoEmptyViewHolder extends SimpleViewHolder<AddPreferenceBean.StuListBean> {

    @BindView(R.id.body)
    LinearLayout body;

    public ChildInfoEmptyViewHolder(View itemView, ChildInfoAdapter adapter) {
        super(itemView, adapter);

        // Square item: half of (screen width - 55dp)
        int size = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dip2px(getContext(), 55.0F))* 0.5);
        // Worked example: on a 1080px-wide screen where 55dp converts to 165px, size is (int)
        // ((1080 - 165) * 0.5) = 457, since the cast drops the .5.
        ViewGroup.LayoutParams params = body.getLayoutParams();
        params.width = size;
        params.height = size;
        body.setLayoutParams(params);
    }

    @Override
    protected void bindData(AddPreferenceBean.StuListBean data) {
        super.bindData(data);
    }
}
