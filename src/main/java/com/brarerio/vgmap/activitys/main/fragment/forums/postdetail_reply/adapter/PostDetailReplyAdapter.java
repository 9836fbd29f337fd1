/*
 * Lists the images picked for a reply and hands its ReplyCallBack to each
 * PostDetailReplyViewHolder it creates. Holders keep the callback from the moment they are
 * created, so setCallBack must run before rows are created if those rows are to receive it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 回复框中已选的图片，可点开查看或删除
 */
public class PostDetailReplyAdapter extends SimpleRecyclerAdapter<ImageVideoItem> {

    private PostDetailReplyViewHolder.ReplyCallBack callBack;

    public void setCallBack(PostDetailReplyViewHolder.ReplyCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<ImageVideoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostDetailReplyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_img_with_del, parent, false), this, callBack);
    }
}
