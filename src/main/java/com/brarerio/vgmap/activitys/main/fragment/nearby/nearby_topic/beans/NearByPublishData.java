/*
 * Mutable form state for publishing a post: text, image or video fields, the chosen topic,
 * location details and the paths of locally picked images, plus two display flags. type and
 * showtype start as 00, which means a normal post with images.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans;

import java.util.List;

public class NearByPublishData {

    public static final String NORMAL_TYPE = "00";
    public static final String TOPIC_TYPE = "01";
    /**
     * IMAGE_TYPE and VIDEO_TYPE reuse the codes of NORMAL_TYPE and TOPIC_TYPE, but they apply to
     * showtype instead of type. So 00 means different things in the two fields.
     */
    public static final String IMAGE_TYPE = "00";
    public static final String VIDEO_TYPE = "01";
    public String type = NORMAL_TYPE;//类型 00是普通显示，01是话题显示
    public String showtype = IMAGE_TYPE;//图片或者视频00是图片，01是视频
    public String content;
    public String picsurl;
    public String sizesurls;
    public String viddesc;
    public String video;
    public String picdesc;
    public String sizeurls;
    public String picurl;
    //话题：
    public String topicflg;
    public String topicid;
    //定位
    public String gps;
    public String city;
    public String province;
    public String lname;
    public String address;
    public String district;
    public String poiName;
    //选择图片
    public List<String> imagePathList;

    public boolean isSelectedTopic;//是否选择了话题
    public boolean isCityOrDistrict;//显示城市还是所属区域

}
