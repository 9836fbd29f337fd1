/*
 * List item pairing an image URL, its compressed variant, a video and a description.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item;

public class ImageVideoDescItem extends CourseDetailBaseItem{
    public String imageUrl;
    public String desc;
    public String video;
    public String imageCompressUrl;
}
