/*
 * Picks a layout for each entry in a list of post content: getItemViewType maps the entry's type
 * string to TEXT_TYPE or IMG_TYPE, and onCreateViewHolder inflates the matching text or image
 * holder. It passes the adapter itself to the holder, and image holders also get the callback set
 * through setImageCallBack.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

public class GoodCourseDetailTopInfoAdapter extends SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> {

    public static final int TEXT_TYPE = 1;
    public static final int IMG_TYPE = 2;
    /**
     * The holder gets this reference when it is created, so set it before image rows are built;
     * holders made earlier keep the old value.
     */
    private GoodCourseDetailInfoImgViewHolder.ImageCallBack imageCallBack;

    public GoodCourseDetailTopInfoAdapter(){
    }

    public void setImageCallBack(GoodCourseDetailInfoImgViewHolder.ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    @Override
    public SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TEXT_TYPE){
            return new GoodCourseDetailInfoTextViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.recyclerview_post_detail_texttype_content_item_layout, parent, false),this);
        }

        if(viewType == IMG_TYPE){
            return new GoodCourseDetailInfoImgViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.recyclerview_post_detail_imgvid_item_layout, parent, false),this,imageCallBack);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "01" falls back to TEXT_TYPE, including null or unknown strings, so
        // onCreateViewHolder never reaches its null return for types produced here.
        String type = data.get(position).type;
        if(TextUtils.equals(type,"00")){
            return TEXT_TYPE;
        } else if(TextUtils.equals(type,"01")){
            return IMG_TYPE;
        }
        return TEXT_TYPE;
    }
}
