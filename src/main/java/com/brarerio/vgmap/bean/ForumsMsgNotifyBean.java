/*
 * Response holding forum notification counts: comment and like totals, interaction comment and
 * like counts, a picture string, and three unread counters read through getters.
 */
package com.brarerio.vgmap.bean;

public class ForumsMsgNotifyBean extends BaseResponseBean {

    public int comTotal;
    public int likeTotal;
    public int interactionComNum;
    public int interactionLikeNum;
    public String interactionPic;
    public int forumsContentUnReadCount;

    public int adminForumsContentUnReadCount;
    public int normalForumsContentUnReadCount;

    public int getNormalForumsContentUnReadCount() {
        return normalForumsContentUnReadCount;
    }

    public int getAdminForumsContentUnReadCount() {
        return adminForumsContentUnReadCount;
    }

    public int getForumsContentUnReadCount() {
        return forumsContentUnReadCount;
    }

    //互动数  评论数 加 点赞数
    public int getAllMutuallyNum() {
        // Caps the sum at 99; for example, 60 comments plus 50 likes return 99 rather than 110.
        return (interactionComNum+interactionLikeNum)<=99?(interactionComNum+interactionLikeNum):99;
    }
}
