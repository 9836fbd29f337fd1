/*
 * Wraps one detail record under map and turns its two-character status codes into booleans.
 * Counters such as likcnt and concerncnt are ints that default to 0, while money and comcnt stay
 * strings that callers must parse. Each predicate uses TextUtils.equals against a single literal,
 * so a null field always reads as false.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class OrgInfoAndEntryDetailBean extends BaseResponseBean {

    public EntryOrInfobean map;

    public static class EntryOrInfobean {

        public String nid;
        public String orgid;
        public String url;
        public String picurl;
        public String picdescribe;
        public String title;
        public String summary;
        public String background;
        /**
         * money is kept as a string, so any arithmetic on it needs parsing and a null check first.
         */
        public String money;
        public int activitynum;
        public int studentnum;
        public String courseintro;
        public String coursepicdescribes;
        public int likcnt;
        public int concerncnt;
        public int rbiid;
        public String favsta;
        public String liksta;
        public String csta;
        public String mysta;
        public String actsta;
        public String templetflg;
        public String linkurl;
        public String rbilogo;
        public String shareurl;
        public String rbilogosurl;
        public String identificationtype;
        public String paymethod;
        public String comcnt;
        public String rbioname;
        public String K12;
        public String ctphone;
        public String showtype;//00：单图，01：三图，02：大图
        public String courseintrojson;

        public boolean isKOrg() {
            // True only for K12 "00"; this check, like isTempletFlg, tests "00" rather than "01".
            return TextUtils.equals(K12, "00");
        }

        public boolean isCollected() {
            return TextUtils.equals(favsta, "01");
        }

        public boolean isConcern() {
            return TextUtils.equals(csta, "01");
        }

        /**
         * Uses the same rule as the list bean: actsta "00" means out of date, and every other
         * value, including null, does not.
         */
        public boolean isOutData() {
            return TextUtils.equals(actsta, "00");
        }

        public boolean isAddV() {
            // True only for identificationtype "02". Null, "00" and "01" all give false.
            return TextUtils.equals(identificationtype, "02");
        }

        public boolean isMyOrg() {
            return TextUtils.equals(mysta, "01");
        }

        public boolean isHasPraise() {
            return TextUtils.equals(liksta, "01");
        }

        public boolean isTempletFlg() {
            return TextUtils.equals(templetflg, "00");
        }

    }
}
