/*
 * One review row in the teacher detail list, holding the reviewer, text, time, pictures and nested
 * comments, plus a check on whether the row may be deleted.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item;

import android.text.TextUtils;

import java.util.List;

public class TeacherDetailAllReviewsItem extends TeacherDetailItem {
    public int coid;
    public String picsurl;
    public String uname;
    public String content;
    public String createtime;
    public String delType;
    public String picurl;
    public List<Object> toComlist;

    public boolean canDelete() {
        // True only when delType is exactly "00". TextUtils.equals handles null, so a missing
        // delType gives false instead of throwing.
        return TextUtils.equals(delType, "00");
    }
}
