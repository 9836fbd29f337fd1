/*
 * Server reply with the app-wide badge counts in map. MapBean holds one int per badge, prefixed by
 * role, plus two picture strings. Its sum methods combine the raw counts into the totals shown on
 * the 'mine' page and when switching identity. Every sum is a plain int addition of fields, so a
 * count missing from the reply adds zero.
 */
package com.brarerio.vgmap.bean;

/**
 * 全局红数字（adm 管理员身份，tra 学员身份，sal 销售身份，tou 游客）
 */
public class RedHintBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {

        public int admattcnt;
        public int admcalcnt;
        public int admdbfanscnt;
        public int admfescnt;
        public int admiconcnt;
        public int admintcnt;
        public int admlikcnt;
        public int admmyccnt;
        public int admnearlikcnt;
        public int admnewcomcnt;
        public int admnewscomcnt;
        public int admnewslikcnt;
        public int admnviscnt;
        public int admrecrecnt;
        public int admrescnt;
        public int admteacnt;
        public int admviscnt;
        public int adnearadvcnt;
        public int appletredcnt;
        public int salattcnt;
        public int salconcnt;
        public int touattcnt;
        public int traattcnt;
        public int tracomcnt;
        public int tranearadvcnt;
        public int tranearlikcnt;
        public int tranewscomcnt;
        public int tranewslikcnt;
        public int trarescnt;
        /**
         * The two picture strings are not part of any of the sums below.
         */
        public String newsHeadpic;
        public String nearUserpic;

        public int getAdmattcnt() {
            return admattcnt;
        }

        public int getAdmcalcnt() {
            return admcalcnt;
        }

        public int getAdmdbfanscnt() {
            return admdbfanscnt;
        }

        public int getAdmfescnt() {
            return admfescnt;
        }

        public int getAdmiconcnt() {
            return admiconcnt;
        }

        public int getAdmintcnt() {
            return admintcnt;
        }

        public int getAdmlikcnt() {
            return admlikcnt;
        }

        public int getAdmmyccnt() {
            return admmyccnt;
        }

        public int getAdmnearlikcnt() {
            return admnearlikcnt;
        }

        public int getAdmnewcomcnt() {
            return admnewcomcnt;
        }

        public int getAdmnewscomcnt() {
            return admnewscomcnt;
        }

        public int getAdmnewslikcnt() {
            return admnewslikcnt;
        }

        public int getAdmnviscnt() {
            return admnviscnt;
        }

        public int getAdmrecrecnt() {
            return admrecrecnt;
        }

        public int getAdmrescnt() {
            return admrescnt;
        }

        public int getAdmteacnt() {
            return admteacnt;
        }

        public int getAdmviscnt() {
            return admviscnt;
        }

        public int getAdnearadvcnt() {
            return adnearadvcnt;
        }

        public int getAppletredcnt() {
            return appletredcnt;
        }

        public int getSalattcnt() {
            return salattcnt;
        }

        public int getSalconcnt() {
            return salconcnt;
        }

        public int getTouattcnt() {
            return touattcnt;
        }

        public int getTraattcnt() {
            return traattcnt;
        }

        public int getTracomcnt() {
            return tracomcnt;
        }

        public int getTranearadvcnt() {
            return tranearadvcnt;
        }

        public int getTranearlikcnt() {
            return tranearlikcnt;
        }

        public int getTranewscomcnt() {
            return tranewscomcnt;
        }

        public int getTranewslikcnt() {
            return tranewslikcnt;
        }

        public int getTrarescnt() {
            return trarescnt;
        }

        /**
         * 机构访客：访客 + 新访客
         */
        public int getVisitorCount() {
            // For example, admviscnt 3 and admnviscnt 2 give 5.
            return admviscnt + admnviscnt;
        }

        /**
         * 机构粉丝：粉丝 + 互相关注粉丝
         */
        public int getAllFansAndHbFans() {
            // For example, admmyccnt 10 and admdbfanscnt 4 give 14.
            return admmyccnt + admdbfanscnt;
        }

        /**
         * 学员身份“我的”页红数字总和（切换身份时提示）
         */
        public int getMineNormalCount() {
            // Only two student counts are summed; tranearlikcnt, tranewscomcnt and the other tra
            // fields are left out. For example, trarescnt 1 and tracomcnt 2 give 3.
            return trarescnt + tracomcnt;
        }

        /**
         * 管理员身份“我的”页红数字总和（切换身份时提示）
         */
        public int getMineOrgCount() {
            // Builds on the two sums above and adds seven more admin counts; admattcnt, admlikcnt,
            // admintcnt, admnearlikcnt and the admnews counts are left out. For example, visitors
            // 5, fans 14 and one each of the other seven give 26.
            return getVisitorCount() + getAllFansAndHbFans() + admrescnt + admnewcomcnt + admrecrecnt
                    + admcalcnt + admteacnt + admiconcnt + admfescnt;
        }
    }
}
