/*
 * Media row holding a description, the full and compressed image URLs and an optional video URL.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item;

public class TeacherDetailPictureItem extends TeacherDetailItem {
    public String desc;
    public String imgUrl;
    public String videoUrl;
    public String imageCompressUrl;
}
