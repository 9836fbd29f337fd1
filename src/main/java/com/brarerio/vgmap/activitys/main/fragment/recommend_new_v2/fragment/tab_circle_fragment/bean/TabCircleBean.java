/*
 * Holds one page of the circle-tab feed as a list of public ListBean entries, each a flat record
 * of one feed item in strings and numbers. ListBean's boolean helpers turn the string codes in
 * type, showtype, dytype, followflg, followorg, zanflg, vflg, orgflg, hideflg and actsta into
 * flags by exact string comparison, with null or empty giving false. isShowAttention also consults
 * the signed-in user from UserRepository, and isLastAttentionStatus chooses between the two follow
 * flags according to dytype.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.List;

public class TabCircleBean extends BaseListBean {

    /**
     * Not initialized here, so it stays null unless whatever fills this bean sets it.
     */
    public List<ListBean> list;


    public static class ListBean {
        public String dyid;  //动态id

        /**
         * Only an actsta of exactly "01" gives true; null and "" give false.
         */
        public boolean isIngSignUp() {
            return !TextUtils.isEmpty(actsta) && TextUtils.equals(actsta, "01");
        }
        /**
         * Only "00" gives true, so an actsta outside both codes makes both sign-up checks false.
         */
        public boolean isOutSignUp() {
            return !TextUtils.isEmpty(actsta) && TextUtils.equals(actsta, "00");
        }
        /**
         * Evaluates as !sale && !((own && personal) || (own && atOrg)), where own means createuid
         * equals the current uid, because && binds tighter than ||. Example: a non-sales user
         * viewing their own item with dytype "01" gets false, while the same user's item with
         * dytype "02", or another user's item, gets true. A sales-identity user always gets false.
         */
        public boolean isShowAttention() {
            return !UserRepository.getInstance().isSaleIdenty() && !(TextUtils.equals(createuid,UserRepository.getInstance().getUid()) && isPersonalRelease() || TextUtils.equals(createuid,UserRepository.getInstance().getUid()) && isAtOrgRelease() );
        }

        public String zanflg;    //点赞
        public String vflg;      //v标  01个人，02机构认证(黄色)，03：品牌认证(线下机构，蓝色)，04：实训机构(线上机构，蓝色)
        public String orgflg;    //是不是本机构

        /**
         * Only orgflg "01" yields true; "02", any other value, null and "" all leave the default
         * false.
         */
        public boolean isMyOrg() {
            boolean flag = false;
            if (!TextUtils.isEmpty(orgflg)) {
                if (TextUtils.equals(orgflg, "01")) {
                    flag = true;
                } else if (TextUtils.equals(orgflg, "02")) {
                    flag = false;
                }
            }
            return flag;
        }

        /**
         * Defaults to "01", so isAttentionOrg reports true unless the data sets followorg to
         * another value.
         */
        public String followorg = "01";

        public String aid;

        public String intro;

        public String uniqueCreateTime;

        public String followflg;

        public String orgid;

        public String type;     //动态类型 00代表文字 01图片   02视频 3 约战 4 新闻 5报名招募

        public boolean isTextDynamicType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "00");
        }

        public boolean isImageDynamicType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "01");
        }

        public boolean isVideoDynamicType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "02");
        }

        public boolean isDynamicType() {
            // True for type "00", "01" or "02"; "03", "04" and "05" are covered by the separate
            // fight-call, news and sign-up checks below.
            return TextUtils.isEmpty(type) ? false : (isVideoDynamicType() || isTextDynamicType() || isImageDynamicType());
        }
        public boolean isFightCallType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "03");
        }
        public boolean isNewsType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "04");
        }
        public boolean isSignUpType() {
            return TextUtils.isEmpty(type) ? false : TextUtils.equals(type, "05");
        }
        public int lunnum;   /*评论数*/

        public int zannum;     /*点赞数*/

        public int rbiid;

        public String lid;

        public String videocover;  //视频/图片封面

        public String nid;

        public String cid;
        public String content;

        public String inentity;

        public String showtype;//00 一张图片 01 三张图片 02 大图
        public float percent;
        public String studentname; //显示的名字
        public String hideflg; //00 正常 01隐藏
        public boolean localDataFlag = false;      //true 表示本地数据必须先上传
        public String cphoto; //用户logo
        public String uname; //用户的name 个人名字

        public String rbilogo; //机构LOGO
        public String rbioname; //机构名字
        public String createtime;
        public String createuid;
        public String excellent;
        public String vinformations;//	视频播放次数
        public String dytype;// 01：个人发布 02：机构号发布 03：@机构发布
        public String viddesc;//视频描述
        public String picdesc;//图片描述
        public String actsta;//	报名状态: 00结束，01进行中

        public String picsurl;     //多图片
        public String descriptions;    //描述

        public int piccnt;             //图片多少张

        public String picurl;

        public int activitynum;    //活动数

        public String title;

        /**
         * The three showtype checks are mutually exclusive; null, "" or any other code makes all
         * three false.
         */
        public boolean isThreeImageShowType() {
            return TextUtils.isEmpty(showtype) ? false : TextUtils.equals(showtype, "01");
        }

        public boolean isOneImageShowType() {
            return TextUtils.isEmpty(showtype) ? false : TextUtils.equals(showtype, "00");
        }

        public boolean isBigImageShowType() {
            return TextUtils.isEmpty(showtype) ? false : TextUtils.equals(showtype, "02");
        }

        public String video;

        /**
         * The three release checks test dytype "02", "01" and "03", so at most one of them is
         * true.
         */
        public boolean isOrgNameRelease() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "02");
        }

        public boolean isPersonalRelease() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "01");
        }

        public boolean isAtOrgRelease() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "03");
        }

        public String fullsta;

        /**
         * The result is true exactly when hideflg equals "01"; the other two tests never change
         * it.
         */
        public boolean isHideFlg() {
            return !TextUtils.isEmpty(hideflg) && !TextUtils.equals(hideflg, "00") && TextUtils.equals(hideflg, "01");
        }

        public int studentnum;

        /**
         * dytype "02" uses the organization follow flag followorg, "01" or "03" use the user
         * follow flag followflg, and any other dytype gives false. Example: dytype "02" with
         * followorg left at its default "01" returns true whatever followflg holds.
         */
        public boolean isLastAttentionStatus() {
            return isOrgNameRelease() ? isAttentionOrg() : (isAtOrgRelease() || isPersonalRelease() ? isAttention() : false);
        }

        public boolean isAttentionOrg() {
            return !TextUtils.isEmpty(followorg) && TextUtils.equals(followorg, "01");
        }

        /**
         * Only "01" gives true; "02" and unknown values give false.
         */
        public boolean isAttention() {
            boolean flag = false;
            if (!TextUtils.isEmpty(followflg)) {
                if (TextUtils.equals(followflg, "01")) {
                    flag = true;
                } else if (TextUtils.equals(followflg, "02")) {
                    flag = false;
                }
            }
            return flag;
        }

        /**
         * True for any of the four vflg codes listed on the field; other values, null and "" give
         * false.
         */
        public boolean isHasV() {
            return !TextUtils.isEmpty(vflg) && (TextUtils.equals(vflg, "01") || TextUtils.equals(vflg, "02") || TextUtils.equals(vflg, "03") || TextUtils.equals(vflg, "04"));
        }

        /**
         * Same pattern as isAttention, applied to zanflg.
         */
        public boolean isFinishZan() {
            boolean flag = false;
            if (!TextUtils.isEmpty(zanflg)) {
                if (TextUtils.equals(zanflg, "01")) {
                    flag = true;
                } else if (TextUtils.equals(zanflg, "02")) {
                    flag = false;
                }
            }
            return flag;
        }

        public String summary;

        public String background; //背景图

        public boolean isUploading = false;
    }
}
