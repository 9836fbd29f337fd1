/*
 * Recycler adapter for AddClassImageData that builds AddStoreImageViewHolder items from
 * recyclerview_addclassimage_item_layout, the same item layout AddClassImageAdapter uses. It keeps
 * four callbacks typed by AddStoreImageViewHolder's interfaces and hands their current values to
 * each new holder. Reassigning a field here does not change what earlier holders already received,
 * so set the callbacks before holders are created.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.AddClassImageData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * desc:照片墙
 */

public class AddStoreImageAdapter extends SimpleRecyclerAdapter<AddClassImageData> {

    //删除回调
    private AddStoreImageViewHolder.DelImageClickCallBack delImageClickCallBack;

    //点击事件回调
    private AddStoreImageViewHolder.ImageClickCallBack imageClickCallBack;

    //描述回调
    private AddStoreImageViewHolder.imageDescCallBack imageDescCallBack;

    //长按回调
    private AddStoreImageViewHolder.LongClickCallBack longClickCallBack;

    public void setDelImageClickCallBack(AddStoreImageViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    public void setImageClickCallBack(AddStoreImageViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setImageDescCallBack(AddStoreImageViewHolder.imageDescCallBack imageDescCallBack) {
        this.imageDescCallBack = imageDescCallBack;
    }

    public void setLongClickCallBack(AddStoreImageViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<AddClassImageData> onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passes this adapter and then the callbacks in delete, click, description, long-press
      // order.
      return   new AddStoreImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_addclassimage_item_layout, parent, false), this, delImageClickCallBack, imageClickCallBack,imageDescCallBack,longClickCallBack);
    }
}
