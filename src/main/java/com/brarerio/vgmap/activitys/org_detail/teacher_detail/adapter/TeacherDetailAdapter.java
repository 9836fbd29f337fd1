/*
 * Maps each TeacherDetailItem subclass to one of six view types and inflates the matching holder
 * and layout for it. getItemViewType picks the type by instanceof and also stores it in the item's
 * viewType field, and onCreateViewHolder switches on that same number. The header holder receives
 * the index flag and the header click callback as they stand when it is created. So setIndexFlg
 * and setTeacherHeaderClick must be called before the list is shown, and later calls do not reach
 * a header holder that already exists.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailHeaderItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailNoCommentItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailPictureItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailReviewTitleItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailWhiteItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TeacherDetailAdapter extends SimpleRecyclerAdapter<TeacherDetailItem> {

    /**
     * Each item in data must be one of the six recycler_item classes checked in getItemViewType,
     * since only those get a type that has a holder.
     */
    public static final int DETAIL_HEADER = 1;

    public static final int DETAIL_REVIEW_TITLE = 2;

    public static final int DETAIL_ALL_REVIEWS = 3;

    public static final int DETAIL_NO_COMMENT = 4;

    public static final int DETAIL_PICTURE = 5;//图片介绍

    public static final int DETAIL_WHITE = 6;//底部空白

    /**
     * Kept only to pass into header holders when they are created.
     */
    private TeacherDetailHeaderViewHolder.TeacherHeaderClickCallBack callBack;
    /**
     * Passed to header holders, where it selects the org row and the subjects label.
     */
    private boolean mIndexflg;

    public TeacherDetailAdapter() {
    }

    public void setTeacherHeaderClick(TeacherDetailHeaderViewHolder
                                                     .TeacherHeaderClickCallBack callBack){
        this.callBack = callBack;
    }

    public void setIndexFlg(boolean indexFlg) {
        this.mIndexflg = indexFlg;
    }

    @Override
    public SimpleViewHolder<TeacherDetailItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<TeacherDetailItem> holder = null;
        switch (viewType){
            case DETAIL_HEADER:
                holder = new TeacherDetailHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_teacher_detail_header, parent, false),mIndexflg,this,callBack);
                break;
            case DETAIL_REVIEW_TITLE:
                holder = new TeacherDetailReviewTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_review_title, parent, false), this);
                break;
            case DETAIL_ALL_REVIEWS:
                holder = new TeacherDetailAllReviewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_all_reviews, parent, false), this);
                break;
            case DETAIL_NO_COMMENT:
                holder = new TeacherDetailNoCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nearby_comment_no_data, parent, false), this);
                break;
            case DETAIL_PICTURE:
                holder = new TeacherDetailPictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_course_detail_image_video, parent, false), this);
                break;
            case DETAIL_WHITE:
                holder= new TeacherDetailWhiteViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_white_color,parent,false),this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // data is the list held by SimpleRecyclerAdapter, and the first matching instanceof wins.
        // Example: a TeacherDetailNoCommentItem gives 4, and its viewType field becomes 4.
        TeacherDetailItem detailItem = data.get(position);
        if(detailItem instanceof TeacherDetailHeaderItem){
            viewType = DETAIL_HEADER;
            detailItem.viewType = DETAIL_HEADER;
        }else if(detailItem instanceof TeacherDetailReviewTitleItem){
            viewType = DETAIL_REVIEW_TITLE;
            detailItem.viewType = DETAIL_REVIEW_TITLE;
        }else if(detailItem instanceof TeacherDetailAllReviewsItem){
            viewType = DETAIL_ALL_REVIEWS;
            detailItem.viewType = DETAIL_ALL_REVIEWS;
        }else if(detailItem instanceof TeacherDetailNoCommentItem){
            viewType = DETAIL_NO_COMMENT;
            detailItem.viewType = DETAIL_NO_COMMENT;
        }else if(detailItem instanceof TeacherDetailPictureItem){
            viewType = DETAIL_PICTURE;
            detailItem.viewType = DETAIL_PICTURE;
        }else if(detailItem instanceof TeacherDetailWhiteItem){
            viewType = DETAIL_WHITE;
            detailItem.viewType = DETAIL_WHITE;
        }
        return viewType;
    }
}
