/*
 * Media row holding a video URL, an image URL, a compressed image URL and a description text, all
 * as plain public fields.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item;

/**
 * 详情短视频和图片
 */
public class StudentDetailPictureItem extends StudentDetailItem {
    public String videoUrl;
    public String imgUrl;
    public String desc;
    public String imageCompressUrl;
    public StudentDetailPictureItem( ) {
    }
}
