/*
 * Top header row of a topic page holding publisher name, time, pictures, content, and read and
 * post counts.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

/**
 * 描述：这个是，浏览数，话题数，还有话题内容
 */

public class NearByTopTopicInfoItem extends NearByItem {

    public String toppicsurl;
    public String toplname;
    public String toptime;
    public String toppicurl;
    public String topcontent;
    public int readnum;
    public int ndynum;
    public String topicid;

}
