/*
 * Adapter that picks a row holder from each content item's type string. getItemViewType maps the
 * type to TEXT_TYPE or IMG_TYPE, and onCreateViewHolder inflates the matching layout for that
 * number. Image holders receive whatever callback is stored at the moment they are created.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

/**
 * Content type "00" is shown as text, "01" as image/video; any other type falls back to text.
 */
public class ThreadDetailTopInfoAdapter extends SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> {

    public static final int TEXT_TYPE = 1;

    public static final int IMG_TYPE = 2;

    private ThreadDetailInfoImgViewHolder.ImageCallBack imageCallBack;

    /**
     * Set this before image rows are created, since each image holder takes the callback value
     * when it is built.
     */
    public void setImageCallBack(ThreadDetailInfoImgViewHolder.ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    @Override
    public SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TEXT_TYPE)
            return new ThreadDetailInfoTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_texttype_content_item_layout, parent, false), this);

        else if (viewType == IMG_TYPE)
            return new ThreadDetailInfoImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_imgvid_item_layout, parent, false), this, imageCallBack);


        // Only reached for view types other than 1 and 2, which getItemViewType below does not
        // return.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // data is the base adapter's list, indexed by the adapter position; for example, an item
        // with type "01" gives IMG_TYPE (2) and so an image holder.
        String type = data.get(position).type;

        if (TextUtils.equals(type, "00")) return TEXT_TYPE;

        else if (TextUtils.equals(type, "01"))
            return IMG_TYPE;

        // A null type also ends here, because TextUtils.equals returns false for a null argument
        // against "00" or "01".
        return TEXT_TYPE;
    }
}
