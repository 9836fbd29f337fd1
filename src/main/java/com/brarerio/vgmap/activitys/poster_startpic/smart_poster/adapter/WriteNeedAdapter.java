/*
 * Builds the upload-image grid: it inflates one WriteNeedViewHolder per PublishUploadImageData
 * from list_item_interact_publish_image. It holds two public callbacks that the holders call when
 * an image or its delete button is tapped. Both setters must be called before any tap, because the
 * holders call the callbacks directly without checking for null.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.PublishUploadImageData;

public class WriteNeedAdapter extends SimpleRecyclerAdapter<PublishUploadImageData> {


    public ImageClickCallBack imageClickCallBack;

    public ImageDelClickCallBack imageDelClickCallBack;


    public void setImageClickCallBack(ImageClickCallBack i) {
        imageClickCallBack = i;
    }

    public void setImageDelClickCallBack(ImageDelClickCallBack d) {
        imageDelClickCallBack = d;
    }

    @Override
    public SimpleViewHolder<PublishUploadImageData> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WriteNeedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_publish_image, parent, false), this);
    }

    /**
     * realImageClick is for tiles showing a real image. defaultClick is for the default "upload"
     * tile, and it gets no item.
     */
    public interface ImageClickCallBack {
        void realImageClick(PublishUploadImageData imagePath, WriteNeedViewHolder imageView);

        void defaultClick();
    }

    public interface ImageDelClickCallBack {
        void delImageClick(PublishUploadImageData imagePath, WriteNeedViewHolder imageView);
    }

}
