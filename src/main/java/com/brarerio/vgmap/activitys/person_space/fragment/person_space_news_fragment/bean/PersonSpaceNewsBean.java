/*
 * Holds one page of personal-space news, parsed as public fields. The helper methods turn the
 * server's two-character string codes into booleans used to pick row layouts and states.
 * activityflg decides news versus sign-up, and showtype decides the image layout of a news item.
 * orgflg and actsta decide own-organisation and sign-up status. A null, empty or unknown code
 * makes every matching check false.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class PersonSpaceNewsBean extends BaseListBean {

    /**
     * Each entry is one row; PersonSpaceNewsAdapter reads this type directly.
     */
    public List<ListBean> list;

    public static class ListBean {

        public String orgid;
        public String title;
        public String content;
        public String background;
        public String createuid;
        public String createtime;
        public int piccnt;
        public String picurl;
        public String picsurl;
        public String videocover;
        public String video;
        public int readnum;
        public int sharenum;
        public String fname;
        public String orgflg;
        /**
         * This field starts as "02" when it is not set by parsing.
         */
        public String favsta = "02";
        /**
         * 00:资讯 01:报名
         */
        public String activityflg;
        public String actsta;

        public String nid;

        public String lid;
        public int rbiid;
        public String rbilogo;
        public String lname;
        public String rbioname;
        public String vflg;
        public String viddesc;
        public String picjson;
        public String postcontentjson;

        public String id;
        public String dyid;
        public String dytype;
        public String type;
        public String uname;
        public String intro;
        public String showtype;
        public String inentity;
        public int zannum;
        public String zanflg;
        public int topicdynum;
        public String followflg;
        public String followorg;
        public int activitynum;
        public int lunnum;
        public int studentnum;

        public String picdesc;

        public String posttype;
        public List<ImageVideoItem> imageList;
        public double juli;

        /**
         * 获取是否为资讯
         * @return 返回是否为资讯
         */
        public boolean isNewsType() {
            // TextUtils.equals is null-safe, so a null activityflg gives false here and in
            // isSignUpType, and such an item is neither news nor sign-up.
            return !TextUtils.isEmpty(activityflg) && TextUtils.equals(activityflg, "00");
        }

        /**
         * 获取是否为报名记录
         * @return 返回是否为报名记录
         */
        public boolean isSignUpType() {
            return !TextUtils.isEmpty(activityflg) && TextUtils.equals(activityflg, "01");
        }

        /**
         * 获取是否为资讯小图
         * @return 返回是否为资讯小图
         */
        public boolean isOneImageNewsType() {
            // The showtype codes "00", "01" and "02" are tested separately, so any other value
            // matches none of the three image checks.
            return !TextUtils.isEmpty(showtype) && TextUtils.equals(showtype, "00");
        }

        /**
         * 获取是否为资讯三图
         * @return 返回是否为资讯三图
         */
        public boolean isThreeImageNewsType() {
            return !TextUtils.isEmpty(showtype) && TextUtils.equals(showtype, "01");
        }

        /**
         * 获取是否为资讯大图
         * @return 返回是否为资讯大图
         */
        public boolean isBigImageNewsType() {
            return !TextUtils.isEmpty(showtype) && TextUtils.equals(showtype, "02");
        }

        /**
         * 是否为本机构
         * @return 返回是否为本机构
         */
        public boolean isMyOrg() {
            // Only "01" gives true. "02", any other code, null and empty all give false, so the
            // "02" branch does not change the result.
            boolean isMy = false;
            if (!TextUtils.isEmpty(orgflg)) {
                if (TextUtils.equals(orgflg, "01")) {
                    isMy = true;
                } else if (TextUtils.equals(orgflg, "02")) {
                    isMy = false;
                }
            }
            return isMy;
        }

        /**
         * 是否报名中
         * @return 返回是否报名中
         */
        public boolean isIngSignUp() {
            // The code "01" means sign-up is in progress; isOutSignUp checks "00" instead.
            return !TextUtils.isEmpty(actsta) && TextUtils.equals(actsta, "01");
        }

        /**
         * True only for actsta "00". With any other actsta value, both this method and isIngSignUp
         * are false.
         */
        public boolean isOutSignUp() {
            return !TextUtils.isEmpty(actsta) && TextUtils.equals(actsta, "00");
        }
    }
}
