/*
 * Holds one page of forum notification entries read into public fields, with helpers that turn
 * their two-character codes into booleans. Each entry's type, mcType and redsta strings are
 * compared with the class constants through TextUtils.equals. A null or unknown code therefore
 * makes every matching helper return false rather than throw.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ForumsNotifyAssistBean extends BaseListBean {

    //阅读状态，00已读 01未读
    public static final String HAS_READ = "00";
    /**
     * Public, unlike the category and type codes, so code outside the class can set redsta
     * directly.
     */
    public static final String NO_READ = "01";

    /**
     * 类别，00 文字，01 图文，02 问答
     */
    private static final String MC_POST = "00";
    private static final String MC_IMGTEX = "01";
    private static final String MC_ASKREPLY = "02";

    /**
     * 评论类别，00 评论，01, 讨论
     */
    private static final String TYPE_COMMENT = "00";
    private static final String TYPE_DISCUSS = "01";


    public List<AssistBean> list;

    public static class AssistBean {

        public String id;           //赞Id
        public String postId;       //帖子ID
        public String mcType;      //类别，00 文字，01 图文，02 问答
        public String postCreateUid;//帖子所属机构Id

        public String content;      //内容
        public String createtime;   //时间
        public String title;        //标题
        public String picurl;       //帖子封面图
        public String picsurl;      //帖子封面图
        public String redsta;       //阅读状态，00已读 01未读
        public String postcontentjson;//评论内容

        //帖子图片
        public String picjson;


        public String uname; //被评论人
        public String uid;
        public String type; //00:评论 01：讨论


        //被点赞人信息
        //评论或讨论id
        public String tocoid;


        //显示图片
        public String showPic;

        //图片数量
        public int picCount;


        /**
         * Reads type, not mcType: type separates comment from discussion, while mcType gives the
         * post category.
         */
        public boolean isComment(){
            return TextUtils.equals(type, TYPE_COMMENT);
        }

        public boolean isDiscuss(){
            return TextUtils.equals(type,TYPE_DISCUSS);
        }

        public boolean isPost(){
            return TextUtils.equals(mcType,MC_POST);
        }

        public boolean isImgtex(){
            return TextUtils.equals(mcType,MC_IMGTEX);
        }

        public boolean isAnsReply(){
            return TextUtils.equals(mcType,MC_ASKREPLY);
        }

        /**
         * True only when redsta is exactly "01"; a null or unknown status counts as read.
         */
        public boolean unRead(){
            return TextUtils.equals(redsta,NO_READ);
        }
    }
}
