/*
 * Supplies rows for the place list, inflating one layout per row and giving each view holder the
 * shared KeyWordData. setKeyWord must be called before rows are created, since each holder keeps
 * the reference it receives. Because it is the same object, later keyword changes still reach
 * existing holders.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearByLocationItemBean;

/**
 * 当前位置
 *
 */
public class LocationCurrentAdapter extends SimpleRecyclerAdapter<NearByLocationItemBean>{

    private KeyWordData keyWord;

    public void setKeyWord(KeyWordData keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public SimpleViewHolder<NearByLocationItemBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_location_direction_item, parent,false);
        return new LocationCurrentViewHolder(view,this,keyWord);
    }
}
