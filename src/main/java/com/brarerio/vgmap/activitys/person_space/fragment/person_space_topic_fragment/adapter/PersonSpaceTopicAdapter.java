/*
 * RecyclerView adapter for the person-space topic list. getItemViewType sorts each item into a
 * topic, an image topic dynamic or a video topic dynamic, and onCreateViewHolder inflates the
 * matching layout and holder. Holders receive the callback when they are created, which is how
 * taps inside rows reach the screen that set it.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PersonSpaceTopicAdapter extends SimpleRecyclerAdapter<PersonSpaceTopicBean.ListBean>{
    /**
     * Read only when a holder is created, so setPersonSpaceTopicCallBack must run before rows are
     * built; holders made earlier keep the value they were given.
     */
    private PersonSpaceTopicCallBack callBack;

    @Override
    public SimpleViewHolder<PersonSpaceTopicBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PersonSpaceTopicBean.ListBean> viewHolder;
        View view;
        // Types 8, 9 and 10 come from getItemViewType below. Any other type gets the empty
        // null-holder layout, which is built without the callback.
        switch (viewType){
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                                .list_item_person_space_all_topic,
                        parent, false);
                viewHolder = new TopicViewHolder(view,this,callBack);
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                                .list_item_person_space_all_image_topic_dynamic,
                        parent, false);
                viewHolder = new TopicImageViewHolder(view,this,callBack);
                break;
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                                .list_item_person_space_all_video_topic_dynamic,
                        parent, false);
                viewHolder = new TopicVideoViewHolder(view,this,callBack);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_null_view_holder,
                        parent, false);
                viewHolder = new TopicNullViewHolder(view,this);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType;
        // Out-of-range positions, null items and items that are neither topics nor topic dynamics
        // fall back to the base class's type.
        if(data !=null && data.size()>position){
            PersonSpaceTopicBean.ListBean item = data.get(position);
            if(item == null){
                itemType = super.getItemViewType(position);
            }else{
                if(item.isTopicType()){
                    itemType = 8;
                }else if(item.isTopicDynamicType()){
                    // Video is checked only inside the topic dynamic branch: a video dynamic gives
                    // 10 and any other dynamic gives 9.
                    if(item.isVideoTopicDynamicType()){
                        itemType = 10;
                    }else{
                        itemType = 9;
                    }

                }else{
                    itemType = super.getItemViewType(position);
                }
            }
        }else{
            itemType = super.getItemViewType(position);
        }
        return itemType;
    }

    /**
     * Each method receives the bound item and the holder's adapter position at the moment of the
     * tap.
     */
    public interface PersonSpaceTopicCallBack {
        void topicShareClick(PersonSpaceTopicBean.ListBean topic , int position);
        void topicClick(PersonSpaceTopicBean.ListBean topic , int position);
        void topicDynamicClick(PersonSpaceTopicBean.ListBean topic , int position);
        void topicAndTopicDynamicLike(PersonSpaceTopicBean.ListBean topic , int position);
        void topicAndTopicDynamicCollectClick(PersonSpaceTopicBean.ListBean topic , int position);

    }

    public void setPersonSpaceTopicCallBack(PersonSpaceTopicCallBack callBack){
        this.callBack = callBack;
    }

}
