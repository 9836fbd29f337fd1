package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * Comment notification bean; the list holds only one page of items, and the presenter appends
 * pages in order.
 */
public class ForumsNotifyCommentBean extends BaseListBean {

    //阅读状态，00已读 01未读
    public static final String HAS_READ = "00";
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


    public List<CommentBean> list;

    /**
     * One notification, either a comment on a post or a reply to a comment or discussion; type
     * decides which to* fields carry the target.
     */
    public static class CommentBean {

        //被评论的回复内容
        public String title; //文字、图文时使用貌似
        public String postcontentjson; //问答使用

        //评论回复内容，评论类型为评论时返回
        public String content;      //回复内容
        public String commentId;       //评论或讨论id 00评论：评论id 01讨论：讨论id
        public String createtime;   //时间

        //被评论人信息
        //帖子图片
        public String picjson;
        public String picurl;
        public String picsurl;

        //帖子id
        public String postId; //文字、图文、问答使用


        public String uname; //被评论人name
        public String uid; //被评论人id

        public String type; //评论类别 00:评论 01：讨论

        //itemType：100  tocoid评论id，toPicJson 评论图片，tocontent 评论内容
        //itemType：200  tocoid 讨论id ，toPicJson 讨论图片，tocontent 讨论内容
        public String tocoid;
        public String toPicJson;
        public String tocontent;

        //阅读状态，00已读 01未读
        public String redsta;

        //显示图片
        public String showPic;

        //图片数量
        public int picCount;

        /**
         * 类别，00 文字，01 图文，02 问答
         */
        public String mcType;

        public String postCreateUid;

        //评论图片集合
        public String comPicJson;


        /**
         * A null or unknown type returns false from both isComment and isDiscuss, and the fragment
         * treats that item as a reply.
         */
        public boolean isComment(){
            return TextUtils.equals(type, TYPE_COMMENT);
        }

        public boolean isDiscuss(){
            return TextUtils.equals(type,TYPE_DISCUSS);
        }

        /**
         * At most one of isPost, isImgtex and isAnsReply is true; an unknown mcType makes all
         * three false, so clicking opens nothing.
         */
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
         * The fragment sets redsta to HAS_READ locally on click, so this flips without a reload.
         */
        public boolean unRead(){
            return TextUtils.equals(redsta,NO_READ);
        }
    }
}
