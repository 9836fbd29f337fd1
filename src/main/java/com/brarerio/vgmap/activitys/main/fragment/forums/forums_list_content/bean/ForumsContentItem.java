/*
 * Holds one row of the forum post list: the post's fields kept as strings, plus local flags for a
 * gray spacer row and an empty-list placeholder row. The is* methods compare coded fields against
 * two-character constants with TextUtils.equals, which treats null as a plain value. So an unset
 * field makes every check on it false. The display type and the topic type reuse the same codes,
 * so each check has to read its own field.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;

import java.util.List;

public class ForumsContentItem {

    /* 帖子的显示类型 */
    public static final String BIG_IMAGE = "00";//大图
    /**
     * "01" here and MULTI_IMAGE "01" below are the same string, so isSingleImage means single
     * image only because it reads postType and not type.
     */
    public static final String SINGLE_IMAGE = "01";//单图
    public static final String THREE_IMAGE = "02";//三图
    public static final String NO_IMAGE = "03";//无图

    /* 帖子的主题类型 */
    public static final String POST = "00";//帖子
    public static final String MULTI_IMAGE = "01";//多图
    public static final String QUESTION_ANSWER = "02";//问答帖


    /* 点赞状态 */
    private static final String YES_PRAISE = "01";
    private static final String NO_PRAISE = "00";

    /* 论坛是小分类还是大分类 */
    private static final String BIG_SORT = "00";
    private static final String SMALL_SORT = "01";

    /* 论坛是感兴趣版还是同城 */
    private static final String IS_INTEREST = "00";
    private static final String IS_AREA = "01";

    /**
     * 是与否置顶
     */
    public String top;
    /**
     * 帖子的显示类型
     */
    public String postType;
    /**
     * 帖子的ID
     */
    public String postId ;
    /**
     * 用户图标
     */
    public String userLogo;
    /**
     * 用户身份
     */
    public String vflg;
    /**
     * 用户等级
     */
    public String vinformations;
    /**
     * 用户标签
     */
    public String vlabel;
    /**
     * 发帖人名称
     */
    public String userName;
    /**
     * 发帖人ID
     */
    public String createUid;
    /**
     * 帖子创建时间
     */
    public String createTime;
    /**
     * 创建对象时的时间戳，用于刷新
     */
    public String uniqueCreateTime = String.valueOf(System.currentTimeMillis());
    /**
     * 签名
     */

    public String signature;
    /**
     * 类型为问答帖时才有
     */
    public String title;
    /**
     * 帖子正文内容
     */
    public String content ;
    /**
     * 评论数
     */
    public String commentCount ;
    /**
     * 点赞数
     */
    public String praiseCount ;
    /**
     * 01代表赞了，00代表没赞
     */
    public String praiseStatus ;
    /**
     * 论坛ID
     */
    public String forumsId;
    /**
     * 论坛名称
     */
    public String forumsName;
    /**
     * 帖子的主题类型 00:帖子 01:多图 02:问答帖
     */
    public String type;
    /**
     * 论坛是感兴趣版还是同城 00：感兴趣 01：同城
     */
    public String forumsType;
    /**
     * 论坛是小分类还是大分类 00：大分类 01：小分类
     */
    public String interestForumsType;
    /**
     * 是否是加精贴
     */
    public String perfect ;
    public String lid ;
    /**
     * 判断是否已回答，（只针对问答贴）
     */
    public String essenceReply;
    /**
     * 只对问答帖,存的是JSON
     */
    public String postContentJson;
    /**
     * 图集对应的JSON
     */
    public String picJson;
    /**
     * 封面Url
     */
    public String coverPicurl;

    //显示多图的数据源
    public List<ImageVideoItem> imageList;

    public boolean noClick;

    /**
     * 没有任何数据时展示的空内容
     */
    public boolean isNoDataItem;

    /**
     * Leaves every string null and every flag false, so all is* checks return false until the
     * fields are filled.
     */
    public ForumsContentItem() {
    }

    public ForumsContentItem(boolean isGrayColorItem) {
        this.isGrayColorItem = isGrayColorItem;
    }

    /**
     * The int argument is ignored; it only gives this constructor a signature distinct from the
     * boolean one above.
     */
    public ForumsContentItem(boolean isNoDataItem, int i) {
        this.isNoDataItem = isNoDataItem;
    }

    /**
     * 灰色间隔条
     */
    public boolean isGrayColorItem;

    public boolean isBigImage(){
        // Example: postType "00" gives true; a null postType gives false, since
        // TextUtils.equals(null, "00") is false.
        return TextUtils.equals(this.postType,BIG_IMAGE);
    }

    public boolean isThreeImage(){
        return TextUtils.equals(this.postType,THREE_IMAGE);
    }

    public boolean isSingleImage(){
        return TextUtils.equals(this.postType,SINGLE_IMAGE);
    }

    public boolean isNoImage(){
        return TextUtils.equals(this.postType,NO_IMAGE);
    }

    public boolean isPost() {
        return TextUtils.equals(this.type,POST);
    }

    public boolean isMultiImage(){
        return TextUtils.equals(this.type,MULTI_IMAGE);
    }
    public boolean isQuestionAnswer(){
        return TextUtils.equals(this.type,QUESTION_ANSWER);
    }

    /**
     * Only "01" counts as praised; "00", null or any other code reads as not praised.
     */
    public boolean isPraise(){
        return TextUtils.equals(this.praiseStatus,YES_PRAISE);
    }

    /**
     * isInterestForums and isAreaForums are both false when forumsType is null or some other code,
     * so one is not the negation of the other.
     */
    public boolean isInterestForums(){
        return TextUtils.equals(this.forumsType,IS_INTEREST);
    }

    public boolean isAreaForums(){
        return TextUtils.equals(this.forumsType,IS_AREA);
    }

    /**
     * Only "01" is a small sort; "00" and an unset value both give false.
     */
    public boolean isSmallSortForums(){
        return TextUtils.equals(this.interestForumsType,SMALL_SORT);
    }
}
