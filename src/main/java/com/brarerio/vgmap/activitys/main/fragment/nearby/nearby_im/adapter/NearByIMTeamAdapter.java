/*
 * Builds team list rows, handing each new view holder the keyword data used to highlight matches
 * in the team name.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NearByIMTeamAdapter extends SimpleRecyclerAdapter<NearByIMListBean.Item> {

    /**
     * Each holder receives this reference when it is created. Calling setKeyWord later does not
     * reach holders that already exist.
     */
    private KeyWordData mKeyWordData;

    @Override
    public SimpleViewHolder<NearByIMListBean.Item> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearByIMTeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_im_group, parent, false), this, mKeyWordData);
    }

    public void setKeyWord(KeyWordData keyWordData) {
        mKeyWordData = keyWordData;
    }
}
