/*
 * Row holder for one province. Each bind reads LastProvinceAdapter's selected position, activates
 * the text and shows the check image when it equals this row's adapter position, and hides the
 * image otherwise. It then sets the province name.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

/**
 * Province row; views are looked up by hand and the base bindData is not called.
 */
public class LastProvinceViewHolder extends SimpleViewHolder<LocationBean> {

    private int mPosition = -1;

    private SimpleRecyclerAdapter<LocationBean> mAdapter;


    private TextView tvContent;
    private ImageView imgSelected;

    public LastProvinceViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<LocationBean> adapter) {
        super(itemView, adapter);
        this.mAdapter = adapter;

        // Found once per holder, so a recycled row reuses the same views across binds.
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        imgSelected = (ImageView) itemView.findViewById(R.id.img_selected);
    }


    @Override
    protected void bindData(LocationBean itemData) {
        mPosition = ((LastProvinceAdapter)mAdapter).getSelected();
        // For example, after setSelected(3) only the row at position 3 shows the check image.
        if(getAdapterPosition() == mPosition ){
            tvContent.setActivated(true);
            imgSelected.setVisibility(View.VISIBLE);
        }else{
            tvContent.setActivated(false);
            imgSelected.setVisibility(View.GONE);
        }
        tvContent.setText(itemData.getSname());
    }


}
