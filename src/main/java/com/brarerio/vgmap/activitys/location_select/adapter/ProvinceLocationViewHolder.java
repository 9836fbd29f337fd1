/*
 * Binds one LocationBean row by writing its sname and, when the row's adapter position equals the
 * ProvinceLocationAdapter's selected index, activating the text and showing the check image. The
 * selected index is read again on each bind.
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

public class ProvinceLocationViewHolder extends SimpleViewHolder<LocationBean> {

    private  int mPosition = -1;

    private SimpleRecyclerAdapter<LocationBean> mAdapter;
    private TextView tvContent;
    private ImageView imgSelected;

    public ProvinceLocationViewHolder(View view, @Nullable SimpleRecyclerAdapter<LocationBean> adapter) {
        super(view, adapter);
        mAdapter = adapter;
        tvContent = view.findViewById(R.id.tv_content);
        imgSelected = view.findViewById(R.id.img_selected);
    }

    @Override
    protected void bindData(LocationBean bean) {
        // This works only when the holder was created by ProvinceLocationAdapter, which hands
        // itself in, and any other adapter fails the cast.
        mPosition = ((ProvinceLocationAdapter) mAdapter).getSelected();

        // Each branch fully sets the view state, so a reused holder never keeps an old check. With
        // selection 1, only position 1 shows the image.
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
