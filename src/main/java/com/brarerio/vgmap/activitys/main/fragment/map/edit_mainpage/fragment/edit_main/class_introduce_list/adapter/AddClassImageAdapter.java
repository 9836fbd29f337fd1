/*
 * Recycler adapter that builds AddClassImageViewHolder items for AddClassImageData from
 * recyclerview_addclassimage_item_layout. It holds four callbacks set through its setters and
 * passes their current values to each holder's constructor. Because the holder keeps its own
 * copies, a setter only reaches holders created after it is called. The holder calls every
 * callback without a null check, so all four should be set before the list first lays out.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * desc:上传视频图片adapter
 */

public class AddClassImageAdapter extends SimpleRecyclerAdapter<AddClassImageData> {

    private AddClassImageViewHolder.LongClickCallBack longClickCallBack;
    private AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack;
    private AddClassImageViewHolder.ImageClickCallBack imageClickCallBack;
    private AddClassImageViewHolder.imageDescCallBack imageDescCallBack;


    public void setLongClickCallBack(AddClassImageViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    public void setDelImageClickCallBack(AddClassImageViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    public void setImageClickCallBack(AddClassImageViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setImageDescCallBack(AddClassImageViewHolder.imageDescCallBack imageDescCallBack) {
        this.imageDescCallBack = imageDescCallBack;
    }

    @Override
    public SimpleViewHolder<AddClassImageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes this adapter as the holder's adapter; the holder casts it back to
        // AddClassImageAdapter.
        return new AddClassImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_addclassimage_item_layout, parent, false), this, delImageClickCallBack, imageClickCallBack, imageDescCallBack, longClickCallBack);
    }
}
