/*
 * Data holder for a review row in the student detail list: two picture URLs, uname, a comment id,
 * text, creation time and an untyped Object list.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

import java.util.List;

public class StudentDetailAllReviewsItem extends StudentDetailItem{
    public String picsurl;
    public String picurl;
    public String uname;
    public int coid;
    public String content;
    public String createtime;
    public List<Object> toComlist;
}
