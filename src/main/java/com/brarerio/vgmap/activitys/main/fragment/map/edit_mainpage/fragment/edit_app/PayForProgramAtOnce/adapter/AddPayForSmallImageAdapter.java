/*
 * Supplies the grid of picture tiles. Each new holder is inflated from one item layout and given
 * the three click callbacks held here.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppRemarkBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AddPayForSmallImageAdapter extends SimpleRecyclerAdapter<SmallAppRemarkBean> {

    private AddPayForSmallImageViewHolder.LongClickCallBack longClickCallBack;
    private AddPayForSmallImageViewHolder.ImageClickCallBack imageClickCallBack;
    private AddPayForSmallImageViewHolder.DelImageClickCallBack delImageClickCallBack;

    public void setLongClickCallBack(AddPayForSmallImageViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    public void setImageClickCallBack(AddPayForSmallImageViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setDelImageClickCallBack(AddPayForSmallImageViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    /**
     * The callbacks are read when a holder is created, not when it is clicked. The setters must
     * therefore run before the list first lays out; holders made earlier keep the old, possibly
     * null, references.
     */
    @Override
    public SimpleViewHolder<SmallAppRemarkBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params and the view is not
        // added to it here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_addclassimage_item_layout,parent,false);
        return new AddPayForSmallImageViewHolder(view,this, delImageClickCallBack, imageClickCallBack, longClickCallBack);
    }
}
