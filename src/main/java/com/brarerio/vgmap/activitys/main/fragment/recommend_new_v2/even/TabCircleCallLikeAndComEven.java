/*
 * Event holding a cid string plus two int flags, the like and comment records, all set once by the
 * constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even;

public class TabCircleCallLikeAndComEven {

    public String cid;  //动态id
    public int likeFlag; //点赞记录
    public int comFlag; //评论记录

    public TabCircleCallLikeAndComEven(String cid,int likeFlag,int comFlag){
        this.cid=cid;
        this.likeFlag=likeFlag;
        this.comFlag=comFlag;
    }

}
