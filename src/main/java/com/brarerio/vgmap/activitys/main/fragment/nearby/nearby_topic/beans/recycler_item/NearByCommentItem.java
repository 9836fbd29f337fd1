/*
 * Holds one comment row of the nearby topic feed, with author, like and reply data; it extends
 * NearByItem, whose viewType selects the row layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item;

import android.text.TextUtils;

import java.util.List;

/**
 * 描述：话题动态-评论
 */

public class NearByCommentItem extends NearByItem {
    public int coid;
    public String rbiid;
    public String content;
    public String rbioname;
    public String upicsurl;
    public String upicurl;
    public String createtime;
    public String comtype;
    public String type;//对应api 00:机构 01：用户
    public String uname;
    public String rbiotype;//00:代表发布机构
    public String uid;
    public String rbilogo;//用户头像
    public String rbilogosurl;//用户头像小
    public int repcnt;//回复的个数
    public List<NearByReplyItem> TowCom;//回复列表
    public String ndyid;//卡片id
    public String likesta;//赞的状态 00.未赞  01:已赞
    public int likecnt;//赞的个数

    public boolean isShowLookDynamic;//是否显示的是查看动态，true:查看动态 false：展开和收起
    public boolean noNeedGrayLine;

    /**
     * True only when likesta is exactly "01"; "00", null or any other value counts as not liked.
     */
    public boolean isHasPraise(){
        return TextUtils.equals(likesta,"01");
    }

}
