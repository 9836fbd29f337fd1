/*
 * Event holding a dyid string plus the like and comment int flags, which the constructor assigns;
 * the public fields stay writable afterwards.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even;

public class TabCircleDynamicLikeAndComEven {


    public String dyid;

    public int likeFlag; //点赞记录

    public int comFlag; //评论记录

    public TabCircleDynamicLikeAndComEven(String dyid, int likeFlag, int comFlag) {

        this.dyid = dyid;
        this.likeFlag = likeFlag;
        this.comFlag = comFlag;
    }
}
