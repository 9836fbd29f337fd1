/*
 * Binds one SiteBean row, showing its sname and marking it when its adapter position equals the
 * index held by the owning AreaLocationAdapter. The index is read on every bind, so a row's look
 * changes only when it is rebound.
 */
package com.brarerio.vgmap.activitys.location_select.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class AreaLocationViewHolder extends SimpleViewHolder<LocationBean.CityBean.SiteBean> {

    private  int mPosition = -1;

    private SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean> mAdapter;
    private TextView tvContent;
    private ImageView imgSelected;

    public AreaLocationViewHolder(View view, @Nullable SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean> adapter) {
        super(view, adapter);
        mAdapter = adapter;
        tvContent = view.findViewById(R.id.tv_content);
        imgSelected = view.findViewById(R.id.img_selected);
    }

    @Override
    protected void bindData(LocationBean.CityBean.SiteBean bean) {
        // The holder must have been built with an AreaLocationAdapter, as that adapter's
        // onCreateViewHolder does, or this cast fails.
        mPosition = ((AreaLocationAdapter) mAdapter).getSelected();

        // Both branches set state because holders are reused. With selection 2, the row at 2 is
        // activated with its check shown, and a recycled holder moved to 4 has both cleared.
        if(getAdapterPosition() == mPosition){
            tvContent.setActivated(true);
            imgSelected.setVisibility(View.VISIBLE);
        }else{
            tvContent.setActivated(false);
            imgSelected.setVisibility(View.GONE);
        }
        tvContent.setText(bean.getSname());

    }
}
