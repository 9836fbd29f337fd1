/*
 * Holds one page of recommendation feed items returned by the server, each item a flat set of
 * public fields plus predicates that turn coded string flags into booleans. Two items are equal
 * when they share a non-empty dyid or, failing that, a non-empty nid. Most predicates compare one
 * field against a two-digit code such as "01". They return false for null, empty or unknown codes.
 * isShowAttention also reads the current user from UserRepository on each call.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.List;

public class TabRecommendBean extends BaseListBean {

    /**
     * Feed items of this page, in the order the response lists them.
     */
    public List<ListBean> list;

    public static class ListBean {

        public int activitynum;
        public String actsta;
        public String aid;
        public String background;
        public String cid;
        public String content;
        public String cphoto;
        public String createtime;
        public String createuid;
        public String descriptions;
        public String dyid;
        public String dytype;//01个人发布 02@机构发布 03机构名义发布 04新闻 05报名
        public String excellent;
        public String followflg;//用户是否已关注 01关注 02未关注
        public String followorg;//机构是否已关注 01关注
        public String fullsta;
        public String hideflg;
        public String inentity;
        public String intro;
        public String lid;
        public int lunnum;
        public String nid;
        public String orgflg;//是否（本机构）:01 是  02否
        public String orgid;
        public int piccnt;
        public String picdesc;
        public String picsurl;
        public String picurl;
        public int rbiid;
        public String rbilogo;
        public String rbioname;
        public String showtype;//显示类型 00仅显示一张 01三图显示  02大图显示
        public String studentname;
        public int studentnum;
        public String summary;
        public String title;
        public String type;//动态分类 00：图片 01：视频 02：文本
        public String uname;
        public String vflg;//是否v认证: 01~04 为已v认证
        public String videocover;
        public String video;
        public String viddesc;
        public String vinformations;//v认证内容
        public String zanflg;//01:点赞 02：未点赞
        public int zannum;


        /**
         * Parses whichever single id is present: dyid when nid is empty, nid when dyid is empty.
         * For example dyid "123" with empty nid gives 123. If both or neither are set, or the text
         * is not an int, the result stays 0.
         */
        @Override
        public int hashCode() {
            int code = 0;
            if (!TextUtils.isEmpty(dyid) && TextUtils.isEmpty(nid)) {
                try {
                    code = Integer.parseInt(dyid);
                } catch (Exception e) {
                }
            } else if (!TextUtils.isEmpty(nid) && TextUtils.isEmpty(dyid)) {
                try {
                    code = Integer.parseInt(nid);
                } catch (Exception e) {
                }
            }
            return code;
        }

        /**
         * Compares dyid only when both items have one. If either lacks dyid, it compares nid,
         * again only if both have one. When neither pair is usable, items with identical fields
         * are still unequal unless they are the same object.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (obj instanceof ListBean) {
                if (!TextUtils.isEmpty(dyid) && !TextUtils.isEmpty(((ListBean) obj).dyid)) {
                    return TextUtils.equals(dyid, ((ListBean) obj).dyid);
                } else if (!TextUtils.isEmpty(nid) && !TextUtils.isEmpty(((ListBean) obj).nid)) {
                    return TextUtils.equals(nid, ((ListBean) obj).nid);
                }
            }

            return false;
        }

        public boolean isTextDynamicType() {
            return !TextUtils.isEmpty(type) && TextUtils.equals(type, "02");
        }

        public boolean isImageDynamicType() {
            return !TextUtils.isEmpty(type) && TextUtils.equals(type, "00");
        }

        public boolean isVideoDynamicType() {
            return !TextUtils.isEmpty(type) && TextUtils.equals(type, "01");
        }


        /**
         * True for dytype 01, 02 or 03. The codes 04 and 05 are picked out separately by
         * isNewsType and isSignUpType, so at most one of those three groups matches.
         */
        public boolean isDynamicType() {
            return !TextUtils.isEmpty(dytype) && (isPersonalRelease() || isAtOrgRelease() || isOrgNameRelease());
        }

        public boolean isNewsType() {
            return !TextUtils.isEmpty(dytype) && TextUtils.equals(dytype, "04");
        }

        public boolean isSignUpType() {
            return !TextUtils.isEmpty(dytype) && TextUtils.equals(dytype, "05");
        }


        /**
         * Each of the three show-type checks matches one code (01, 00, 02). Any other showtype, or
         * an empty one, makes all three false.
         */
        public boolean isThreeImageShowType() {
            return !TextUtils.isEmpty(showtype) && TextUtils.equals(showtype, "01");
        }

        public boolean isOneImageShowType() {
            return !TextUtils.isEmpty(showtype) && TextUtils.equals(showtype, "00");
        }

        public boolean isBigImageShowType() {
            return !TextUtils.isEmpty(showtype) && TextUtils.equals(showtype, "02");
        }

        public boolean isOrgNameRelease() {
            return !TextUtils.isEmpty(dytype) && TextUtils.equals(dytype, "03");
        }

        public boolean isPersonalRelease() {
            return !TextUtils.isEmpty(dytype) && TextUtils.equals(dytype, "01");
        }

        public boolean isAtOrgRelease() {
            return !TextUtils.isEmpty(dytype) && TextUtils.equals(dytype, "02");
        }

        /**
         * Only "01" returns true. "00", empty and every other value give false.
         */
        public boolean isHideFlg() {
            return !TextUtils.isEmpty(hideflg) && !TextUtils.equals(hideflg, "00") && TextUtils.equals(hideflg, "01");
        }

        /**
         * isIngSignUp is true only for actsta "01" and isOutSignUp only for "00", so any other
         * value makes both false.
         */
        public boolean isIngSignUp() {
            return !TextUtils.isEmpty(actsta) && TextUtils.equals(actsta, "01");
        }

        public boolean isOutSignUp() {
            return !TextUtils.isEmpty(actsta) && TextUtils.equals(actsta, "00");
        }


        /**
         * True only for "01". "02", empty and unknown values all fall through to false, as in
         * isFinishZan and isAttention below.
         */
        public boolean isMyOrg() {
            if (!TextUtils.isEmpty(orgflg)) {
                if (TextUtils.equals(orgflg, "01")) {
                    return true;
                } else if (TextUtils.equals(orgflg, "02")) {
                    return false;
                }
            }
            return false;
        }

        public boolean isFinishZan() {
            if (!TextUtils.isEmpty(zanflg)) {
                if (TextUtils.equals(zanflg, "01")) {
                    return true;
                } else if (TextUtils.equals(zanflg, "02")) {
                    return false;
                }
            }
            return false;
        }

        public boolean isShowAttention() {
            //不是销售身份并且不是自己发的动态
            return !(UserRepository.getInstance().isSaleIdenty()
                    || (TextUtils.equals(createuid, UserRepository.getInstance().getUid()) && isPersonalRelease())
                    || (TextUtils.equals(createuid, UserRepository.getInstance().getUid()) && isAtOrgRelease()));
        }

        public boolean isAttention() {
            if (!TextUtils.isEmpty(followflg)) {
                if (TextUtils.equals(followflg, "01")) {
                    return true;
                } else if (TextUtils.equals(followflg, "02")) {
                    return false;
                }
            }
            return false;
        }


        /**
         * Any of the four codes 01 to 04 counts as verified. "00", "05" or an empty flag does not.
         */
        public boolean isHasV() {
            return !TextUtils.isEmpty(vflg) && (TextUtils.equals(vflg, "01") || TextUtils.equals(vflg, "02")
                    || TextUtils.equals(vflg, "03") || TextUtils.equals(vflg, "04"));
        }

        public boolean isAttentionOrg() {
            return (!TextUtils.isEmpty(followorg) && TextUtils.equals(followorg, "01"));
        }


        public boolean isLastAttentionStatus() {
            if (isOrgNameRelease()) {
                return isAttentionOrg();
            } else if (isAtOrgRelease() || isPersonalRelease()) {
                return isAttention();
            }
            return false;
        }

    }
}
