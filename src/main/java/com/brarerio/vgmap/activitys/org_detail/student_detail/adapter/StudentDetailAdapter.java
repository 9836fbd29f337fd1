/*
 * Builds the rows of the student detail list from a mixed list of StudentDetailItem objects.
 * getItemViewType maps each item's concrete class to one of six view type constants and also
 * writes that constant into the item's viewType field. onCreateViewHolder then inflates the
 * matching layout and wraps it in the matching holder, passing this adapter to each. Only the
 * header holder also receives the click callback held here.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailHeaderItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailNoCommentItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailPictureItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailReviewTitleItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailWhiteItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class StudentDetailAdapter extends SimpleRecyclerAdapter<StudentDetailItem> {

    /**
     * These six constants are both the values getItemViewType returns and the cases
     * onCreateViewHolder switches on. A new row kind therefore needs a constant, a branch in each
     * method and a holder.
     */
    public static final int DETAIL_HEADER_ITEM = 1;
    public static final int DETAIL_REVIEW_TITLE = 2;
    public static final int DETAIL_USER_ALL_REVIEWS = 3;
    public static final int DETAIL_NO_COMMENT = 4;
    public static final int DETAIL_PICTURE = 5;
    public static final int DETAIL_WHITE = 6;

    private StudentDetailHeaderViewHolder.StudentHeaderClickCallBack callBack;
    /**
     * The callback is handed to a header holder only when that holder is created. It must be set
     * before the list first creates a header, because setting it later does not reach holders
     * already made.
     */
    public void setStudentDetailHeaderClick(StudentDetailHeaderViewHolder.StudentHeaderClickCallBack callBack) {
        this.callBack = callBack;
    }
    @Override
    public SimpleViewHolder<StudentDetailItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<StudentDetailItem> holder = null;
        switch (viewType){
            case DETAIL_HEADER_ITEM:
                // Each layout is inflated with attachToRoot false, because the RecyclerView
                // attaches holder views itself.
                holder = new StudentDetailHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_header, parent, false),this,callBack);
                break;
            case DETAIL_REVIEW_TITLE:
                holder = new StudentDetailReviewTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_review_title, parent, false),this);
                break;
            case DETAIL_USER_ALL_REVIEWS:
                holder = new StudentDetailAllReviewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_student_detail_all_reviews, parent, false),this);
                break;
            case DETAIL_NO_COMMENT:
                holder = new StudentDetailNoCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nearby_comment_no_data, parent, false),this);
                break;
            case DETAIL_PICTURE:
                holder = new StudentDetailPictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_course_detail_image_video, parent, false),this);
                break;
            case DETAIL_WHITE:
                holder = new StudentDetailWhiteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_white_color, parent, false),this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Reads the item at position, then checks its class in a fixed order, and the first match
        // decides the type. For example, a StudentDetailPictureItem yields 5, which opens a
        // StudentDetailPictureViewHolder on the shared image and video layout.
        StudentDetailItem studentDetailItem = data.get(position);
        if (studentDetailItem instanceof StudentDetailHeaderItem){
            viewType = DETAIL_HEADER_ITEM;
            studentDetailItem.viewType = DETAIL_HEADER_ITEM;
        }else if (studentDetailItem instanceof StudentDetailReviewTitleItem){
            viewType = DETAIL_REVIEW_TITLE;
            studentDetailItem.viewType = DETAIL_REVIEW_TITLE;
        }else if (studentDetailItem instanceof StudentDetailAllReviewsItem){
            viewType = DETAIL_USER_ALL_REVIEWS;
            studentDetailItem.viewType = DETAIL_USER_ALL_REVIEWS;
        }else if (studentDetailItem instanceof StudentDetailNoCommentItem){
            viewType = DETAIL_NO_COMMENT;
            studentDetailItem.viewType = DETAIL_NO_COMMENT;
        }else if (studentDetailItem instanceof StudentDetailPictureItem){
            viewType = DETAIL_PICTURE;
            studentDetailItem.viewType = DETAIL_PICTURE;
        }else if (studentDetailItem instanceof StudentDetailWhiteItem){
            viewType = DETAIL_WHITE;
            studentDetailItem.viewType = DETAIL_WHITE;
        }
        return viewType;
    }
}
