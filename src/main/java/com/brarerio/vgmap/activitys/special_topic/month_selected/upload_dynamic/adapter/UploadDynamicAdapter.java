/*
 * Supplies RecyclerView rows for a grid of ForumsPublishAdapterData items. Each row is inflated
 * from the picture-text item layout and wrapped in an UploadDynamicViewHolder. The adapter passes
 * that holder itself and the four click callbacks set on it beforehand.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.upload_dynamic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;

public class UploadDynamicAdapter extends SimpleRecyclerAdapter<ForumsPublishAdapterData> {
    /**
     * Callbacks are read only when a holder is created, so a setter called after rows exist does
     * not reach those holders.
     */
    private UploadDynamicViewHolder.DelImageClickCallBack delImageClickCallBack;
    private UploadDynamicViewHolder.ImageClickCallBack imageClickCallBack;
    private UploadDynamicViewHolder.imageDescCallBack imageDescCallBack;
    public UploadDynamicViewHolder.LongClickCallBack longClickCallBack;
    public void setDelImageClickCallBack(UploadDynamicViewHolder.DelImageClickCallBack delImageClickCallBack1){
        this.delImageClickCallBack=delImageClickCallBack1;
    }
    public void setImageClickCallBack(UploadDynamicViewHolder.ImageClickCallBack imageClickCallBack1){
        this.imageClickCallBack=imageClickCallBack1;
    }
    public void setImageDescCallBack(UploadDynamicViewHolder.imageDescCallBack imageDescCallBack1){
        this.imageDescCallBack=imageDescCallBack1;
    }
    public void setLongClickCallBack(UploadDynamicViewHolder.LongClickCallBack longClickCallBack1){
        this.longClickCallBack=longClickCallBack1;
    }

    @Override
    public SimpleViewHolder<ForumsPublishAdapterData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UploadDynamicViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_publish_pictext_item_layout, parent, false),
                this,delImageClickCallBack,imageClickCallBack,imageDescCallBack,longClickCallBack);
    }
}
