/*
 * Supplies rows for a RecyclerView of PersonSpaceCircleBean.ListBean items, choosing a holder for
 * each item by its content type. getItemViewType turns the item's type code into 1 (image), 2
 * (video) or 3 (text), and onCreateViewHolder turns that number into the matching holder. All
 * three inflate the same row layout and receive this adapter, the callback and the map bean. Items
 * with no known type fall back to the base adapter's view type, which reaches the
 * CircleNullViewHolder branch unless it is 1, 2 or 3. Holders receive the callback and map bean
 * current when they are created, so both setters belong before the list is first shown.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.List;

public class PersonSpaceCircleAdapter extends SimpleRecyclerAdapter<PersonSpaceCircleBean.ListBean> {

    /**
     * Receives row actions. It stays null until setPersonSpaceCircleCallBack is called, so holders
     * built before then receive null.
     */
    private PersonSpaceCircleCallBack callBack;
    //地图定位
    private PersonSpaceCircleBean.MapBean mMapBean;


    /**
     * 动态类型只有三种：图片(包含文字)、视频(包含文字)、文字
     */
    @Override
    public SimpleViewHolder<PersonSpaceCircleBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<PersonSpaceCircleBean.ListBean> viewHolder;
        // These numbers must match those returned by getItemViewType. For example, an item with
        // type "01" yields 2 and lands in the video holder.
        switch (viewType) {
            case 1:
                viewHolder = new CircleImageDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false),
                        this,callBack,mMapBean);
                break;
            case 2:
                viewHolder = new CircleVideoDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false),
                        this,callBack,mMapBean);
                break;
            case 3:
                viewHolder = new CircleTextDynamicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_circle_to_org, parent, false),
                        this,callBack,mMapBean);
                break;
            // Uses a separate empty layout and passes no callback or map bean.
            default:
                viewHolder = new CircleNullViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_null_view_holder, parent, false),this);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // A position beyond the data list, or a null list, gets the base type instead of an
        // IndexOutOfBoundsException.
        if (data != null && data.size() > position) {
            PersonSpaceCircleBean.ListBean bean = data.get(position);
            if (bean == null) {
                viewType = super.getItemViewType(position);
            } else if (bean.isImageDynamicType()) {//图片或图文
                viewType = 1;
            } else if (bean.isVideoDynamicType()) {//视频或视频文字
                viewType = 2;
            } else if (bean.isTextDynamicType()) {//文字
                viewType = 3;
            } else {
                viewType = super.getItemViewType(position);
            }
        } else {
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    public void setPersonSpaceCircleCallBack(PersonSpaceCircleCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 地图定位
     * @param bean bean
     */
    public void setPersonSpaceCircleMap(PersonSpaceCircleBean.MapBean bean) {
        this.mMapBean = bean;
    }

    public interface PersonSpaceCircleCallBack {

        //点赞
        void dynamicLikeClick(PersonSpaceCircleBean.ListBean bean, int position);

        //查看图片
        void imageClick(List<ImageVideoItem> beans, int position);

        //全屏查看视频
        void videoClick(String videoUrl, String coverUrl);

        //转发到机构话题
        void dynamicShareToOrgHomeClick(PersonSpaceCircleBean.ListBean bean, int position);

        //转发给好友
        void dynamicShareToPersonClick(PersonSpaceCircleBean.ListBean bean, int position);

        //跳转到机构主页
        void dynamicToOrgHomeClick(PersonSpaceCircleBean.ListBean bean, int position);

        //跳转到个人空间
        void dynamicToPersonClick(PersonSpaceCircleBean.ListBean bean, int position);
    }
}
