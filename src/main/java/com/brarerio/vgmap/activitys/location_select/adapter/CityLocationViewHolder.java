/*
 * Binds one CityBean row: it sets the sname text, then activates the text and shows the check
 * image only when the row's adapter position matches the CityLocationAdapter's selected index. The
 * selection is fetched fresh each bind.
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

public class CityLocationViewHolder extends SimpleViewHolder<LocationBean.CityBean> {

    private  int mPosition = -1;

    private SimpleRecyclerAdapter<LocationBean.CityBean> mAdapter;
    private TextView tvContent;
    private ImageView imgSelected;

    public CityLocationViewHolder(View view, @Nullable SimpleRecyclerAdapter<LocationBean.CityBean> adapter) {
        super(view, adapter);
        mAdapter = adapter;
        tvContent = view.findViewById(R.id.tv_content);
        imgSelected = view.findViewById(R.id.img_selected);
    }

    @Override
    protected void bindData(LocationBean.CityBean bean) {
        // The cast holds only for holders created by CityLocationAdapter, which passes itself as
        // the adapter.
        mPosition = ((CityLocationAdapter) mAdapter).getSelected();

        // Reused holders keep old view state, so each bind sets it explicitly. If the selection is
        // 0, only the first row shows the check, and every other row hides it with GONE.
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
