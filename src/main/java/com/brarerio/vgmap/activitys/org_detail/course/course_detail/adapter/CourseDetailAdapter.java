/*
 * Turns a list of course detail items into three kinds of rows: a course header, an image or video
 * with a caption, and a plain white row. getItemViewType picks a type code from the item's runtime
 * class and also stores that code on the item's viewType field. onCreateViewHolder then inflates
 * the layout for that code and builds the matching holder, passing this adapter along. The two
 * methods only work together because they share the same three constants.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.ImageVideoDescItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.WhiteColorItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CourseDetailAdapter extends SimpleRecyclerAdapter<CourseDetailBaseItem>{

    /**
     * Each code ties one item class to one layout: getItemViewType hands these codes out, and
     * onCreateViewHolder switches on them to choose the holder.
     */
    public static final int HEAD_ITEM = 3;

    public static final int IMAGE_VIDEO_ITEM = 4;

    public static final int WHITE_ITEM = 5;


    @Override
    public SimpleViewHolder<CourseDetailBaseItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder holder = null;
        if (viewType == HEAD_ITEM) {
            holder = new HeadViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recyclerview_course_headitem_layout, parent, false), this);
        } else if (viewType == IMAGE_VIDEO_ITEM) {
            holder = new ImageVideoDescViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_course_detail_image_video, parent, false), this);
        } else if (viewType == WHITE_ITEM) {
            holder = new WhiteColorViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_white_color, parent, false), this);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Reads from the inherited data list. For example, a WhiteColorItem at this position
        // yields 5, and its viewType is set to 5 before the method returns.
        final CourseDetailBaseItem detailBaseItem = data.get(position);
        if (detailBaseItem instanceof CourseInfoItem) {
            type = HEAD_ITEM;
            detailBaseItem.viewType = type;
        } else if (detailBaseItem instanceof ImageVideoDescItem) {
            type = IMAGE_VIDEO_ITEM;
            detailBaseItem.viewType = type;
        } else if (detailBaseItem instanceof WhiteColorItem) {
            type = WHITE_ITEM;
            detailBaseItem.viewType = type;
        }
        return type;
    }
}
