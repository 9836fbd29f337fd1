/*
 * Builds rows for the editable list of main-page slides, each an OrgBasicMainImageViewHolder
 * inflated from recyclerview_item_mainpage_bigimage_layout. The holders read the two public
 * listener fields at click time rather than at creation, so the listeners can be set or replaced
 * at any point before a tap.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.AddMainPageData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class OrgBasicMainImageAdapter extends SimpleRecyclerAdapter<AddMainPageData> {

    public ImgListener imgListener;

    public DelListener delListener;

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    @Override
    public SimpleViewHolder<AddMainPageData> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrgBasicMainImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_mainpage_bigimage_layout, parent, false), OrgBasicMainImageAdapter.this);

    }

    /**
     * onClickButton serves the default add item; onClickImg and onLongClick carry the tapped slide
     * and its holder.
     */
    public interface ImgListener {
        void onClickImg(AddMainPageData data, OrgBasicMainImageViewHolder holder);

        void onLongClick(AddMainPageData data, OrgBasicMainImageViewHolder holder);

        void onClickButton();
    }

    public interface DelListener {
        void onClick(AddMainPageData data, OrgBasicMainImageViewHolder holder);
    }
}
