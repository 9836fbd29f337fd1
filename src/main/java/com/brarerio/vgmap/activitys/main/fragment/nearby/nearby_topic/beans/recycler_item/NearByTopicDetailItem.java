/*
 * Topic detail row with publisher, pictures, content, read count, distance and follower count,
 * plus the follow state in consta.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

import android.text.TextUtils;

public class NearByTopicDetailItem extends NearByItem {
    public String topicid;
    public String uid;
    public String uname;
    public String picurl;
    public String picsurl;
    public String toplname;
    public String toptime;
    public String topcontent;
    public int readnum;
    public String tupicurl;
    public String tupicsurl;
    public double topicdist;  //话题的距离
    public int peocnt; //关注的人
    public String consta;  //是否关注了话题  00：没关注   01：关注
    //是否关注了话题
    public boolean isAttention(){
        // True only when consta is "01"; "00" or null means not followed.
        return TextUtils.equals(consta,"01");
    }
}
