/*
 * Holds a page of collected items in data. Each row is one wide record whose field groups cover
 * different item kinds. Eight helpers classify a row by its ftype code, and post rows are split
 * further by fmtype and fmposttype. Every helper compares with TextUtils.equals, so a null code
 * makes all the helpers for that field false and the row matches no kind. No helper reads more
 * than one field.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class MyCollectionBean extends BaseListBean {

    /**
     * Rows are read from data rather than list, like MyEntryRecordBean but unlike most other list
     * beans here.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String mysta;
        public int rbiid;
        public String orgid;
        public String sorgid;
        public String fid;
        public String uid;
        public String delflg;
        public String favoid;
        public String rid;
        public String uname;
        public String showpeople;
        public String rbilogo; //我分享的
        /**
         * nactivitynum is an int among mostly string fields, so it reads 0 when unset rather than
         * null.
         */
        public int nactivitynum;//我分享的
        public String activityflg;
        public String favoriteflg;
        public String upicurl;
        public String ftype;
        public String rbioname;
        public String rbiotype;
        public String rbilogosurl;
        public String picsurl;
        public String upicsurl;//机构头像
        public String createtime;
        public String praiseflg;
        public String showPicUrl;
        public boolean showVideoPic;

        /*************************************************************************
         * ********************************签到************************************
         */

        public String ncontentpicsurl;//图片
        public String  ncontentpicurl;//图片
        public String ntype;
        public String caldelflg;//是否过期
        public String csphoto;//(描述)
        public String calldesc; //




        /******************************我的沟通***********************************/
        public String cid;

        public String calorgid;
        public String calrbiid;
        public String cphoto;

        /******************************我的社区************************************/
        public String fmupicurl;
        public String fmcreatetime;
        public String fmtype;//00 帖子 01图文 02问答
        public String fmpicjson;
        public String fmtitle;
        public String fmuuname;
        public String fmdelflg;
        public String fmposttype;//00 大图 01单图 02多图 fmpicjson
        public String fmnewsid;
        public String fmupicsurl;
        public String postcontentjson;

        /******************************我的个人动态************************************/
        public String dyid;
        public String dycontent;
        public String dycreatetime;
        public String dypicdesc;
        public String dypicurl;
        public String dyviddesc;
        public String dyvideo;
        public String dyuname;
        public String dydelflg;
        public String dyoname;
        public String dyupicurl;
        public String dyupicsurl;
        public String lname;
        public String dypicsurl;
        public String dyrbilogo;
        public String dyrbilogosurl;
        public String dyrbiid;
        public String dytype;
        public String videocover;
        public String hideflg;

        /*****************************资讯************************************/
        public String nuid;
        public String ntitle;
        public String newsuname;
        public String newsdelflg;
        public String newspicsurl;
        public String npicurl;
        public String napicurl;
        public String napicsurl;
        public int newsevacnt;
        public String naddress;
        public String nurl;
        public String noname;
        public String nlogo;
        public String npicdescribe;
        public String nlinkurl;
        public String nshareurl;
        public String nsummary;
        public String ntempletflg;


           /**
            * npracnt is an int like newsevacnt, so it reads 0 when unset, while the string fields
            * around it read null.
            */
           public int npracnt ;// 刷赞数
           public String ndyid;// 用于查看回复点赞
           public String ndtype;
           public String ndpicurl;
           public String ndcreatetime;
           public String ndcontent;
           public String ndpicsurl;
           public String ndpicdesc;//详情
           public String ndviddesc;//详情
           public String nduname;//详情
           public String ndvideo;//详情
           public String nddelflg;//详情
           public String undpicurl;
           public String undpicsurl;



        /**
         内容	1、机构分享	2行业资讯	3分享职位	4点评机构	5沟通机构	6推荐机构	7附近话题	8附近动态
         */

        public boolean isOrgType(){
            // Each ftype helper needs an exact two-character match, so "1" or " 01" will not match
            // "01". Because the eight codes all differ, at most one of these helpers can be true
            // for a given row.
            return TextUtils.equals("01",ftype);
        }
        public boolean isInfoType(){
            return TextUtils.equals("02",ftype);
        }
        public boolean isShareType(){
            return TextUtils.equals("03",ftype);
        }
        public boolean isReviewType(){
            return TextUtils.equals("04",ftype);
        }
        public boolean isCallType(){
            return TextUtils.equals("05",ftype);
        }
        public boolean isRecommendType(){
            return TextUtils.equals("06",ftype);
        }
        public boolean isNearbyTopicType(){
            return TextUtils.equals("07",ftype);
        }
        public boolean isNearbyDynamicType(){
            // A null ftype, or any code other than "01" to "08", leaves all eight ftype helpers
            // false.
            return TextUtils.equals("08",ftype);
        }



        /**
         * 帖子类型
         */
        public boolean isPostType(){
            // fmtype "00", "01" and "02" are tested by this helper, isImgTexType and
            // isAskAnswerType, so at most one of the three holds for a row.
            return TextUtils.equals("00",fmtype);
        }

        /*
         大图类型
         */
        public boolean isBigImgType(){
            // The three layout helpers test fmposttype against "00", "01" and "02"; they are
            // mutually exclusive, and all three are false when fmposttype is null.
            return TextUtils.equals("00",fmposttype);
        }
        /*
         单图类型
         */
        public boolean isSingleImgType(){
            return TextUtils.equals("01",fmposttype);
        }
        /*
         3图类型
         */
        public boolean isThreeImgType(){
            return TextUtils.equals("02",fmposttype);
        }
        /*
         图文
         */
        public boolean isImgTexType(){
            return TextUtils.equals("01",fmtype);
        }
        /*
         问答
         */
        public boolean isAskAnswerType(){
            return TextUtils.equals("02",fmtype);
        }
        /*
         注销
         */
        public boolean postIsDelete(){
            // Reads fmdelflg only; the other delete flags, such as dydelflg, newsdelflg and
            // tpdelflg, are not consulted.
            return TextUtils.equals("01",fmdelflg);
        }

        /**
         * These fields come after the helper methods but are ordinary DataBean fields like those
         * above; declaration order has no effect on them.
         */
        public String studentname;
        public String topicflg;
        public String topicid;
        public String tpcontent;

        public String tpcreatetime;
        public String tpdelflg;
        public String tppicsurl;
        public String tppicurl;
    }
}
