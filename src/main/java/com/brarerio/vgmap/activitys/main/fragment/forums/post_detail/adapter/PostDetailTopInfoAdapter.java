/*
 * Feeds a post's content blocks into a RecyclerView, choosing a text holder or an image/video
 * holder for each item from the item's type string. getItemViewType maps each item's type to
 * TEXT_TYPE or IMG_TYPE, and onCreateViewHolder inflates the layout for that code. Both holders
 * receive the adapter itself. The image holder also gets the callback and scroll flag stored here,
 * and those values are captured when the holder is created, so setImageCallBack must be called
 * before the first image holder is built.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.constants.ForumsPostDetailContants;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

public class PostDetailTopInfoAdapter extends SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> {

    public static final int TEXT_TYPE = 1;
    public static final int IMG_TYPE = 2;

    private PostDetailInfoImgViewHolder.ImageCallBack imageCallBack;
    private boolean isScrolling = false;

    public void setImageCallBack(PostDetailInfoImgViewHolder.ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    @Override
    public SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TEXT_TYPE) {
            return new PostDetailInfoTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_texttype_content_item_layout, parent, false), this);
        } else if (viewType == IMG_TYPE) {
            // isScrolling here is only the holder's first value; it reads the adapter again on
            // every bind.
            return new PostDetailInfoImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_imgvid_item_layout, parent, false), this, imageCallBack, isScrolling);
        }
        // getItemViewType only yields TEXT_TYPE or IMG_TYPE, so this line is reached only when
        // some other view type code is passed in.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        String type = data.get(position).type;

        if (TextUtils.equals(type, ForumsPostDetailContants.TYPE_CONTENT)) {//文字
            return TEXT_TYPE;
        } else if (TextUtils.equals(type, ForumsPostDetailContants.TYPE_IMAGEVIDEO)) {//图片视频
            return IMG_TYPE;
        }
        // Any other type string, including null (TextUtils.equals accepts null), falls back to the
        // text layout; for example an item with type "02" renders as text.
        return TEXT_TYPE;
    }
}
