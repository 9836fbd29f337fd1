/*
 * Course record carried as a list item; being Serializable, the whole object can travel in an
 * Intent extra or Bundle.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item;

import java.io.Serializable;

public class CourseInfoItem extends CourseDetailBaseItem implements Serializable {

    public String cid;
    public String orgid;
    public String name;
    public String introduction;
    public String price;
    /**
     * rbiid and sort are ints, and every other field, including price, is a String.
     */
    public int rbiid;
    public String createtime;
    public String createuid;
    public String delflg;
    public String logourl;
    public String picsurl;
    public String logosurl;
    public String picurl;
    public String picviddesc;
    public String difficulty;
    public String duration;
    public String video;
    public int sort;
}
