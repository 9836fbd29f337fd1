/*
 * Describes one post in detail. map holds the post, its counters and the viewer's hatsta and
 * liksta flags, and it nests comments, each of which nests its replies. list carries a separate
 * set of organization entries. Ownership runs strictly downward: MapBean owns comments,
 * CommentBean owns replys, and ReplyBean pairs sender fields with to-prefixed receiver fields.
 * Only MapBean has logic, in the form of two predicates over "01" flags.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import java.util.List;

public class OrgInteractDetailBean extends BaseResponseBean {

    public MapBean map;
    public List<ListBean> list;

    public static class MapBean {
        /**
         * anony : 00/01
         * hatsta : 00/01
         * liksta : 00/01
         */

        public String anony;
        public String content;
        public String createtime;
        public String credit;
        public String hatsta;
        public int id;
        public String identificationtype;
        public String liksta;
        public String link;
        public String linkpicurl;
        public String linktitle;
        public String mysta;
        public String orgid;
        public String picsurl;
        public String picurl;
        public String rbiaddress;
        public String rbicity;
        public String rbidistrict;
        public int rbiid;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;
        public String rbiotype;
        public String rbiprovince;
        public String regsta;
        public String title;
        public String undsta;
        public String video;
        public String visible;
        /**
         * The list is null until assigned, and each CommentBean then carries its own replys list.
         */
        public List<CommentBean> comments;
        /**
         * The counters are ints that default to 0 when never set.
         */
        public int likcnt;
        public int hatcnt;
        public int readcnt;
        public int remarklev;

        public boolean isHasCai() {
            // True only when hatsta is "01". Both "00" and null give false.
            return TextUtils.equals(hatsta, "01");
        }

        public boolean isHasPrise() {
            // Follows the same rule for liksta: only "01" gives true.
            return TextUtils.equals(liksta, "01");
        }

        public static class CommentBean {
            /**
             * anosta : 00/01
             */

            public String anosta;
            public String content;
            public String createtime;
            public String credit;
            public int id;
            public String identificationtype;
            public int intid;
            public String orgid;
            public String rbicity;
            public String rbidistrict;
            public int rbiid;
            public String rbilogo;
            public String rbilogosurl;
            public String rbioname;
            public String rbiotype;
            public String rbiprovince;
            /**
             * repcnt is its own int and is not computed from replys anywhere in this class.
             */
            public int repcnt;
            public List<ReplyBean> replys;

            public static class ReplyBean {
                /**
                 * anosta : 00
                 * content : 12312
                 * createtime : 2018-11-12 16:56
                 * orgid : 1
                 * prista : 01/00
                 * rbiid : 13
                 * rbioname : 1231
                 * toorgid : 1123
                 * torbiid : 1
                 * torbioname : ededa
                 */

                public String anosta;
                public String content;
                public String createtime;
                public String orgid;
                public String prista;
                public int rbiid;
                public String rbioname;
                /**
                 * The to-prefixed fields mirror orgid, rbiid and rbioname for the receiving side
                 * of a reply.
                 */
                public String toorgid;
                public int torbiid;
                public String torbioname;
            }
        }
    }

    /**
     * A flat organization entry with no tie to the post map above.
     */
    public static class ListBean {
        /**
         * orgid : 1446
         * rbiaddress : 1
         * rbiid : 13
         * rbioname : 1231
         */

        public String orgid;
        public String rbiaddress;
        public int rbiid;
        public String rbioname;
    }
}
