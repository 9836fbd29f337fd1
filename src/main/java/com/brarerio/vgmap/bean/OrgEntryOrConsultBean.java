/*
 * Holds a paged list of organization entries, each a flat record of public string and int fields,
 * plus predicates that turn two-character codes into booleans. The list sits beside whatever
 * BaseListBean supplies. Each ListBean answers questions only about its own fields. Every
 * predicate compares a field with one literal through TextUtils.equals, so a null code gives false
 * instead of throwing.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgEntryOrConsultBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * activityflg : 01：报名；00：普通资讯
         * actsta : 00/02/01/02/04/05  报名已截止/报名中/活动已发布/活动已结束/活动已上线/活动已下线
         * createtime : 2018-05-16 14:40:49
         * endtime : 2018-05-16 14:40:49
         * nid : 1
         * orgid : q
         * picdescribe : e
         * picurl : a
         * templetflg : 00
         * title : k
         * uname : m
         * background : 1
         * activitynum : 10
         * studentnum : 5
         * courseintro : 3
         * coursepicurls : 4
         * url : 7
         * summary : 8
         * showtype : 00/01/02     00:单图，01：三图，02：大图
         * publishtime : 2018-05-16 14:40
         * hitcnt : 10
         * fullsta : 00/01  满额或者未满额
         * hideflg : 00/01 隐藏活动
         * coursepicdescribes : 0
         */

        public String activityflg;
        public String actsta;
        public String createtime;
        public String endtime;
        public String nid;
        public String orgid;
        public String picdescribe;
        public String picurl;
        public String templetflg;
        public String title;
        public String uname;
        public String background;
        /**
         * The count fields are primitive ints, so a value that is never set stays 0 rather than
         * null.
         */
        public int activitynum;
        public int studentnum;
        public String courseintro;
        public String coursepicurls;
        public String url;
        public String summary;
        public String showtype;
        public String publishtime;
        public int hitcnt;
        public int rbiid;
        public String fullsta;
        public String mysta;
        public String hideflg;
        public String coursepicdescribes;
        public String shareurl;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;

        /**
         * True only when fullsta is exactly "01". A value of "00", null, or any other code reads
         * as not full.
         */
        public boolean isFull() {
            return TextUtils.equals(fullsta, "01");
        }

        /**
         * This flag is true for "00", which is the opposite polarity from the "01" checks beside
         * it.
         */
        public boolean isTempletFlg() {
            return TextUtils.equals(templetflg, "00");
        }

        public boolean isHideFlg() {
            // The argument order is swapped here, but TextUtils.equals is symmetric, so the result
            // is the same as in the other checks.
            return TextUtils.equals("01", hideflg);
        }

        public boolean isMyOrg() {
            return TextUtils.equals(mysta, "01");
        }

        /**
         * True only for actsta "00", the closed state in the field notes. The other listed states
         * and null all give false.
         */
        public boolean isOutDate() {
            return TextUtils.equals(actsta, "00");
        }

        /**
         * The three layout checks test different showtype values, so at most one is true. A null
         * or unlisted value makes all three false, and callers need a fallback layout.
         */
        public boolean isBigImg() {
            return TextUtils.equals(showtype, "02");
        }

        public boolean isSingleImg() {
            return TextUtils.equals(showtype, "00");
        }

        public boolean isThreeImg() {
            return TextUtils.equals(showtype, "01");
        }

        public boolean isInfoType() {
            // At most one of the four activityflg checks can be true. Codes "02" and "03" go
            // beyond the two values listed in the field notes.
            return TextUtils.equals(activityflg, "00");
        }

        public boolean isEntryType() {
            return TextUtils.equals(activityflg, "01");
        }

        public boolean isAssembleType() {
            return TextUtils.equals(activityflg, "02");
        }

        public boolean isEveryDayType() {
            return TextUtils.equals(activityflg, "03");
        }

    }
}
