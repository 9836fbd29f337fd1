/*
 * Feeds the post-composing picture grid by creating a PublishAskAnswerViewHolder for each
 * ForumsPublishAdapterData item, all from one item layout. The four setters only store listeners,
 * and each listener is handed to a holder when that holder is created. They therefore have to be
 * set before the list first lays out, and any listener left unset reaches the holder as null.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishAdapterData;

/**
 * 手机端发帖界面的适配器
 */
public class PublishAskAnswerAdapter extends SimpleRecyclerAdapter<ForumsPublishAdapterData> {

    private PublishAskAnswerViewHolder.DelImageClickCallBack delImageClickCallBack;

    private PublishAskAnswerViewHolder.ImageClickCallBack imageClickCallBack;

    private PublishAskAnswerViewHolder.imageDescCallBack imageDescCallBack;

    private PublishAskAnswerViewHolder.LongClickCallBack longClickCallBack;

    public void setDelImageClickCallBack(PublishAskAnswerViewHolder.DelImageClickCallBack delImageClickCallBack) {
        this.delImageClickCallBack = delImageClickCallBack;
    }

    public void setImageClickCallBack(PublishAskAnswerViewHolder.ImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    public void setImageDescCallBack(PublishAskAnswerViewHolder.imageDescCallBack imageDescCallBack) {
        this.imageDescCallBack = imageDescCallBack;
    }

    public void setLongClickCallBack(PublishAskAnswerViewHolder.LongClickCallBack longClickCallBack) {
        this.longClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ForumsPublishAdapterData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout; inflating with attachToRoot
        // false lets the RecyclerView attach the view itself.
        return new PublishAskAnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_publish_pictext_item_layout, parent, false),
                this,
                delImageClickCallBack,
                imageClickCallBack,
                imageDescCallBack,
                longClickCallBack
        );
    }
}
