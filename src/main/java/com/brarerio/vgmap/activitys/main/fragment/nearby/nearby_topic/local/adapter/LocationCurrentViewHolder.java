/*
 * Fills one place row. Name and address are drawn with TextViewUtil.setKeyWordLight, using
 * keyColor and the shared keyword, and a check image shows when the item is flagged as selected.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.local.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.KeyWordData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.NearByLocationItemBean;
import com.brarerio.vgmap.utils.TextViewUtil;

public class LocationCurrentViewHolder extends SimpleViewHolder<NearByLocationItemBean> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_selected)
    ImageView imgSelected;

    @BindColor(R.color.color_001)
    int keyColor;

    private KeyWordData mKeyWordData;

    public LocationCurrentViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByLocationItemBean> adapter,
                                     KeyWordData keyWordData) {
        super(itemView, adapter);
        mKeyWordData = keyWordData;
    }

    @Override
    protected void bindData(NearByLocationItemBean item) {
        NearByLocationItemBean nearByLocationItemBean = item;
        // Rows whose name is empty are left untouched. For the others, an empty address hides the
        // address line, and a non-empty one sets it visible again, since a reused row may have
        // hidden it.
        if (!TextUtils.isEmpty(nearByLocationItemBean.name)){
            TextViewUtil.setKeyWordLight(keyColor, nearByLocationItemBean.name, mKeyWordData, tvName);
            if(TextUtils.isEmpty(nearByLocationItemBean.address)) {
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                TextViewUtil.setKeyWordLight(keyColor, nearByLocationItemBean.address, mKeyWordData, tvAddress);
            }
            //如果当前选中就显示
            imgSelected.setVisibility(nearByLocationItemBean.isSelected? View.VISIBLE:View.GONE);
        }
    }
}
