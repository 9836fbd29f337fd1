/*
 * Adapter for the publish list of pictures and videos, where each row is a
 * PublishPicTextViewHolder inflated from the pic-text item layout. The four callbacks are stored
 * by the setters and handed to each holder when it is created. The setters must therefore run
 * before the list first builds its holders; a holder keeps the callbacks it was given.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;

/**
 * Description:图文
 */
public class PublishPicTextAdapter extends SimpleRecyclerAdapter<ForumsPublishAdapterData> {

    private PublishPicTextViewHolder.DelImageClickCallBack delImageClickCallBack;
    private PublishPicTextViewHolder.ImageClickCallBack imageClickCallBack;
    private PublishPicTextViewHolder.imageDescCallBack imageDescCallBack;
    public PublishPicTextViewHolder.LongClickCallBack longClickCallBack;

    public void setDelImageClickCallBack(PublishPicTextViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    public void setImageClickCallBack(PublishPicTextViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setImageDescCallBack(PublishPicTextViewHolder.imageDescCallBack imageDescCallBack) {
        this.imageDescCallBack = imageDescCallBack;
    }

    public void setLongClickCallBack(PublishPicTextViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ForumsPublishAdapterData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the adapter
        // also passes itself as the holder's adapter.
        return new PublishPicTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_publish_pictext_item_layout, parent, false),
                this,delImageClickCallBack,imageClickCallBack,imageDescCallBack,longClickCallBack);
    }
}
