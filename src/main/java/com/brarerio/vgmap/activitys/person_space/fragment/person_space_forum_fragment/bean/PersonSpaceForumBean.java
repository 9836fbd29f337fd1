/*
 * Holds one page of a personal space's forum posts and a page-wide map value, as parsed from the
 * server response. Each ListBean carries the raw string codes sent for a post. Its is... methods
 * turn those codes into yes/no answers: the forum adapter uses the type checks to pick a row
 * layout, and the other checks cover the invitation picture layout, the like state and the V
 * badge. Every check treats a null or empty code as false.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 描   述：个人空间论坛帖子实体类
 */

public class PersonSpaceForumBean extends BaseListBean{

    /**
     * Page-wide value that the adapter hands to each post row holder.
     */
    public MapBean map;

    /**
     * Posts on this page. It can be null when the response carries none.
     */
    public List<ListBean> list;

    public static class MapBean {
        public String lid;
    }

    /**
     * One post. Its type field selects the kind of post, and for invitation posts the posttype
     * field selects the picture layout.
     */
    public static class ListBean {

        public String id;
        public String createuid;
        public String orgid;
        public String dyid;
        public String dytype;
        public String orgflg;
        public String background;
        public String inentity;
        public String fmid;
        public String fmnewsid;
        public String showtype;
        public String vflg;//V标识
        public String posttype;//如果是邀请函，此值不为空，可能的值：00:大图；01:1图；02：3图；03:无图
        public int activitynum;
        public String followorg;
        public String followflg;
        /**
         * Defaults to "02" when the response leaves the field out.
         */
        public String favsta = "02";
        public String content;// 描述 动态内容
        public double juli;// 距离
        public String postcontentjson;//post content json 数据
        public String createtime;//创建时间
        public String title;//标题

        //图文 type = 01  邀请函 （图片显示） type = 00
        public int piccnt;
        public String coverPicurl;//封面地址
        public String picurl;//图片拼接地址
        public String picjson;
        public List<ImageVideoItem> imageList;//重组后的图片
        public String video;//视频播放地址
        public String videocover;//视频封面

        //邀请函 type = 00
        public String vinformations;

        //问答 type = 02
        public String viddesc;
        public String fname;

        //公共
        public String picsurl; // 描述 图片路径
        public String picdesc; // 描述 图片描述

        public String intro;// 描述 机构简介
        public String uname;// 描述 用户名称
        public String type;// 描述 帖子类型
        public String nid;// 描述 文章编号
        public int zannum;// 描述 赞数量
        public String zanflg;// 描述 赞标识
        public String actsta;// 描述 活动状态
        public int studentnum;// 描述 学生人数
        public int sharenum;// 描述 转发数量

        public int rbiid;
        public String rbioname;//机构名字
        public String rbilogo;//机构头像
        public int topicdynum;
        public int lunnum;
        public int readnum;
        public String lid;
        public String lname;

        /**
         * Matches type "00" exactly, because TextUtils.equals is case-sensitive. The three type
         * checks compare against different codes, so at most one of them is true for a post.
         */
        public boolean isInvitationForumPostType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "00");
        }

        /**
         * Each of the four posttype checks tests a single code, so at most one of them is true. An
         * empty posttype makes all four false.
         */
        public boolean isBigInvitationType() {
            return TextUtils.isEmpty(posttype) ? false : TextUtils.equals(posttype, "00");
        }

        public boolean isThreeInvitationType() {
            return TextUtils.isEmpty(posttype) ? false : TextUtils.equals(posttype, "02");
        }

        public boolean isOneInvitationType() {
            return TextUtils.isEmpty(posttype) ? false : TextUtils.equals(posttype, "01");
        }

        public boolean isNoInvitationType() {
            return TextUtils.isEmpty(posttype) ? false : TextUtils.equals(posttype, "03");
        }

        public boolean isImageForumPostType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "01");
        }

        public boolean isQuestionForumPostType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "02");
        }

        //是否已点赞
        public boolean isFinishZan() {
            // Only "01" counts as liked. "02", any other value and an empty flag all leave the
            // result false.
            boolean isFinish = false;
            if (!TextUtils.isEmpty(zanflg)) {
                if (TextUtils.equals(zanflg, "01")) {
                    isFinish = true;
                } else if (TextUtils.equals(zanflg, "02")) {
                    isFinish = false;
                }
            }
            return isFinish;
        }

        //是否有V标识
        public boolean isHasV() {
            // Any of the codes "01", "02", "03" or "04" counts as having the badge. Anything else,
            // including an empty flag, does not.
            if (!TextUtils.isEmpty(vflg) && (TextUtils.equals(vflg, "01")
                    || TextUtils.equals(vflg, "02")
                    || TextUtils.equals(vflg, "03")
                    || TextUtils.equals(vflg, "04"))) {
                return true;
            }
            return false;
        }
    }
}
