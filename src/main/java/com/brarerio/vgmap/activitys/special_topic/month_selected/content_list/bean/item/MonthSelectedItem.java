/*
 * Holds one entry of the month-selected list as public string fields, plus boolean checks that
 * compare those strings against fixed codes. The type code selects dynamic, post or outer link.
 * postType selects the big-image or three-image layout. praiseStatus and follerflg use "01" for
 * yes. imageList and contentList start empty and are replaced by MonthSelectedContentUtils from
 * picJson and postContentJson.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

import java.util.ArrayList;
import java.util.List;

public class MonthSelectedItem {
    //内容类型
    public String type;
    //帖子内容类型
    public String postType;
    //点赞状态
    public String praiseStatus;
    //点赞数
    public String praiseCount;
    //评论数
    public String commentCount;
    //文章标题
    public String title;
    //用户名
    public String userName;
    //用户头像
    public String userLogo;
    //关注产否
    public String follerflg;
    //创建时间
    public String createTime;
    //图片集合
    public String picJson;

    /**
     * Starts as an empty list sized for six, so readers get an empty list rather than null until
     * picJson has been parsed into it.
     */
    public List<ImageVideoItem> imageList = new ArrayList<>(6);

    public List<PostDetailJsonBean.PostDetailContentBean> contentList = new ArrayList<>();
    public String orgName;
    public String createUid;
    public String rbilogo;
    public String rbilogosurl;
    //帖子内容json
    public String postContentJson;
    public String postId;

    public boolean isNoDataItem;
    
    /**
     * DYNAMIC and BIG_IMAGE share "00", and POST and THREE_IMAGE share "01". They are compared
     * against different fields (type versus postType), so the shared values never clash.
     */
    public static final String POST = "01";
    public static final String OUTER_LINK = "02";
    public static final String DYNAMIC = "00";
    public static final String BIG_IMAGE = "00";
    public static final String THREE_IMAGE = "01";

    /**
     * This is the only constructor, so every instance must state isNoDataItem. All other fields
     * start null except the two lists.
     */
    public MonthSelectedItem(boolean isNoDataItem) {
        this.isNoDataItem = isNoDataItem;
    }

    public boolean isDynamic() {
        return TextUtils.equals(this.type, DYNAMIC);
    }

    public boolean isPostOrLink() {
        return TextUtils.equals(this.type, POST) ||
                TextUtils.equals(this.type, OUTER_LINK);
    }

    public boolean isPost() {
        return TextUtils.equals(this.type, POST);
    }

    public boolean isLink() {
        return TextUtils.equals(this.type, OUTER_LINK);
    }

    /**
     * TextUtils.equals treats a null praiseStatus as unequal to "01", so a missing status reads as
     * not praised, and so does any code other than "01".
     */
    public boolean isPraise() {
        return TextUtils.equals(this.praiseStatus, "01");
    }

    public boolean isBigImage() {
        return TextUtils.equals(this.postType, BIG_IMAGE);
    }

    public boolean isThreeImage() {
        return TextUtils.equals(this.postType, THREE_IMAGE);
    }

    /**
     * Same rule as isPraise, applied to follerflg: only "01" counts as followed, and null or any
     * other value gives false.
     */
    public boolean isAttention() {
        return TextUtils.equals(this.follerflg, "01");
    }
    
}
