/*
 * Holds one page of mixed feed entries for a personal space, each entry a flat record of string
 * codes and counts, plus a paging marker. The ListBean predicates compare those codes against
 * PersonSpaceAllType constants. dytype picks the broad kind of entry, while type, showtype and
 * posttype only mean something inside that kind, because the same code such as "00" names
 * different things in each group. Every code check returns false for a null or empty field, so a
 * missing code never selects a kind or a state.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class PersonSpaceAllBean extends BaseListBean {

    /**
     * Entries of the current page in the order received; null until assigned.
     */
    public List<ListBean> list;
    public MapBean map;//列表标识

    /**
     * One feed entry whose fields hold raw codes; read them through the predicate methods, since a
     * code like "01" means a person entry in dytype but a video in type.
     */
    public static class ListBean {

        public String id;//主键
        public String dyid;
        public String fmid;//论坛id
        public String fname;//圈子名称
        public String createuid;
        public String content;
        public String background;

        public String picurl;//图片地址（存放第一张图片地址，没有图片时为空字符）
        public int piccnt;//图片数量
        public String picsurl;//缩略图地址

        public int topicdynum;  //话题说说总数

        public String title;
        public String createtime;
        /**
         * type is read differently per dytype: "00" is an image for plain dynamics and topic
         * dynamics but an invitation for forum posts, so check dytype first.
         */
        public String type;//动态类型，00图片、01视频、02文字
        public String uname;//用户名
        public String picjson;//[{"pid":"xxxx","pic":"https://xxxx","picurl":"https://xxxx.small","picdesc":"图片描述","picsurl":"https://xxxx.base"}]
        public String dytype;//动态类型：01：动态， 02：运营动态@某用户或单位，03：运营动态@用户或单位，04：最新动态，05：活动动态，06：话题，07：话题动态，08：论坛帖子
        public String orgid;
        public String vflg;
        public String zanflg;//是否已点赞，01是，02否
        public int zannum;//点赞数量
        public String posttype;//排版类型， 00是大图，01是一图，02是3图，03是无图
        public String video;//视频地址
        public String videocover;//视频封面
        public String vinformations;
        public String followorg;//是否关注该机构，01是，02否
        public String followflg;//是否关注该用户，01是，02否
        public String nid;
        public int studentnum;//学员数量
        public int sharenum;//转发量
        public int lunnum;
        public String inentity;
        public String orgflg;//该机构是否是我的，01是，02不是
        public String actsta;//活动状态，00（结束），01（进行中）

        public double juli;//距离（单位为km）
        public String lname;//论坛或圈子名称
        public String intro;//论坛或圈子简介
        public int readnum;//阅读量
        public int activitynum;//活动总数
        public String postcontentjson;  //json格式的帖子内容
        public String picdesc;
        public String viddesc;
        public int rbiid;//公益机构id
        public String rbilogo;
        public String rbioname;
        public String coverPicurl;

        /**
         * Starts as not collected ("02"), so an entry whose favsta is never set reads as not
         * collected in isTopicCollect.
         */
        public String favsta = PersonSpaceAllType.TOPIC_COLLECT_NO;//是否收藏了该话题，01已收藏
        public String showtype;//最新动态显示类型（dytype为04时），00(1张图片)、01(3张图片)、02(大图)


        /**
         * No method here fills this; transToImageVideoList in PersonSpaceAllUtil builds lists of
         * this element type, at most three long.
         */
        public List<ImageVideoItem> imageList;//图片数组

        /**
         * True for dytype "01", "02" or "03", the same three kinds whose follow flag
         * isLastAttentionStatus resolves; "04" to "08" give false.
         */
        public boolean isCircleDynamicType() {
            return isPersonDynamicType() || isAtOrgDynamicType() || isOrgNameDynamicType();
        }

        /**
         * Null or empty dytype returns false before comparing; the other checks on type, showtype,
         * posttype and the flag fields guard the same way.
         */
        public boolean isPersonDynamicType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_PERSON_DYNAMIC);
        }

        public boolean isAtOrgDynamicType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_AT_ORG_DYNAMIC);
        }

        public boolean isOrgNameDynamicType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_ORG_NAME_DYNAMIC);
        }

        /**
         * Reads type as a plain dynamic's media code; "00" also makes this true on forum posts and
         * topic dynamics, so combine it with a dytype check.
         */
        public boolean isImageDynamicType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.DYNAMIC_TYPE_RESULT_IMAGE);
        }

        public boolean isVideoDynamicType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.DYNAMIC_TYPE_RESULT_VIDEO);
        }

        public boolean isTextDynamicType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.DYNAMIC_TYPE_RESULT_TEXT);
        }

        public boolean isNewsType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_NEWS);
        }

        /**
         * showtype "00" is one image, "01" three images, "02" big image; posttype uses a different
         * order, where "00" is big and "02" is three.
         */
        public boolean isOneImageNewsType() {
            return TextUtils.isEmpty(showtype) ? false :
                    TextUtils.equals(showtype, PersonSpaceAllType.NEWS_SHOWTYPE_RESULT_ONE_IMAGE);
        }

        public boolean isThreeImageNewsType() {
            return TextUtils.isEmpty(showtype) ? false :
                    TextUtils.equals(showtype, PersonSpaceAllType.NEWS_SHOWTYPE_RESULT_THREE_IMAGE);
        }

        public boolean isBigImageNewsType() {
            return TextUtils.isEmpty(showtype) ? false :
                    TextUtils.equals(showtype, PersonSpaceAllType.NEWS_SHOWTYPE_RESULT_BIG_IMAGE);
        }

        /**
         * dytype "05"; isIngSignUp and isOutSignUp then read actsta to tell whether the activity
         * is still open.
         */
        public boolean isSignUpType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_SIGN_UP);
        }

        //----------------------------------------------------------------话题开始
        public boolean isTopicType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_TOPIC);
        }

        public boolean isTopicDynamicType() {
            // dytype "07"; its media code in type uses the TOPIC_DYNAMIC_TYPE constants, "00"
            // image and "01" video, which equal the plain dynamic codes.
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_TOPIC_DYNAMIC);
        }

        public boolean isImageTopicDynamicType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.TOPIC_DYNAMIC_TYPE_RESULT_IMAGE);
        }

        public boolean isVideoTopicDynamicType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.TOPIC_DYNAMIC_TYPE_RESULT_VIDEO);
        }
        //----------------------------------------------------------------话题结束

        //----------------------------------------------------------------论坛开始
        public boolean isForumPostType() {
            return TextUtils.isEmpty(dytype) ? false :
                    TextUtils.equals(dytype, PersonSpaceAllType.DYTYPE_RESULT_FORUM_POST);
        }

        public boolean isInvitationForumPostType() {
            // For forum posts "00" is an invitation post, not an image; the image post code is
            // "01", which for a plain dynamic would mean video.
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.FORUM_POST_TYPE_RESULT_INVITATION);
        }

        public boolean isBigInvitationType() {
            // posttype picks the post layout: "00" big image, "01" one image, "02" three images,
            // "03" none; any other value makes all four checks false.
            return TextUtils.isEmpty(posttype) ? false :
                    TextUtils.equals(posttype, PersonSpaceAllType.INVITATION_POSTTYPE_BIG_IMAGE);
        }

        public boolean isThreeInvitationType() {
            return TextUtils.isEmpty(posttype) ? false :
                    TextUtils.equals(posttype, PersonSpaceAllType.INVITATION_POSTTYPE_THREE_IMAGE);
        }

        public boolean isOneInvitationType() {
            return TextUtils.isEmpty(posttype) ? false :
                    TextUtils.equals(posttype, PersonSpaceAllType.INVITATION_POSTTYPE_ONE_IMAGE);
        }

        public boolean isNoInvitationType() {
            return TextUtils.isEmpty(posttype) ? false :
                    TextUtils.equals(posttype, PersonSpaceAllType.INVITATION_POSTTYPE_NO_IMAGE);
        }

        public boolean isImageForumPostType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.FORUM_POST_TYPE_RESULT_IMAGE);
        }

        public boolean isQuestionForumPostType() {
            return TextUtils.isEmpty(type) ? false :
                    TextUtils.equals(type, PersonSpaceAllType.FORUM_POST_TYPE_RESULT_QUESTION);
        }
        //----------------------------------------------------------------论坛结束

        public boolean isFinishZan() {
            // Only "01" counts as liked; "02", any other code, null and empty all give false.
            boolean result = false;
            if (!TextUtils.isEmpty(zanflg)) {
                result = TextUtils.equals(zanflg, PersonSpaceAllType.FINISH_ZAN);
            }
            return result;
        }

        public boolean isHasV() {
            // Any badge level "01" to "04" counts; "00", unknown codes and empty give false.
            // Example: vflg "03" matches MIDDLE_V and returns true.
            return TextUtils.isEmpty(vflg) ? false :
                    TextUtils.equals(vflg, PersonSpaceAllType.NORMAL_V)
                            || TextUtils.equals(vflg, PersonSpaceAllType.SMALL_V)
                            || TextUtils.equals(vflg, PersonSpaceAllType.MIDDLE_V)
                            || TextUtils.equals(vflg, PersonSpaceAllType.LARGE_V);
        }

        public boolean isAttention() {
            boolean result = false;
            if (!TextUtils.isEmpty(followflg)) {
                result = TextUtils.equals(followflg, PersonSpaceAllType.FOLLOWFLG_YES);
            }
            return result;
        }

        public boolean isAttentionOrg() {
            return TextUtils.isEmpty(followorg) ? false :
                    TextUtils.equals(followorg, PersonSpaceAllType.FOLLOW_ORG_FLG_YES);
        }

        public boolean isTopicCollect() {
            return TextUtils.isEmpty(favsta) ? false :
                    TextUtils.equals(favsta, PersonSpaceAllType.TOPIC_COLLECT_YES);
        }

        /**
         * Chooses which follow flag applies: dytype "03" reads followorg, "01" and "02" read
         * followflg, any other dytype returns false. Example: dytype "02" with followflg "01"
         * returns true even when followorg is "02".
         */
        public boolean isLastAttentionStatus() {
            if (isOrgNameDynamicType()) {
                return isAttentionOrg();
            } else if (isAtOrgDynamicType() || isPersonDynamicType()) {
                return isAttention();
            }
            return false;
        }

        public boolean isShowAttention() {
            return false;
        }

        public boolean isMyOrg() {
            // Only "01" returns true; "02" and a missing orgflg both read as not mine.
            boolean result = false;
            if (!TextUtils.isEmpty(orgflg)) {
                result = TextUtils.equals(orgflg, PersonSpaceAllType.RESULT_IS_MY_ORG);
            }
            return result;
        }

        public boolean isIngSignUp() {
            // actsta "01" means open and "00" ended; an empty actsta makes both checks false, so
            // an entry can be neither open nor ended.
            return TextUtils.isEmpty(actsta) ? false :
                    TextUtils.equals(actsta, PersonSpaceAllType.RESULT_SIGN_UP_ING);
        }

        public boolean isOutSignUp() {
            return TextUtils.isEmpty(actsta) ? false :
                    TextUtils.equals(actsta, PersonSpaceAllType.RESULT_SIGN_UP_OUT);
        }
    }

    public static class MapBean {
        public String lid;//当作lastId使用
    }

}
