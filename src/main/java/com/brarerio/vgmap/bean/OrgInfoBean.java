/*
 * Holds one organization profile under info, made of contact details, media URLs with their
 * descriptions, and pairs of local-path and new-path fields next to the URL fields. ridchildren is
 * private, and isSuperManager is its only reader here, so callers get the role as a yes or no
 * answer instead of a raw code. Media for the dynMap entry sits in the nested MapBean.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import java.util.List;

public class OrgInfoBean extends BaseResponseBean {

    public InfoBean info;

    public static class InfoBean {

        public String orgid;
        public String names;
        public String oname;
        /**
         * Nested group of picture and video strings. It stays null until assigned, so check it
         * before reading its fields.
         */
        public MapBean dynMap;
        public String otype;
        public String cate;
        public String tag;
        public String gps;
        public String address;
        public String district;
        public String managerphone;
        public String manager;
        public String manageruid;
        public String phone;
        public String qqid;
        public String slogan;
        public String slidepicurl;
        public String slidepicsurl;
        public String slidevideo;
        public String slidedesc;
        public String video;
        public String videoindex;
        public String videodesc;
        public String introduction;
        public String status;
        public String cstatus;
        public String logo;
        public String impstatus;
        /**
         * remarklev is a double here but an int in other beans, and it defaults to 0.0 when never
         * set.
         */
        public double remarklev;
        public String ishidden;
        public String localOrgPath;
        public String localCoursePath;
        public String localStuPath;
        public String localchargePath;
        public String newcoursepath;
        public String newstupath;
        public String newchargepath;
        public String newintropath;
        public String logosurl;
        public String logourl;
        public String walldescribe;
        public String advertisingwall;
        public String advertisingwallsurl;
        /**
         * Both image lists are object fields that start as null, so callers must check them before
         * iterating.
         */
        public List<String> mainHighImage;
        public List<String> mainLowImage;
        public String newVideoCover;
        public String rbiprovince;
        public String rbicity;
        public String stustatus;
        public String rbistuintroduction;
        public String cansta;
        public String courseintroduction;
        public String tollintroduction;
        public String comid;
        public String updatetime;
        public String updatename;
        public String rbiteaintroductionpicurl;
        public String rbicourseintroductionpicurl;
        public String rbicourseintroductionvideo;
        public String rbistuintroductinopicurl;
        public String rbiintroductionpicurl;
        public String rbiintroductionvideo;
        public String rbitollintroductionpicurl;
        public String rbitollintroductionvideo;
        public String rbiteaintroductionpicurldesc;
        public String rbicourseintroductionpicurldesc;
        public String rbistuintroductionpicurldesc;
        public String rbiintroductionpicurldesc;
        public String rbitollintroductionpicurldesc;
        public String rbistuintroductionvideo;
        public String rbioname;
        public String identificationtype;
        /**
         * The field is private, so its code can only be read through isSuperManager.
         */
        private String ridchildren;

        public boolean isSuperManager() {
            // Either "08" or "09" counts as super manager. These are the same two codes OrgUser
            // tests, though OrgUser reads them from UserBean.
            return TextUtils.equals(ridchildren, "08") || TextUtils.equals(ridchildren, "09");
        }

        /**
         * These fields are declared after the method. Declaration order has no effect on how Java
         * fields are accessed.
         */
        public String localLogoPath;
        public String localVideoCoverPath;
        public String localWallPath;
        public String newMainImages;
        public String newwallpath;
        public String wsid;

        public static class MapBean {

            public String dynpicsurl;
            public String dynvideo;
            public String dynpicurl;
            public String dynvideocover;
        }
    }
}
