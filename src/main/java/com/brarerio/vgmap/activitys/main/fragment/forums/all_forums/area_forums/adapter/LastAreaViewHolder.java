/*
 * Row holder for one area. On bind it asks its LastAreaAdapter for the selected position. If that
 * matches its own adapter position, it activates the text and shows the check image; otherwise it
 * deactivates the text and hides the image.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.LocationBean;

public class LastAreaViewHolder extends SimpleViewHolder<LocationBean.CityBean.SiteBean> {

    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.colorPrimaryDark)
    int blackColor;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_selected)
    ImageView imgSelected;

    private SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean> madapter;

    private int mPosition = -1 ;
    public LastAreaViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<LocationBean.CityBean.SiteBean> adapter) {
        super(itemView, adapter);
        this.madapter = adapter;
    }

    @Override
    protected void bindData(LocationBean.CityBean.SiteBean itemData) {
        super.bindData(itemData);
        // The cast needs the holder to have been created by LastAreaAdapter, which passes itself
        // in.
        mPosition = ((LastAreaAdapter)madapter).getSelected();
        // For example, with selection 2 only the row at adapter position 2 is highlighted, and
        // with the default -1 no row is.
        if(getAdapterPosition() == mPosition){
            tvContent.setActivated(true);
            imgSelected.setVisibility(View.VISIBLE);
        }else{
            tvContent.setActivated(false);
            imgSelected.setVisibility(View.GONE);
        }
        tvContent.setText(itemData.getSname());
    }


}
