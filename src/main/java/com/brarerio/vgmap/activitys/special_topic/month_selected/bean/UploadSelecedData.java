/*
 * Carries the values for publishing or editing a month-selected post, matching the form fields of
 * the upload and edit endpoints, plus constants for their codes.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.bean;

public class UploadSelecedData {

    public static final int PUBLISH_TYPE_MONTH = 1;
    public static final int PUBLISH_TYPE_GOODS = 2;

    public String type;
    public String postType;
    public String title;
    public String rbiid;
    public String postContentJson;
    public String picJson;
    public String orgName;
    public String orgAddress;
    public String postId;
    public String outsideLink;
    public String stid;
    public int resourceType;
    public int publishtype;

    /**
     * TYPE_DYNAMIC and POSTTYPE_BIG are both "00", so a value must be checked against the constant
     * group that matches its field.
     */
    public static final String TYPE_DYNAMIC = "00";
    public static final String TYPE_POST = "01";
    public static final String TYPE_OUTSIDE = "02";

    public static final String POSTTYPE_BIG = "00";
    public static final String POSTTYPE_THREE = "01";

    /**
     * These int codes are separate from the String TYPE_ codes above, despite the shared prefix.
     */
    public static final int TYPE_ALLTEXT = 0;
    public static final int TYPE_ALLIMAGE = 1;
    public static final int TYPE_ALLVIDEO = 2;
}
